package com.quavonex.chazhijia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.AddExplosiveActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.HelpCenterActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.InfoWebActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.MyExplosiveActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.AnswersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import server.Model;

/** Issue 6: the content screens of the Mine tab. */
public class HomeJobsTest extends ShopperTest {

    /** Job 24: a tip with a title, text and a picked picture is stored and listed under my tips. */
    @Test
    public void submitTipAndSeeMyTips() throws Exception {
        login(BUYER);
        ActivityController<MyExplosiveActivity> list = Robolectric.buildActivity(MyExplosiveActivity.class).setup();
        MyExplosiveActivity mine = list.get();
        tap(mine, "我要爆料");
        AddExplosiveActivity tip = next(AddExplosiveActivity.class);
        ((EditText) tip.findViewById(R.id.ed_to_explosive_article_title)).setText("白茶新品评测");
        ((EditText) tip.findViewById(R.id.ed_to_explosive_article_content)).setText("今年的白牡丹香气很足。");
        assertFalse("a tip needs a picture", tip.findViewById(R.id.tv_to_explosive_confirm).isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker ignores an opening within 800 ms of the last one, which may have been another test's.
        Field lastOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        lastOpened.setLong(null, 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(((RecyclerView) tip.findViewById(R.id.rec_to_explosive_pic)).getChildAt(0));
        Intent gallery = shadowOf(tip).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        File photo = File.createTempFile("tip", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        shadowOf(tip).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        tap(tip, R.id.tv_to_explosive_confirm);
        waitFor("the tip stored", tip::isFinishing);
        Model.Article stored = server.db.articles.get(server.db.articles.size() - 1);
        assertEquals("白茶新品评测", stored.title);
        assertEquals(1, stored.images.size());
        list.pause().resume();
        waitShows(mine, "白茶新品评测");
    }

    /** Job 50: the help centre lists the guides; one opens as an article. */
    @Test
    public void readHelpCentre() {
        HelpCenterActivity help = open(HelpCenterActivity.class);
        tap(help, "如何申请售后");
        InfoWebActivity article = next(InfoWebActivity.class);
        waitShows(article, "如何申请售后");
        assertTrue(screen(article), screen(article).contains("帮助中心"));
    }

    /** Job 51: the FAQ lists the questions with their answers. */
    @Test
    public void readFaq() {
        AnswersActivity faq = open(AnswersActivity.class);
        waitShows(faq, "余额可以提现吗？");
        assertTrue(screen(faq), screen(faq).contains("绑定支付宝后可在钱包中申请提现。"));
    }
}
