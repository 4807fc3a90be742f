/*
 * Shows a bottom popup where the user picks one string from a list on a wheel. Confirming reports
 * the chosen text and its index through CallBack and closes the popup. Cancelling just closes it.
 * The flag chooses the title text, and for types 1 and 4 also the item text color. The data can
 * come from a constructor or from setmData, and is applied to the wheel once the view exists.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;

/**
 * 滚轮选择
 */

public class WheelPopUpView extends BottomPopupView{

    ArrayList<String> mData;
    private WheelView wheelView;
    /**
     * A flag outside 0–6 matches no case in onCreate's switch, so the title keeps its layout text.
     */
    private int flag = 0;//0推广天数 1入驻类型 2快递公司 3性别 4认证类型 5信息类型 6栏目分类

    /**
     * Receives the selected item's text and its index in mData.
     */
    public interface CallBack{
        public void onCallBack(String str,int position);
    }

    CallBack callBack;

    public WheelPopUpView(Context context) {
        super(context);
    }

    public WheelPopUpView(Context context, ArrayList<String> z) {
        super(context);
        mData = z;
    }

    public WheelPopUpView(Context context, ArrayList<String> recommendDays,int flag) {
        super(context);
        mData = recommendDays;
        this.flag = flag;
    }

    /**
     * Before onCreate runs, wheelView is null, so the list is only stored and gets applied when
     * the view is created.
     */
    public void setmData(ArrayList<String> recommendDays) {
        mData = recommendDays;
        if(wheelView!=null){
            wheelView.setData(recommendDays);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
         wheelView = findViewById(R.id.wheelView);
        View btn_cancel = findViewById(R.id.btn_cancel);
        TextView tv_title = findViewById(R.id.btn_title);
        View btn_commit = findViewById(R.id.btn_commit);
        // With no data, onCreate returns before any listeners are attached or the title is set, so
        // neither button reacts.
        if(mData == null){
            return;
        }
        wheelView.setData(mData);
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null){
                    // The item is looked up in mData by the wheel's position. Worked example: data
                    // ["7","15","30"] with the wheel on index 2 gives onCallBack("30", 2).
                    callBack.onCallBack(mData.get(wheelView.getSelectedItemPosition()),
                            wheelView.getSelectedItemPosition());
                }
                // The popup closes whether or not a callback was set.
                dismiss();
            }
        });
        switch (flag){
            case 0:
                tv_title.setText("请选择推广天数");
                break;
            case 1:
                tv_title.setText("请选择入驻类型");
                // The selected and normal items get the same color, so the highlighted row is not
                // shown in a different color.
                wheelView.setSelectedItemTextColor(App.getAppResources().getColor(R.color.color_30BB4C));
                wheelView.setNormalItemTextColor(App.getAppResources().getColor(R.color.color_30BB4C));
                break;
            case 2:
                tv_title.setText("请选择快递公司");
                break;
            case 3:
                tv_title.setText("选择性别");
                break;
            case 4:
                tv_title.setText("请选择认证类型");
                wheelView.setSelectedItemTextColor(App.getAppResources().getColor(R.color.color_30BB4C));
                wheelView.setNormalItemTextColor(App.getAppResources().getColor(R.color.color_30BB4C));
                break;
            case 5:
                tv_title.setText("信息类型");
                break;
            case 6:
                tv_title.setText("请选择栏目分类");
                break;
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The click listener reads this field when tapped, so the callback can be set at any time
     * before the user confirms.
     */
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wheel_view;
    }
}
