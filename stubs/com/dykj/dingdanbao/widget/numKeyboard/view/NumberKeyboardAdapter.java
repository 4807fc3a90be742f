// Stand-in for a number keyboard's adapter from another app's code (not published): one key per row of data,
// built in code; the blank key takes no taps.
package com.dykj.dingdanbao.widget.numKeyboard.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class NumberKeyboardAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public NumberKeyboardAdapter(List<Map<String, String>> data) {
        super(0, data);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView key = new TextView(parent.getContext());
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        key.setTextColor(0xff333333);
        key.setBackgroundColor(0xffffffff);
        int height = (int) (56 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(1, 1, 1, 1);
        key.setLayoutParams(params);
        return new BaseViewHolder(key);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ((TextView) helper.itemView).setText(item.get("name"));
        if (item.get("name").isEmpty()) {
            helper.itemView.setOnClickListener(null);
            helper.itemView.setClickable(false);
        }
    }
}
