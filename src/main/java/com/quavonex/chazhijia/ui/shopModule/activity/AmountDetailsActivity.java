/*
 * Shows a shop's fund entries for one month as a list with pull-to-refresh and load-more, and
 * shows income and expenditure totals above it. bindView picks the current month and asks the
 * presenter for page 1. Pulling down, loading more and picking a month in the bottom picker all
 * call getFinandetail with the shared mTime and mPage. The presenter answers through
 * getFinandetailSuccess. That method updates the totals, replaces or extends mList, and refreshes
 * the adapter that displays mList.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.FinanDetailBean;
import com.quavonex.chazhijia.bean.FinanDetailOrder;
import com.quavonex.chazhijia.ui.shopModule.adapter.MyFundsDetailsAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.AmountDetailsContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.AmountDetailsPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.TimeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AmountDetailsActivity extends BaseActivity<AmountDetailsPresenter> implements AmountDetailsContract.View, View.OnClickListener {


    @BindView(R.id.tv_amount_details_data_time)
    TextView tvTime;
    @BindView(R.id.tv_amout_details_income)
    TextView tvIncome;
    @BindView(R.id.tv_tv_amout_details_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.rec_amout_details)
    RecyclerView recAmout;
    @BindView(R.id.smar_amout_details)
    SmartRefreshLayout smAmout;

    private MyFundsDetailsAdapter myFundsDetailsAdapter;

    private List<FinanDetailOrder> mList;//临时数据

    /**
     * Date sent with every request. It is set in bindView and in the picker callback, and refresh
     * and load-more reuse it, so paging stays in the chosen month.
     */
    private String mTime = "";
    /**
     * Always the next page to request. It is reset to 1 when a month is picked or a refresh
     * starts, and raised by one only after a page brings at least one order.
     */
    private int mPage = 1;//加载的第几页
    @Override
    protected void bindView() {

        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.amount_details_str));
        setCenTitleColor(R.color.white);
        // The label keeps the '.'-separated month from TimeUtils, while the request date is that
        // month converted by getStrTime4 with "-01" appended.
        String timeMonth = TimeUtils.getTimeMonth(".");
        mPage=1;
        mTime=TimeUtils.getStrTime4(timeMonth)+"-01";
        //查询
        mPresenter.getFinandetail(mTime,mPage);
        tvTime.setText(timeMonth);
        // The list must exist before initAdapter, which hands it to the adapter;
        // getFinandetailSuccess later fills it.
        mList=new ArrayList<>();
        //下拉刷新，加载更多
        smAmout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //获取后续数据
                mPresenter.getFinandetail(mTime,mPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Page 1 makes getFinandetailSuccess clear mList, so the reply replaces the list
                // rather than appending to it.
                mPage=1;
                mPresenter.getFinandetail(mTime,mPage);
            }
        });

        initAdapter();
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
        return R.layout.activity_amount_details;
    }

    /**
     * The first call sets up the RecyclerView and an adapter over mList with an empty-state
     * layout. Every later call, made after each reply, only tells the existing adapter that the
     * data changed.
     */
    private void initAdapter(){

        if (myFundsDetailsAdapter==null){

            recAmout.setLayoutManager(new LinearLayoutManager(mContext));
            recAmout.setHasFixedSize(true);
            recAmout.setNestedScrollingEnabled(true);
            myFundsDetailsAdapter=new MyFundsDetailsAdapter(mList);
            View emptyView = View.inflate(this, R.layout.layout_content_empty, null);
            myFundsDetailsAdapter.setEmptyView(emptyView);
            recAmout.setAdapter(myFundsDetailsAdapter);

        }else {
            myFundsDetailsAdapter.notifyDataSetChanged();

        }

    }


    private void setTime() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so this lower bound is 1 February 2000; the upper bound
        // endDate is now, which is also preselected.
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();

        TimePickerView pvTime = new TimePickerBuilder(this,

                new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        String time = TimeUtils.getTimeMonth(date,".");
                        // Resetting to page 1 makes the next reply replace the list with the new
                        // month's first page.
                        mPage=1;
                        mTime= TimeUtils.getStrTime4(time)+"-01";
                        //查询
                        mPresenter.getFinandetail(mTime,mPage);
                        tvTime.setText(time);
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
                .setSubmitColor(getResources().getColor(R.color.color_organ))
                .setContentTextSize(20)//滚轮文字大小
                .build();

        pvTime.show();
        // Runs after show(), so it restyles the shown dialog: the content is stretched to full
        // width at the bottom, and the window slides in from the bottom and dims what is behind it
        // to 0.3. The null checks skip this when there is no dialog or window.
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

    @OnClick({R.id.tv_amount_details_data_time})
    @Override
    public void onClick(View v) {

        // Only the month label is routed here, through the @OnClick binding.
        switch (v.getId()){

            case R.id.tv_amount_details_data_time:

                setTime();
                break;

        }
    }

    @Override
    public void getFinandetailSuccess(FinanDetailBean bean) {

        // Both finish calls run because the reply does not say whether a refresh or a load-more
        // asked for it.
        smAmout.finishRefresh();
        smAmout.finishLoadMore();

        String tiIncome= StringUtil.isFullDef(bean.getInccount(),"0.00");
        String tvpayount= StringUtil.isFullDef(bean.getPaycount(),"0.00");

        tvExpenditure.setText("支出 ￥"+tvpayount);
        tvIncome.setText("收入 ￥"+tiIncome);

       // Worked case: opening the screen requests page 1. A reply with 10 orders clears the list,
       // adds them and sets mPage to 2, so the next load-more asks for page 2.
       if (mPage==1){

           mList.clear();
       }

       // A reply with a null or empty order list leaves both mPage and the loaded entries
       // unchanged, apart from the clear on page 1.
       if (bean.getOrder()!=null&&bean.getOrder().size()>0){

           mPage++;
           mList.addAll(bean.getOrder());
       }


        initAdapter();
    }
}
