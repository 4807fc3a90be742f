// Stand-in for Android-PickerView's OptionsPickerView (not served): fills the custom layout's wheels options1-3 from
// linked lists (the second wheel follows the first, the third the second) and reports the chosen rows.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        // This stub always inflates layoutRes. Android-PickerView inflates it only when a
        // customListener is set, and otherwise uses its own options layout.
        View layout = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
        contentContainer.addView(layout);
        for (int i = 0; i < 3; i++) {
            int id = options.context.getResources().getIdentifier("options" + (i + 1), "id", options.context.getPackageName());
            wheels[i] = layout.findViewById(id);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        wheels[0].setOnItemSelectedListener(index -> select(index, 0, 0));
        wheels[1].setOnItemSelectedListener(index -> select(wheels[0].getCurrentItem(), index, 0));
        if (options.customListener != null) {
            options.customListener.customLayout(layout);
        }
    }

    private static <X> List<X> at(List<List<X>> lists, int index) {
        return lists == null || index >= lists.size() ? Collections.emptyList() : lists.get(index);
    }

    private void select(int option1, int option2, int option3) {
        wheels[0].setItems(options1Items);
        wheels[0].setCurrentItem(option1);
        wheels[1].setItems(at(options2Items, wheels[0].getCurrentItem()));
        wheels[1].setCurrentItem(option2);
        wheels[2].setItems(at(at(options3Items, wheels[0].getCurrentItem()), wheels[1].getCurrentItem()));
        wheels[2].setCurrentItem(option3);
    }

    /**
     * A null second or third list leaves that wheel shown but empty in this stub.
     * Android-PickerView's setPicker hides such a wheel.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        select(options.option1, options.option2, options.option3);
    }

    /** Tells the listener the rows the wheels are on. */
    public void returnData() {
        options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem(), null);
    }
}
