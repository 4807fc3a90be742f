/*
 * Edits one name, either the store name or the user's nickname depending on the isUser extra, and
 * submits it through the presenter. getBundleExtras fills the edit box from the strorName extra.
 * onClick passes the edit text and the mode flag to ChangeStorNamePresenter.toChange. The
 * presenter's changeSuccess callback updates the cached UserComm2 store info when a store name was
 * changed, then closes the screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ShopSettingValue;
import com.quavonex.chazhijia.constants.UserComm2;
import com.quavonex.chazhijia.ui.shopModule.contract.ChangeStorNameContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.ChangeStorNamePresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;

public class ChangeStorNameActivity extends BaseActivity<ChangeStorNamePresenter> implements ChangeStorNameContract.View,View.OnClickListener {

    @BindView(R.id.ed_change_stroe_name)
    EditText edStoreName;
    @BindView(R.id.tv_change_stroe_confirm)
    TextView tvConfirm;

    private EditTextListenActivateBtnHelper edHelper;
    private ShopSettingValue userInfo;
    /**
     * Chooses between nickname mode and store-name mode. It stays false unless the isUser extra
     * sets it, and it decides both the title shown in bindView and the flag sent on submit.
     */
    private boolean mIsUser;

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        if(mIsUser){
            setCenTitle(getString(R.string.change_nick_name_str));
        }else {
            setCenTitle(getString(R.string.change_store_name_str));
        }
        // Keeps the store info object that UserComm2 holds at this moment. changeSuccess edits
        // this same reference, and it skips the cache update when the reference is null.
        userInfo = UserComm2.userInfo;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            String storeName = extras.getString("strorName","");
            mIsUser = extras.getBoolean("isUser",false);
            edStoreName.setText(storeName);
            // The helper is created only when extras are present, and it ties the confirm view to
            // the single edit box.
            edHelper = new EditTextListenActivateBtnHelper(tvConfirm,edStoreName);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void changeSuccess() {
        // A new store name is mirrored into the cached store info; a nickname is not a store
        // name. The screen closes either way.
        if(userInfo!=null && !mIsUser){
            String storeName = StringUtil.isFullDef(edStoreName.getText().toString(),"");
            userInfo.setStore_name(storeName);
            UserComm2.SetUserInfo(userInfo);
        }
        finish();
    }

    @OnClick(R.id.tv_change_stroe_confirm)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_change_stroe_confirm:
                String storeName = StringUtil.isFullDef(edStoreName.getText().toString(),"");
                mPresenter.toChange(storeName ,mIsUser);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_store_name;
    }
}
