/*
 * Lets the user view and change the Alipay account and real name used for withdrawals. bindView
 * attaches an EditTextListenActivateBtnHelper to the submit button and both fields. It then asks
 * the presenter for the current binding, which comes back through getBindingAlipaySuccess and
 * prefills the fields. Submitting sends the typed text to the presenter, and
 * toBindingAlipaySuccess closes the screen.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.MyWallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.WithdrawalBean;
import com.quavonex.chazhijia.ui.mineModule.contract.BindingAlipayContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.BindingAlipayPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;

public class BindingAlipayActivity extends BaseActivity<BindingAlipayPresenter> implements BindingAlipayContract.View, View.OnClickListener {

    @BindView(R.id.ed_bind_alipay_account)
    EditText edAccount;
    @BindView(R.id.ed_bind_alipay_real_name)
    EditText edName;
    @BindView(R.id.tv_bind_alipay_bt)
    TextView tvBt;
    /**
     * Kept as a field so the helper built from the button and both inputs stays referenced for the
     * activity's lifetime.
     */
    private EditTextListenActivateBtnHelper edHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_alipay;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.bind_alipay_str));
        edHelper = new EditTextListenActivateBtnHelper(tvBt, edAccount, edName);
        // Prefill request; the result arrives in getBindingAlipaySuccess.
        mPresenter.getBindingAlipay();
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick(R.id.tv_bind_alipay_bt)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_alipay_bt:
                // The text is passed exactly as typed; no trimming or checking happens in this
                // class.
                String account = edAccount.getText().toString();
                String name = edName.getText().toString();
                mPresenter.toBindingAlipayAlipay(account, name);
                break;
        }
    }


    @Override
    public void getBindingAlipaySuccess(WithdrawalBean withdrawalBean) {
        // With an empty-string default, a missing stored value leaves the field blank.
        String account = StringUtil.isFullDef(withdrawalBean.getAliaccount(), "");
        String name = StringUtil.isFullDef(withdrawalBean.getAliname(), "");
        edAccount.setText(account);
        edName.setText(name);
    }

    @Override
    public void toBindingAlipaySuccess() {
        // The screen closes only after the presenter reports that the binding succeeded; on
        // failure the user stays here.
        finish();
    }
}
