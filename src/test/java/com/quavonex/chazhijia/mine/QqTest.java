/*
 * Installs a package named as QQ in Robolectric's package manager and taps support on the Mine
 * tab. It expects a VIEW intent whose mqqwpa chat link carries the QQ number from the server's
 * config.
 */
package com.quavonex.chazhijia.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Contact platform support by QQ, with the number the server gives. */
public class QqTest extends MineTest {

    @Test
    public void supportOpensAQqChatWithTheServersNumber() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        MainActivity main = mineTab();
        click(main, R.id.lin_mine_tool3);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The expected link is built from server.db.config.qq, so it follows whatever number the
        // server holds.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + server.db.config.qq + "&version=1", chat.getDataString());
    }
}
