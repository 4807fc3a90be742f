/*
 * Lets the user choose categories when the "type" extra is 0, or a brand otherwise, from the
 * Brandlist list passed under "data". In category mode, each check or uncheck from the adapter
 * updates the parallel mListNum and mListId lists, which hold at most three picks, and refreshes
 * the confirm button's count and enabled state. Confirming returns the joined names and ids with
 * result code 5. In brand mode, text typed into the brand field takes precedence over a tapped
 * entry, and the choice returns with result code 6. Every path that sets a result finishes the
 * activity right after.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.Brandlist;
import com.quavonex.chazhijia.ui.shopModule.adapter.SelectTypeRecAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.SelectTypeContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.SelectTypePresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * activity: 选择分类
 *
 */

public class SelectTypeActivity extends BaseActivity<SelectTypePresenter> implements SelectTypeContract.View, View.OnClickListener {
    /**
     * Result code for category mode. The caller tells the two modes apart by this code against
     * RES_TYPE2_OK.
     */
    private final int RES_TYPE1_OK = 5;
    private final int RES_TYPE2_OK = 6;

    @BindView(R.id.lin_business_cat_main)
    LinearLayout linMain;
    @BindView(R.id.rec_buss_cat)
    RecyclerView recBussCat;

    @BindView(R.id.tv_buss_cat_num)
    TextView tvNum;

    @BindView(R.id.lin_business_cat_brand)
    LinearLayout linBrand;
    @BindView(R.id.ed_business_cat_brand)
    EditText edBrand;

    private SelectTypeRecAdapter selectTypeAdapter;
    private List<Brandlist> mBradlist;
    /*选择类型 0 分类 1品牌*/
    private int mType = 0;
    /**
     * Names and ids are added and removed at the same index, so position i in each list describes
     * the same pick.
     */
    private List<String> mListNum;
    private List<String> mListId;
    /**
     * Holds only the most recently tapped brand. While it is null or empty, confirming with an
     * empty brand field shows a hint instead of returning.
     */
    private String mSelectValue;
    private String mSelectId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // This empty list is what the adapter receives when no extras are passed at all.
        mBradlist = new ArrayList<>();
        if (extras != null) {
            mType = extras.getInt("type", 0);
            mBradlist = (List<Brandlist>) extras.getSerializable("data");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_cat;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        mListNum = new ArrayList<>();
        mListId = new ArrayList<>();
        linMain.setBackground(getResources().getDrawable(R.color.white));
        // Category mode starts with the count at 0/3, and onChangeText sets the button's enabled
        // state from then on. Brand mode shows the free-text brand row and enables confirm at
        // once.
        if (mType == 0) {
            setCenTitle(getString(R.string.select_tab_str));
            tvNum.setText("选好了  ( 0/3 )");
        } else {
            setCenTitle(getString(R.string.select_brand_str));
            tvNum.setText(getString(R.string.confirm_str));
            linBrand.setVisibility(View.VISIBLE);
            tvNum.setBackground(getResources().getDrawable(R.drawable.shape_org_radius_30));
            tvNum.setEnabled(true);
        }
        initAdapterLable();
    }

    public void initAdapterLable() {
        recBussCat.setHasFixedSize(true);
        recBussCat.setNestedScrollingEnabled(false);
        recBussCat.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        selectTypeAdapter = new SelectTypeRecAdapter(mContext, mBradlist, R.layout.item_select_type);
        // The adapter is told the mode so it can behave differently for categories and brands.
        selectTypeAdapter.setmType(mType);
        selectTypeAdapter.setOnItemClickListener(new SelectTypeRecAdapter.OnItemClickListener() {
            @Override
            public void onChangeText(String id, String name, boolean isChecked) {
                if (mType == 0) {
                    if (isChecked) {
                        // For example, with two picks already stored, checking a third adds it and
                        // calls setmIsAdd(false) to stop further adds. Checking while three are
                        // stored adds nothing and repeats false. With zero or one pick, the new
                        // pick is added and adding stays allowed.
                        if (mListNum.size() >= 3) {
                            selectTypeAdapter.setmIsAdd(false);
                        } else if (mListNum.size() == 2) {
                            mListNum.add(name);
                            mListId.add(id);
                            selectTypeAdapter.setmIsAdd(false);
                        } else {
                            mListNum.add(name);
                            mListId.add(id);
                            selectTypeAdapter.setmIsAdd(true);
                        }
                    } else {
                        // Any uncheck drops the list below the cap, so adding is allowed again.
                        selectTypeAdapter.setmIsAdd(true);
                        int index = mListId.indexOf(id);
                        if (mListNum.size() > 0 && index >= 0) {
                            // Unchecking removes the pick with the unchecked id, so names
                            // and ids stay aligned and match the cleared item.
                            mListNum.remove(index);
                            mListId.remove(index);
                        }
                    }
                    // Confirm is enabled only while at least one category is picked, with orange
                    // versus gray backgrounds marking the state.
                    if (mListNum.size() < 1) {
                        tvNum.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_30));
                        tvNum.setEnabled(false);
                    } else {
                        tvNum.setBackground(getResources().getDrawable(R.drawable.shape_org_radius_30));
                        tvNum.setEnabled(true);
                    }
                    tvNum.setText("选好了 (  " + mListNum.size() + "/3 )");
                } else {
                    // Prefixing the empty string makes the stored value a non-null String even
                    // when name is null.
                    mSelectValue = "" + name;
                    mSelectId = id;
                    tvNum.setBackground(getResources().getDrawable(R.drawable.shape_org_radius_30));
                    tvNum.setEnabled(true);
                }
            }
        });
        recBussCat.setAdapter(selectTypeAdapter);
    }

    @OnClick(R.id.tv_buss_cat_num)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_buss_cat_num) {
            if (mType == 0) {
                String value = "";
                String id = "";
                if (mListNum.size() > 0) {
                    // Separators go between entries only. For example, picks A and B with ids 7
                    // and 9 give value "A、B" and id "7,9". With no picks, both strings stay empty.
                    for (int j = 0; j < mListNum.size(); j++) {
                        if (j == mListNum.size() - 1) {
                            value = value + mListNum.get(j);
                            id = id + mListId.get(j);
                        } else {
                            value = value + mListNum.get(j) + "、";
                            id = id + mListId.get(j) + ",";
                        }
                    }
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("value", value);
                bundle.putString("id", id);
                intent.putExtras(bundle);
                setResult(RES_TYPE1_OK, intent);
                finish();
            } else {
                // Typed text wins over any tapped brand and is returned with id "0".
                String value = edBrand.getText().toString();
                if (!StringUtil.isNullOrEmpty(value)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("value", value);
                    bundle.putString("id", "0");
                    intent.putExtras(bundle);
                    setResult(RES_TYPE2_OK, intent);
                    finish();
                    return;
                }
                // If no brand was typed or tapped, a toast is shown and the screen stays open.
                if (!StringUtil.isNullOrEmpty(mSelectValue)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("value", mSelectValue);
                    bundle.putString("id", mSelectId);
                    intent.putExtras(bundle);
                    setResult(RES_TYPE2_OK, intent);
                    finish();
                } else {
                    ToastUtil.showShort(getString(R.string.brand_hint_str));
                }
            }

        }
    }
}
