// Stand-in for Android-PickerView's TimePickerView (not served): a title bar with cancel and submit over one wheel
// per date part that setType asks for, kept inside the range; submit reports the date and closes.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private final WheelView[] wheels = new WheelView[6];
    private final int[] from = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31);
        LinearLayout layout = new LinearLayout(options.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = button(options.textContentCancel, options.textColorCancel);
        TextView title = button(options.textContentTitle, 0xff000000);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(options.textContentConfirm, options.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        layout.addView(bar);
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(options.context);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].setDividerColor(options.dividerColor);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> update(chosen()));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(row);
        contentContainer.addView(layout);
        update(options.date != null ? options.date : Calendar.getInstance());
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            // Unlike Android-PickerView, which calls timeSelectListener only when it is not null,
            // this stub calls it unchecked, so a builder given a null listener throws here when
            // submit is tapped.
            options.timeSelectListener.onTimeSelect(chosen().getTime(), v);
            dismiss();
        });
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(17);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int value(int i) {
        return from[i] + wheels[i].getCurrentItem();
    }

    private Calendar chosen() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(value(2), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    private void fill(int i, int first, int last, int value) {
        List<Integer> items = new ArrayList<>();
        for (int v = first; v <= last; v++) {
            items.add(v);
        }
        from[i] = first;
        wheels[i].setItems(items);
        wheels[i].setCurrentItem(value - first);
    }

    /** Shows the date (kept in range), limiting months and days at the ends of the range. */
    private void update(Calendar date) {
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        fill(0, startYear, endYear, date.get(Calendar.YEAR));
        int year = value(0);
        int startMonth = year == startYear ? start.get(Calendar.MONTH) + 1 : 1;
        int endMonth = year == endYear ? end.get(Calendar.MONTH) + 1 : 12;
        fill(1, startMonth, endMonth, date.get(Calendar.MONTH) + 1);
        int month = value(1);
        int lastDay = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, year == startYear && month == startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                year == endYear && month == endMonth ? end.get(Calendar.DAY_OF_MONTH) : lastDay,
                date.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
    }
}
