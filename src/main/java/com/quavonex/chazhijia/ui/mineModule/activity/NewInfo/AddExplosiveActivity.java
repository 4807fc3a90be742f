/*
 * Form for submitting a report with a title, content text and pictures, with the picture strip set
 * to a maximum of 2. A watcher on the title updates a character counter and trims input beyond
 * maxNum. Tapping the add slot in the horizontal strip asks for storage permission, opens the
 * picture selector for one cropped and compressed image, and onActivityResult appends that file.
 * mPicList is shared by the adapter, the button helper and the presenter call, so each add or
 * remove is followed by notifyDataSetChanged and setImgPic2. Confirm hands the title, content and
 * list to the presenter, and addDataSuccess closes the screen.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.NewInfo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.mineModule.contract.AddExplosiveContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.AddExplosivePresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.AddPicRecyAdapter2;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.popupwindow.WebPopupView;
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

/**
 * 我要爆料
 */
public class AddExplosiveActivity extends BaseActivity<AddExplosivePresenter> implements AddExplosiveContract.View, View.OnClickListener {

    @BindView(R.id.ed_to_explosive_article_content)
    EditText edContent;
    @BindView(R.id.tv_to_explosive_article_title_num)
    TextView tvTitleNum;
    @BindView(R.id.ed_to_explosive_article_title)
    EditText edTitle;//标题
    @BindView(R.id.rec_to_explosive_pic)
    RecyclerView recPic;//照片
    @BindView(R.id.tv_to_explosive_confirm)
    TextView tvConfirm;

    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;//按钮自动改变样式
    /**
     * One list object, created in bindView, is given to both the adapter and the helper, so both
     * see adds and removes made in place.
     */
    private List<File> mPicList;
    private AddPicRecyAdapter2 addPicRecyAdapter;
    /**
     * The counter text below uses a literal "/40", so changing this limit also means changing that
     * string.
     */
    private int maxNum = 40;//最多可输入字数

    private WebPopupView popupView;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        // Must exist before setImgPic2 and initAdapter receive it further down in this method.
        mPicList = new ArrayList<>();

        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.want_to_explosive_str));
        setCenTitleColor(R.color.white);
        setBtnRight(getString(R.string.explain_str));
        setRightTextColor(R.color.white);
        popupView = new WebPopupView(this, this, getString(R.string.explain_str), BaseUrl.EXPLOSIVE_URL);

        edTitle.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the text after the change; afterTextChanged uses its length to detect
                // input beyond maxNum.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is taken before any trimming, so the 41st character briefly shows
                // "41/40"; setText below fires this watcher again, which then shows "40/40".
                int number = s.length();
                tvTitleNum.setText(number + "/40");
                //光标对象
                int selectionStart, selectionEnd;

                selectionStart = edTitle.getSelectionStart();
                selectionEnd = edTitle.getSelectionEnd();

                // Example: with 40 characters and the cursor at the end, typing one more gives a
                // length of 41 and a selection of 41/41, so delete(40, 41) removes the character
                // just typed. Any selected range is removed as well, together with the one
                // character before it.
                if (wordNum.length() > maxNum) {
                    //删除多余输入的字
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edTitle.setText(s);
                    //删除后光标的位置和删除前保持一致
                    edTitle.setSelection(tempSelection);
                }
            }
        });

        editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvConfirm, edContent, edTitle);
        editTextListenActivateBtnHelper.setmDefStyle(1);
        // The helper starts with the empty list, and each later change is passed in again.
        editTextListenActivateBtnHelper.setImgPic2(mPicList);

        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_explosive;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    private void initAdapter() {
        // Only the first call builds the strip; later calls just refresh it.
        if (addPicRecyAdapter == null) {
            recPic.setHasFixedSize(true);
            recPic.setNestedScrollingEnabled(false);
            // One span with horizontal orientation gives a single row that scrolls sideways.
            recPic.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            addPicRecyAdapter = new AddPicRecyAdapter2(mContext, mPicList, R.layout.item_store_remark_img, R.mipmap.photo2_icon);
            addPicRecyAdapter.setClick(true);
            addPicRecyAdapter.setmMaxPic(2);
            addPicRecyAdapter.setOnItemClickListener(new AddPicRecyAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (null == mPicList || mPicList.size() == 0) {//添加照片
                        setImage();
                    } else {
                        //不满足两张照片，并且点击最后一张照片
                        if (addPicRecyAdapter.getItemCount() == position + 1 && addPicRecyAdapter.getItemCount() != mPicList.size()) {
                            setImage();
                        }
                    }
                }

                @Override
                public void onDelClick(int position) {
                    // The strip and the helper are both refreshed after the removal so that the
                    // list, the thumbnails and the button state agree.
                    mPicList.remove(position);
                    addPicRecyAdapter.notifyDataSetChanged();
                    editTextListenActivateBtnHelper.setImgPic2(mPicList);
                }
            });
            recPic.setAdapter(addPicRecyAdapter);
        } else {
            addPicRecyAdapter.notifyDataSetChanged();
        }
    }

    private void setImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The gallery opens only when permission is granted; a denial shows a toast instead.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            photo();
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

    private void photo() {
        // maxSelectNum(1) limits each trip to one image, cropped square to 400x400 and compressed,
        // so each result adds exactly one file.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)//每行数量
                .hideBottomControls(true)//隐藏底部控件
                .selectionMode(PictureConfig.MULTIPLE)//单选或多选
                .previewImage(true)//预览图
                .isCamera(true)//显示相机
                .isZoomAnim(true)//缩放动画
                .sizeMultiplier(0.5F)
                .enableCrop(true)// 是否裁剪
                .showCropFrame(true)//是否显示裁剪框
                .withAspectRatio(1,1)
                .isGif(false)//是否显示gif
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否是圆形裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .cropWH(400, 400)// 裁剪宽高
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .maxSelectNum(1)//最大图片选择数量
                .forResult(REQUEST_IMG);
    }

    private List<LocalMedia> mSelected;
    /**
     * The same code is passed to forResult in photo() and checked in onActivityResult, so the two
     * must stay equal.
     */
    int REQUEST_IMG = 123;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK) {
            if (mSelected != null) {
                mSelected.clear();
            }
            // 图片选择结果回调
            mSelected = PictureSelector.obtainMultipleResult(intent);

            if (mSelected != null) {
                // Only the first result is used, matching the single selection; it reads the
                // compressed path, which depends on compress(true) in photo().
                File file = new File(mSelected.get(0).getCompressPath());
                mPicList.add(file);
                editTextListenActivateBtnHelper.setImgPic2(mPicList);
                addPicRecyAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void addDataSuccess() {
        finish();
    }

    @OnClick({R.id.tv_to_explosive_confirm, R.id.tv_title_bar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_explosive_confirm:
                String title = StringUtil.isFullDef(edTitle.getText().toString(), "");
                String content = StringUtil.isFullDef(edContent.getText().toString(), "");
                // mPicList is passed as the same object the strip displays, not as a copy made
                // here.
                mPresenter.addData(title, content, mPicList);
                break;
            case R.id.tv_title_bar_right:
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popupView)
                        .show();
                break;
        }
    }

}
