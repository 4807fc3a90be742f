// Stand-in for PagerBottomTabStrip (not served): told when another tab is chosen.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
