package com.quavonex.chazhijia;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.mineModule.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * What the order, payment and after-sale tests do on the screens: open one, find a list page or row, tap what shows
 * a text, answer the picture picker. The screen is tall, so that long lists lay out all their rows.
 */
@Config(qualifiers = "w400dp-h4000dp")
abstract class OrderScreens extends AppTest {

    static final String BUYER = "13800000001";

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Bundle extras(Object... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Boolean) {
                b.putBoolean((String) pairs[i], (Boolean) v);
            } else if (v instanceof Integer) {
                b.putInt((String) pairs[i], (Integer) v);
            } else {
                b.putString((String) pairs[i], (String) v);
            }
        }
        return b;
    }

    /** The screen the app starts next, once it has started it. */
    static <T extends Activity> T waitNext(Class<T> screen) {
        waitFor(screen.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }

    /** Opens the launcher's Mine tab and taps one of its rows (the order rows open the order and after-sale screens). */
    static void fromMine(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(row).performClick();
                return;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** The view of the pager page whose arguments carry this flag. */
    static View page(FragmentActivity activity, int flag) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("flag", -1) == flag) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + flag);
    }

    /** The row of the page's list that shows this text, once the list has it. */
    static View row(View list, String text) {
        RecyclerView rec = find(list, RecyclerView.class);
        View[] found = new View[1];
        waitFor("a row with " + text, () -> {
            for (int i = 0; i < rec.getChildCount(); i++) {
                if (screen(rec.getChildAt(i)).contains(text)) {
                    found[0] = rec.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the visible view that shows exactly this text, as a finger does: the tap goes to it or, when it takes no
     *  taps, to the nearest parent that does. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no \"" + text + "\" in\n" + screen(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until no request keeps the screen's loading dialog up. */
    static void settle() {
        waitFor("the loading to end", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks the wheel popup's row as a finger does and confirms it. */
    static void pickWheel(int index) {
        waitFor("a wheel", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && find(d.getWindow().getDecorView(), WheelView.class) != null));
        find(dialog(), WheelView.class).selectItem(index);
        tap(dialog(), "确定");
    }

    /** The content of the dialog or popup shown last that is still up (not the loading dialog), else of the latest. */
    static View dialog() {
        View d = shownDialog();
        if (d == null) {
            assertNotNull("no dialog", ShadowDialog.getLatestDialog());
            d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        }
        return d;
    }

    /** What the dialog or popup up last shows, "" when none is up. */
    static String dialogScreen() {
        View d = shownDialog();
        return d == null ? "" : screen(d);
    }

    private static View shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && !(d instanceof ProgressDialog)) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Taps the add cell of a picture grid and answers the picker with one picture, as the library's result does. */
    static void addPicture(Activity screen, View grid) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView cells = (RecyclerView) grid;
        cells.getChildAt(cells.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull("no picker opened", asked);
        } while (asked.requestCode < 0);
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !started.filterEquals(asked.intent));
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, pictureResult());
    }
}
