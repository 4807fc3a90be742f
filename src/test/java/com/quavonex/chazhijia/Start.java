package com.quavonex.chazhijia;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.quavonex.chazhijia.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start (README): the launcher in Robolectric against the stand-in server; prints
 * what the screen shows, and the dialogs over it. Not part of the test run.
 */
public class Start extends AppTest {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the first frame", () -> true);
        // of the hub's pages, only the one on screen is shown
        ViewGroup pages = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() != pages.getScrollX()) {
                pages.getChildAt(i).setVisibility(View.GONE);
            }
        }
        System.out.println(screen(activity));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println(screen(dialog.getWindow().getDecorView()));
            }
        }
    }
}
