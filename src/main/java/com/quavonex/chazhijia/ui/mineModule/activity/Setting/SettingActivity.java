/*
 * User settings screen that opens sub-pages and handles cache clearing and logout. bindView fills
 * the title bar and shows the current cache size. One click handler switches on the tapped view's
 * id. It opens the about page or the question list, or opens a web page with a title and URL for
 * the two agreements and the version notes. Cache clearing and logout each ask for confirmation in
 * a dialog first.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.AboutUsActivity;
import com.quavonex.chazhijia.util.CleanCacheHelper;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;

/**
 ﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏
 *
 *
 *        文件名：用户设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_user_setting_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_user_setting_common_problem)
    TextView tvCommonProblem;
    @BindView(R.id.tv_user_setting_version_description)
    TextView tvVerDes;
    @BindView(R.id.tv_cache_num)
    TextView tvCacheNum;
    @BindView(R.id.tv_user_setting_clear)
    LinearLayout tvClear;
    @BindView(R.id.tv_user_setting_out_land)
    TextView tvOutLand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * No presenter is set up, because the class extends BaseActivity without a type argument.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.mine_tool9_str));
        setCenTitleColor(R.color.white);
        // The size is read here and again after a clear, so it does not change if the cache
        // changes some other way while this screen is open.
        tvCacheNum.setText(CleanCacheHelper.getTotalCacheSize(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.tv_user_setting_about_us, R.id.tv_user_setting_agreement1, R.id.tv_user_setting_clear
            , R.id.tv_user_setting_version_description, R.id.tv_user_setting_out_land
            , R.id.tv_user_setting_agreement2, R.id.tv_user_setting_common_problem
    })
    public void onClick(View view) {
        final Bundle bundle;
        // Each web-page case builds a new bundle with title and url keys for WebActivity. The
        // other cases just start an activity.
        switch (view.getId()) {
            case R.id.tv_user_setting_about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.tv_user_setting_agreement1:
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", BaseUrl.USER_INFO_URL);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_user_setting_agreement2:
                bundle = new Bundle();
                bundle.putString("title", "隐私声明");
                bundle.putString("url", BaseUrl.PRIVACY_CLAUSE_URL);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_user_setting_version_description:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.version_description_str));
                bundle.putString("url", BaseUrl.VERSION_URL);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_user_setting_clear:
                // A new dialog is built on every tap. Cancel only dismisses it, while confirm
                // clears the cache, shows a toast and refreshes the size label.
                final CommonDialog clearDialog = new CommonDialog(this);
                clearDialog.content(getString(R.string.is_clear_cache_str));
                clearDialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        clearDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        CleanCacheHelper.clearAllCache(mContext);
                        ToastUtil.showShort(getString(R.string.clear_success_str));
                        clearDialog.dismiss();
                        // The size is measured again rather than set to zero, so anything the
                        // helper leaves behind still shows.
                        tvCacheNum.setText(CleanCacheHelper.getTotalCacheSize(SettingActivity.this));
                    }
                });
                clearDialog.show();
                break;
            case R.id.tv_user_setting_out_land:
                final CommonDialog logoutDialog = new CommonDialog(this);
                logoutDialog.content("是否退出登录？");
                logoutDialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        logoutDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // The dialog is dismissed before any logout step runs.
                        logoutDialog.dismiss();
                        // The steps run in this order: USERTYPE is set to 0, finishOther and
                        // finishActivity are called with MainActivity, MainActivity is started and
                        // then LoginActivity, so the login screen starts last, outLogin runs and
                        // this screen finishes.
                        SpUtils.setParam("USERTYPE", 0);
                        App.getInstance().finishOther(MainActivity.class);
                        App.getInstance().finishActivity(MainActivity.class);
                        startActivity(MainActivity.class);
                        startActivity(LoginActivity.class);
                        App.getInstance().outLogin();
                        finish();
                    }
                });
                logoutDialog.show();
                break;
            case R.id.tv_user_setting_common_problem:
                startActivity(AnswersActivity.class);
                break;
            default:
                break;
        }
    }
}
