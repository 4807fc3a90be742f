/*
 * Edits a store remark text and a list of attached pictures, then submits both through the
 * presenter. Existing pictures arrive as URL strings in the extras. Each one is downloaded with
 * Glide, copied into the app cache and kept as a File in mPicList. That one list is shared by the
 * grid adapter, the confirm-button helper and the submit call. New pictures come from the gallery
 * picker after a storage permission request and are appended to the same list. A successful submit
 * hands result code 6 to the caller and closes the screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.mineModule.presenter.StoreRemarkPresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.AddPicRecyAdapter2;
import com.quavonex.chazhijia.ui.shopModule.contract.StoreRemarkContract;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.FileUtils;
import com.quavonex.chazhijia.util.TimeUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StoreRemarkActivity  extends BaseActivity<StoreRemarkPresenter> implements StoreRemarkContract.View,
        View.OnClickListener {

    @BindView(R.id.rec_store_remark)
    RecyclerView recReamrk;
    @BindView(R.id.ed_store_remark)
    EditText edRemark;
    @BindView(R.id.tv_store_remark_comfirm)
    TextView tvComfrim;

    /**
     * Built over the confirm button and the remark field; every change to mPicList is passed to it
     * through setImgPic2.
     */
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;
    /**
     * Local image files shown in the grid and sent on confirm; the adapter holds this same list
     * instance, so it must be changed in place and never replaced.
     */
    private List<File> mPicList;
    private String mStoreRemark;
    private List<String> storeList;
    private AddPicRecyAdapter2 addPicRecyAdapter;
    private List<LocalMedia> mSelected;
    /**
     * Result code handed to the caller after a successful change.
     */
    private final int RES_REMARK_OK = 6;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both lists are created before the extras are read, so mPicList is never null for the
        // adapter even when no extras arrive.
        mPicList = new ArrayList<>();
        storeList = new ArrayList<>();
        if (extras != null) {
            mStoreRemark = extras.getString("storeRemark", "");
            // A missing "list" extra yields null here and skips all downloads.
            storeList = (List<String>) extras.getSerializable("list");
            if (storeList != null && !storeList.isEmpty()) {
                showLoading();
                for (int i = 0; i < storeList.size(); i++) {
                    String picF = storeList.get(i);
                    // Relative paths get the base URL prefixed, so a stored "img/a.jpg" becomes
                    // BaseUrl.baseUrl + "img/a.jpg"; entries that already contain it are left as
                    // they are.
                    if (!picF.contains(BaseUrl.baseUrl)) {
                        picF = BaseUrl.baseUrl + picF;
                    }
                    // Each picture downloads asynchronously and callbacks may finish in any order,
                    // so mPicList follows completion order rather than the order of the extras
                    // list.
                    Glide.with(this)
                            .load(picF)
                            .downloadOnly(new SimpleTarget<File>() {

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    page++;
                                    if (page == storeList.size()) {
                                        hideLoading();
                                    }
                                }

                                @Override
                                public void onResourceReady(File resource,
                                                            Transition<? super File> transition) {
                                    // page counts finished downloads; with two entries the second
                                    // callback brings it to 2, which equals the size and hides the
                                    // loading view shown above.
                                    page++;
                                    if (page == storeList.size()) {
                                        hideLoading();
                                    }
                                    // The copy is named from the current time, and the copy, not
                                    // Glide's file, goes into mPicList; the callback relies on
                                    // bindView having created the helper before any download
                                    // finishes.
                                    File picFile = new File(App.getInstance().getBaseAppCacheDir() + "/" + TimeUtils.getTime0() + ".jpg");
                                    FileUtils.copy(resource, picFile);
                                    mPicList.add(picFile);
                                    editTextListenActivateBtnHelper.setImgPic2(mPicList);
                                    initAdapter();
                                }
                            });
                }
            }
            // Shows the existing remark, which is empty when the extra is absent.
            edRemark.setText(mStoreRemark);
        }
        // Builds the grid in every case; with an empty list, a tap on any cell opens the picker.
        initAdapter();
    }

    /**
     * Number of Glide downloads completed so far, compared with storeList.size() to decide when to
     * hide loading.
     */
    private int page = 0;

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.store_remark_str));
        editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvComfrim, edRemark);
        editTextListenActivateBtnHelper.setmDefStyle(1);
        // 已有图片数量
        editTextListenActivateBtnHelper.setImgPic2(mPicList);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    /**
     * Creates the adapter on the first call and only refreshes it afterwards, so repeated calls
     * from download callbacks reuse one adapter over the shared mPicList.
     */
    private void initAdapter() {
        if (addPicRecyAdapter == null) {
            recReamrk.setHasFixedSize(true);
            recReamrk.setNestedScrollingEnabled(false);
            // Six cells per row.
            recReamrk.setLayoutManager(new GridLayoutManager(mContext, 6));
            addPicRecyAdapter = new AddPicRecyAdapter2(mContext, mPicList
                    , R.layout.item_store_remark_img, R.mipmap.photo2_icon);
            addPicRecyAdapter.setClick(true);
            addPicRecyAdapter.setOnItemClickListener(new AddPicRecyAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // With no pictures any tap opens the picker; otherwise only a tap on the last
                    // cell does, and only when there are more cells than pictures. For example,
                    // with two pictures and three cells position 2 opens it, but with two cells
                    // nothing happens.
                    if (mPicList == null || mPicList.size() == 0) {
                        setImage();
                    } else {
                        if (addPicRecyAdapter.getItemCount() == position + 1
                                && addPicRecyAdapter.getItemCount() != mPicList.size()) {
                            setImage();
                        }
                    }
                }

                @Override
                public void onDelClick(int position) {
                    // Removes the picture from the shared list first, then refreshes the grid and
                    // the helper so both see the new count.
                    mPicList.remove(position);
                    addPicRecyAdapter.notifyDataSetChanged();
                    editTextListenActivateBtnHelper.setImgPic2(mPicList);
                }
            });
            recReamrk.setAdapter(addPicRecyAdapter);
        } else {
            addPicRecyAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_store_remark_comfirm})
    @Override
    public void onClick(View v) {
        // Sends the current text and pictures; the presenter reports success through
        // changeSuccess.
        if (v.getId() == R.id.tv_store_remark_comfirm) {
            String mRemark = edRemark.getText().toString();
            mPresenter.toChange(mRemark, mPicList);
        }
    }

    /**
     * Asks for write storage permission each time and opens the gallery only when it is granted; a
     * refusal shows a toast, and onError does nothing.
     */
    private void setImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    photo();
                } else {
                    ToastUtil.show("请开启获取相册权限！",1);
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

    /**
     * Opens the picker for a single image, cropped to a 400 by 400 square and compressed; the
     * choice comes back to onActivityResult under REQUEST_IMG.
     */
    private void photo() {
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)// 每行显示个数int
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .selectionMode(2)// 多选
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击
                .sizeMultiplier(0.5f)// glide加载图片时缩略图大小，类型为float. 请小于1
                .enableCrop(true)// 是否裁剪true or
                .showCropFrame(true)// 是否显示裁剪矩形边框false or
                .withAspectRatio(1,
                        1)// 裁剪比例
                .isGif(false)// gif true or
                .freeStyleCropEnabled(true)// 裁剪框是可拖拽true or
                .circleDimmedLayer(false)// true or false
                .compress(true)// true or false
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于多少kb不压缩int
                .synOrAsy(true)// 同步or异步 一般同步用true
                .cropWH(400, 400)// 裁剪宽、高
                .scaleEnabled(true)// 裁剪是否可放大缩小图片true or false
                .maxSelectNum(1)// 可选择图片的数量int
                .forResult(REQUEST_IMG);
    }

    /**
     * Request code that ties the picker's result to this screen's onActivityResult.
     */
    int REQUEST_IMG = 123;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMG) {
            if (resultCode == Activity.RESULT_OK) { // 图片选择结果回调
                // Drops the previous selection before the new one replaces it.
                if (mSelected != null) {
                    mSelected.clear();
                }
                mSelected = PictureSelector.obtainMultipleResult(data);

                if (mSelected != null) {
                    // Only the first selected item is used, matching maxSelectNum(1); its compressed
                    // file becomes a new entry at the end of mPicList.
                    File oilPicFile = new File(mSelected.get(0).getCompressPath());
                    mPicList.add(oilPicFile);
                    editTextListenActivateBtnHelper.setImgPic2(mPicList);
                    addPicRecyAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void changeSuccess() {
        // Result code 6 lets the caller tell a saved change apart from a plain back press, which
        // reports RESULT_CANCELED.
        setResult(RES_REMARK_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_remark;
    }
}
