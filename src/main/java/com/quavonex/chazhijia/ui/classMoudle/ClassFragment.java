/*
 * Shows a two-pane category screen: first-level categories in a vertical list on the left and a
 * three-column grid of second-level entries on the right, with an optional banner above the grid.
 * initView attaches empty adapters and requests first-level data from the presenter, repeating the
 * request on pull-to-refresh. The presenter replies through onLeftSuccess, which selects the first
 * category and asks for its second-level data, and onRightSuccess, which fills the banner and
 * grid. The selected category's name is kept in a field so that a grid tap can open
 * ClassGoodsActivity with it.
 */
package com.quavonex.chazhijia.ui.classMoudle;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.ClassBean;
import com.quavonex.chazhijia.bean.ClassSecondBean;
import com.quavonex.chazhijia.ui.classMoudle.activity.ClassGoodsActivity;
import com.quavonex.chazhijia.ui.classMoudle.adapter.ClassLeftAdapter;
import com.quavonex.chazhijia.ui.classMoudle.adapter.ClassRightAdapter;
import com.quavonex.chazhijia.ui.classMoudle.contract.ClassContract;
import com.quavonex.chazhijia.ui.classMoudle.presenter.ClassPresenter;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.util.statusBar.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ClassFragment extends BaseFragment<ClassPresenter> implements ClassContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mLeftRecycler)
    RecyclerView mLeftRecycler;
    @BindView(R.id.riv_logo)
    RoundedImageView rivLogo;
    @BindView(R.id.mRightRecycler)
    RecyclerView mRightRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_activity_titlea)
    TextView tvActivityTitlea;
    @BindView(R.id.tv_activity_titleab)
    TextView tvActivityTitleab;
    private ClassLeftAdapter leftAdapter;
    private ClassRightAdapter rightAdapter;
    /**
     * Name of the selected first-level category, set on load and on left-list taps, and passed on
     * as "mTitle" when a grid entry is opened.
     */
    private String name;

    public static Fragment newInstance() {
        return new ClassFragment();
    }

 
    @Override
    protected void createPresenter() {
        // Only links this fragment to the presenter as its view; mPresenter itself is not created
        // here.
        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(),tvTitle);
        //左侧一级
        mLeftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mLeftRecycler.setHasFixedSize(true);
        // Both adapters start without data and are filled later through setNewData.
        leftAdapter = new ClassLeftAdapter(null);
        mLeftRecycler.setAdapter(leftAdapter);
        //右侧二级
        mRightRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRightRecycler.setHasFixedSize(true);
        rightAdapter = new ClassRightAdapter(null);
        mRightRecycler.setAdapter(rightAdapter);

        // Requests the first level as soon as the views exist; the refresh listener below sends
        // the same request.
        mPresenter.getPrimary("1");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getPrimary("1");
            }
        });
    }


    @Override
    public void onLeftSuccess(List<ClassBean> data) {
        // Stops the refresh indicator on every result, including an empty one.
        mRefreshLayout.finishRefresh();
        leftAdapter.setNewData(data);
        // On null or empty data the left list is cleared, but the right pane keeps its old content
        // and no second-level request is made.
        if (!Utils.isNullOrEmpty(data)) {
            leftAdapter.setDefSelect(0);
            name = data.get(0).getName();
            tvRightTitle.setText(data.get(0).getName());
            mPresenter.getSecondary(data.get(0).getId());
        }
        // Set again on each load, replacing the previous listener.
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap at position 2, for example, highlights the third category, shows its name
                // as the right-hand title and requests that category's entries by its id.
                leftAdapter.setDefSelect(position);
                name = leftAdapter.getData().get(position).getName();
                tvRightTitle.setText(leftAdapter.getData().get(position).getName());
                mPresenter.getSecondary(leftAdapter.getData().get(position).getId());
            }
        });
    }


    @Override
    public void onRightSuccess(ClassSecondBean data) {
        // A null result hides the banner but leaves the grid as it was.
        if (data != null) {
            if (data.getFirst() != null) {
                rlActivity.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(data.getFirst().getThumb()).error(R.drawable.ic_big_goods_empty).into(rivLogo);
                tvActivityTitlea.setText(data.getFirst().getTitlea());
                tvActivityTitleab.setText(data.getFirst().getTitleb());
            } else {
                rlActivity.setVisibility(View.GONE);
            }
            // Replaces the grid content whether or not a banner was shown.
            rightAdapter.setNewData(data.getDier());
            rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ClassSecondBean.DierBean datum = rightAdapter.getData().get(position);
                    if (datum != null) {
                        Bundle bundle = new Bundle();
                        // The goods screen gets the first-level name as its title and the tapped
                        // second-level entry's id.
                        bundle.putString("mTitle", name);
                        bundle.putString("classId", datum.getId());
                        startActivity(ClassGoodsActivity.class, bundle);
                    }
                }
            });
        } else {
            rlActivity.setVisibility(View.GONE);
        }

    }
}
