// Stand-in for XPopup (not served): the builder that sets how a popup view shows and dismisses.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean moveUpToKeyboard = true;
        private View atView;
        private PopupPosition popupPosition;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(Boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder moveUpToKeyboard(Boolean value) {
            moveUpToKeyboard = value;
            return this;
        }

        /** The popup's window leaves the status bar as it is, so there is no shadow to draw over it. */
        public Builder hasStatusBarShadow(boolean value) {
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupPosition = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setup(dismissOnBackPressed, dismissOnTouchOutside, moveUpToKeyboard, atView, popupPosition);
            return popupView;
        }
    }
}
