/*
 * Lets the user send logistics details for an after-sale record. The user picks a carrier from a
 * wheel popup, types a tracking number, writes a remark of up to 500 characters and attaches
 * voucher pictures. The carrier list is fetched through the presenter on the first tap and then
 * cached in two parallel lists, one of items and one of names. Pictures come from PictureSelector
 * after a storage permission check and land in onActivityResult, which appends the compressed file
 * to mPicList. mPicList is shared with the grid adapter and the button-enabling helper. The update
 * button hands rid, carrier id, tracking number, remark, pictures and the user flag to the
 * presenter, and a successful result closes the screen.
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
import com.quavonex.chazhijia.bean.ShippinglistItem;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.mineModule.contract.UpdateOrderNumContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.UpdateOrderNumPresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.AddPicRecyAdapter2;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.popupwindow.WheelPopUpView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateOrderNumActivity extends BaseActivity<UpdateOrderNumPresenter> implements UpdateOrderNumContract.View, View.OnClickListener {
    @BindView(R.id.ed_update_order_num_select_logistics)
    EditText edSelLogistics;
    @BindView(R.id.ed_update_order_num_input_logistics)
    EditText edInLogistics;
    @BindView(R.id.tv_update_order_num_reamrak_num)
    TextView tvRemarkNum;
    /**
     * Character limit for the remark. The counter label's "/500" is a separate literal, so the two
     * must be changed together.
     */
    private int maxNum = 500;
    @BindView(R.id.ed_update_order_num_reamark)
    EditText edRemark;
    @BindView(R.id.tv_update_order_num_update)
    TextView tvUpdate;
    @BindView(R.id.rec_update_order_num_voucher)
    RecyclerView recVoucher;
    private AddPicRecyAdapter2 addPicRecyAdapter;
    /**
     * Parallel to shippingNamelist: the wheel returns a position into the names, and that index is
     * read from this list to get the carrier id.
     */
    private List<ShippinglistItem> shippinglistList;
    private ArrayList<String> shippingNamelist;
    /**
     * Stays null until the user picks a carrier in the wheel popup.
     */
    private String shippingId;
    private String shippingName;//物流name
    private EditTextListenActivateBtnHelper edHelper;
    /**
     * One list object, shared by the adapter, edHelper and this activity, so adding or removing
     * here changes what they see.
     */
    private List<File> mPicList;
    private List<LocalMedia> mSelected;
    /**
     * Defaults are used when no extras arrive: the user flag false and an empty rid.
     */
    private boolean mIsUser = false;
    private String mRid = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mIsUser = extras.getBoolean("isUser", false);
            mRid = extras.getString("rid", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_order_num;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.upload_note_number_str));
        setCenTitleColor(R.color.white);
        setBtnRight(R.mipmap.qq_icon);
        shippinglistList = new ArrayList<>();
        shippingNamelist = new ArrayList<>();
        mPicList = new ArrayList<>();
        // The helper watches these inputs and the picture list to enable tvUpdate.
        edHelper = new EditTextListenActivateBtnHelper(tvUpdate, edSelLogistics, edRemark, edInLogistics);
        edHelper.setImgPic2(mPicList);

        edRemark.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum; // 当前输入在EditText里面的字符内容

            private int selectionStart, selectionEnd; // 当前输入的光标位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is updated before any trimming, so it can briefly read over the
                // limit.
                int num = s.length();
                tvRemarkNum.setText(num + "/500");

                selectionStart = edRemark.getSelectionStart();
                selectionEnd = edRemark.getSelectionEnd();

                // Example: with the cursor at the end, typing the 501st character gives start =
                // end = 501. The delete removes [500, 501), setText puts back 500 characters, and
                // the cursor goes to min(501, 500) = 500. The follow-up change events see 500
                // characters, reset the counter and skip this branch.
                if (wordNum.length() > maxNum) {
                    // 删除多余的输入字符
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edRemark.setText(s);
                    edRemark.setSelection(Math.min(tempSelection, edRemark.length())); // 设置光标在最后
                }
            }
        });
        initAdapter();
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    private void initAdapter() {
        if (addPicRecyAdapter == null) {
            recVoucher.setHasFixedSize(true);
            recVoucher.setNestedScrollingEnabled(false);
            recVoucher.setLayoutManager(new GridLayoutManager(mContext, 3));
            addPicRecyAdapter = new AddPicRecyAdapter2(mContext, mPicList, R.layout.item_update_order_num);
            // Sets a grid of three columns, and the adapter click handlers below drive picking and
            // deleting pictures.
            addPicRecyAdapter.setmVaule(3);
            addPicRecyAdapter.setClick(true);
            addPicRecyAdapter.setOnItemClickListener(new AddPicRecyAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // With no pictures, any tap opens the picker. Otherwise only the last position
                    // does, and only when the item count differs from the picture count. For
                    // example, two pictures with three items means only position 2 opens the
                    // picker.
                    if (mPicList == null || mPicList.size() == 0) setImage(88);
                        //点击添加按钮
                    else if (addPicRecyAdapter.getItemCount() == position + 1 && addPicRecyAdapter.getItemCount() != mPicList.size())
                        setImage(88);
                }

                @Override
                public void onDelClick(int position) {
                    // Removes the file from the shared list and redraws the grid. edHelper holds
                    // this same list.
                    mPicList.remove(position);
                    addPicRecyAdapter.notifyDataSetChanged();
                }
            });
            recVoucher.setAdapter(addPicRecyAdapter);
        } else {
            // On later calls the existing adapter is reused and only redrawn.
            addPicRecyAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.iv_title_bar_right, R.id.ed_update_order_num_select_logistics, R.id.tv_update_order_num_update})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_right://QQ
                startQQ(AppConfig.mCurrencyQQ);
                break;
            case R.id.ed_update_order_num_select_logistics://物流
                // The first tap has no cached carriers, so it asks the presenter.
                // getShippingListSuccess then opens the popup. Later taps reuse the cached lists.
                if (shippinglistList == null || shippinglistList.size() == 0) {
                    mPresenter.getShippingList();
                } else {
                    toShipping();
                }
                break;
            case R.id.tv_update_order_num_update://更新
                String inLogistic = edInLogistics.getText().toString();
                String remark = edRemark.getText().toString();
                // shippingId may still be null here if no carrier was picked, and mPicList may be
                // empty.
                mPresenter.toHandle(mRid, shippingId, inLogistic, remark, mPicList, mIsUser);
                break;
        }
    }

    /**
     * 物流list成功
     *
     * @param shippinglists
     * @param shippinglistName
     */
    @Override
    public void getShippingListSuccess(List<ShippinglistItem> shippinglists, List<String> shippinglistName) {
        // Appends rather than replaces. It runs only when the lists are empty, so the item and
        // name lists stay index-aligned.
        shippinglistList.addAll(shippinglists);
        shippingNamelist.addAll(shippinglistName);
        toShipping();
    }


    /***
     * 更新物流成功
     */
    @Override
    public void toHandleSuccess() {
        // After a successful update, the screen closes.
        finish();
    }


    /**
     * 选择物流
     */
    private void toShipping() {
        WheelPopUpView popUpView = new WheelPopUpView(mContext, shippingNamelist, 2);
        popUpView.setCallBack(new WheelPopUpView.CallBack() {
            @Override
            public void onCallBack(String content, int pos) {
                shippingName = content;
                // The wheel position indexes the name list, so this lookup relies on both lists
                // being filled in the same order.
                shippingId = String.valueOf(shippinglistList.get(pos).getId());
                edSelLogistics.setText(shippingName);
            }
        });
        // moveUpToKeyboard shifts the popup up when the keyboard is showing.
        new XPopup.Builder(this)
                .moveUpToKeyboard(true)
                .asCustom(popUpView)
                .show();
    }


    private void photo(int request) {
        // Lets the user pick at most one image, with the camera option on and compression on.
        // Cropping is disabled, so the crop settings below are inert. The result goes to
        // onActivityResult with the given request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .hideBottomControls(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)///glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)
                .compress(true)
                .cropCompressQuality(90)
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .cropWH(750, 750)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .maxSelectNum(1)
                .forResult(request);//结果回调onActivityResult code
    }

    /***
     * 上传图片
     * @param requert
     */
    private void setImage(int requert) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only if WRITE_EXTERNAL_STORAGE is granted. A denial shows a toast
        // instead.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            photo(requert);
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
        // The picker is launched with request code 88, and code 99 is accepted here as well.
        // Results with other codes or a cancelled result are ignored.
        if (requestCode == 88 || requestCode == 99) {
            if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                if (mSelected != null) {
                    // The old selection is cleared before being replaced by the new result.
                    mSelected.clear();
                }
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected == null) return;
                // Only the first selected item is used, which fits maxSelectNum(1). The compressed
                // path is read because compress(true) was requested.
                File file = new File(mSelected.get(0).getCompressPath());
                mPicList.add(file);
                addPicRecyAdapter.notifyDataSetChanged();
                // Passes the updated list to the helper again, so the update button's enabled
                // state reflects the new picture.
                edHelper.setImgPic2(mPicList);
            }
        }
    }


}
