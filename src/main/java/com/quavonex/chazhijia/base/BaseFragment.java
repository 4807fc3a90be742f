/*
 * Fragment counterpart of BaseActivity. onAttach stores the host. onCreateView inflates and binds
 * the layout, makes the presenter through BaseActivity's reflection helper, registers with RxBus
 * and runs the three hooks. onDestroyView undoes these steps. Loading calls are forwarded to the
 * host when it is a BaseView, and navigation uses BaseActivity.intent with the host as context.
 */
package com.quavonex.chazhijia.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.rxbus2.RxBus;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page's base: its layout bound, the presenter made from the type argument, then
 * getBundleExtras, createPresenter and initView; loading and errors go to the host activity.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    /**
     * Set in onAttach, before onCreateView; a host that is not a FragmentActivity fails the cast
     * there.
     */
    protected FragmentActivity _mActivity;
    /**
     * Kept because the fragment outlives its view; unbinding in onDestroyView releases the bound
     * views.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view, which is not yet attached to the host.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = BaseActivity.createPresenterInstance(getClass(), BaseFragment.class);
        RxBus.getDefault().register(this);
        // getArguments() is null when the fragment was given no arguments.
        getBundleExtras(getArguments());
        createPresenter();
        // Everything here runs again each time the view is recreated, and each run creates a new
        // presenter.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes onCreateView's steps before super: unregister, detach the presenter, then release
        // the bound views.
        RxBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected abstract void initView();

    protected abstract void getBundleExtras(Bundle bundle);

    public void eventBus(RefreshEvent event) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(BaseActivity.intent(_mActivity, cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        // Fragment.startActivityForResult sends the result to this fragment's onActivityResult.
        startActivityForResult(BaseActivity.intent(_mActivity, cls, bundle), requestCode);
    }

    @Override
    public void showLoading() {
        // When the host is not a BaseView, no loading indicator appears.
        if (_mActivity instanceof BaseView) {
            ((BaseView) _mActivity).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (_mActivity instanceof BaseView) {
            ((BaseView) _mActivity).hideLoading();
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
