/*
 * Collects picture files as vouchers for one order and either sends them through the presenter or,
 * in the pay flow, hands them back over RxBus. Pictures are picked one at a time from the gallery
 * after a storage permission request, then appended to mPicList and shown in a three-column grid.
 * mPicList is one list shared by the adapter, the button helper, the submit step and onDestroy.
 * The wait button opens MainActivity and posts a refresh event instead of submitting. When the
 * screen is destroyed in the pay flow with no pictures, an event with a null bundle is posted.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.mineModule.contract.UpdateVoucherContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.UpdateVoucherPresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.AddPicRecyAdapter2;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单补充凭证
 */
public class UpdateVoucherActivity extends BaseActivity<UpdateVoucherPresenter> implements UpdateVoucherContract.View
        , View.OnClickListener {

    @BindView(R.id.rec_update_voucher)
    RecyclerView recVoucher;
    @BindView(R.id.tv_update_voucher_now)
    TextView tvUpdate;

    private String mOrderSn;
    /**
     * Created in bindView and only added to or removed from afterwards, so the adapter and helper
     * keep seeing its current contents.
     */
    private List<File> mPicList;
    private AddPicRecyAdapter2 addPicRecyAdapter;
    private List<LocalMedia> mSelected;
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;
    /**
     * Taken from the isPay extra; when true, the submit button posts an RxBus event instead of
     * calling the presenter.
     */
    private boolean mIsPay = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_voucher;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.update_voucher_str));
        setCenTitleColor(R.color.white);

        // The list must exist before the helper and adapter receive it, so it is created ahead of
        // both.
        mPicList = new ArrayList<>();

        editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvUpdate);
        editTextListenActivateBtnHelper.setImgPic2(mPicList);

        initAdapter();

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, mOrderSn stays null and mIsPay stays false.
        if (extras != null) {
            mOrderSn = extras.getString("orderSn", "");
            mIsPay = extras.getBoolean("isPay", false);
        }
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
            addPicRecyAdapter.setmVaule(3);
            addPicRecyAdapter.setClick(true);
            addPicRecyAdapter.setOnItemClickListener(new AddPicRecyAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // An empty list opens the picker on any click. Otherwise only a click on the
                    // last cell opens it, and only while the item count differs from the list
                    // size. With 2 files and 3 items, clicking position 2 opens the picker and
                    // position 0 does nothing. With 3 files and 3 items, no click opens it.
                    if (mPicList != null && mPicList.size() != 0) {
                        if (addPicRecyAdapter.getItemCount() == position + 1) {
                            if (addPicRecyAdapter.getItemCount() != mPicList.size()) {
                                setImage(88);
                            }
                        }
                    } else {
                        setImage(88);
                    }

                }

                @Override
                public void onDelClick(int position) {

                    // Removes the file at the tapped position from the shared list and redraws the
                    // grid.
                    mPicList.remove(position);
                    addPicRecyAdapter.notifyDataSetChanged();


                }
            });
            recVoucher.setAdapter(addPicRecyAdapter);
        } else {
            addPicRecyAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_update_voucher_now, R.id.tv_update_voucher_wait})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_voucher_wait:

                // Opens MainActivity and posts a RefreshEvent with code 21 and no bundle.
                startActivity(MainActivity.class);
                RxBus.getDefault().post(new RefreshEvent(21, null));

                break;
            case R.id.tv_update_voucher_now:

                if (mIsPay) {
                    Bundle bundle = new Bundle();
                    // The cast holds because mPicList is the ArrayList made in bindView; the files
                    // travel under the key "filesdata" in a code-27 RefreshEvent.
                    bundle.putSerializable("filesdata", (Serializable) mPicList);
                    RxBus.getDefault().post(new RefreshEvent(27, bundle));
                } else {
                    // Outside the pay flow, the order number and files go to the presenter, and
                    // orderHandleSuccess then closes the screen.
                    mPresenter.orderHandle(mOrderSn, mPicList);
                }

                break;

        }
    }

    @Override
    public void orderHandleSuccess() {
        finish();
    }


    private void photo(int requests) {

        // One-image picker with compression on and cropping off; the request code given here comes
        // back in onActivityResult.
        PictureSelector.create(UpdateVoucherActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数int
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .selectionMode(2)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false) // 裁剪false or true
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(50)// 小于多少kb的图片不压缩
                .synOrAsy(true) //开启同步或异步模式  默认异步 同步为 true 异步为false
                .cropWH(750, 750) // 裁剪宽高比 设置如果大于图片本身宽高则无效
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .maxSelectNum(1)// 可选择图片数量int
                .forResult(requests);//返回码

    }


    private void setImage(int request) {

        // Opens the picker only once storage permission is granted, passing the request code on; a
        // denial shows a toast.
        new RxPermissions(UpdateVoucherActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        if (aBoolean) {
                            photo(request);
                        } else
                            ToastUtil.show("请开启获取相册权限！", 1);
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


        // Codes 88 and 99 are handled identically: the first picked image's compressed file is
        // appended to mPicList.
        if (requestCode == 88 || requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {

                if (mSelected != null) {
                    mSelected.clear();
                }

                // 图片选择结果回调
                mSelected = PictureSelector.obtainMultipleResult(data);

                if (mSelected != null) {

                    String path = mSelected.get(0).getCompressPath();
                    File mImgFile = new File(path);

                    switch (requestCode) {
                        case 88://相册图片返回
                            mPicList.add(mImgFile);
                            addPicRecyAdapter.notifyDataSetChanged();
                            // The list is passed to the helper again after each addition.
                            editTextListenActivateBtnHelper.setImgPic2(mPicList);
                            break;
                        case 99://相册图片返回
                            mPicList.add(mImgFile);
                            addPicRecyAdapter.notifyDataSetChanged();
                            editTextListenActivateBtnHelper.setImgPic2(mPicList);
                            break;
                    }
                }
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // In the pay flow, leaving with a null or empty list still posts a code-27 event, but with
        // a null bundle in place of the files; with pictures present, nothing is posted here.
        if (mIsPay && mPicList == null) {
            RxBus.getDefault().post(new RefreshEvent(27, null));
        } else if ((mIsPay && mPicList.size() == 0)) {
            RxBus.getDefault().post(new RefreshEvent(27, null));
        }
    }
}
