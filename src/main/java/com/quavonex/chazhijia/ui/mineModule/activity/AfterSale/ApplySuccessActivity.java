/*
 * Shows the confirmation screen after an after-sale request. It offers three exits: a QQ contact
 * icon, a button that opens the after-sale list, and a button back to the main screen. The back
 * arrow is hidden, so these buttons are the intended way out. The tip text is built from an HTML
 * string resource.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.AfterSale;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AfterSale.AfterSaleActivity;
import com.quavonex.chazhijia.util.StringUtil;
import com.luck.picture.lib.rxbus2.RxBus;

public class ApplySuccessActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_apply_success_tip)
    TextView tvTip;//提示信息


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_success;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.application_success_str));
        setCenTitleColor(R.color.white);
        setBtnRight(R.mipmap.qq_icon);
        // Hiding the left arrow removes the title bar's back path. The two buttons below are the
        // on-screen ways to leave.
        getTitlBar().getLeftImageView().setVisibility(View.GONE);
        tvTip.setText(StringUtil.toHtmlStr(getString(R.string.apply_after_sale_tip_str)));
    }

    @Override
    protected void createPresenter() {

    }


    /**
     * The ids listed here must match those that the generated binding attaches listeners to. Each
     * tap is dispatched by view id.
     */
    @OnClick({R.id.iv_title_bar_right, R.id.tv_apply_success_look, R.id.tv_apply_success_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_right:
                startQQ(AppConfig.mCurrencyQQ);
                break;
            case R.id.tv_apply_success_look:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("pos",1);
                // Before opening the list, it posts a RefreshEvent with code 19 carrying "pos" = 1
                // on the default RxBus, so subscribers can react first.
                RxBus.getDefault().post(new RefreshEvent<Bundle>(19,bundle1));

                Bundle bundle = new Bundle();
                // Opens AfterSaleActivity with isUser = true.
                bundle.putBoolean("isUser", true);
                startActivity(AfterSaleActivity.class,bundle);
                // finish() removes this screen, so pressing back from the next screen does not
                // return here.
                finish();
                break;
            case R.id.tv_apply_success_back:
                startActivity(MainActivity.class);
                finish();
                break;
        }

    }

}
