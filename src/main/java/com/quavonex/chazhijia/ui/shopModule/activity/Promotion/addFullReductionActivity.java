/*
 * Form for creating or editing a full-reduction promotion: a discount amount, a spending
 * condition, and a start and an end date. getBundleExtras picks the mode: any extras mean edit,
 * which sets the save labels and loads the record by its "id" through the presenter, while no
 * extras mean add. Dates come from a bottom date picker that writes a formatted string into the
 * field and keeps TimeUtils.getTime's value in mStartTime or mEndTime. Confirm checks the four
 * fields and sends the stored times, not the field text, to toAdd, and toAddSuccess closes the
 * screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Promotion;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.PromorderShow;
import com.quavonex.chazhijia.ui.shopModule.contract.addFullReductionContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.addFullReductionPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.TimeUtils;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 添加满减活动
 */
public class addFullReductionActivity extends BaseActivity<addFullReductionPresenter> implements addFullReductionContract.View, View.OnClickListener {

    @BindView(R.id.ed_full_red_discount_price)
    EditText edDiscountPrice;
    @BindView(R.id.ed_full_red_use_condition)
    EditText edUseCondition;
    @BindView(R.id.ed_full_red_start_time)
    EditText edStartTime;
    @BindView(R.id.ed_full_red_end_time)
    EditText edEndTime;
    @BindView(R.id.tv_full_red_confirm_add)
    TextView tvAdd;
    /**
     * Stays empty in add mode and is passed to toAdd as it is.
     */
    private String mId = "";
    /**
     * Date values sent on confirm. They are null until a date is picked or getPromorderShowSuccess
     * fills them.
     */
    private String mStartTime;
    private String mEndTime;
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_full_reduction;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        // Ties the confirm view to the four input fields.
        editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvAdd, edDiscountPrice, edUseCondition, edStartTime, edEndTime);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Edit mode depends only on extras being present. Extras without an "id" key still take
        // this branch and request the record for an empty id.
        if (extras != null) {
            tvAdd.setText(getString(R.string.save_str));
            setCenTitle(getString(R.string.edit_full_reduction_activity_str));
            mId = extras.getString("id", "");
            mPresenter.getPromorderShow(mId);
        } else {
            tvAdd.setText(getString(R.string.release_shop_discount_str));
            setCenTitle(getString(R.string.add_full_reduction_activity_str));
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick({R.id.lin_full_red_start_time, R.id.lin_full_red_end_time, R.id.ed_full_red_start_time, R.id.tv_full_red_confirm_add, R.id.ed_full_red_end_time})
    @Override
    public void onClick(View v) {
        String discountPrice;
        String useCondition;
        String startTime;
        String endTime;
        // Both the date field and its surrounding row open the same picker. Type 0 fills the start
        // date and type 1 the end date.
        switch (v.getId()) {
            case R.id.ed_full_red_start_time:
            case R.id.lin_full_red_start_time:
                setTime(0);
                break;
            case R.id.ed_full_red_end_time:
            case R.id.lin_full_red_end_time:
                setTime(1);

                break;
            case R.id.tv_full_red_confirm_add:
                discountPrice = edDiscountPrice.getText().toString();
                useCondition = edUseCondition.getText().toString();
                startTime = edStartTime.getText().toString();
                endTime = edEndTime.getText().toString();
                // Checks run in field order and stop at the first empty field, so only one toast
                // shows per tap.
                if (StringUtil.isNullOrEmpty(discountPrice)) {
                    ToastUtil.showShort(getString(R.string.discount_price_error_str));
                    return;
                }
                if (StringUtil.isNullOrEmpty(useCondition)) {
                    ToastUtil.showShort(getString(R.string.use_condition_error_str));
                    return;
                }
                if (StringUtil.isNullOrEmpty(startTime)) {
                    ToastUtil.showShort(getString(R.string.start_time_error_str));
                    return;
                }
                if (StringUtil.isNullOrEmpty(endTime)) {
                    ToastUtil.showShort(getString(R.string.end1_time_error_str));
                    return;
                }
                // Only the visible text of the date fields was checked. The values actually sent
                // are mStartTime and mEndTime.
                mPresenter.toAdd(mId, discountPrice, useCondition, mStartTime, mEndTime);
                break;
            default:
                break;

        }

    }

    /**
     * type is final because the picker's listener reads it later to decide which field and which
     * stored value to set.
     */
    private void setTime(final int type) {
        Calendar selectedDate = Calendar.getInstance();
        String s = type == 0 ? getString(R.string.select_start_time_str) : getString(R.string.select_end1_time_str);
        // The picker shows only year, month and day, opens on today and allows no earlier date.
        // Passing null as the end leaves the latest date to the picker's default.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The field shows getStrTime2's form of the date, while the raw getTime value is
                // kept for sending.
                String myTime = TimeUtils.getTime(date);
                String strTime = TimeUtils.getStrTime2(myTime);
                if (type == 0) {
                    edStartTime.setText(strTime);
                    mStartTime = myTime;
                } else {
                    edEndTime.setText(strTime);
                    mEndTime = myTime;
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) // 默认是false，设置true后可以在底部显示
                .setDividerColor(Color.BLACK)
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setTitleText(s)
                .setCancelText("取消")
                .setDate(selectedDate)
                .setRangDate(selectedDate, null)
                .setTextColorCenter(0xff000000)
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_organ))
                .setContentTextSize(20)
                .build();
        pvTime.show();

        // getDialog returns the dialog that isDialog(true) asks for, and the null checks skip the
        // styling if there is none. The container is stretched to full width and pinned to the
        // bottom, and the window slides in and dims what lies behind it to 0.3.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    public void getPromorderShowSuccess(PromorderShow promorderShow) {
        // The record's expression fills the discount field and its money fills the condition
        // field, with "0" as the fallback argument for both.
        String discountPrice = StringUtil.isFullDef(promorderShow.getExpression(), "0");
        String useCondition = StringUtil.isFullDef(promorderShow.getMoney(), "0");
        String startTime = StringUtil.isFullDef(promorderShow.getStarttime());
        String endTime = StringUtil.isFullDef(promorderShow.getEndtime());
        // Dates are shown as received but converted with getStrTime1 for sending, so saving
        // without picking again still sends both dates.
        mStartTime = TimeUtils.getStrTime1(startTime);
        mEndTime = TimeUtils.getStrTime1(endTime);
        edDiscountPrice.setText(discountPrice);
        edUseCondition.setText(useCondition);
        edStartTime.setText(startTime);
        edEndTime.setText(endTime);

    }

    @Override
    public void toAddSuccess() {
        // The form closes only when the presenter reports success through this callback.
        finish();
    }
}
