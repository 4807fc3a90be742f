// Stand-in for a number keyboard view from another app's code (not published): a 3×4 grid of keys 1-9, a blank
// key, 0 and delete (index 11); the host handles the key taps through getAdapter().
package com.dykj.dingdanbao.widget.numKeyboard.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NumberKeyboardView extends RecyclerView {

    private final List<Map<String, String>> keyValueList = new ArrayList<>();
    private final NumberKeyboardAdapter adapter;

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String name : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"}) {
            keyValueList.add(Collections.singletonMap("name", name));
        }
        adapter = new NumberKeyboardAdapter(keyValueList);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
    }

    public List<Map<String, String>> getKeyValueList() {
        return keyValueList;
    }

    @Override
    public NumberKeyboardAdapter getAdapter() {
        return adapter;
    }
}
