package com.quavonex.chazhijia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.mine.MineTest;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

/**
 * The merchant jobs' tests: the seeded merchant (13800000002, owner of shop 1) signed in, starting
 * where the app starts in merchant mode.
 * The screen is tall, so that lists show all their rows.
 */
@Config(qualifiers = "h2000dp")
public abstract class ShopTest extends MineTest {

    /** The launcher in merchant mode forwards to the merchant hub. */
    protected ShopMainActivity hub() {
        return hubScreen().get();
    }

    protected ActivityController<ShopMainActivity> hubScreen() {
        login("13800000002");
        SpUtils.setParam("USERTYPE", 1);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(ShopMainActivity.class);
    }

    /** Page i of the screen's pager with this id. */
    protected static View page(Activity screen, int pager, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(pager)).getAdapter()).getItem(i).getView();
    }

    /** Taps tab i of the screen's tab bar, as a finger does. */
    protected static void tab(Activity screen, int i) {
        tab(screen, R.id.tab_layout, i);
    }

    protected static void tab(Activity screen, int tabs, int i) {
        click(((ViewGroup) ((ViewGroup) screen.findViewById(tabs)).getChildAt(0)).getChildAt(i));
    }

    /** Whether a visible view under root shows this text. */
    protected static boolean shows(View root, String text) {
        return row(root, text) != null;
    }

    /** The list row (a RecyclerView's child) or view under root that shows this text, or null. */
    protected static View row(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return root.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? root : found;
            }
        }
        return null;
    }

    /** Taps the button with this id in the list row that shows text. */
    protected static void clickInRow(View list, String text, int id) {
        waitFor("\"" + text + "\" listed", () -> row(list, text) != null);
        View button = row(list, text).findViewById(id);
        assertNotNull(button);
        click(button);
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    protected static void handBack(Activity from, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        waitFor("the result", () -> true);
    }

    /** The screen the app starts once the server has answered. */
    protected static <T extends Activity> T nextAfterServer(Class<T> cls) {
        waitFor(cls.getSimpleName() + " started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(cls);
    }

    /** Like next, but the screen stays in the test's hands to be paused and resumed. */
    protected static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Taps the field, waits for the wheel popup it opens once the server has answered, and picks row i. */
    protected static void pickServedWheel(Activity activity, int field, int i) {
        click(activity, field);
        waitFor("the wheel", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheelView) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheelView)).selectItem(i);
        click(dialog.findViewById(R.id.btn_commit));
    }
}
