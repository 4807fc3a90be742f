// Stand-in for Android-PickerView's PickerOptions (not served): what the builders set and the pickers read.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public ViewGroup decorView;
    public boolean isDialog;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public int option1;
    public int option2;
    public int option3;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 2f;
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * These empty labels and the fixed English button texts below are stub defaults;
     * Android-PickerView leaves them unset and falls back to its own string resources.
     */
    public String[] labels = {"", "", "", "", "", ""};
    public String textContentConfirm = "OK";
    public String textContentCancel = "Cancel";
    public String textContentTitle = "";
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int textColorCenter = 0xff2a2a2a;
    public int textColorConfirm = 0xff057dff;
    public int textColorCancel = 0xff057dff;
    public int dividerColor = 0xffd5d5d5;
}
