package com.quavonex.chazhijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.InterestActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.ResetPassActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.MyInfoActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.SettingPayPassActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.AboutUsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePasswordActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePhoneActivity;
import com.quavonex.chazhijia.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.Model.User;
import server.Util;

/**
 * Accounts (issue 5): jobs 1-7, 12-14 and 35 of notes/jobs.md, driven through their screens
 * against the stand-in server.
 */
public class AccountsTest extends AppTest {

    private static final String BUYER = "13800000001";

    /** Job 14: the launcher asks for consent on a first start; its links open the pages. */
    @Test
    public void firstStartAsksForConsentAndItsLinksOpenThePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView content = popup.findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[1].onClick(content);
        WebActivity page = next(WebActivity.class);
        assertTrue(screen(page), screen(page).contains("\"隐私政策\""));
        assertEquals(BaseUrl.PRIVACY_CLAUSE_URL, shadowOf(find(page.findViewById(R.id.rootView), WebView.class)).getLastLoadedUrl());

        popup.findViewById(R.id.tv_commit).performClick();
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_content) != null).count());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(screen(about), screen(about).contains("\"Chazhijia V1.0.1\""));
    }

    /** Job 4: a new password by an SMS code; the old one stops working. */
    @Test
    public void forgottenPasswordIsResetByAnSmsCode() {
        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        type(reset, R.id.ed_reset_pass_phone, BUYER);
        type(reset, R.id.ed_reset_pass_code, smsCode(reset, R.id.tv_reset_pass_get_code, BUYER));
        type(reset, R.id.ed_reset_pass_password, "abc12345");
        reset.findViewById(R.id.tv_reset_pass).performClick();
        waitFor("the reset", reset::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals(Util.sha("abc12345"), user(BUYER).password);
    }

    /** Job 5: interests are shown with the chosen ones marked, changed and saved. */
    @Test
    public void interestsArePickedAndSaved() {
        login(BUYER);
        InterestActivity interest = Robolectric.buildActivity(InterestActivity.class).setup().get();
        TextView commit = interest.findViewById(R.id.tv_commit);
        waitFor("the categories", () -> commit.getText().toString().equals("选好了 ( 2/3 )") && chip(interest, "乌龙茶") != null);
        chip(interest, "乌龙茶").performClick();
        chip(interest, "绿茶").performClick();
        assertEquals("选好了 ( 2/3 )", commit.getText().toString());
        commit.performClick();
        waitFor("the saved choice", interest::isFinishing);
        assertEquals("[711, 703]", user(BUYER).interests.toString());
    }

    /** Job 6: the profile's login-password row changes it; repeating it wrongly is caught first. */
    @Test
    public void loginPasswordIsChangedFromTheProfile() {
        login(BUYER);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitFor("the profile", () -> screen(info).contains("\"修改登录密码\""));
        info.findViewById(R.id.lin_my_info_land_pass).performClick();
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, R.id.ed_change_pass_old, "123456");
        type(change, R.id.ed_change_pass_new, "654321");
        type(change, R.id.ed_change_pass_again, "654312");
        change.findViewById(R.id.tv_change_pass_commit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.ed_change_pass_again, "654321");
        change.findViewById(R.id.tv_change_pass_commit).performClick();
        waitFor("the change", change::isFinishing);
        assertEquals(Util.sha("654321"), user(BUYER).password);
    }

    /** Job 7: the bound phone changes with a code to the old number and one to the new. */
    @Test
    public void boundPhoneIsChangedFromTheProfile() {
        login(BUYER);
        ActivityController<MyInfoActivity> profile = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity info = profile.get();
        waitFor("the profile", () -> screen(info).contains("\"" + BUYER + "\""));
        info.findViewById(R.id.lin_my_info_change_phone).performClick();
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        type(change, R.id.ed_change_phone_old_code, smsCode(change, R.id.tv_change_phone_old_get_code, BUYER));
        type(change, R.id.ed_change_phone_new, "13900000009");
        type(change, R.id.ed_change_phone_new_code, smsCode(change, R.id.tv_change_phone_new_get_code, "13900000009"));
        change.findViewById(R.id.tv_change_phone_commit).performClick();
        waitFor("the change", change::isFinishing);
        assertEquals("茶友小王", user("13900000009").nickname);
        profile.pause().resume();
        waitFor("the profile's new phone", () -> screen(info).contains("\"13900000009\""));
    }

    /** Job 35: the profile's pay-password row resets it by an SMS code. */
    @Test
    public void payPasswordIsResetFromTheProfile() {
        login(BUYER);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitFor("the profile", () -> screen(info).contains("\"修改支付密码\""));
        info.findViewById(R.id.lin_my_info_pay_pass).performClick();
        SettingPayPassActivity pay = next(SettingPayPassActivity.class);
        type(pay, R.id.ed_code, smsCode(pay, R.id.tv_get_code, BUYER));
        type(pay, R.id.ed_pwd, "246810");
        type(pay, R.id.ed_again_pwd, "246810");
        pay.findViewById(R.id.tv_commit).performClick();
        waitFor("the new pay password", pay::isFinishing);
        assertEquals(Util.sha("246810"), user(BUYER).payPassword);
    }

    private User user(String mobile) {
        synchronized (server.db) {
            return server.db.userByMobile(mobile);
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Taps a "get code" button, answers the picture captcha and gives the SMS code the server
     * "sent" to the phone.
     */
    private String smsCode(Activity screen, int button, String phone) {
        screen.findViewById(button).performClick();
        waitFor("the captcha", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ed_norm3_yz) != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.ed_norm3_yz)).setText(server.codes.lastCaptcha());
        captcha.findViewById(R.id.tv_sumbit).performClick();
        waitFor("the SMS", () -> server.lastSms(phone) != null && !((TextView) screen.findViewById(button)).isEnabled());
        return server.lastSms(phone);
    }

    private static View chip(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }
}
