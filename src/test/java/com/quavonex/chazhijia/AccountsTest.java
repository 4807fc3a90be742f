/*
 * Drives the account flows through real activities: each test opens screens from the launcher,
 * taps and types as a user would, runs the main looper until the server's answer lands, then
 * checks the latest toast, the login state, SpUtils or the user record in the server's database.
 * Screens the app starts are picked up with next, which builds the last started intent into an
 * activity; helpers such as start, profile and interests chain these steps. Tests that need a
 * signed-in user store a token for a seed user first instead of signing in through the screens.
 */
package com.quavonex.chazhijia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.InterestActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.RegisterActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.ResetPassActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.ThirdLoginActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.MyInfoActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.SettingActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.SettingPayPassActivity;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.AboutUsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePasswordActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePhoneActivity;
import com.quavonex.chazhijia.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import server.Model.User;
import server.Util;

/**
 * Accounts: logging in and out, registering, passwords, the phone, interests and the Mine tab, each
 * from the launcher's Mine tab against the stand-in server.
 */
public class AccountsTest extends AppTest {

    /**
     * Seed accounts: a buyer without a store and a user that owns one, as merchantSwitchesRoles
     * checks.
     */
    private static final String BUYER = "13800000001";
    private static final String MERCHANT = "13800000002";

    /** A guest taps the Mine tab and logs in by an SMS code; a phone is asked for first. */
    @Test
    public void guestLogsInByAnSmsCode() {
        MainActivity main = start();
        tap(main, R.id.tv_mine_no_land);
        LoginActivity login = next(LoginActivity.class);
        // Switches the login screen to code mode; the logout test types a password straight away,
        // so password mode is the one it opens in.
        tap(login, R.id.tv_login_type);
        // With the phone field still empty, asking for a code must be refused with this toast.
        tap(login, R.id.tv_login_get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_login_phone, BUYER);
        // smsCode answers the captcha and returns the code the server recorded for this phone.
        type(login, R.id.ed_login_code, smsCode(login, R.id.tv_login_get_code, BUYER));
        tap(login, R.id.tv_login_land);
        // The login is asynchronous; the screen finishing marks that the server accepted it.
        waitFor("the login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getInstance().isLogin());
        // The screen dump quotes each text, so matching with quotes requires a view's whole text,
        // and the phone must appear in its masked form.
        waitFor("the Mine tab's user", () -> screen(main).contains("\"茶友小王\"") && screen(main).contains("\"138****0001\""));
    }

    /**
     * WeChat sign-in asks the WeChat app (missing, then a stand-in package); with the user
     * WXEntryActivity would have stored, the unbound account binds the buyer's phone.
     */
    @Test
    public void weChatLoginBindsAPhoneOnFirstUse() {
        MainActivity main = start();
        tap(main, R.id.tv_mine_no_land);
        // Built by hand instead of with next so the controller is kept and the screen can be
        // paused and resumed later.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        LoginActivity login = screen.get();
        tap(login, R.id.ll_wechat_login);
        // No package of that name is installed yet, so the tap can only show this toast.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once a package of that name is installed, the second tap launches it, checked through
        // the package of the next started intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(login, R.id.ll_wechat_login);
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());

        // The login screen reads this key when it resumes; the unionid given here is what the
        // binding later stores on the user.
        SpUtils.setParam("wechat_user_info", "{\"openid\":\"o-1\",\"unionid\":\"u-1\",\"sex\":1,\"nickname\":\"微信茶友\",\"headimgurl\":\"\"}");
        // Pausing and resuming runs the screen's resume path, which sends the stored user info to
        // the server.
        screen.pause().resume();
        // No user has this unionid yet, so the answer asks for a phone to be bound and the binding
        // screen opens next.
        waitFor("the answer: not bound yet", () -> "请先绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        ThirdLoginActivity bind = next(ThirdLoginActivity.class);
        type(bind, R.id.ed_register_phone, BUYER);
        type(bind, R.id.ed_register_code, smsCode(bind, R.id.tv_register_get_code, BUYER));
        tap(bind, R.id.tv_register);
        waitFor("the binding", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getInstance().isLogin());
        // The binding attaches the unionid to the existing buyer rather than making a new user, so
        // it is read back from that phone's record.
        assertEquals("u-1", user(BUYER).unionid);
    }

    /** A new phone registers from the login screen, with its region, then picks interests. */
    @Test
    public void newPhoneRegisters() {
        MainActivity main = start();
        tap(main, R.id.tv_mine_no_land);
        tap(next(LoginActivity.class), R.id.tv_login_account_reg);
        RegisterActivity reg = next(RegisterActivity.class);
        // A number that differs from both seed accounts; the test expects the registration to go
        // through.
        type(reg, R.id.ed_register_phone, "13900000001");
        type(reg, R.id.ed_register_code, smsCode(reg, R.id.tv_register_get_code, "13900000001"));
        tap(reg, R.id.lin_register_address);
        // The region picker is built after the tap, so its OK button exists only once the looper
        // has run.
        waitFor("the region picker", () -> reg.findViewById(R.id.btn_ok) != null);
        // Accepting the picker's default choice is enough, since the final check only needs
        // positive province and city ids.
        tap(reg, R.id.btn_ok);
        tap(reg, R.id.cb_register_tip);
        tap(reg, R.id.tv_register);
        waitFor("the registration", reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // After registering, the app goes on to the interest picker.
        next(InterestActivity.class);
        assertTrue(App.getInstance().isLogin());
        User fresh = user("13900000001");
        assertTrue(fresh.province > 0 && fresh.city > 0);
    }

    /** The forgotten-password link (shown after a trip through code mode) resets it by SMS. */
    @Test
    public void forgottenPasswordIsResetByAnSmsCode() {
        MainActivity main = start();
        tap(main, R.id.tv_mine_no_land);
        LoginActivity login = next(LoginActivity.class);
        tap(login, R.id.tv_login_type);
        tap(login, R.id.tv_login_type);
        // The title bar's right view carries the forgotten-password link that opens the reset
        // screen.
        tap(login, R.id.rl_title_bar_right);
        ResetPassActivity reset = next(ResetPassActivity.class);
        type(reset, R.id.ed_reset_pass_phone, BUYER);
        type(reset, R.id.ed_reset_pass_code, smsCode(reset, R.id.tv_reset_pass_get_code, BUYER));
        type(reset, R.id.ed_reset_pass_password, "abc12345");
        tap(reset, R.id.tv_reset_pass);
        waitFor("the reset", reset::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        // The server stores Util.sha of the password, so the expected value is hashed the same
        // way.
        assertEquals(Util.sha("abc12345"), user(BUYER).password);
    }

    /** The Mine tab's interests show the chosen ones; a change is saved. */
    @Test
    public void interestsArePickedAndSaved() {
        InterestActivity interest = interests();
        TextView commit = interest.findViewById(R.id.tv_commit);
        tap(chip(interest, "乌龙茶"));
        tap(chip(interest, "绿茶"));
        // One tap drops a chosen category and the other adds a new one, so the count stays at 2 of
        // 3.
        assertEquals("选好了 ( 2/3 )", commit.getText().toString());
        tap(commit);
        waitFor("the saved choice", interest::isFinishing);
        // The list's text is compared, so both the ids and their order are checked: the kept id
        // comes first and the added one after it.
        assertEquals("[711, 703]", user(BUYER).interests.toString());
    }

    /** Committing the interests as shown keeps them. */
    @Test
    public void interestsCommittedUnchangedAreKept() {
        InterestActivity interest = interests();
        tap(interest.findViewById(R.id.tv_commit));
        waitFor("the saved choice", interest::isFinishing);
        // The seed interests come back unchanged and in their original order.
        assertEquals("[701, 711]", user(BUYER).interests.toString());
    }

    /** The buyer's interests screen, opened from the Mine tab, once it shows the two chosen. */
    private InterestActivity interests() {
        // The token is stored before the launcher starts, so the Mine tab loads as this user.
        login(BUYER);
        tap(start(), R.id.lin_mine_tool10);
        InterestActivity interest = next(InterestActivity.class);
        TextView commit = interest.findViewById(R.id.tv_commit);
        // Waits for both the counter, which shows the two saved interests, and the chips in the
        // list, since callers tap chips right away.
        waitFor("the categories", () -> commit.getText().toString().equals("选好了 ( 2/3 )") && chip(interest, "乌龙茶") != null);
        return interest;
    }

    /** The profile's login-password row changes it; repeating it wrongly is caught first. */
    @Test
    public void loginPasswordIsChangedFromTheProfile() {
        // profile signs in, opens the Mine tab and builds the profile from the intent that the
        // header tap started.
        MyInfoActivity info = profile(BUYER).get();
        waitFor("the profile", () -> screen(info).contains("\"修改登录密码\""));
        tap(info, R.id.lin_my_info_land_pass);
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        // The seed buyer's login password; the logout test signs in with it too.
        type(change, R.id.ed_change_pass_old, "123456");
        type(change, R.id.ed_change_pass_new, "654321");
        // A repeat that differs from the new password must be rejected with this toast.
        type(change, R.id.ed_change_pass_again, "654312");
        tap(change, R.id.tv_change_pass_commit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Only the repeat field is corrected; the other two keep the text typed earlier.
        type(change, R.id.ed_change_pass_again, "654321");
        tap(change, R.id.tv_change_pass_commit);
        waitFor("the change", change::isFinishing);
        assertEquals(Util.sha("654321"), user(BUYER).password);
    }

    /** The bound phone changes with a code to the old number and one to the new. */
    @Test
    public void boundPhoneIsChangedFromTheProfile() {
        // The controller is kept so the profile can be paused and resumed after the change.
        ActivityController<MyInfoActivity> profile = profile(BUYER);
        MyInfoActivity info = profile.get();
        waitFor("the profile", () -> screen(info).contains("\"" + BUYER + "\""));
        tap(info, R.id.lin_my_info_change_phone);
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        // Two separate codes are needed, one sent to the current number and one to the new number,
        // and each smsCode call passes its own captcha.
        type(change, R.id.ed_change_phone_old_code, smsCode(change, R.id.tv_change_phone_old_get_code, BUYER));
        type(change, R.id.ed_change_phone_new, "13900000009");
        type(change, R.id.ed_change_phone_new_code, smsCode(change, R.id.tv_change_phone_new_get_code, "13900000009"));
        tap(change, R.id.tv_change_phone_commit);
        waitFor("the change", change::isFinishing);
        // Finding the buyer's nickname under the new number shows the same user was moved rather
        // than a new one created.
        assertEquals("茶友小王", user("13900000009").nickname);
        // Resuming the profile reloads the user, so the new number shows.
        profile.pause().resume();
        waitFor("the profile's new phone", () -> screen(info).contains("\"13900000009\""));
    }

    /**
     * A merchant's Mine tab switches to the merchant hub and back; the launcher sends a
     * merchant on; a buyer without a store gets no switch.
     */
    @Test
    public void merchantSwitchesRoles() {
        login(BUYER);
        // refreshed forces a pull-down reload so the Mine tab shows this user's data.
        MainActivity buyer = refreshed(start());
        waitFor("the buyer's Mine tab", () -> screen(buyer).contains("\"茶友小王\""));
        // Checked without quotes, so no view's text may even contain the switch label.
        assertFalse(screen(buyer).contains("切换为商家"));
        assertTrue(screen(buyer).contains("\"申请开店\""));

        // Replaces the token with the merchant's; a new launcher then loads that user.
        login(MERCHANT);
        MainActivity main = refreshed(start());
        waitFor("the switch", () -> main.findViewById(R.id.tv_mine_switch_business).getVisibility() == View.VISIBLE);
        tap(main, R.id.tv_mine_switch_business);
        // Switching finishes the launcher and records the role as USERTYPE 1 before the merchant
        // hub opens.
        assertTrue(main.isFinishing());
        assertEquals(1, SpUtils.getParam("USERTYPE", 0));
        ShopMainActivity shop = next(ShopMainActivity.class);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With USERTYPE at 1, a new launcher finishes itself at once and starts the merchant hub
        // again.
        assertTrue(again.isFinishing());
        next(ShopMainActivity.class);

        // The hub's second tab switches back: it finishes the hub, resets USERTYPE to 0 and
        // reopens the launcher.
        tap(((ViewGroup) shop.findViewById(R.id.tab)).getChildAt(1));
        assertTrue(shop.isFinishing());
        assertEquals(0, SpUtils.getParam("USERTYPE", 0));
        next(MainActivity.class);
    }

    /** Logging out from the settings leaves the launcher under the login screen. */
    @Test
    public void logoutLeavesTheLoginScreenOverTheLauncher() {
        login(BUYER);
        tap(start(), R.id.iv_mine_setting);
        SettingActivity setting = next(SettingActivity.class);
        tap(setting, R.id.tv_user_setting_out_land);
        // Confirms in the dialog that the logout tap showed.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_norm4_confirm);
        assertTrue(setting.isFinishing());
        assertFalse(App.getInstance().isLogin());
        // next takes started intents in the order they were started, so the login screen is taken
        // here before the launcher.
        LoginActivity login = next(LoginActivity.class);
        next(MainActivity.class);
        type(login, R.id.ed_login_phone, BUYER);
        // The login screen opens in password mode, so the seed password signs in without a toggle.
        type(login, R.id.ed_pass_login_password, "123456");
        tap(login, R.id.tv_login_land);
        waitFor("the password login", login::isFinishing);
        assertTrue(App.getInstance().isLogin());
    }

    /** Consent on a first start; its links, the settings' pages and "about us". */
    @Test
    public void firstStartAsksForConsentAndThePagesOpen() {
        // Built directly rather than through start, so the consent popup stays open to be
        // examined.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog popup = consent();
        TextView content = popup.findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[1].onClick(content);
        page("隐私政策", BaseUrl.PRIVACY_CLAUSE_URL);
        tap(popup, R.id.tv_commit);
        // Agreeing closes the popup and leaves the launcher running.
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second launcher shows no new consent popup: the latest one found is still the one
        // already dismissed.
        assertEquals(popup, consent());

        login(BUYER);
        tap(main, R.id.iv_mine_setting);
        SettingActivity setting = next(SettingActivity.class);
        tap(setting, R.id.tv_user_setting_agreement1);
        page("用户协议", BaseUrl.USER_INFO_URL);
        tap(setting, R.id.tv_user_setting_version_description);
        page("版本说明", BaseUrl.VERSION_URL);
        tap(setting, R.id.tv_user_setting_about_us);
        AboutUsActivity about = next(AboutUsActivity.class);
        // The message argument prints the whole screen dump if the version text is missing.
        assertTrue(screen(about), screen(about).contains("\"Chazhijia V1.0.1\""));
    }

    /** The profile's pay-password row resets it by an SMS code. */
    @Test
    public void payPasswordIsResetFromTheProfile() {
        MyInfoActivity info = profile(BUYER).get();
        waitFor("the profile", () -> screen(info).contains("\"修改支付密码\""));
        tap(info, R.id.lin_my_info_pay_pass);
        SettingPayPassActivity pay = next(SettingPayPassActivity.class);
        // The SMS code is the only proof asked for; no old pay password is typed.
        type(pay, R.id.ed_code, smsCode(pay, R.id.tv_get_code, BUYER));
        type(pay, R.id.ed_pwd, "246810");
        type(pay, R.id.ed_again_pwd, "246810");
        tap(pay, R.id.tv_commit);
        waitFor("the new pay password", pay::isFinishing);
        // The pay password is stored hashed, like the login password.
        assertEquals(Util.sha("246810"), user(BUYER).payPassword);
    }

    /** The launcher with consent given and its tabs in place. */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Agrees in the latest consent dialog, then waits until the Mine tab's layout has been
        // inflated.
        tap(consent(), R.id.tv_commit);
        waitFor("the Mine tab", () -> main.findViewById(R.id.tv_mine_no_land) != null);
        return main;
    }

    /** The Mine tab pulled down, which reloads the user. */
    private static MainActivity refreshed(MainActivity main) {
        ((SmartRefreshLayout) main.findViewById(R.id.mRefreshLayout)).autoRefresh();
        // autoRefresh plays out over time, so the looper is moved two seconds ahead rather than
        // only idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    /** The consent popup shown last. */
    private static Dialog consent() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps the last shown dialog that has the consent text, so later captcha or confirm
            // dialogs do not hide it; stays null if none has it.
            found = d.findViewById(R.id.tv_content) != null ? d : found;
        }
        return found;
    }

    /** The profile, opened from the Mine tab's header. */
    private ActivityController<MyInfoActivity> profile(String mobile) {
        login(mobile);
        tap(start(), R.id.rel_mine_land_info);
        // Builds the screen from the intent the header tap started and returns its controller, so
        // callers can pause and resume it.
        return Robolectric.buildActivity(MyInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** The web page opened last shows that title and loads that address. */
    private static void page(String title, String url) {
        WebActivity page = next(WebActivity.class);
        assertTrue(screen(page), screen(page).contains("\"" + title + "\""));
        // The WebView is found by type under rootView, and its shadow reports the last URL it
        // loaded.
        assertEquals(url, shadowOf(find(page.findViewById(R.id.rootView), WebView.class)).getLastLoadedUrl());
    }

    private User user(String mobile) {
        // Holds the database's monitor while reading, so the read does not interleave with other
        // code synchronized on it.
        synchronized (server.db) {
            return server.db.userByMobile(mobile);
        }
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per frame). */
    private static void tap(Object screen, int id) {
        // Looks the id up in an Activity, otherwise in a Dialog; any other object fails the cast.
        tap(screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id));
    }

    private static void tap(View view) {
        view.performClick();
        // idle runs only tasks that are already due; delayed work needs waitFor or idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text watchers just as typing would.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View chip(Activity screen, String name) {
        ArrayList<View> found = new ArrayList<>();
        ((RecyclerView) screen.findViewById(R.id.mRecycler)).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // The match is the chip's text view, so its parent is the view to tap; a text that merely
        // contains the name also matches and the first one wins, and null means no chip has loaded
        // yet.
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }
}
