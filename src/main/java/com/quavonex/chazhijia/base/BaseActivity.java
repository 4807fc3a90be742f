/*
 * Builds each screen's window in code: a vertical LinearLayout with a TitleBar on top and the
 * subclass layout under it, stretched to the remaining height. onCreate then binds views, makes
 * the presenter by reflection, registers with RxBus and runs the three subclass hooks. onDestroy
 * undoes these steps in reverse. The title-bar helpers forward to TitleBar. The navigation helpers
 * share the static intent(), which BaseFragment also uses. The loading dialog is created lazily on
 * first use and reused after that.
 */
package com.quavonex.chazhijia.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.rxbus2.RxBus;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.util.SystemUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Every screen's base: a title bar above the screen's layout, the presenter made from the type
 * argument, the views bound, then getBundleExtras, createPresenter and bindView in that order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set by reflection before createPresenter runs, so all three hooks can use it. It is null
     * when no concrete presenter type argument is found, which is why onDestroy checks for null.
     */
    protected P mPresenter;
    protected Context mContext;
    private TitleBar titleBar;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        // The left button goes through the same back path as the system back key.
        titleBar.setLeftOnClickListener(v -> onBackPressed());
        root.addView(titleBar);
        getLayoutInflater().inflate(getLayoutId(), root, true);
        // Child 0 is the title bar and child 1 the inflated layout. A height of 0 with weight 1
        // makes the layout fill the height left below the bar.
        root.getChildAt(1).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Binding runs after setContentView so the bound views can be found in the new root.
        ButterKnife.bind(this);
        mPresenter = createPresenterInstance(getClass(), BaseActivity.class);
        // Paired with unregister in onDestroy.
        RxBus.getDefault().register(this);
        getBundleExtras(getIntent().getExtras());
        createPresenter();
        bindView();
    }

    /**
     * The presenter named by the type argument given to the base class, or null for a raw one.
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenterInstance(Class<?> cls, Class<?> base) {
        // Walks from the runtime class up to base. For Leaf extends Mid<LoginPresenter>, the first
        // step reads Mid<LoginPresenter> and instantiates LoginPresenter. The first matching
        // superclass wins.
        for (; cls != null && cls != base; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable argument, as in Mid<Q> extends BaseActivity<Q>, is not a Class.
                // Such a step is skipped, and the walk goes on upward.
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // Needs an accessible no-argument constructor. An abstract class or a
                        // missing constructor throws, and the exception is rethrown below, which
                        // aborts onCreate.
                        return (P) ((Class<?>) arg).newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Reached when the walk meets base, or runs past Object when cls does not extend base.
        return null;
    }

    protected abstract int getLayoutId();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void createPresenter();

    protected abstract void bindView();

    public void eventBus(RefreshEvent event) {
    }

    public boolean isCanSwipeBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Calls super directly, so an override of onBackPressedSupport that calls its super reaches
     * the platform back handling without looping through onBackPressed.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        // A still-showing dialog is dismissed before the window goes away.
        hideLoading();
        if (mPresenter != null) {
            // detachView clears the presenter's disposables, so requests still running deliver
            // nothing after this.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public TitleBar getTitlBar() {
        return titleBar;
    }

    public void hideTitle() {
        titleBar.setVisibility(View.GONE);
    }

    public void setCenTitle(String title) {
        titleBar.setTitle(title);
    }

    public void setCenTitleColor(@ColorRes int color) {
        // color is a resource id, resolved to a color value through ContextCompat.
        titleBar.setTitleTextColor(ContextCompat.getColor(this, color));
    }

    public void setTitleBgColor(@ColorRes int color) {
        titleBar.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    public void setBtnLeft(@DrawableRes int icon) {
        titleBar.getLeftImageView().setImageResource(icon);
    }

    public void setBtnLeftVisition(boolean visible) {
        // INVISIBLE keeps the button's space, so the title does not shift; the right side uses
        // GONE instead.
        titleBar.getLeftViewContainer().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBtnRight(String text) {
        titleBar.setCustomizedRightString(text);
    }

    public void setBtnRight(@DrawableRes int icon) {
        titleBar.setCustomizedRightView(icon);
    }

    /**
     * An empty text hides the right button.
     */
    public void setBtnRight(String text, View.OnClickListener listener) {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(text)) {
            titleBar.getRightViewContainer().setVisibility(View.GONE);
            return;
        }
        setBtnRight(text);
        titleBar.setRightOnClickListener(listener);
    }

    public void setBtnRight(@DrawableRes int icon, View.OnClickListener listener) {
        setBtnRight(icon);
        titleBar.setRightOnClickListener(listener);
    }

    public void setBtnRight1(@DrawableRes int icon) {
        titleBar.setCustomizedRightView1(icon);
    }

    public void setRightTextColor(@ColorRes int color) {
        titleBar.setCustomizedRightStringColor(ContextCompat.getColor(this, color));
    }

    public void setBtnRightColor(@ColorRes int color) {
        setRightTextColor(color);
    }

    public void setRightVisibility(boolean visible) {
        titleBar.getRightViewContainer().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSearchVisibility(boolean visible) {
        titleBar.setSearchVisibility(visible);
    }

    public EditText getSearchEt() {
        return titleBar.getEtSearch();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // A null bundle adds no extras; see intent() below.
        startActivity(intent(this, cls, bundle));
    }

    /**
     * An intent for the screen of that class, with the extras when there are any.
     */
    static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(this, cls, bundle), requestCode);
    }

    /**
     * Opens a QQ chat with the number, through the QQ app.
     */
    public void startQQ(String qq) {
        // The chat link is opened only when that package is installed; otherwise a toast is shown.
        if (SystemUtil.checkApkExist(this, "com.tencent.mobileqq")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1")));
        } else {
            ToastUtil.showShort(getString(R.string.no_qq_str));
        }
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading_str));
        }
        // The isFinishing check keeps the dialog off a closing screen, and the isShowing check
        // makes repeated calls show it once.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // loadingDialog is null if showLoading was never called.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onErrorCode(BaseResponse response) {
    }
}
