/*
 * Edits the offline trading account, which is made of an account name, a bank and an account
 * number, and submits it through OffTraAccountPresenter. getBundleExtras prefills the three edit
 * boxes. The submit click passes their raw text to the presenter. The changeSuccess callback
 * writes the three values into the cached UserComm2 store info and then closes the screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ShopSettingValue;
import com.quavonex.chazhijia.constants.UserComm2;
import com.quavonex.chazhijia.ui.shopModule.contract.OffTraAccountContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.OffTraAccountPresenter;
import com.quavonex.chazhijia.util.StringUtil;

public class OffTraAccountActivity extends BaseActivity<OffTraAccountPresenter> implements OffTraAccountContract.View ,View.OnClickListener{

    @BindView(R.id.ed_off_tra_account_name)
    EditText edName;
    @BindView(R.id.ed_off_tra_account_back)
    EditText edBack;
    @BindView(R.id.ed_off_tra_account)
    EditText edAccount;
    /**
     * Reference to the cached UserComm2 store info, taken in bindView. changeSuccess updates it in
     * place and skips the cache write when it is null.
     */
    private ShopSettingValue userInfo;

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.offline_trading_account_str));
        userInfo = UserComm2.userInfo;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            String name = extras.getString("name","");
            String bank = extras.getString("bank","");
            String account = extras.getString("account","");
            edName.setText(name);
            edBack.setText(bank);
            edAccount.setText(account);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick(R.id.iv_off_tra_account_sumbit_apply)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_off_tra_account_sumbit_apply:
                String name = edName.getText().toString();
                String bank = edBack.getText().toString();
                String account = edAccount.getText().toString();
                // The leading 6 is passed to toChange unchanged, along with the three edit texts
                // as typed. Nothing here checks for empty fields.
                mPresenter.toChange(6,name,bank,account);
                break;
        }
    }

    @Override
    public void changeSuccess() {
        if(userInfo!=null){
            // The cached values are read again from the edit boxes, not taken from what the
            // presenter received. Any text changed after submitting is therefore the text that
            // gets saved.
            String name = StringUtil.isFullDef(edName.getText().toString());
            String bank = StringUtil.isFullDef(edBack.getText().toString());
            String account = StringUtil.isFullDef(edAccount.getText().toString());
            userInfo.setAcc_name(name);
            userInfo.setAcc_bank(bank);
            userInfo.setAcc_num(account);
            UserComm2.SetUserInfo(userInfo);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_off_tra_account;
    }
}
