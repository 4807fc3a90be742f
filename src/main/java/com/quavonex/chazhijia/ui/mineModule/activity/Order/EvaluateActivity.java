/*
 * Lets the user review each goods item of one order. The order number from the launching bundle
 * goes to the presenter, and the goods it returns are appended to goodslist. That same list backs
 * the adapter, receives picked pictures and is submitted whole. The confirm button state is fed
 * through EditTextListenActivateBtnHelper, which gets "1" once every item has review text and an
 * empty string otherwise. A picture tap records the tapped positions, asks for storage permission
 * and opens a one-image gallery, and onActivityResult attaches the compressed file to the goods
 * item held in mPos1.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.Goodslist;
import com.quavonex.chazhijia.bean.ShopOrderDetails;
import com.quavonex.chazhijia.ui.mineModule.adapter.ToEvaluateAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.EvaluateContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.EvaluatePresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;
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

/**
 * 评论
 */
public class EvaluateActivity extends BaseActivity<EvaluatePresenter> implements EvaluateContract.View
        , View.OnClickListener {

    @BindView(R.id.rec_to_evalutae)
    RecyclerView recEvalutae;
    @BindView(R.id.tv_to_evaluate_confirm)
    TextView tvConfirm;

    private ToEvaluateAdapter toEvaluateAdapter;
    /**
     * Created empty in getBundleExtras and afterwards only appended to or edited in place, so the
     * adapter, the onChange check, picture results and the submit all work on one list instance.
     */
    private List<Goodslist> goodslist;
    private boolean mIsUser;
    private String mOrderSn;
    /**
     * Positions of the last tapped picture slot, set in onClickPic before the gallery opens;
     * onActivityResult reads mPos1 to pick which goods item receives the new file.
     */
    private int mPos1 = 0, mPos2 = 0;
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;
    /**
     * Result of the latest gallery pick, replaced on each successful result.
     */
    private List<LocalMedia> mSelected;
    /**
     * Request code given to forResult in photo and matched again in onActivityResult.
     */
    int REQUEST_IMG = 123;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_evaluate;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.evaluate_str));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        // The helper starts with an empty string, the same value onChange sets while any item
        // still lacks review text.
        editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvConfirm);
        editTextListenActivateBtnHelper.setStrs("");

        goodslist = new ArrayList<>();

        if (extras != null) {
            // When a key is absent, mIsUser defaults to true and orderSn to an empty string; with
            // no extras at all the presenter is never asked, so goodslist stays empty.
            mIsUser = extras.getBoolean("mIsUser", true);
            mOrderSn = extras.getString("orderSn", "");
            mPresenter.getStoreOrderDetails(mIsUser, mOrderSn);
        }

    }

    @Override
    protected void createPresenter() {

        mPresenter.setView(this);
    }

    @OnClick({R.id.tv_to_evaluate_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_evaluate_confirm:
                // Submits the whole list, carrying whatever review text and picture files the
                // adapter callbacks stored on each item.
                mPresenter.toEvaluate(goodslist);
                break;
        }
    }


    private void initAdapter() {

        // Built only once; later calls just refresh the existing adapter, which already holds the
        // same goodslist.
        if (toEvaluateAdapter == null) {

            recEvalutae.setLayoutManager(new LinearLayoutManager(mContext));
            recEvalutae.setHasFixedSize(true);
            recEvalutae.setNestedScrollingEnabled(true);

            toEvaluateAdapter = new ToEvaluateAdapter(goodslist);

            toEvaluateAdapter.setEmptyView(View.inflate(mContext, R.layout.layout_content_empty, null));

            // Callbacks from the item rows, each editing goodslist in place.
            toEvaluateAdapter.setOnChangeListener(new ToEvaluateAdapter.onChangeCallback() {
                @Override
                public void onChange() {

                    List<String> starList = new ArrayList<>();
                    List<String> editList = new ArrayList<>();

                    // flag turns true if any item has null or empty review content. With three
                    // items where only the second is empty, flag ends true and the helper gets an
                    // empty string; once the second is filled, it gets "1".
                    boolean flag = false;
                    for (int i = 0; i < goodslist.size(); i++) {
                        starList.add(StringUtil.isFullDef(goodslist.get(i).getStarStr(), "5.0"));


                        if (StringUtil.isNullOrEmpty(goodslist.get(i).getEvContent())) {
                            flag = true;
                        }

                        editList.add(goodslist.get(i).getEvContent());
                    }
                    if (!flag) {
                        editTextListenActivateBtnHelper.setStrs("1");
                    } else {
                        editTextListenActivateBtnHelper.setStrs("");
                    }

                }

                @Override
                public void onClickPic(int pos1, int pos2) {
                    // Both positions are stored first because the picked image arrives later, in
                    // onActivityResult, where mPos1 is read back.
                    mPos1 = pos1;
                    mPos2 = pos2;
                    setImage();
                }

                @Override
                public void onRemove(int pos1, int pos2) {

                    // Only touches the item's picture list when it exists and is non-empty, then
                    // redraws every row.
                    if (goodslist.get(pos1).getMPicList() != null) {
                        if (goodslist.get(pos1).getMPicList().size() > 0) {
                            if (goodslist.get(pos1).getMPicList().size() > pos2 - 1) {
                                goodslist.get(pos1).getMPicList().remove(pos2);
                                toEvaluateAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }
            });

            recEvalutae.setAdapter(toEvaluateAdapter);

        } else {
            toEvaluateAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void toEvaluateSuccess() {
        finish();
    }

    @Override
    public void getStoreOrderDetailsSuccess(ShopOrderDetails storeOrderDetails) {
        // A null or empty goods list leaves goodslist unchanged, but the adapter is still built,
        // so its empty view is shown.
        if (storeOrderDetails.getOrder_goods() != null && storeOrderDetails.getOrder_goods().size() > 0) {
            goodslist.addAll(storeOrderDetails.getOrder_goods());

        }

        initAdapter();
    }


    //从相册中取图片
    private void setImage() {

        // The gallery opens only after the storage permission is granted; a denial shows a toast,
        // and errors are ignored.
        new RxPermissions(EvaluateActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        //同意了就打开相册
                        if (aBoolean) {
                            photo();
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

    private void photo() {

        // One image at most, cropping off and compression on, so the result holds a single entry
        // whose compressed path onActivityResult reads.
        PictureSelector.create(EvaluateActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)// 每行显示个数int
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
                .cropCompressQuality(100)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true) //开启同步或异步模式  默认异步 同步为 true 异步为false
                .cropWH(400, 400) // 裁剪宽高比 设置如果大于图片本身宽高则无效
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .maxSelectNum(1)// 可选择图片数量int
                .forResult(REQUEST_IMG);//返回码 REQUEST_IMG

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片相册
        if (requestCode == REQUEST_IMG) {
            if (resultCode == RESULT_OK) {


                // The previous selection is cleared before the reference is replaced with the new
                // result.
                if (mSelected != null) {
                    mSelected.clear();
                }

                // 图片选择结果回调
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected != null) {

                    // Uses the compressed file; compression is on in the picker.
                    String path = mSelected.get(0).getCompressPath();

                    File mImgFile = new File(path);

                    // A goods item's picture list is created lazily, on its first picked image.
                    if (goodslist.get(mPos1).getMPicList() == null) {
                        List<File> mPics = new ArrayList<>();
                        goodslist.get(mPos1).setMPicList(mPics);
                    }

                    goodslist.get(mPos1).getMPicList().add(mImgFile);


                    // Guarded because the adapter exists only after the order details have
                    // arrived.
                    if (toEvaluateAdapter != null) {
                        toEvaluateAdapter.notifyDataSetChanged();
                    }

                }

            }

        }
    }


}
