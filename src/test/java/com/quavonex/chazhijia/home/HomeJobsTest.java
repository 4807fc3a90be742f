/*
 * Opens the Mine tab via mine() and drives three content flows as the logged-in seed buyer. These
 * are submitting a tip with a picture, reading a help guide, and reading the FAQ before clearing
 * the cache. Results are checked in server.db, on screen, or on the filesystem. The tip test keeps
 * an ActivityController for its list so it can cycle the list's lifecycle after the editor closes.
 */
package com.quavonex.chazhijia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.AddExplosiveActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.HelpCenterActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.InfoWebActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.MyExplosiveActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.AnswersActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import server.Model;

/** The content screens of the Mine tab (logged in as the seed buyer). */
public class HomeJobsTest extends ShopperTest {

    /**
     * Reuses HomePageTest.home(), which accepts the agreement popup and waits for the home page,
     * then switches the same MainActivity to the "我的" tab.
     */
    static MainActivity mine() {
        MainActivity main = HomePageTest.home();
        tap(main.findViewById(R.id.tab), "我的");
        return main;
    }

    /** A tip with a title, text and a picked picture is stored and listed under my tips. */
    @Test
    public void submitTipAndSeeMyTips() throws Exception {
        login(BUYER);
        tap(mine(), R.id.lin_mine_tool8);
        // The list is built from the intent the tap started, rather than taken through next. This
        // keeps the controller that is paused and resumed at the end.
        ActivityController<MyExplosiveActivity> list = Robolectric.buildActivity(MyExplosiveActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MyExplosiveActivity tips = list.get();
        tap(tips, "我要爆料");
        AddExplosiveActivity tip = next(AddExplosiveActivity.class);
        ((EditText) tip.findViewById(R.id.ed_to_explosive_article_title)).setText("白茶新品评测");
        ((EditText) tip.findViewById(R.id.ed_to_explosive_article_content)).setText("今年的白牡丹香气很足。");
        // Title and content alone must leave confirm disabled, so the picture step below is
        // required.
        assertFalse("a tip needs a picture", tip.findViewById(R.id.tv_to_explosive_confirm).isEnabled());
        // The storage permission is granted before tapping the first picture cell. The next
        // started activity must then be the picture selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(((RecyclerView) tip.findViewById(R.id.rec_to_explosive_pic)).getChildAt(0));
        Intent gallery = shadowOf(tip).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        // Hands the editor the selector's result, as if a picture had been picked. This is what
        // lets confirm be tapped afterwards.
        shadowOf(tip).receiveResult(gallery, Activity.RESULT_OK, pictureResult());
        tap(tip, R.id.tv_to_explosive_confirm);
        waitFor("the tip stored", tip::isFinishing);
        // The newest article is taken as the last one in server.db.articles.
        Model.Article stored = server.db.articles.get(server.db.articles.size() - 1);
        assertEquals("白茶新品评测", stored.title);
        assertEquals(1, stored.images.size());
        // Pausing and resuming the kept list controller precedes the wait for the new tip's title
        // on that list.
        list.pause().resume();
        waitShows(tips, "白茶新品评测");
    }

    /** The help centre lists the guides; one opens as an article. */
    @Test
    public void readHelpCentre() {
        login(BUYER);
        // The help centre is opened from the Mine tool entry. The tapped guide's article must show
        // both its title and "帮助中心".
        tap(mine(), R.id.lin_mine_tool6);
        HelpCenterActivity help = next(HelpCenterActivity.class);
        tap(help, "如何申请售后");
        InfoWebActivity article = next(InfoWebActivity.class);
        waitShows(article, "如何申请售后");
        assertTrue(screen(article), screen(article).contains("帮助中心"));
    }

    /** The settings open the FAQ with its answers, and clear the cache. */
    @Test
    public void readFaqAndClearCache() throws Exception {
        login(BUYER);
        // Writes a 4096-byte file into the app's cache dir before settings open, so the shown
        // cache size should be at least 4 KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.bin");
        Files.write(cached.toPath(), new byte[4096]);
        tap(mine(), R.id.iv_mine_setting);
        SettingActivity settings = next(SettingActivity.class);
        tap(settings, R.id.tv_user_setting_common_problem);
        AnswersActivity faq = next(AnswersActivity.class);
        waitShows(faq, "余额可以提现吗？");
        assertTrue(screen(faq), screen(faq).contains("绑定支付宝后可在钱包中申请提现。"));
        // The size is read from the settings screen, which stays alive under the FAQ screen.
        TextView size = settings.findViewById(R.id.tv_cache_num);
        String before = size.getText().toString();
        tap(settings, R.id.tv_user_setting_clear);
        tap(popup("确定清除缓存吗？"), "确定");
        waitToast("清除成功");
        assertFalse(cached.exists());
        // "KB" is stripped and the rest parsed. For example, "4.0KB" gives 4.0, which passes the
        // at-least-4 check. The text must also differ after clearing.
        assertTrue(before + " then " + size.getText(), Double.parseDouble(before.replace("KB", "")) >= 4
                && !before.equals(size.getText().toString()));
    }
}
