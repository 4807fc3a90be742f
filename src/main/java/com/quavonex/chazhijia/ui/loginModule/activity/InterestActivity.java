/*
 * Lets the user pick categories of interest and submit them. After bindView sets up the list and
 * its selection callback, it asks the presenter for data, and the presenter answers through
 * getDate. getDate preselects entries whose selected value is above zero and stores the count
 * under selectClassSize. Both getDate and the adapter callback keep the field mData equal to the
 * current selection and enable the commit button based on its size. Commit sends mData through
 * attention, and onSuccess closes the screen, first posting a refresh event unless the flag is 0.
 */
package com.quavonex.chazhijia.ui.loginModule.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.BusinessCat;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.loginModule.adapter.InterestAdapter;
import com.quavonex.chazhijia.ui.loginModule.contract.InterestContract;
import com.quavonex.chazhijia.ui.loginModule.presenter.InterestPresenter;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录感兴趣界面
 */
public class InterestActivity extends BaseActivity<InterestPresenter> implements InterestContract.View {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private InterestAdapter mAdapter;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Read from the "flag" extra and stays 0 when no extras arrive. A value of 2 shows the back
     * button, and any nonzero value makes onSuccess post a refresh event.
     */
    private int mFlag = 0;
    /**
     * Selected ids as strings, and the list that commit sends; it is cleared and refilled on every
     * selection change.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mFlag = extras.getInt("flag", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.white);
        setCenTitleColor(R.color.color_333333);
        setCenTitle("选择感兴趣的分类");
        setBtnLeftVisition(false);
        if (mFlag == 2) {
            setBtnLeftVisition(true);
            setBtnLeft(R.mipmap.left_icon);
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        // Starts with no rows; items arrive through setNewData at the end of getDate.
        mAdapter = new InterestAdapter(null);
        mRecycler.setAdapter(mAdapter);
        // Stays disabled until a selection exists, so commit cannot send an empty list.
        tvCommit.setEnabled(false);
        mAdapter.setOnCallBack(new InterestAdapter.CallBack() {
            @Override
            public void onCallBack(List<String> selData) {
                mData.clear();
                mData.addAll(selData);
                // Example: two selected ids give the label 选好了 ( 2/3 ) with the button enabled on
                // shape_org_radius_30; zero selected disables it on the gray background.
                if (selData.size() < 1) {
                    tvCommit.setText("最少选择1个");
                    tvCommit.setEnabled(false);
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_30));
                } else {
                    tvCommit.setText("选好了 ( " + selData.size() + "/3 )");
                    tvCommit.setEnabled(true);
                    tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_org_radius_30));
                }
            }
        });
        // Requested only after the adapter and its callback exist, because getDate writes into
        // mAdapter.
        mPresenter.getDate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        mPresenter.attention(StringUtil.toCsvStr(mData));
    }

    @Override
    public void getDate(List<BusinessCat.ListBean> mData) {
        SpUtils.setParam("selectClassSize", "0");
        mAdapter.getSelectData().clear();
        // Walks every second-level entry of every category and preselects an id when its selected
        // value is above zero.
        for (int i = 0; i < mData.size(); i++) {
            for (int j = 0; j < mData.get(i).getSecondlist().size(); j++) {
                if (mData.get(i).getSecondlist().get(j).getSelected() > 0) {
                    mAdapter.getSelectData().add(mData.get(i).getSecondlist().get(j).getId() + "");
                }
            }
        }
        this.mData.clear();
        this.mData.addAll(mAdapter.getSelectData());
        SpUtils.setParam("selectClassSize", mAdapter.getSelectData().size() + "");
        if (mAdapter.getSelectData().size() < 1) {
            tvCommit.setText("最少选择1个");
            tvCommit.setEnabled(false);
            tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_30));
        } else {
            tvCommit.setText("选好了 ( " + mAdapter.getSelectData().size() + "/3 )");
            tvCommit.setEnabled(true);
            tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_org_radius_30));
        }
        mAdapter.setNewData(mData);
    }

    @Override
    public void onSuccess() {
        if (mFlag != 0) {
            RxBus.getDefault().post(new RefreshEvent(23, null));
        }
        finish();
    }
}
