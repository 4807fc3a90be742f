// Stand-in for Android-PickerView's OptionsPickerBuilder (not served): sets up a linked three-wheel picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {

    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    /** The layout must hold WheelViews with the ids options1, options2 and options3. */
    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        options.layoutRes = layoutRes;
        options.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSize) {
        options.textSizeContent = textSize;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** The wheels always draw full-width dividers, which is FILL. */
    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        // The argument is ignored in this stub, whereas the library's builder stores the divider
        // type in its options for the wheels.
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
