/*
 * Shows one supply/want-to-buy record in one of three modes, using the launch extras that
 * getBundleExtras reads and bindView then checks. With isEdit set, it shows a blank form prefilled
 * with the user's phone. With isMy set, it loads the record, fills an editable form and downloads
 * its images as local files. Otherwise it loads the record into disabled fields with a tappable
 * image gallery. bindView asks the presenter for the record, and the presenter answers through
 * getDateSuccess and getTypeListSuccess. Picked or downloaded pictures collect in mPicList, which
 * the picture adapter, the button helper and the confirm upload all share; toConfirmSuccess then
 * closes the screen.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Supply;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.SupplyDetailsBean;
import com.quavonex.chazhijia.bean.TypeListBeanItem;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.mineModule.adapter.SupplyDetailsImgtAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.SupplyDetailsContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.SupplyDetailsPresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.AddPicRecyAdapter2;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.FileUtils;
import com.quavonex.chazhijia.util.ImageLoad.GlideSimpleLoader;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.TimeUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.quavonex.chazhijia.widget.popupwindow.WebPopupView;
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

/*
 * 供求信息详情页
 * */
public class SupplyDetailsActivity extends BaseActivity<SupplyDetailsPresenter> implements SupplyDetailsContract.View, View.OnClickListener {
    @BindView(R.id.ed_supply_details_info_type)
    EditText edInfoType;
    @BindView(R.id.ed_supply_details_column_sort)
    EditText edColumSort;
    @BindView(R.id.ed_supply_details_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_supply_details_shop_num)
    EditText edShopNum;
    @BindView(R.id.ed_supply_details_contact)
    EditText edContact;
    @BindView(R.id.ed_supply_details_remark)
    EditText edRemark;
    @BindView(R.id.ed_supply_details_unit)
    EditText edUnit;
    @BindView(R.id.tv_supply_details_info_type_str)
    TextView tvInfoType;
    @BindView(R.id.tv_supply_details_column_sort_str)
    TextView tvColumSort;
    @BindView(R.id.tv_supply_details_shop_name_str)
    TextView tvShopName;
    @BindView(R.id.tv_supply_details_shop_num_str)
    TextView tvShopNum;
    @BindView(R.id.tv_supply_details_contact_str)
    TextView tvContact;
    @BindView(R.id.tv_supply_details_details_remark_str_str)
    TextView tvRemark;
    @BindView(R.id.tv_supply_details_unit)
    TextView tvUnit;
    @BindView(R.id.iv_supply_details_contact)
    ImageView ivContact;
    @BindView(R.id.tv_supply_details_confirm)
    TextView tvConfirm;
    @BindView(R.id.rec_supply_pic_show)
    RecyclerView recPicShow;
    @BindView(R.id.tv_detial_num)
    TextView tvDetialNum;
    @BindView(R.id.lin_supply_ed_pic)
    LinearLayout linEdPic;
    @BindView(R.id.rec_to_supply_pic)
    RecyclerView recPic;
    /**
     * Created once by initAdapter, and only in the two editable modes; getPicFile and
     * onActivityResult refresh it after adding to mPicList.
     */
    private AddPicRecyAdapter2 addPicRecyAdapter;
    /**
     * Local image files to upload on confirm; the same list instance is shown by the adapter and
     * handed to the button helper, so every change must be followed by a refresh of both.
     */
    private List<File> mPicList;
    /**
     * Category items from the last getTypeListSuccess; a wheel selection's id is used as an index
     * into this list.
     */
    private List<TypeListBeanItem> mTypeList;
    /**
     * Category names in the same order as mTypeList, so a wheel position maps back to the matching
     * item.
     */
    private ArrayList<String> listType;
    /**
     * Region id read from stored preferences, sent with every category-list request.
     */
    private String mAreaId = "";
    /**
     * Selected category id: taken from the record's cat_id, reset to 0 when the info type changes,
     * and set again from the category wheel.
     */
    private int mCoulumTypeId;
    private EditTextListenActivateBtnHelper edHelper;
    private ImageWatcherHelper iwHelper;
    private SupplyDetailsImgtAdapter imgAdapter;
    /**
     * Contact number from the loaded record, dialed after the call dialog is confirmed.
     */
    private String mPhone = "";
    /**
     * When true, the form starts blank for a new entry and no record is fetched.
     */
    private boolean mIsEdit = false;
    /**
     * Record id from the extras, 0 when absent; sent both to getDate and to toConfirm.
     */
    private int mId=0;
    private WebPopupView popupView;
    private boolean mIsMy=false;
    /**
     * 0 means supply and any other value means want-to-buy, as getDateSuccess maps it; in the
     * editable modes it is replaced by the wheel's id.
     */
    private int mTypeId;

    /**
     * Builds the UI for the mode chosen by mIsEdit and mIsMy; it relies on getBundleExtras having
     * already set those flags and mId.
     */
    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        mTypeList = new ArrayList<>();
        listType = new ArrayList<>();
        mPicList = new ArrayList<>();
        mAreaId = (String) SpUtils.getParam("region_id", "");
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionMode) {
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int stateMode) {

                    }
                });
        popupView=new WebPopupView(this,this, getString(R.string.release_rule_str), BaseUrl.SUPPLY_URL);
        // Existing records (own or someone else's) are fetched from the server by mId; only the
        // new-entry branch skips the fetch.
        if (!mIsEdit) {
            if (mIsMy){
                setCenTitle(getString(R.string.edit_str));
                // In own-record editing the helper watches six fields and leaves out the unit
                // field; the new-entry helper below also watches unit.
                edHelper = new EditTextListenActivateBtnHelper(tvConfirm, edInfoType, edColumSort, edShopName, edShopNum, edContact,edRemark);
                edHelper.setmDefStyle(1);
                edHelper.setImgPic2(mPicList);
                tvConfirm.setText(getString(R.string.save_str));
                setBtnRight(getString(R.string.release_rule_str));
                setRightTextColor(R.color.white);
                recPicShow.setVisibility(View.GONE);
                linEdPic.setVisibility(View.VISIBLE);
                // The adapter must exist before getDate is sent, because getPicFile refreshes it
                // when each downloaded image arrives.
                initAdapter();
            }else {
                setCenTitle(getString(R.string.details_str));
                tvInfoType.setTextColor(getResources().getColor(R.color.color_999999));
                tvColumSort.setTextColor(getResources().getColor(R.color.color_999999));
                tvShopName.setTextColor(getResources().getColor(R.color.color_999999));
                tvShopNum.setTextColor(getResources().getColor(R.color.color_999999));
                tvContact.setTextColor(getResources().getColor(R.color.color_999999));
                tvUnit.setTextColor(getResources().getColor(R.color.color_999999));
                tvRemark.setTextColor(getResources().getColor(R.color.color_999999));
                notEdit(edInfoType);
                notEdit(edColumSort);
                notEdit(edShopName);
                notEdit(edShopNum);
                notEdit(edContact);
                notEdit(edRemark);
                notEdit(edUnit);
                recPicShow.setVisibility(View.VISIBLE);
                linEdPic.setVisibility(View.GONE);
                tvDetialNum.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
            }
            // The result comes back through getDateSuccess, which fills the fields and, for an own
            // record, starts the image downloads.
            mPresenter.getDate(mId);
        } else {
            //显示自己的电话
            edContact.setText(AppConfig.mUserPhone);
            // No record is loaded here, so mId stays at its default and only the own phone is
            // prefilled.
            edHelper = new EditTextListenActivateBtnHelper(tvConfirm, edInfoType, edColumSort, edShopName, edShopNum, edContact, edRemark,edUnit);
            edHelper.setmDefStyle(1);
            edHelper.setImgPic2(mPicList);
            setCenTitle(getString(R.string.to_info_str));
            setBtnRight(getString(R.string.release_rule_str));
            setRightTextColor(R.color.white);
            initAdapter();
            recPicShow.setVisibility(View.GONE);
            linEdPic.setVisibility(View.VISIBLE);
        }
        // Shows a live count out of 100 and trims the remark once it grows past maxNum characters.
        edRemark.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;//记录输入的字数
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                tvDetialNum.setText(length + "/100");
                selectionStart = edRemark.getSelectionStart();
                selectionEnd = edRemark.getSelectionEnd();
                // Example: typing a 101st character at the end leaves the cursor at 101, so
                // delete(100, 101) removes that character; setText then runs this watcher again
                // with 100 characters, which changes nothing more.
                if (wordNum.length() > maxNum) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edRemark.setText(s);//重新设置内容
                    edRemark.setSelection(tempSelection);//设置光标在最后
                }
            }
        });
    }

    /**
     * Remark length limit; it is an instance field, so it is set when the activity is constructed,
     * before the watcher above can use it.
     */
    private int maxNum = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_details;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mIsEdit = extras.getBoolean("isEdit", false);
            mId=extras.getInt("id",0);
            mIsMy = extras.getBoolean("isMy", false);
        }
    }

    @Override
    protected void createPresenter() {
        // Connects the presenter to this view so its results come back through the callbacks
        // below.
        mPresenter.setView(this);
    }

    /**
     * Makes a field display-only: no hint, no focus, no typing, cursor hidden and side drawables
     * removed, so the read-only mode shows plain text.
     */
    private void notEdit(EditText editText) {
        editText.setHint("");
        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setKeyListener(null);
        editText.setCursorVisible(false);
        editText.setTextIsSelectable(false);
        editText.setCompoundDrawables(null,null,null,null);
    }

    @Override
    public void getDateSuccess(SupplyDetailsBean bean) {
        mTypeId = bean.getTypeid();
        String type;
        if (mTypeId == 0) {
            type = getString(R.string.supply_str);
        } else {
            type = getString(R.string.want_buy_str);
        }
        if (mIsMy){
            // Loads the categories for the record's type, so the category wheel can be reopened
            // while editing.
            mPresenter.getTypeList(mTypeId,mAreaId);
            if (bean.getImage() != null && bean.getImage().size() > 0) {
                List<String> datas = new ArrayList<>();
                datas.addAll(bean.getImage());
                for (int i = 0; i < datas.size(); i++) {
                    // A path without "http" is treated as relative and gets the base URL in front;
                    // a full URL is used as is.
                    String picUrl=StringUtil.isFullDef(datas.get(i),"");
                    if (!picUrl.contains("http")){
                        picUrl=BaseUrl.baseUrl+picUrl;
                    }
                    // Each image is downloaded so it can be shown in, and uploaded from, the same
                    // local-file list as newly picked photos.
                    getPicFile(picUrl);
                }
            }
        }else {
            if (bean.getImage() != null && bean.getImage().size() > 0) {
                List<String> mData;
                mData = new ArrayList<>();
                mData.addAll(bean.getImage());
                // Read-only mode shows the server images in a horizontal strip instead of the
                // editable picture grid.
                recPicShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                recPicShow.setHasFixedSize(true);
                imgAdapter = new SupplyDetailsImgtAdapter(mData);
                List<Uri> mListUri = mPresenter.getmImgListUri(mData);
                imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        ImageView imageView = (ImageView) view;
                        if (view.getId() ==R.id.iv_supply_img) {
                            // The viewer gets only the tapped view, keyed by its position, and the
                            // whole URI list, so it opens at that image.
                            SparseArray<ImageView> imageViewSparseArray = new SparseArray<>();
                            imageViewSparseArray.put(position, imageView);
                            iwHelper.show(imageView, imageViewSparseArray, mListUri);
                        }
                    }
                });
                recPicShow.setAdapter(imgAdapter);
            } else {
                // With no images, the strip is hidden.
                recPicShow.setVisibility(View.GONE);
            }
        }
        mCoulumTypeId = bean.getCat_id();
        String typeName = StringUtil.isFullDef(bean.getName());
        String shopName = StringUtil.isFullDef(bean.getGoodsname());
        mPhone = StringUtil.isFullDef(bean.getContactnumber());
        String remark = StringUtil.isFullDef(bean.getContent());
        // The quantity is a number in the record and is turned into text for the field.
        String shopNum = String.valueOf(bean.getGoodssum());
        String unit=StringUtil.isFullDef(bean.getUnit());
        ivContact.setVisibility(View.VISIBLE);
        edInfoType.setText(type);
        edColumSort.setText(typeName);
        edShopName.setText(shopName);
        edShopNum.setText(shopNum);
        edContact.setText(mPhone);
        edRemark.setText(remark);
        edUnit.setText(unit);
    }

    /**
     * Downloads one image through Glide's cache, then copies it into the app cache directory so
     * the upload list holds a file this screen controls.
     */
    private void getPicFile(String picUrl){
        Glide.with(this).load(picUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The name comes from the current time plus ".jpg".
                File newFile=new File(App.getInstance().getBaseAppCacheDir()+"/"+ TimeUtils.getTime0()+".jpg");
                FileUtils.copy(resource,newFile);
                mPicList.add(newFile);
                // The helper and adapter see the same list, so both are told that it grew.
                edHelper.setImgPic2(mPicList);
                addPicRecyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getTypeListSuccess(List<TypeListBeanItem> datas, int typeId) {
        // datas.get(0) is read only when the list is not empty. The result of this call is not used.
        if (!datas.isEmpty()) {
            StringUtil.isFullDef(datas.get(0).getName());
        }
        mTypeList.clear();
        listType.clear();
        mTypeList.addAll(datas);
        // Building listType in the same order as mTypeList keeps wheel positions and category
        // items aligned.
        for (int i = 0; i < mTypeList.size(); i++) {
            listType.add(mTypeList.get(i).getName());
        }

    }

    @Override
    public void toConfirmSuccess() {
        finish();
    }

    /**
     * Both wheels, the call icon, the confirm button and the title-bar right button all come
     * through here.
     */
    @OnClick({R.id.ed_supply_details_info_type, R.id.ed_supply_details_column_sort, R.id.iv_supply_details_contact, R.id.tv_supply_details_confirm,R.id.tv_title_bar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_supply_details_info_type:
                ArrayList<String> type = new ArrayList<>();
                type.add(getString(R.string.supply_str));
                type.add(getString(R.string.want_buy_str));
                // The wheel lists supply first and want-to-buy second; the chosen id becomes
                // mTypeId, which getDateSuccess also reads with 0 as supply.
                WheelPopUpView popUpView = new WheelPopUpView(mContext, type, 5);
                popUpView.setCallBack(new WheelPopUpView.CallBack() {
                    @Override
                    public void onCallBack(String tip, int id) {
                        edInfoType.setText(tip);
                        mTypeId=id;
                        // A new type reloads the categories. The old category is cleared until
                        // the user picks a category again.
                        mCoulumTypeId = 0;
                        edColumSort.setText("");
                        // The new category list arrives through getTypeListSuccess.
                        mPresenter.getTypeList(id,mAreaId);
                    }
                });
                new XPopup.Builder(this)
                        .moveUpToKeyboard(true)
                        .asCustom(popUpView)
                        .show();
                break;
            case R.id.ed_supply_details_column_sort:
                //获取列表设置选项
                if (mTypeList.size() > 0) {
                    // Opens only after a category list has loaded, so the index used in the
                    // callback points into a filled list.
                    WheelPopUpView columSortPopup = new WheelPopUpView(mContext, listType, 5);
                    columSortPopup.setCallBack(new WheelPopUpView.CallBack() {
                        @Override
                        public void onCallBack(String tip, int id) {
                            edColumSort.setText(tip);
                            // The wheel id is used as a position; for example picking the third
                            // name reads mTypeList.get(2) and stores that item's id.
                            mCoulumTypeId = mTypeList.get(id).getId();
                        }
                    });
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(true)
                            .asCustom(columSortPopup)
                            .show();
                }
                break;
            case R.id.iv_supply_details_contact:
                // The number is dialed only after the user confirms in the dialog.
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.content(getString(R.string.confirm_call_phone1_str));
                commonDialog.setOnCallBack(new CommonDialog.OnCallBack() {
                    @Override
                    public void onCancel() {
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        callPhone(mPhone);
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
            case R.id.tv_supply_details_confirm:
                //确认
                String shopName = edShopName.getText().toString();
                String shopNum = edShopNum.getText().toString();
                String phone = edContact.getText().toString();
                String remark = edRemark.getText().toString();
                String unit=edUnit.getText().toString();
                // Only the phone number is checked here; a number that fails the check stops the
                // submit with a toast, and nothing is sent.
                if (!StringUtil.isMobileNumber(phone)) {
                    ToastUtil.showShort(getString(R.string.phone_error2_str));
                    return;
                }
                // isMy is true only when the screen is not in new-entry mode and the record is the
                // user's own.
                boolean isMy=!mIsEdit && !mIsEdit&&mIsMy?true:false;
                // Ids go as strings: category 0 if none was chosen after a type change, and record
                // id 0 for a new entry; the shared picture files go with them.
                mPresenter.toConfirm(String.valueOf(mTypeId),shopName, shopNum, phone, remark, String.valueOf(mCoulumTypeId), String.valueOf(mId),isMy,mPicList,unit);
                break;
            case R.id.tv_title_bar_right:
                // Shows the release-rules web popup, which neither the back key nor an outside tap
                // closes.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .dismissOnBackPressed(false)   //点击返回键是否关闭
                        .dismissOnTouchOutside(false)
                        .asCustom(popupView)
                        .show();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // An open image viewer takes the back press first; the activity closes only when the
        // viewer does not handle it.
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the base setup.
        ButterKnife.bind(this);
    }
    private void initAdapter() {
        // Builds the editable picture row once; later calls only refresh it.
        if (addPicRecyAdapter == null) {
            recPic.setHasFixedSize(true);
            recPic.setNestedScrollingEnabled(false);
            // One horizontal row of pictures.
            recPic.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            addPicRecyAdapter = new AddPicRecyAdapter2(mContext, mPicList, R.layout.item_store_remark_img, R.mipmap.photo2_icon);
            addPicRecyAdapter.setClick(true);
            // Limits the row to two pictures.
            addPicRecyAdapter.setmMaxPic(2);
            addPicRecyAdapter.setOnItemClickListener(new AddPicRecyAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Opens the picker when there are no pictures yet, or when the tapped item is
                    // the last one and the adapter shows a different number of items than
                    // pictures; for example 1 picture, 2 items, tap at position 1 opens it.
                    if (mPicList == null || mPicList.size() == 0) {
                        setImage();
                    } else if ((addPicRecyAdapter.getItemCount() == pos + 1) && (addPicRecyAdapter.getItemCount() != mPicList.size())) {
                        setImage();
                    }
                }

                @Override
                public void onDelClick(int pos) {
                    // Removes the file from the shared list, so it is dropped from the row, from
                    // the helper and from the upload.
                    mPicList.remove(pos);
                    addPicRecyAdapter.notifyDataSetChanged();
                    edHelper.setImgPic2(mPicList);
                }
            });
            recPic.setAdapter(addPicRecyAdapter);
        } else {
            addPicRecyAdapter.notifyDataSetChanged();
        }
    }
    private void setImage() {
        // Asks for storage permission before opening the gallery; if it is refused, only a toast
        // is shown.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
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
    private List<LocalMedia> mSelected;
    private void photo() {
        // Opens the picker for one image, with the camera allowed, a free-style crop at a 1:1
        // starting ratio, and compression; the result comes back in onActivityResult with
        // REQUEST_IMG.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .hideBottomControls(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .showCropFrame(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .compress(true)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .cropWH(400, 400)
                .scaleEnabled(true)
                .maxSelectNum(1)
                .forResult(REQUEST_IMG);
    }
    /**
     * Request code that matches the picker result to this screen.
     */
    int REQUEST_IMG = 123;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMG) { // 以下是例如：拍照、或者本地选取图片成功回调
            if (resultCode == RESULT_OK) {
                // Clears the previous selection before reading the new one.
                if (mSelected != null) {
                    mSelected.clear();
                }
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected!=null){
                    // The compressed file is added as a File, so on confirm new picks and downloaded
                    // server images are uploaded the same way.
                    File File = new File(mSelected.get(0).getCompressPath());
                    mPicList.add(File);
                    edHelper.setImgPic2(mPicList);
                    addPicRecyAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
