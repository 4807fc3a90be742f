/*
 * Lets the user pick business categories in one of two modes, chosen by the "type" int in the
 * launch bundle. Mode 0 loads categories through the presenter and pre-fills the picks already
 * marked selected. It caps picks at six through BusinessCatAdapter and, when the button is tapped,
 * returns the picked names and ids as comma-joined strings. Any other mode shows the "data" list
 * passed in through BusinessCat2Adapter and keeps only the last tapped item as "parent/child".
 * Both modes share the tvNum button and return result code 4 before finishing.
 */
package com.quavonex.chazhijia.ui.mineModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.BusinessCat;
import com.quavonex.chazhijia.bean.Categorylist;
import com.quavonex.chazhijia.ui.mineModule.adapter.BusinessCatAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.BusinessCatContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.BusinessCatPresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.BusinessCat2Adapter;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCatActivity extends BaseActivity<BusinessCatPresenter> implements BusinessCatContract.View, View.OnClickListener {


    @BindView(R.id.rec_buss_cat)
    RecyclerView recBussCat;
    @BindView(R.id.tv_buss_cat_num)
    TextView tvNum;
    @BindView(R.id.lin_business_cat_main)
    LinearLayout linMain;
    private BusinessCatAdapter businessCatAdapter;
    /**
     * Names of the picks in mode 0, kept index-aligned with mListIdNum, so position i in each list
     * refers to the same pick.
     */
    private List<String> mListNum;
    private List<String> mListIdNum;
    //用来区分跳转
    private int mType=0;
    /**
     * Result code passed to setResult in both modes, so the caller must check for 4 rather than
     * RESULT_OK.
     */
    private final int RES_TYPE_OK=4;
    /**
     * Pick for the passed-in-list mode, set on each tap to "parentName/name" and the tapped id;
     * both stay null until the first tap.
     */
    private String selectName,selectId;
    private BusinessCat2Adapter businessCat2Adapter;
    private List<Categorylist> mCategorylist;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_cat;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Without a bundle, mType stays 0 and mCategorylist stays null, so the activity runs in
        // the server-loaded mode.
        if (bundle!=null){
            mCategorylist=new ArrayList<>();
            mType = bundle.getInt("type", 0);
            // The "data" extra is cast to a List of Categorylist and replaces the empty list made
            // two lines above.
            mCategorylist=(List<Categorylist>)bundle.getSerializable("data");
        }
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        // The lists are created here, before any data arrives, because getDate and both click
        // handlers add to them.
        mListNum=new ArrayList<>();
        mListIdNum=new ArrayList<>();
        if (mType==0){
            setCenTitle(getString(R.string.business_cat2_str));
            // The list is not shown yet; the RecyclerView is only built in getDate, once the
            // category data is handed back to this view.
            mPresenter.getDate();
        }else {
            // In the passed-in-list mode the adapter is built at once from mCategorylist, and the
            // button reads as confirm instead of a count.
            linMain.setBackground(getResources().getDrawable(R.color.white));
            setCenTitle(getString(R.string.select_type_str));
            tvNum.setText(getString(R.string.confirm_str));
            initAdapter();
        }
    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void getDate(List<BusinessCat.ListBean> date) {
        // Walks every second-level entry under every top-level entry and pre-adds each one whose
        // getSelected() is above 0, so a user with 2 saved picks starts at 2/6.
        for (int i = 0; i< date.size(); i++) {
            for (int j = 0; j < date.get(i).getSecondlist().size(); j++) {
                if (date.get(i).getSecondlist().get(j).getSelected()>0){
                    mListNum.add(date.get(i).getSecondlist().get(j).getTitle()+"");
                    mListIdNum.add(date.get(i).getSecondlist().get(j).getId()+"");
                }
            }
        }
        // Refreshes the button after pre-filling, so it shows the starting count or the disabled
        // at-least-one state.
        initBt();
        recBussCat.setHasFixedSize(true);
        recBussCat.setNestedScrollingEnabled(false);
        recBussCat.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        businessCatAdapter = new BusinessCatAdapter(mContext, date, R.layout.item_business_cat);
        businessCatAdapter.setmType(0);
        businessCatAdapter.setOnItemClickListener(new BusinessCatAdapter.OnItemClickListener() {
            @Override
            public void onChangeText(String id,String str, String parentName,boolean select) {
                if (select){
                    // Cap traced: at 4 picks a select adds and leaves adding allowed (5); at 5 it
                    // adds and turns adding off (6); at 6 or more nothing is added and a toast
                    // warns. So this handler never grows the lists past six.
                    if (mListNum.size()>=6){
                        businessCatAdapter.setmIsAdd(false);
                        ToastUtil.showShort(getString(R.string.more_six_str));
                    }else {
                        if (mListNum.size()==5){
                            mListNum.add(str);
                            mListIdNum.add(id);
                            businessCatAdapter.setmIsAdd(false);
                        }else {
                            mListNum.add(str);
                            mListIdNum.add(id);
                            businessCatAdapter.setmIsAdd(true);
                        }
                    }
                }else {
                    // A deselect removes the tapped item from both lists, keeping their indexes
                    // paired.
                    businessCatAdapter.setmIsAdd(true);
                    int at = mListIdNum.indexOf(id);
                    if (at >= 0){
                        mListNum.remove(at);
                        mListIdNum.remove(at);
                    }
                }
                // Every tap, select or deselect, re-renders the button so the count stays in step
                // with the lists.
                initBt();
            }
        });
        recBussCat.setAdapter(businessCatAdapter);
    }

    /**
     * With no picks the button is gray, shows the at-least-one text and is disabled, so mode 0
     * cannot be confirmed empty; otherwise it is orange, enabled and shows the count out of 6,
     * e.g. "( 3/6 )".
     */
    private void initBt() {
        if (mListNum.size()<1){
            tvNum.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_30));
            tvNum.setText(getString(R.string.least_one_str));
            tvNum.setEnabled(false);
        }else {
            tvNum.setBackground(getResources().getDrawable(R.drawable.shape_org_radius_30));
            tvNum.setText("选好了 (  " + mListNum.size() + "/6 )");
            tvNum.setEnabled(true);
        }
    }

    private void initAdapter() {
        recBussCat.setHasFixedSize(true);
        recBussCat.setNestedScrollingEnabled(false);
        recBussCat.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        businessCat2Adapter = new BusinessCat2Adapter(mContext, mCategorylist, R.layout.item_business_cat);
        businessCat2Adapter.setOnItemClickListener(new BusinessCat2Adapter.OnItemClickListener() {
            @Override
            public void onChangeText(String id,String str, String parentName,boolean select) {
                // Any tap in this mode enables the button, and each tap overwrites the last, so
                // the result holds a single pick.
                tvNum.setBackground(getResources().getDrawable(R.drawable.shape_org_radius_30));
                tvNum.setEnabled(true);
                selectName=parentName+"/"+str;
                selectId=id;
            }
        });
        recBussCat.setAdapter(businessCat2Adapter);
    }

    @OnClick(R.id.tv_buss_cat_num)
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_buss_cat_num){
            if (mType==0){
                // Joins the paired lists with commas and no trailing comma: names ["Tea","Cafe"]
                // with ids ["3","7"] give "Tea,Cafe" and "3,7".
                String resultStr="",resultId="";
                if (mListNum.size()>0){
                    for (int i=0;i<mListNum.size(); i++) {
                        if (i==mListNum.size()-1){
                            resultStr+=mListNum.get(i);
                            resultId+=mListIdNum.get(i);
                        }else {
                            resultStr+=mListNum.get(i)+",";
                            resultId+=mListIdNum.get(i)+",";
                        }
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("value", resultStr);
                bundle.putString("id", resultId);
                intent.putExtras(bundle);
                setResult(RES_TYPE_OK, intent);
                finish();
            }else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // These are whatever the last tap set, or null if no item was tapped.
                bundle.putString("value", selectName);
                bundle.putString("id", selectId);
                intent.putExtras(bundle);
                setResult(RES_TYPE_OK, intent);
                finish();
            }

        }
    }


}
