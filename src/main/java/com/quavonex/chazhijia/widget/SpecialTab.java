/*
 * Builds a bottom-navigation tab in code: a centred column with a 24 dp icon over an 11 sp title
 * fills the tab, and a round red badge sits on top near the icon. The state setters only store
 * values and then call show, which repaints the icon, title and title colour from the checked
 * flag, so the setters can be called in any order. The badge is handled apart from that state, by
 * the two message methods, and stays hidden until one of them shows it.
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: an icon over a title, each in its default or checked form, and a red badge for
 * unread messages or a count.
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView icon;
    private final TextView title;
    private final TextView badge;
    /**
     * Resource ids and titles for both states, all unset until initialize runs.
     */
    private int defaultDrawable;
    private int checkedDrawable;
    private String defaultTitle;
    private String checkedTitle;
    /**
     * Colours start at 0, which as an ARGB int is fully transparent, so a title stays invisible in
     * any state whose colour setter has not run.
     */
    private int defaultColor;
    private int checkedColor;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        // 24 dp converted to pixels with the screen density, for example 72 px at density 3.0; the
        // badge's size and offset are derived from it.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(11);
        column.addView(title);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(9);
        badge.setGravity(Gravity.CENTER);
        // Half the icon size as minimum width and height keeps an empty badge visible as a dot, 36
        // px square at density 3.0.
        badge.setMinWidth(size / 2);
        badge.setMinHeight(size / 2);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        // A radius as large as the whole icon is more than half the badge's side, so the corners
        // round fully into a circle, or a pill for wider counts.
        dot.setCornerRadius(size);
        badge.setBackground(dot);
        badge.setVisibility(View.GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With horizontal centring, FrameLayout adds leftMargin to the centred position, so the
        // badge's centre moves one icon width right of the tab's centre, past the icon's right
        // edge.
        badgeParams.leftMargin = size;
        addView(badge, badgeParams);
    }

    public void initialize(int drawable, int checkedDrawable, String title, String checkedTitle) {
        this.defaultDrawable = drawable;
        this.checkedDrawable = checkedDrawable;
        this.defaultTitle = title;
        this.checkedTitle = checkedTitle;
        // Repaints at once so the tab shows the new resources in its current checked state.
        show();
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        show();
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        show();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        show();
    }

    /**
     * Each call sets all three views from the current fields, so whichever setter ran last, the
     * tab matches the checked flag.
     */
    private void show() {
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setText(checked ? checkedTitle : defaultTitle);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // Clears any count first, so a message flag shows as a plain dot.
        badge.setText("");
        badge.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the count, "99+" above 99; 0 hides the badge.
     */
    @Override
    public void setMessageNumber(int number) {
        // For example 5 shows "5" and 120 shows "99+"; a negative number gets its text but stays
        // hidden, since only a number above 0 makes the badge visible.
        badge.setText(number > 99 ? "99+" : String.valueOf(number));
        badge.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }
}
