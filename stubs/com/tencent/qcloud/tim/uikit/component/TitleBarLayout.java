// Stand-in for TUIKit's TitleBarLayout (Tencent IM, a messaging service that can't be had): the chat's title.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class TitleBarLayout extends TextView {

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(17);
        setPadding(0, 24, 0, 24);
    }
}
