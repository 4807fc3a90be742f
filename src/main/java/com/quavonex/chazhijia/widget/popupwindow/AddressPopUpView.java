/*
 * A bottom sheet with two or three wheel pickers for choosing a place. The constructors take the
 * lists, and onCreate binds them; flag 1 means two wheels with the third hidden. Scrolling the
 * first two wheels records the index and passes the selected string to CallBack, so the caller can
 * load the next level through setmData1 or setmData2. Confirm reports the recorded indices.
 * callBack must be set before the user interacts, because the handlers call it directly.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavonex.chazhijia.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;

public class AddressPopUpView extends BottomPopupView{
    /**
     * Assigned in onCreate. setmData, setmData1, setmData2 and setFlag use these views, so they
     * may only be called after onCreate.
     */
    private WheelView wheelView;
    private WheelView wheelView1;
    private WheelView wheelView2;
    ArrayList<String> mData;
    ArrayList<String> mData1;
    ArrayList<String> mData2;
    /**
     * Indices last picked on each wheel, reported on confirm. They reset to 0 when a lower list is
     * replaced.
     */
    private int onePosition = 0;
    private int twoPosition = 0;
    private int threePosition = 0;
    private TextView type;
    /**
     * 1 selects two-wheel mode; any other value selects three wheels.
     */
    int flag;
    public AddressPopUpView(Context context) {
        super(context);
    }
    /**
     * The two-list form always means two-wheel mode.
     */
    public AddressPopUpView(Context context, ArrayList<String> data, ArrayList<String> data1) {
        super(context);
        mData = data;
        mData1 = data1;
        flag = 1;
    }

    public AddressPopUpView(Context context, ArrayList<String> data, ArrayList<String> data1, ArrayList<String> data2, int flag) {
        super(context);
        mData = data;
        mData1 = data1;
        mData2 = data2;
        this.flag = flag;
    }

    public void setmData(ArrayList<String> data) {
        mData = data;
        wheelView.setData(data);
    }

    /**
     * Replacing the second list moves its wheel and twoPosition back to 0, so a confirm without
     * further scrolling reports the first entry.
     */
    public void setmData1(ArrayList<String> data1) {
        mData1 = data1;
        wheelView1.setData(data1);
        wheelView1.setSelectedItemPosition(twoPosition = 0);
    }

    public void setmData2(ArrayList<String> data2) {
        mData2 = data2;
        wheelView2.setData(data2);
        wheelView2.setSelectedItemPosition(threePosition = 0);
    }

    /**
     * Only the title text changes. Wheel visibility and the third wheel's listener are decided
     * once, in onCreate.
     */
    public void setFlag(int f) {
        flag = f;
        if (flag == 1){
            type.setText("请选择城市");
        } else if (f==2){
            type.setText("请选择城市");
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        wheelView = (WheelView) findViewById(R.id.options1);//第一个轮子
        wheelView1 = (WheelView) findViewById(R.id.options2);//第二个轮子
        wheelView2 = (WheelView) findViewById(R.id.options3);//第三个轮子
        type = findViewById(R.id.type);
        wheelView.setData(mData);
        wheelView1.setData(mData1);
        // In two-wheel mode, mData2 may be absent, so the third wheel is hidden instead of bound.
        if (flag != 1) {
            wheelView2.setData(mData2);
        } else {
            wheelView2.setVisibility(View.GONE);
        }
        if (flag == 1) {
            type.setText("请选择城市");
        }
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object data, int position) {
                onePosition = wheelView.getSelectedItemPosition();
                // Reads the index from the wheel and indexes mData, so mData must be the list the
                // wheel is showing.
                callBack.onCallBack1(mData.get(wheelView.getSelectedItemPosition()),wheelView.getSelectedItemPosition());
            }
        });
        wheelView1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object data, int position) {
                twoPosition = wheelView.getSelectedItemPosition();
                callBack.onCallBack2(mData1.get(wheelView.getSelectedItemPosition()),wheelView.getSelectedItemPosition());
            }
        });
        if (flag !=1) {
            wheelView2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelView wheelView, Object data, int position) {
                    threePosition = wheelView.getSelectedItemPosition();
                }
            });
        }
        View btnOk = findViewById(R.id.btn_ok);
        View btnNo = findViewById(R.id.btn_no);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two-wheel mode uses the two-argument overload. Both paths dismiss only after the
                // callback returns.
                if (flag == 1) {
                    callBack.onCallBack(onePosition,twoPosition);
                    dismiss();
                } else {
                    callBack.onCallBack(onePosition,twoPosition,threePosition);
                    dismiss();
                }

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    CallBack callBack;

    public void  setCallBack(CallBack call){
        callBack = call;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_address;
    }

    public interface CallBack{
        void onCallBack(int onePosition, int twoPosition, int threePosition);

        void onCallBack(int onePosition,int twoPosition);

        void onCallBack1(String province,int position);

        void onCallBack2(String city,int position);
    }

}
