// Stand-in for zyyoona7's WheelView (not served): the picker wheel of com.contrarywind.view.WheelView with this
// library's names, so one layout's wheels serve both.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class WheelView<T> extends com.contrarywind.view.WheelView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private List<T> data;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<T> data) {
        this.data = data;
        setItems(data);
    }

    public int getSelectedItemPosition() {
        return getCurrentItem();
    }

    public void setSelectedItemPosition(int position) {
        setCurrentItem(position);
    }

    public void setNormalItemTextColor(int color) {
        setTextColorOut(color);
    }

    public void setSelectedItemTextColor(int color) {
        setTextColorCenter(color);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        super.setOnItemSelectedListener(index -> listener.onItemSelected(this, data.get(index), index));
    }
}
