package com.quavonex.chazhijia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.quavonex.chazhijia.AppTest;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.BusinessCatActivity;
import com.quavonex.chazhijia.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * The "mine" jobs' tests: a signed-in buyer, the screens the app opens, what they show.
 */
public abstract class MineTest extends AppTest {

    /**
     * The launcher's Mine tab of the signed-in buyer, pulled down so it shows the user (consent to
     * the privacy statement given before).
     */
    protected MainActivity mineTab() {
        login("13800000001");
        SpUtils.setParam("privacy_agreed", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the Mine tab", () -> main.findViewById(R.id.mRefreshLayout) != null);
        ((SmartRefreshLayout) main.findViewById(R.id.mRefreshLayout)).autoRefresh();
        waitShown(main, "茶友小王");
        return main;
    }

    /** The screen the app started last, which must be of this class, created and shown. */
    protected static <T extends Activity> ActivityController<T> opened(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    protected static void click(View view) {
        assertTrue(view.isEnabled());
        view.performClick();
        waitFor("the click", () -> true);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Types into a field as a user does: focus on it, text, then focus leaves it. */
    protected static void type(Activity activity, int id, String text) {
        type((TextView) activity.findViewById(id), text);
    }

    protected static void type(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        waitFor("the typing", () -> true);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows this text. */
    protected static void waitShown(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> screen(activity).contains(text));
    }

    protected static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the field until its wheel popup opens (once its rows have loaded), then picks row i. */
    protected static void pickWheel(Activity activity, int field, int i) {
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("the wheel of " + activity.getResources().getResourceEntryName(field), () -> {
            activity.findViewById(field).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((com.contrarywind.view.WheelView) dialog.findViewById(R.id.wheelView)).selectItem(i);
        click(dialog.findViewById(R.id.btn_commit));
    }

    /**
     * Taps trigger, and answers the gallery the screen opens as PictureSelector does: its result
     * intent holding one picked (and compressed) picture.
     */
    protected static void pickPicture(Activity activity, View trigger) throws IOException {
        // the gallery opens at most once in 800 ms (PictureSelector's double-tap guard)
        waitFor("the gallery", () -> {
            trigger.performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, pictureResult());
        waitFor("the picture", () -> true);
    }

    /** Lets the app write pictures, as the user would when asked. */
    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The row of the list that shows this text. */
    protected static View row(View list, String text) {
        View view = findText(list, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the first view under root that shows this text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        click(view);
    }

    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the first region in the region picker over the screen, once it has loaded. */
    protected static void pickRegion(Activity activity, int field) {
        click(activity, field);
        waitFor("the region picker", () -> activity.findViewById(R.id.btn_ok) != null);
        click(activity, R.id.btn_ok);
    }

    /** Picks business categories on the category screen the form opened, and hands the choice back. */
    protected static void pickCategories(Activity form, String... names) {
        BusinessCatActivity cats = next(BusinessCatActivity.class);
        for (String name : names) {
            waitShown(cats, name);
            clickText(cats.findViewById(R.id.rec_buss_cat), name);
        }
        click(cats, R.id.tv_buss_cat_num);
        assertTrue(cats.isFinishing());
        shadowOf(form).receiveResult(cats.getIntent(), shadowOf(cats).getResultCode(), shadowOf(cats).getResultIntent());
    }

    /** Confirms the shown CommonDialog. */
    protected static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_norm4_confirm));
    }
}
