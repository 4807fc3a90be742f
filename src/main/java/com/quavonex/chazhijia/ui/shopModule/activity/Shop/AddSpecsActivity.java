/*
 * Screen for entering or editing one product specification: name, model, four prices and a stock
 * count. getBundleExtras reads an optional speclistBean and list position from the launching
 * bundle, and bindView relies on that having run first. When a bean arrived, bindView shows the
 * edit title and fills the seven fields from it. On the confirm click, onClick checks the fields
 * in order. Once all are filled, it builds a fresh bean and returns it with the same position to
 * the caller as the activity result.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.speclistBean;
import com.quavonex.chazhijia.util.DecimalDigitsInputFilter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;

public class AddSpecsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ed_add_specs1)
    EditText edTab1;

    @BindView(R.id.ed_add_specs2)
    EditText edTab2;

    @BindView(R.id.ed_add_specs3)
    EditText edTab3;

    @BindView(R.id.ed_add_specs4)
    EditText edTab4;

    @BindView(R.id.ed_add_specs5)
    EditText edTab5;

    @BindView(R.id.ed_add_specs6)
    EditText edTab6;

    @BindView(R.id.ed_add_specs7)
    EditText edTab7;
    /**
     * Position of the edited item in the caller's list, passed back unchanged in the result. It
     * stays -1 when no bundle or no "pos" extra came in.
     */
    private int mPos = -1;
    private speclistBean mSpeclistBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_specs;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        // The price and stock fields each get a DecimalDigitsInputFilter built with 2, plus a
        // LengthFilter that stops input beyond 118 characters. Filters apply in array order.
        this.edTab3.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(118)});
        this.edTab4.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(118)});
        this.edTab5.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(118)});
        this.edTab6.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(118)});
        this.edTab7.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(118)});
        // A null bean means add mode: only the add title is set and the fields stay empty.
        if (this.mSpeclistBean == null) {
            setCenTitle("添加规格型号");
            return;
        }
        // Edit mode sets the edit title and prefills each field from the received bean's getters.
        setCenTitle("编辑规格型号");
        this.edTab1.setText(this.mSpeclistBean.getSpec_name());
        this.edTab2.setText(this.mSpeclistBean.getModel_name());
        this.edTab3.setText(this.mSpeclistBean.getPrice());
        this.edTab4.setText(this.mSpeclistBean.getHong_price());
        this.edTab5.setText(this.mSpeclistBean.getTube_price());
        this.edTab6.setText(this.mSpeclistBean.getVol_price());
        this.edTab7.setText(this.mSpeclistBean.getStore_count());
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            this.mSpeclistBean = (speclistBean) bundle.getSerializable("bean");
            this.mPos = bundle.getInt("pos", -1);
        }
    }

    @Override
    protected void createPresenter() {
    }

    /**
     * Only the confirm view is handled. Fields are checked top to bottom, and the first empty one
     * shows a toast and stops the save. For example, with both name and price empty, only the name
     * prompt appears.
     */
    @Override
    @OnClick({R.id.tv_add_specs_confirm})
    public void onClick(View view) {
        if (view.getId() != R.id.tv_add_specs_confirm) {
            return;
        }
        String specName = this.edTab1.getText().toString();
        String modelName = this.edTab2.getText().toString();
        String price = this.edTab3.getText().toString();
        String hongPrice = this.edTab4.getText().toString();
        String tubePrice = this.edTab5.getText().toString();
        String volPrice = this.edTab6.getText().toString();
        String storeCount = this.edTab7.getText().toString();
        if (StringUtil.isNullOrEmpty(specName)) {
            ToastUtil.showShort("请输入商品规格");
        } else if (StringUtil.isNullOrEmpty(modelName)) {
            ToastUtil.showShort("请输入商品型号");
        } else if (StringUtil.isNullOrEmpty(price)) {
            ToastUtil.showShort(R.string.shop_add_tab5_null_str);
        } else if (StringUtil.isNullOrEmpty(hongPrice)) {
            ToastUtil.showShort(R.string.shop_add_tab6_null_str);
        } else if (StringUtil.isNullOrEmpty(tubePrice)) {
            ToastUtil.showShort(R.string.shop_add_tab7_null_str);
        } else if (StringUtil.isNullOrEmpty(volPrice)) {
            ToastUtil.showShort(R.string.shop_add_tab8_null_str);
        } else if (StringUtil.isNullOrEmpty(storeCount)) {
            ToastUtil.showShort(R.string.shop_add_tab10_null_str);
        } else {
            // A new bean is built from the seven texts instead of updating the received one, so no
            // other data from the received bean is carried into the result.
            this.mSpeclistBean = new speclistBean(price, hongPrice, tubePrice, volPrice, storeCount, specName, modelName);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", this.mSpeclistBean);
            bundle.putInt("pos", this.mPos);
            intent.putExtras(bundle);
            // -1 is Activity.RESULT_OK. The caller gets the bean under "bean" and the unchanged
            // position under "pos".
            setResult(-1, intent);
            finish();
        }
    }
}
