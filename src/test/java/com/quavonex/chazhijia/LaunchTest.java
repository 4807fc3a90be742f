/*
 * Builds the launcher through its whole lifecycle and checks that the application object is this
 * app's App and that each of the five tab labels shows.
 */
package com.quavonex.chazhijia;

import static org.junit.Assert.assertTrue;

import com.quavonex.chazhijia.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {

    @Test
    public void launcherStartsWithTheAppAndItsTabBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        String screen = screen(activity);
        for (String tab : new String[]{"首页", "分类", "购物车", "消息", "我的"}) {
            assertTrue(screen, screen.contains("\"" + tab + "\""));
        }
    }
}
