/*
 * After-sale request form tied to one record id from the extras. bindView sets the title, fills in
 * the user's phone, limits the problem text to 500 characters with a live counter, and sets up a
 * photo grid. It also ties four fields to the submit button and asks the presenter for the list of
 * request types, which applyafterSuccess stores for the type picker. Tapping the add cell asks for
 * storage permission, then opens the gallery with request code 88. onActivityResult appends the
 * compressed file to the photo list. Submit checks the phone number, then sends everything to the
 * presenter; success opens the success screen and finishes.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.AfterSale;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.mineModule.contract.ApplyAfterSaleContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.ApplyAfterSalePresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.AddPicRecyAdapter2;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.popupwindow.WheelPopUpView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：售后申请
 */
public class ApplyAfterSaleActivity extends BaseActivity<ApplyAfterSalePresenter>
        implements ApplyAfterSaleContract.View, View.OnClickListener {
    @BindView(R.id.ed_apply_as_type) EditText edType;//申请类型
    @BindView(R.id.tv_apply_as_problem_num) TextView tvProblemNum;//问题描述字数提示
    @BindView(R.id.ed_apply_as_problem) EditText edProblem;//问题描述
    @BindView(R.id.rec_apply_as_voucher) RecyclerView recVoucher;//上传凭证
    @BindView(R.id.ed_apply_as_name) EditText edName;//联系人
    @BindView(R.id.ed_apply_as_phone) EditText edPhone;//联系电话
    @BindView(R.id.tv_apply_as_sumbit) TextView tvSumbit;//提交
    @BindView(R.id.tv_apply_as_tip) TextView tvTip;//提示
    private AddPicRecyAdapter2 addPicRecyAdapter;//添加图片
    /**
     * The counter text below hard-codes "/500", so it has to change together with this value.
     */
    private int maxNum = 500;//问题描述字数限制
    /**
     * The same list instance is given to the adapter, so every add or remove here must be followed
     * by notifyDataSetChanged.
     */
    private List<File> mPicList;//图片列表
    private EditTextListenActivateBtnHelper edHelper;//输入监听
    /**
     * Holds the result of the last gallery pick.
     */
    private List<LocalMedia> mSelected;
    /**
     * Created as an ArrayList in bindView, which is why the cast for WheelPopUpView holds; it
     * stays empty until the presenter returns the types.
     */
    private List<String> mListType;
    /**
     * Empty when no extras arrive; it is sent both to fetch the types and to submit.
     */
    private String mRecId = "";//售后id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_after_sale;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mRecId = extras.getString("recId", "");
        }
    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.application_after_sale_str));
        setCenTitleColor(R.color.white);
        setBtnRight(R.mipmap.qq_icon);
        mPicList = new ArrayList<>();
        mListType = new ArrayList<>();
        edPhone.setText(AppConfig.mUserPhone);
        tvTip.setText(StringUtil.toHtmlStr(getString(R.string.apply_after_sale_tip_str)));

        /*限制问题描述最大输入500个字符*/
        edProblem.addTextChangedListener(new TextWatcher() {
            // Records the text from onTextChanged so that afterTextChanged can compare its length
            // with maxNum.
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The counter is set before any trimming. For example, typing one character at the
                // end of 500 gives 501, so the character before the caret (indices 500 to 501) is
                // deleted. setText then runs this watcher again, which sets the counter to
                // 500/500.
                int number = s.length();
                tvProblemNum.setText(number + "/500");
                selectionStart = edProblem.getSelectionStart();
                selectionEnd = edProblem.getSelectionEnd();
                if (wordNum.length() > maxNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edProblem.setText(s);
                    edProblem.setSelection(tempSelection);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        /*初始化适配器*/
        initAdapter();

        /*初始化输入框状态*/
        edHelper = new EditTextListenActivateBtnHelper(tvSumbit,
                edProblem, edType, edName, edPhone);
        // Fetches the request types for this record; until they arrive, the type picker has
        // nothing to show.
        mPresenter.applyafter(mRecId);
    }

    private void initAdapter() {
        if (addPicRecyAdapter == null) {
            recVoucher.setHasFixedSize(true);
            recVoucher.setNestedScrollingEnabled(false);
            // Six photos per row.
            recVoucher.setLayoutManager(new GridLayoutManager(mContext, 6));
            addPicRecyAdapter = new AddPicRecyAdapter2(mContext, mPicList,
                    R.layout.item_add_shop_tab11);
            addPicRecyAdapter.setClick(true);
            addPicRecyAdapter.setOnItemClickListener(new AddPicRecyAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // With no photos yet, any tap opens the picker.
                    if (mPicList == null
                            || mPicList.size() == 0) {
                        setImage(88);
                    } else {
                        // Otherwise only the last cell opens the picker, and only when the adapter
                        // shows one more cell than there are files. For example, with 2 files and
                        // 3 cells, position 2 opens it; if the counts are equal, no add cell is
                        // shown and taps do nothing.
                        if (addPicRecyAdapter.getItemCount() == position + 1
                                && addPicRecyAdapter.getItemCount() != mPicList.size()) {
                            setImage(88);
                        }
                    }
                }

                @Override
                public void onDelClick(int position) {
                    // The position is used directly as an index into mPicList.
                    mPicList.remove(position);
                    addPicRecyAdapter.notifyDataSetChanged();
                }
            });
            recVoucher.setAdapter(addPicRecyAdapter);
        } else {
            addPicRecyAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ed_apply_as_type, R.id.tv_apply_as_sumbit, R.id.iv_title_bar_right,
            R.id.lin_apply_as_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_apply_as_type://申请类型
            case R.id.lin_apply_as_type:
                // A new popup is built on each tap from the current type list, so it is empty if
                // the presenter has not answered yet.
                WheelPopUpView sendType = new WheelPopUpView(mContext,
                        (ArrayList<String>) mListType, 1);
                sendType.setCallBack(new WheelPopUpView.CallBack() {
                    @Override
                    public void onCallBack(String str, int position) {
                        // Only the chosen text is kept; the position is not used.
                        edType.setText(str);
                    }
                });
                new XPopup.Builder(this)
                        .moveUpToKeyboard(true)
                        .asCustom(sendType)
                        .show();
                break;
            case R.id.tv_apply_as_sumbit://提交
                String type = edType.getText().toString();
                String problem = edProblem.getText().toString();
                String name = edName.getText().toString();
                String phone = edPhone.getText().toString();
                // The phone is the only field checked here; the other fields reach the presenter
                // as typed.
                if (!StringUtil.isMobileNumber(phone)) {
                    ToastUtil.showShort(getString(R.string.phone_error2_str));
                    return;
                }
                // The photo list goes over as File objects, in the order they were added.
                mPresenter.toHandle(mRecId, type, problem, mPicList, name, phone);
                break;
            // The title bar's right icon opens QQ with the configured service number.
            case R.id.iv_title_bar_right:
                startQQ(AppConfig.mCurrencyQQ);
                break;
        }
    }

    @Override
    public void toHandleSuccess() {
        startActivity(ApplySuccessActivity.class);
        finish();
    }

    @Override
    public void applyafterSuccess(List<String> data) {
        // A null or empty reply leaves the previous types in place.
        if (null != data && data.size() > 0) {
            mListType.clear();
            mListType.addAll(data);
        }
    }

    /**
     * 开启相册
     */
    private void photo(int requestCode) {
        // Opens the image gallery with the camera allowed, one image at most, cropping off and
        // compression on. The compressed path that onActivityResult reads depends on
        // compress(true).
        PictureSelector.create(ApplyAfterSaleActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .hideBottomControls(true)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .showCropFrame(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .compress(true)
                .cropCompressQuality(90)
                .minimumCompressSize(50)
                .synOrAsy(true)
                .cropWH(750, 750)
                .scaleEnabled(true)
                .maxSelectNum(1)
                .forResult(requestCode);
    }

    /**
     * 权限
     */
    private void setImage(final int request) {
        // Requests write access to storage and opens the gallery only when it is granted;
        // otherwise it shows a toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    photo(request);
                } else {
                    ToastUtil.show("请开启获取相册权限！", 1);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 88 and 99 are accepted as picker results, though this screen only starts requests
        // with 88.
        if (requestCode == 88 || requestCode == 99) {
            if (resultCode == RESULT_OK) { // 图片选择结果回调
                if (mSelected != null) {
                    mSelected.clear();
                }
                // With maxSelectNum(1), the first entry is the only image picked, and its
                // compressed file is appended after the existing photos.
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected != null) {
                    LocalMedia localMedia = mSelected.get(0);
                    File file = new File(localMedia.getCompressPath());
                    mPicList.add(file);
                    addPicRecyAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
