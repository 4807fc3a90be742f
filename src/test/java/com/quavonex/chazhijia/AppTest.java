package com.quavonex.chazhijia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

import server.StubServer;

/**
 * Runs the app in Robolectric against a fresh stand-in server on a free port, and reads what
 * the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = StubServer.start(0);
        BaseUrl.baseUrl = server.baseUrl();
        // the screens of earlier tests stay registered on the app-wide event bus: drop them
        Field subscribers = RxBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(RxBus.getDefault())).clear();
        // PictureSelector opens no gallery within 0.8 s of the last one, whichever test opened it
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.setLong(null, 0);
    }

    @After
    public void stopServer() {
        // runs what the test left posted, e.g. ButterKnife's re-enabling of clicks after a tap
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // stops the timers still ticking, e.g. an SMS button's 60 s countdown: a tick that lands in
        // the next test's set-up lays out the old screen before there is an application
        Schedulers.shutdown();
        Schedulers.start();
    }

    /**
     * Logs the seed user with this mobile in, as a sign-in leaves the token.
     */
    protected void login(String mobile) {
        SpUtils.setParam("token", server.db.newToken(server.db.userByMobile(mobile)));
    }

    /**
     * Taps a "get code" button, answers the picture captcha and gives the SMS code the server
     * "sent" to the phone.
     */
    protected String smsCode(Activity screen, int button, String phone) {
        screen.findViewById(button).performClick();
        waitFor("the captcha", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ed_norm3_yz) != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.ed_norm3_yz)).setText(server.codes.lastCaptcha());
        captcha.findViewById(R.id.tv_sumbit).performClick();
        waitFor("the SMS", () -> server.lastSms(phone) != null && !screen.findViewById(button).isEnabled());
        return server.lastSms(phone);
    }

    /**
     * The screen the app started last, which must be of this class, created and shown.
     */
    protected static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * PictureSelector's result for one picked picture, as the library returns it on Android 10 and later: the path is a
     * content:// URI, the file is in compressPath (every picker compresses) and, where the picker crops, in cutPath.
     */
    protected static Intent pictureResult() {
        try {
            File file = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath("content://media/external/images/media/" + Math.abs(file.getName().hashCode()));
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
            if (PictureSelectionConfig.getInstance().enableCrop) {
                media.setCut(true);
                media.setCutPath(file.getPath());
            }
            return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first view of this type in the tree, depth first.
     */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds, for at most thirty seconds (a loaded machine is slow).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * The visible views of a screen, one a line, indented by depth: class, id and text.
     */
    public static String screen(Activity activity) {
        return screen(activity.getWindow().getDecorView());
    }

    public static String screen(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                // an id made at run time
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        out.append("  ".repeat(depth)).append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
