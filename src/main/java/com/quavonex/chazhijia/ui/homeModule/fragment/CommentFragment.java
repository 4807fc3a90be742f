/*
 * Shows the paged list of evaluations for one goods item and lets the user report a comment. The
 * goods id arrives through the arguments bundle set by newInstance, and every list request passes
 * it to the presenter's evaluateList, with true for a fresh first page and false for the next
 * page. The presenter answers through the view callbacks: onEvaluateSuccess fills the adapter and
 * the count label, while closeRefresh and closeLoadMore end the refresh layout's spinners. A
 * confirmed report calls commentreport, and its success callback reloads the list from the first
 * page.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.AddCartBean;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.bean.EvaluateList;
import com.quavonex.chazhijia.bean.GoodsDetailBean;
import com.quavonex.chazhijia.bean.GoodsDetailBottomBean;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.bean.SpecsValueBean;
import com.quavonex.chazhijia.ui.homeModule.adapter.CommentAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.GoodsDetailContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.GoodsDetailPresenter;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 描述：商品详情 评论
 */
public class CommentFragment extends BaseFragment<GoodsDetailPresenter> implements GoodsDetailContract.View {
    private String goodsId;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CommentAdapter mAdapter;

    public CommentFragment() {
    }

    /**
     * Stores the id under the key "goodsId", the same key getBundleExtras reads back.
     */
    public static Fragment newInstance(String goodsId) {

        Bundle args = new Bundle();
        CommentFragment fragment = new CommentFragment();
        args.putString("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        goodsId = extras.getString("goodsId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void createPresenter() {
        // The presenter is not built here; this only attaches the fragment as its view, so
        // mPresenter must already exist when this runs.
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setHasFixedSize(true);
        // Stops the list from passing its scroll gestures to nested scrolling parents.
        mRecycler.setNestedScrollingEnabled(false);
        // With the next line, keeps the list from taking focus.
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.setFocusable(false);
        mAdapter = new CommentAdapter(null);
        mRecycler.setAdapter(mAdapter);
        // The adapter shows this layout whenever its data list is empty.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_empty, null));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the report icon inside an item reacts; other child clicks are ignored.
                if (view.getId() == R.id.iv_item_detail_com_report) {
                    final CommonDialog dialog = new CommonDialog(_mActivity);
                    dialog.content(getString(R.string.report_comment_str));
                    dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            //评论举报
                            mPresenter.commentreport(mAdapter.getData().get(position).getComment_id());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        // The first page is requested as soon as the view is set up; true is also used on
        // pull-to-refresh and after a report, false only on load-more.
        mPresenter.evaluateList(true, goodsId);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.evaluateList(false, goodsId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.evaluateList(true, goodsId);
            }
        });

    }

    /**
     * These contract callbacks are left empty; this fragment only acts on the evaluation, report
     * and paging callbacks.
     */
    @Override
    public void onDetailSuccess(GoodsDetailBean result) {

    }

    @Override
    public void onDetailBottomSuccess(GoodsDetailBottomBean result) {

    }

    @Override
    public void onEvaluateSuccess(int count, List<EvaluateList.EvaluateBean> result) {
        mAdapter.setNewData(result);
        // Tests the list the adapter now holds rather than the argument, so the label hides when
        // no evaluations are shown.
        if (Utils.isNullOrEmpty(mAdapter.getData())) {
            tvCommentNum.setVisibility(View.GONE);
        } else {
            // For example, a count of 12 gives the text "12条评价".
            tvCommentNum.setText(count + "条评价");
            tvCommentNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void closeRefresh(boolean success) {
        // The field is null once the bindings are cleared, so a late presenter callback must not
        // touch it.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(success);
        }
    }

    @Override
    public void closeLoadMore(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // Same as setNoMoreData(!enable): false from the presenter marks that no further page
            // exists.
            mRefreshLayout.setNoMoreData(enable ? false : true);
        }
    }

    @Override
    public void getSpecsSuccess(List<SpecsBeanItem> specsList, boolean isShowDialog) {

    }

    @Override
    public void getspecgoodsSuccess(SpecsValueBean result, boolean isShowDialog) {

    }

    @Override
    public void getspecitemSuccess(List<SpecitemBean> result, int count, boolean isShowDialog) {

    }

    @Override
    public void onCommentReportSuccess() {
        //评论举报 刷新评论列表
        mPresenter.evaluateList(true, goodsId);
    }

    @Override
    public void startImSuccess() {

    }

    @Override
    public void startImFail(String msg, int code, String emId) {

    }

    @Override
    public void onAddCart(AddCartBean result) {

    }

    @Override
    public void onSuccess(ConfirmOrderBean result, boolean isCartBuy) {

    }

    @Override
    public void onCouponList(List<CouponList> result) {

    }

    @Override
    public void onGetCouponSuccess(int position) {

    }
}
