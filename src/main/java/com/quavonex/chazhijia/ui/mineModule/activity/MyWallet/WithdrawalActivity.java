/*
 * Screen for withdrawing money to an Alipay account. The maximum amount comes from the extras; it
 * becomes the amount field's hint and is the value that the "all" button fills in. Each time the
 * screen resumes, the presenter is asked for the bound account, and getWithdrawaSuccess shows that
 * account and passes it to edHelper, which was built around tvConfirm and edMoney. Confirm sends
 * the typed text to the presenter, and toWithdrawaSuccess closes the screen. The rules button
 * shows one web popup that is created in bindView.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.MyWallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.WithdrawalBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.mineModule.contract.WithdrawalContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.WithdrawalPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.popupwindow.WebPopupView;
import com.lxj.xpopup.XPopup;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter> implements WithdrawalContract.View, View.OnClickListener {

    @BindView(R.id.tv_withdrawal_alipay_account)
    TextView tvAplipayAccount;
    @BindView(R.id.ed_withdrawal_money)
    TextView edMoney;
    @BindView(R.id.tv_withdrawal_confirm)
    TextView tvConfirm;

    private String mAlipayAccount = "";//支付宝账号

    private EditTextListenActivateBtnHelper edHelper;
    private WebPopupView popupView;
    /**
     * Kept as the raw string from the extras; it is used for the hint and is copied unchanged into
     * edMoney by the "all" button.
     */
    private String money = "0";//可提现最大金额

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (null != extras) {
            // If the "money" extra is missing, the value stays "0"; if extras is null, the hint is
            // never set.
            money = extras.getString("money", "0");
            edMoney.setHint(String.format(getString(R.string.can_withdrawal_money_str), money));
        }
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setBtnRight(getString(R.string.rule_str));
        setCenTitle(getString(R.string.withdrawal_str));
        setRightTextColor(R.color.white);

        edHelper = new EditTextListenActivateBtnHelper(tvConfirm, edMoney);
        // mAlipayAccount is still "" at this point; the real account reaches the helper later
        // through getWithdrawaSuccess.
        edHelper.setStrs(mAlipayAccount);
        // Created once and reused on every tap of the rules button.
        popupView = new WebPopupView(this, this, getString(R.string.rule2_str), BaseUrl.WITHDRAWAL_RULE_URL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }


    @OnClick({R.id.tv_title_bar_right, R.id.lin_withdrawal_alipay_account, R.id.ed_withdrawal_all_bt,
            R.id.tv_withdrawal_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_right://提现规则
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popupView)
                        .show();
                break;
            case R.id.lin_withdrawal_alipay_account://绑定支付宝
                startActivity(BindingAlipayActivity.class);
                break;
            case R.id.ed_withdrawal_all_bt://全部
                // Fills the field with the whole maximum, for example "0" when no extra was given.
                edMoney.setText(money);
                edMoney.clearFocus();
                edMoney.requestFocus();
                break;
            case R.id.tv_withdrawal_confirm://确定
                // The screen does no parsing and no comparison against money; the text goes to the
                // presenter exactly as typed.
                String s = edMoney.getText().toString();
                mPresenter.toWithdrawa(s);
                break;
        }
    }

    @Override
    public void getWithdrawaSuccess(WithdrawalBean bean) {
        mAlipayAccount = StringUtil.isFullDef(bean.getAliaccount(), "");
        // An empty account leaves the account line blank; otherwise the account is shown as
        // received.
        if (StringUtil.isNullOrEmpty(mAlipayAccount)) {
            tvAplipayAccount.setText("");
        } else {
            tvAplipayAccount.setText(mAlipayAccount);
        }
        // Replaces the empty string that the helper was given in bindView with the latest account.
        edHelper.setStrs(mAlipayAccount);
    }

    @Override
    public void toWithdrawaSuccess() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume means that returning from BindingAlipayActivity picks up a newly
        // bound account without any extra callback.
        mPresenter.getWithdrawa();
    }
}
