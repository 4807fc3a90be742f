package com.quavonex.chazhijia.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavonex.chazhijia.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the buyer's screens: tap views by id or text, wait for what they show.
 */
abstract class ShopperTest extends AppTest {

    static final String BUYER = "13800000001";

    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Waits until the screen (or the popup over it) shows the text, then taps the view that shows it. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(Dialog popup, String text) {
        tap(popup.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        waitFor("\"" + text + "\"", () -> find(root, text) != null);
        tap(find(root, text));
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A finger's tap: only on an enabled view. */
    static void tap(View view) {
        assertTrue("disabled: " + view, view.isEnabled());
        view.performClick();
        waitFor("the tap", () -> true);
    }

    /** The popup on screen that shows the text. */
    static Dialog popup(String text) {
        waitFor("a popup with \"" + text + "\"", () -> showing(text) != null);
        return showing(text);
    }

    private static Dialog showing(String text) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && shows(d.getWindow().getDecorView(), text)).findFirst().orElse(null);
    }

    static void waitShows(Activity activity, String text) {
        try {
            waitFor(text, () -> screen(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not on\n" + screen(activity));
        }
    }

    /** Waits until the view (a list, a page) shows the text. */
    static void waitShows(View root, String text) {
        waitFor("\"" + text + "\"", () -> shows(root, text));
    }

    static boolean shows(View root, String text) {
        return screen(root).contains("\"" + text + "\"");
    }

    /** The page a pager of fragments shows now. */
    static View page(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static void waitToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The visible view showing exactly this text, or its nearest clickable ancestor. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit.isClickable() || !view.isClickable() ? hit : view;
                }
            }
        }
        return null;
    }
}
