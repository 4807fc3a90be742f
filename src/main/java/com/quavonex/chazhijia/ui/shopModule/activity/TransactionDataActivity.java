/*
 * Shows one month's transaction figures: a turnover amount and six counts. bindView shows the
 * current month and requests its data. Tapping the month label opens a bottom year-month picker,
 * and a selection updates the label and requests that month. The presenter replies through
 * getTransactionSuccess, which writes every field, so each reply fully replaces the previous
 * figures. There is no paging or refresh state.
 */
package com.quavonex.chazhijia.ui.shopModule.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.TransactionBean;
import com.quavonex.chazhijia.ui.shopModule.contract.TransactionDataContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.TransactionDataPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class TransactionDataActivity extends BaseActivity<TransactionDataPresenter> implements TransactionDataContract.View, View.OnClickListener {


    @BindView(R.id.tv_transaction_data_time)
    TextView tvTime;
    @BindView(R.id.tv_transaction_data_turniver)
    TextView tvTurniver;
    @BindView(R.id.tv_transaction_data_stat1)
    TextView tvPrice1;
    @BindView(R.id.tv_transaction_data_stat2)
    TextView tvPrice2;
    @BindView(R.id.tv_transaction_data_stat3)
    TextView tvPrice3;
    @BindView(R.id.tv_transaction_data_stat4)
    TextView tvPrice4;
    @BindView(R.id.tv_transaction_data_stat5)
    TextView tvPrice5;
    @BindView(R.id.tv_transaction_data_stat6)
    TextView tvPrice6;

    /**
     * Holds the '.'-separated month label set in bindView. The picker callback updates the label
     * and sends its request directly, without storing the date into this field.
     */
    private String mTime = "";

    @Override
    protected void bindView() {

        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.transaction_data_str));
        setCenTitleColor(R.color.white);


        mTime = TimeUtils.getTimeMonth(".");
        tvTime.setText(mTime);

        // The request date is the label converted by getStrTime4 with "-01" appended, while the
        // label itself keeps the '.' form.
        String time = TimeUtils.getStrTime4(mTime) + "-01";

        mPresenter.getTransaction(time);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void createPresenter() {

        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_data;
    }

    @Override
    public void getTransactionSuccess(TransactionBean bean) {

        // The amount is passed through StringUtil.isFullDef with "" as its default, unlike the
        // "0.00" default used for the fund totals.
        String tvPriceStr= StringUtil.isFullDef(bean.getAmount(),"");

        // String.valueOf is needed if these getters return int, because TextView.setText(int)
        // would treat the number as a string resource id. For String values it returns the same
        // text.
        String tvPrice1Str=String.valueOf(bean.getFinish());
        String tvPrice2Str=String.valueOf(bean.getWaitpayment());
        String tvPrice3Str=String.valueOf(bean.getReturncount());
        String tvPrice4Str=String.valueOf(bean.getWaitshipped());
        String tvPrice5Str=String.valueOf(bean.getShipped());
        String tvPrice6Str=String.valueOf(bean.getOrdercount());


        tvTurniver.setText(tvPriceStr);
        tvPrice1.setText(tvPrice1Str);
        tvPrice2.setText(tvPrice2Str);
        tvPrice3.setText(tvPrice3Str);
        tvPrice4.setText(tvPrice4Str);
        tvPrice5.setText(tvPrice5Str);
        tvPrice6.setText(tvPrice6Str);
    }

    private void setTime() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so the earliest selectable date is 1 February 2000. The
        // latest is now, which is also preselected.
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();

        TimePickerView pvTime = new TimePickerBuilder(this,

                new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // The label is set from the picked date before time is overwritten with
                        // the request form, so these lines must stay in this order.
                        String time = TimeUtils.getTimeMonth(date, ".");
                        tvTime.setText(time);

                        time = TimeUtils.getStrTime4(time) + "-01";
                        mPresenter.getTransaction(time);
                    }
                })//年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .setDividerColor(Color.BLACK)
                .setLabel("年", "月", "", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setTitleText(getString(R.string.please_select_time_str))//标题文字
                .setCancelText("取消")
                .setDate(endDate)//默认当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_30BB4C))
                .setContentTextSize(20)//滚轮文字大小
                .build();

        pvTime.show();
        // After show(), the content is stretched to full width at the bottom, and the window
        // slides in from the bottom and dims what is behind it to 0.3. This is skipped when there
        // is no dialog or window.
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @OnClick({R.id.tv_transaction_data_time})
    @Override
    public void onClick(View v) {

        // Only the month label is bound to this handler.
        switch (v.getId()) {

            case R.id.tv_transaction_data_time:

                setTime();
                break;

        }


    }
}
