package com.quavonex.chazhijia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavonex.chazhijia.AppTest;
import com.quavonex.chazhijia.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the buyer's screens: log in as the seed buyer, tap views by id or text, follow the screen
 * a tap starts.
 */
abstract class ShopperTest extends AppTest {

    /** Logs the seed buyer (13800000001) in, as a login screen leaves it: a token in the preferences. */
    void login() {
        SpUtils.setParam("token", server.db.newToken(server.db.user(1)));
    }

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** The screen that the activity started last, launched. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Waits until the screen shows the text, then taps the view that shows it. */
    static void tap(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> find(activity.getWindow().getDecorView(), text) != null);
        tap(find(activity.getWindow().getDecorView(), text));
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

    static void waitShows(Activity activity, String text) {
        try {
            waitFor(text, () -> screen(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not on\n" + screen(activity));
        }
    }

    static void waitToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The visible view showing exactly this text, or the nearest clickable view holding it. */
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
