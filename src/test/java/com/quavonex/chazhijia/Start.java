package com.quavonex.chazhijia;

import com.quavonex.chazhijia.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The program's start (README): the launcher in Robolectric against the stand-in server; prints
 * what the screen shows. Not part of the test run.
 */
public class Start extends AppTest {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the first frame", () -> true);
        System.out.println(screen(activity));
    }
}
