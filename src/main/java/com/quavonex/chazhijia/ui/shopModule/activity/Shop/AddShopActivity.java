/*
 * An Android screen for creating or editing a store's goods listing: it asks the presenter for the
 * goods details, fills a form from the reply, and sends the form back through the presenter. The
 * goods id and the isEdit flag come from the intent extras. bindView builds the input watchers and
 * the three lists, then requests details; getShopGoodsDetailsSuccess fills the form and creates
 * the helper that toggles the submit button. Images flow from a grid tap to a storage-permission
 * check, then the gallery picker, then onActivityResult, then uploadImg, then uploadImgSuccess,
 * which appends the returned URLs. Category, brand, label and spec pickers return through
 * onActivityResult into shared fields that the submit click reads.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.Brandlist;
import com.quavonex.chazhijia.bean.Categorylist;
import com.quavonex.chazhijia.bean.Goodsinfo;
import com.quavonex.chazhijia.bean.StorGoodsDetais;
import com.quavonex.chazhijia.bean.speclistBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.mineModule.activity.BusinessCatActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.AddPicRecyAdapter;
import com.quavonex.chazhijia.ui.shopModule.adapter.SpecsAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.AddShopContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.AddShopPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter-backed view that keeps the form state in fields shared by the click handlers, the
 * picker results and the presenter callbacks. The button helper is created only once details
 * arrive, and the image delete and upload callbacks call it, so they expect the details reply to
 * have come first.
 */
public class AddShopActivity extends BaseActivity<AddShopPresenter> implements AddShopContract.View, View.OnClickListener {

    @BindView(R.id.ed_add_shop_name)
    EditText edShopName;
    @BindView(R.id.tv_add_shop_name_num)
    TextView tvShopNameNum;
    @BindView(R.id.ed_add_shop_tab2)
    EditText edTab2;
    @BindView(R.id.ed_add_shop_tab3)
    EditText edTab3;
    @BindView(R.id.ed_add_shop_tab4)
    EditText edTab4;
    @BindView(R.id.rb_tab9_check1)
    RadioButton rbCheck1;
    @BindView(R.id.rb_tab9_check2)
    RadioButton rbCheck2;
    @BindView(R.id.ed_add_shop_tab9)
    EditText edTab9;

    @BindView(R.id.rec_shop_add_tab11)
    RecyclerView recTab11;
    @BindView(R.id.rb_add_shop_recommend_yes)
    RadioButton rbRecommendYes;

    @BindView(R.id.rb_add_shop_recommend_no)
    RadioButton rbRecommendNo;

    @BindView(R.id.rec_shop_add_tab12)
    RecyclerView recTab12;

    @BindView(R.id.ed_shop_add_tab13)
    EditText edTab13;
    @BindView(R.id.tv_shop_add_tab13_num)
    TextView tvTab13Num;
    @BindView(R.id.tv_shop_add_bt)
    TextView tvBt;
    @BindView(R.id.rec_add_shop_specs)
    RecyclerView recSpecs;
    @BindView(R.id.sc_add_shop_main)
    NestedScrollView scMain;
    /**
     * Character limits for the name and remark inputs, matching the "/40" and "/500" counters that
     * the watchers write.
     */
    private int maxNum = 40;
    private int maxNumTab13 = 500;

    /**
     * Image URLs for the first and second picture grids, shared by reference with their adapters.
     * They are filled from the details reply and from upload replies, and are emptied only by
     * delete clicks.
     */
    private List<String> mPicList1;
    private List<String> mPicList2;
    /**
     * Gallery picks from the latest picker result, replaced on each result in onActivityResult.
     */
    private List<LocalMedia> mSelected;
    private AddPicRecyAdapter addPicRecyAdapter1;
    private AddPicRecyAdapter addPicRecyAdapter2;
    /**
     * Choices offered by the label, brand and category pickers. They start empty and are replaced
     * only when the details reply carries a non-null list.
     */
    private List<Brandlist> mLabellist;
    private List<Brandlist> mBradlist;
    private List<Categorylist> mCategorylist;
    /**
     * Enables the submit button from the four text inputs and the picture lists. It stays null
     * until getShopGoodsDetailsSuccess runs.
     */
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;
    private String mGoodsIds;
    /**
     * Category id from the details reply or the category picker, submitted together with the brand
     * name and the label ids.
     */
    private String mCatGoryId;
    private String mBrandName;
    private WebPopupView popupView;
    /**
     * Specs shown by specsAdapter. The details reply may replace this reference, so
     * initSpecsAdapter re-points the adapter after that happens.
     */
    private List<speclistBean> mSpecsList = new ArrayList<>();
    private SpecsAdapter specsAdapter;


    /**
     * Custom result codes that the category, label and brand pickers return. RESULT_OK is -1 and
     * RESULT_CANCELED is 0, so 4, 5 and 6 never collide with them.
     */
    private final int RES_TYPE1_OK = 5;
    private final int RES_TYPE2_OK = 6;
    private final int RES_TYPE_OK = 4;
    /**
     * Comes from the intent: it picks the title and button text and decides whether the goods id
     * is submitted.
     */
    private boolean isEdit = false;
    private String mTabIds = "";
    /**
     * The store type from the details reply, passed unchanged to the submit call.
     */
    private int storeType = 0;
    /**
     * The server's is_edit value: -1 until details load. When it is 0, the second image grid and
     * the remark are locked and the button helper ignores the second picture list.
     */
    private int mIsEdit = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mGoodsIds = extras.getString("goodsId", "");
            isEdit = extras.getBoolean("isEdit", false);
        }
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.add_shop_str));
        mCategorylist = new ArrayList<>();
        mBradlist = new ArrayList<>();
        mLabellist = new ArrayList<>();
        // The request is sent in add mode too, where the id is empty or null; the reply still
        // supplies the store type and the pick lists.
        mPresenter.getShopGoodsDetails(mGoodsIds);
        if (isEdit) {
            setCenTitle(getString(R.string.edit_shop_str));
            tvBt.setText(getString(R.string.save_str));
        }
        setCenTitleColor(R.color.white);
        setRightVisibility(true);
        setRightTextColor(R.color.white);
        setBtnRight(getString(R.string.listing_rules_str));
        mPicList1 = new ArrayList<>();
        mPicList2 = new ArrayList<>();
        // The rules page shown when the title bar's right button is tapped.
        popupView = new WebPopupView(this, this, "上线规则", BaseUrl.GOODS_PUTAWAY_URL);

        // Live counter and 40-character cap for the name. wordNum holds the same text as s,
        // captured in onTextChanged.
        edShopName.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }// 实时记录输入的字数
            private int selectionStart;

            private int selectionEnd;

            @Override
            public void afterTextChanged(Editable s) {
                /** 动态显示已输入字数 */

                int number = s.length();

                // The count is written before any trimming, so an over-long entry briefly shows
                // 41/40. The setText below re-fires this watcher, which then writes 40/40.
                tvShopNameNum.setText(number + "/40");

                selectionStart = edShopName.getSelectionStart();
                selectionEnd = edShopName.getSelectionEnd();

                // Example: with 40 characters and the cursor at the end, typing one more gives
                // start = end = 41. delete(40, 41) drops the typed character, and setText
                // reapplies the shortened text.
                if (wordNum.length() > maxNum) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edShopName.setText(s);
                    edShopName.setSelection(tempSelection);//设置光标位置
                }
            }
        });
        // The same counter and trimming for the remark, capped at 500 characters and shown as
        // n/500.
        edTab13.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }// 实时记录输入的字数
            private int selectionStart;

            private int selectionEnd;

            @Override
            public void afterTextChanged(Editable s) {
                /** 动态显示已输入字数 */

                int number = s.length();

                tvTab13Num.setText(number + "/500");

                selectionStart = edTab13.getSelectionStart();
                selectionEnd = edTab13.getSelectionEnd();

                if (wordNum.length() > maxNumTab13) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edTab13.setText(s);
                    edTab13.setSelection(tempSelection);//设置光标位置
                }
            }
        });
        // The three lists must have their adapters before the details reply arrives, because
        // getShopGoodsDetailsSuccess calls setClick on addPicRecyAdapter2 and re-runs these
        // initialisers.
        initSpecsAdapter();
        initAdapter();
        initAdapter2();

    }

    /**
     * On the first call it sets up the spec list and its row buttons. Later calls hand the adapter
     * the current mSpecsList, which is needed once the details reply or a picker result has
     * changed the list.
     */
    private void initSpecsAdapter() {
        if (specsAdapter == null) {
            recSpecs.setHasFixedSize(true);
            recSpecs.setNestedScrollingEnabled(false);
            recSpecs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            specsAdapter = new SpecsAdapter(mSpecsList);
            specsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The delete button removes the row only after the dialog is confirmed. The
                    // edit button opens the spec editor with the row and its index, and the result
                    // comes back under request code 106.
                    if (view.getId() == R.id.tv_item_specs_del) {
                        CommonDialog dialog = new CommonDialog(mContext);
                        dialog.content("是否删除该规格");
                        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                // position is the index captured when the row was clicked, and it
                                // is still used when the dialog is confirmed.
                                mSpecsList.remove(position);
                                specsAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else if (view.getId() == R.id.tv_item_specs_edit) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", mSpecsList.get(position));
                        bundle.putInt("pos", position);
                        startActivityForResult(AddSpecsActivity.class, bundle, 106);
                    }
                }
            });
            recSpecs.setAdapter(specsAdapter);
        } else {
            // setNewData takes the list reference, so the adapter follows a replaced mSpecsList
            // instead of the old one.
            specsAdapter.setNewData(mSpecsList);
        }
    }

    /**
     * Builds the first picture grid on the first call and only refreshes it afterwards. Taps open
     * the gallery with request code 88, and deletes shrink mPicList1 in place.
     */
    private void initAdapter() {
        if (null == addPicRecyAdapter1) {
            recTab11.setHasFixedSize(true);
            recTab11.setNestedScrollingEnabled(false);
            // Six columns, which matches the limit of six pictures enforced in photo.
            recTab11.setLayoutManager(new GridLayoutManager(mContext, 6));
            addPicRecyAdapter1 = new AddPicRecyAdapter(mContext, mPicList1, R.layout.item_add_shop_tab11);
            // setClick(true) is set for the first grid here. The second grid is switched to false
            // only in read-only mode.
            addPicRecyAdapter1.setClick(true);
            addPicRecyAdapter1.setOnItemClickListener(new AddPicRecyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // An empty list opens the picker on any tap. Otherwise only the last cell
                    // opens it, and only when the adapter reports more items than the list holds.
                    // For example, with 3 pictures and 4 items, a tap at position 3 opens the
                    // gallery and a tap at position 1 does nothing.
                    if (mPicList1 == null || mPicList1.size() == 0) {
                        setImage(88);//选取相册的请求码
                    } else {
                        if ((addPicRecyAdapter1.getItemCount() == (position + 1)) && addPicRecyAdapter1.getItemCount() != mPicList1.size()) {
                            setImage(88);//选取相册的请求码
                        }
                    }
                }

                @Override
                public void onDelClick(int position) {
                    mPicList1.remove(position);
                    addPicRecyAdapter1.notifyDataSetChanged();
                    // In read-only mode only the first grid counts toward enabling the button.
                    // This relies on the helper, which exists only after details have loaded.
                    if (mIsEdit == 0) {
                        editTextListenActivateBtnHelper.setImgPic(mPicList1);
                    } else {
                        editTextListenActivateBtnHelper.setImgPic(mPicList1, mPicList2);
                    }
                }
            });
            recTab11.setAdapter(addPicRecyAdapter1);
        } else {
            addPicRecyAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * The second grid follows the same tap and delete rules as the first, using request code 99.
     */
    private void initAdapter2() {
        if (null == addPicRecyAdapter2) {
            recTab12.setHasFixedSize(true);
            recTab12.setNestedScrollingEnabled(false);
            recTab12.setLayoutManager(new GridLayoutManager(mContext, 6));
            addPicRecyAdapter2 = new AddPicRecyAdapter(mContext, mPicList2, R.layout.item_add_shop_tab11);
            addPicRecyAdapter2.setOnItemClickListener(new AddPicRecyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mPicList2 == null || mPicList2.size() == 0) {
                        setImage(99);//选取相册的请求码
                    } else {
                        if ((addPicRecyAdapter2.getItemCount() == (position + 1)) && addPicRecyAdapter2.getItemCount() != mPicList2.size()) {
                            setImage(99);//选取相册的请求码
                        }
                    }
                }

                @Override
                public void onDelClick(int position) {
                    mPicList2.remove(position);
                    addPicRecyAdapter2.notifyDataSetChanged();
                    if (mIsEdit == 0) {
                        editTextListenActivateBtnHelper.setImgPic(mPicList1);
                    } else {
                        editTextListenActivateBtnHelper.setImgPic(mPicList1, mPicList2);
                    }
                }
            });
            recTab12.setAdapter(addPicRecyAdapter2);
        } else {
            addPicRecyAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shop;
    }

    @Override
    protected void createPresenter() {
        // Gives the presenter this view so its callbacks can reach the success methods below.
        mPresenter.setView(this);
    }

    /**
     * One handler for the rules button, the three picker inputs, the spec add button and the
     * submit button, bound through ButterKnife.
     */
    @OnClick({R.id.rl_title_bar_right, R.id.ed_add_shop_tab2, R.id.ed_add_shop_tab3, R.id.ed_add_shop_tab4, R.id.tv_shop_add_bt, R.id.tv_add_shop_add_specs})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_bar_right:
                // The rules popup cannot be closed with back or an outside tap, so only its own
                // controls dismiss it.
                new XPopup.Builder(AddShopActivity.this)
                        .moveUpToKeyboard(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popupView)
                        .show();
                break;
            case R.id.tv_add_shop_add_specs:
                // No bundle is sent here, so the result carries no "pos" and the new spec is
                // appended.
                startActivityForResult(AddSpecsActivity.class, 106);
                break;
            // The category picker receives the category list. It answers with result code 4,
            // carrying "value" (the name) and "id".
            case R.id.ed_add_shop_tab2:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("data", (Serializable) mCategorylist);
                startActivityForResult(BusinessCatActivity.class, bundle, RES_TYPE_OK);
                break;
            // The brand picker gets type 1 and the brand list, and answers with result code 6.
            case R.id.ed_add_shop_tab3:
                Bundle bundleType1 = new Bundle();
                bundleType1.putInt("type", 1);
                bundleType1.putSerializable("data", (Serializable) mBradlist);
                startActivityForResult(SelectTypeActivity.class, bundleType1, RES_TYPE2_OK);
                break;
            // The label picker is the same activity with type 0, and it answers with result code
            // 5.
            case R.id.ed_add_shop_tab4:
                Bundle bundleType2 = new Bundle();
                bundleType2.putInt("type", 0);
                bundleType2.putSerializable("data", (Serializable) mLabellist);
                startActivityForResult(SelectTypeActivity.class, bundleType2, RES_TYPE1_OK);
                break;
            case R.id.tv_shop_add_bt:
                String shopName = edShopName.getText().toString();
                String catName = edTab2.getText().toString();
                String tab3 = edTab3.getText().toString();
                String tab4 = edTab4.getText().toString();
                String tab9 = edTab9.getText().toString();
                String tab13 = edTab13.getText().toString();
                // The checks run in order: name, category, brand, label. The first empty one shows
                // its message and stops the submit.
                if (StringUtil.isNullOrEmpty(shopName)) {
                    ToastUtil.showShort(R.string.shop2_name_null_str);
                    return;
                }
                if (StringUtil.isNullOrEmpty(catName)) {
                    ToastUtil.showShort(R.string.shop_add_tab2_null_str);
                    return;
                }
                if (StringUtil.isNullOrEmpty(tab3)) {
                    ToastUtil.showShort(R.string.shop_add_tab3_null_str);
                    return;
                }
                if (StringUtil.isNullOrEmpty(tab4)) {
                    ToastUtil.showShort(R.string.shop_add_tab4_null_str);
                    return;
                }
                if (!(mPicList1 != null && mPicList1.size() >= 0)) {
                    ToastUtil.showShort(R.string.shop_add_tab11_null_str);
                    return;
                } else {
                    if (mIsEdit == 1) {
                        if (!(mPicList2 != null && mPicList2.size() >= 0)) {
                            ToastUtil.showShort(R.string.shop_add_tab12_null_str);
                            return;
                        }
                    }
                }

                // The first shipping radio maps to "0", which matches the loading rule where
                // shipping_type 0 checks rbCheck1.
                String shipType = rbCheck1.isChecked() ? "0" : "1";
                // In add mode an empty id is sent, so the presenter receives no goods id.
                String goodsIds = isEdit ? mGoodsIds : "";
                String detailImgs = StringUtil.listToString(mPicList1, ",");
                String detailImgs2 = StringUtil.listToString(mPicList2, ",");
                boolean isResommend = rbRecommendYes.isChecked();
                // At least one spec is required; the presenter gets both picture lists, the ids
                // and the flags.
                if (mSpecsList.size() > 0) {
                    mPresenter.sumbitOrder(mSpecsList, storeType, goodsIds, shopName, mCatGoryId, mBrandName, mTabIds, shipType, tab9, mPicList1, mPicList2, tab13, isResommend);
                } else {
                    ToastUtil.showShort("请添加一个规格");
                    return;
                }
                break;
        }
    }

    @Override
    public void getShopGoodsDetailsSuccess(StorGoodsDetais detais) {
        scMain.setVisibility(View.VISIBLE);
        int store_type = detais.getStore_type();
        storeType = store_type;
        // The helper watches the name, category, brand and label inputs, plus both picture lists,
        // to enable tvBt.
        editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvBt,
                edShopName, edTab2, edTab3, edTab4);
        editTextListenActivateBtnHelper.setImgPic(mPicList1, mPicList2);
        Goodsinfo data = detais.getGoodsinfo();
        if (data != null) {
            if (data.getSpeclist() != null) {
                // The whole reference is replaced, so initSpecsAdapter must re-point the adapter
                // to it.
                mSpecsList = data.getSpeclist();
                initSpecsAdapter();
            }
            // Several values read below, such as the prices and the stock count, are not written
            // to any view in this method.
            mIsEdit = data.is_edit();
            int is_recommend = data.is_recommend();//是否推荐
            String goods_name = StringUtil.isFullDef(data.getGoods_name(), "");
            String goodstype = StringUtil.isFullDef(data.getGoodstype(), "");
            String catename = StringUtil.isFullDef(data.getCatename(), "");

            String label = StringUtil.isFullDef(data.getLabel(), "");
            String price = StringUtil.isFullDef(data.getPrice(), "");
            String hong_price = StringUtil.isFullDef(data.getHong_price(), "");
            String tube_price = StringUtil.isFullDef(data.getTube_price(), "");
            String vol_price = StringUtil.isFullDef(data.getVol_price(), "");
            int shipping_type = data.getShipping_type();//是否包邮
            String shippingprice = StringUtil.isFullDef(data.getShippingprice(), "");
            String storecount = StringUtil.isFullDef(data.getStorecount(), "");
            String labelid = StringUtil.isFullDef(data.getLabel_id(), "");
            // Label ids and brand name are stored so that a submit without re-picking still sends
            // the loaded values.
            mTabIds = labelid;
            // String.valueOf turns the category id into the string form that the picker result
            // also uses.
            mCatGoryId = String.valueOf(data.getCat_id());
            mBrandName = StringUtil.isFullDef(data.getBrandname(), "");
            String goodsRemark = StringUtil.isFullDef(data.getGoods_remark(), "");
            // URLs are appended to the existing lists, so the adapters, which share these lists,
            // only need a refresh.
            if (null != data.getSubimages() && data.getSubimages().size() > 0) {
                mPicList1.addAll(data.getSubimages());
                initAdapter();
            }
            if (null != data.getDetailimage()) {
                mPicList2.addAll(data.getDetailimage());
                initAdapter2();
            }

            edShopName.setText(goods_name);
            edTab2.setText(catename);
            edTab3.setText(mBrandName);
            edTab4.setText(label);

            // Any shipping_type other than 0 checks the second radio. Likewise, any is_recommend
            // other than 0 selects yes.
            if (shipping_type == 0) {
                rbCheck1.setChecked(true);
            } else {
                rbCheck2.setChecked(true);
            }
            if (is_recommend == 0) {
                rbRecommendNo.setChecked(true);
                rbRecommendYes.setChecked(false);
            } else {
                rbRecommendNo.setChecked(false);
                rbRecommendYes.setChecked(true);
            }
            edTab9.setText(shippingprice);
            edTab13.setText(goodsRemark);

            // Read-only mode: the detail grid and the remark are disabled, and a new helper is
            // built that tracks only the first picture list.
            if (mIsEdit == 0) {//不能编辑
                recTab12.setClickable(false);
                addPicRecyAdapter2.setClick(false);
                edTab13.setEnabled(false);

                editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvBt,
                        edShopName, edTab2, edTab3, edTab4);
                editTextListenActivateBtnHelper.setImgPic(mPicList1);
            }
        }
        // A null list in the reply leaves the previous, initially empty, list for the pickers.
        if (detais.getCategorylist() != null) {
            mCategorylist = detais.getCategorylist();
        }
        if (detais.getBrandlist() != null) {
            mBradlist = detais.getBrandlist();
        }
        if (detais.getLabellist() != null) {
            mLabellist = detais.getLabellist();
        }
    }

    @Override
    public void uploadImgSuccess(String data, int requestCode) {
        if (requestCode == 1) {

            List<String> picList = StringUtil.stringToList(data, ",");
            mPicList1.addAll(picList);
            addPicRecyAdapter1.notifyDataSetChanged();
        } else {

            List<String> picList = StringUtil.stringToList(data, ",");
            mPicList2.addAll(picList);
            addPicRecyAdapter2.notifyDataSetChanged();
        }
        if (mIsEdit == 0) {//不能编辑
            editTextListenActivateBtnHelper.setImgPic(mPicList1);
        } else {
            editTextListenActivateBtnHelper.setImgPic(mPicList1, mPicList2);
        }
    }

    @Override
    public void sumbitOrderSuccess() {
        finish();
    }

    /**
     * Opens a multi-select gallery whose limit is 6 minus the target grid's current count. For
     * example, 2 pictures in the first grid allow 4 more. The result returns under the same
     * request code.
     */
    private void photo(int requestCode) {
        // This local shadows the field maxNum (40), which limits the name instead.
        int maxNum = 6;
        if (requestCode == 88) {
            maxNum = maxNum - mPicList1.size();
        } else {
            maxNum = maxNum - mPicList2.size();
        }
        // compress(true) is what makes getCompressPath usable in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数int
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(50)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .cropWH(750, 750)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .scaleEnabled(true)
                .maxSelectNum(maxNum)//最大图片选择数
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /*
     * 动态设置权限
     * */
    private void setImage(int request) {
        // Asks for storage write permission before opening the gallery. The request code, 88 or
        // 99, passes through to photo unchanged.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A denial shows a long toast and opens nothing. Errors and completion are
                        // ignored.
                        if (result) {//同意了权限
                            photo(request);
                        } else {//不同意权限或点击了不再询问
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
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
        //请求码
        if ((requestCode == 88 || requestCode == 99)
                && resultCode == RESULT_OK) {
            List<File> files = new ArrayList<>();
            if (mSelected != null) {
                // The previous selection list is emptied before the reference is replaced.
                mSelected.clear();
            }
            mSelected = PictureSelector.obtainMultipleResult(data);
            if (mSelected != null) {
                for (int i = 0; i < mSelected.size(); i++) {
                    // Each picked image is uploaded from its compressed copy.
                    files.add(new File(mSelected.get(i).getCompressPath()));
                }
                // Request code 88 maps to upload code 1 and 99 maps to 2, which uploadImgSuccess
                // uses to choose the grid.
                switch (requestCode) {
                    case 88://画面一
                        mPresenter.uploadImg(files, 1);
                        break;
                    case 99://画面二
                        mPresenter.uploadImg(files, 2);
                        break;
                }
            }
        }
        // The result codes 4, 5 and 6 are tested without checking the request code; each branch
        // reads "value" and, where needed, "id" from the returned extras.
        if (resultCode == RES_TYPE_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String classifyName = bundle.getString("value", "");
                //获取商品分类id
                mCatGoryId = bundle.getString("id", "");
                edTab2.setText(classifyName);
            }

        } else if (resultCode == RES_TYPE1_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String labelName = bundle.getString("value", "");
                // The label ids are kept as the returned string and submitted as mTabIds.
                mTabIds = bundle.getString("id", "");
                edTab4.setText(labelName);
            }
        } else if (resultCode == RES_TYPE2_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String brandsName = bundle.getString("value", "");
                // Only the brand name is kept; it is what the submit sends.
                mBrandName = brandsName;
                edTab3.setText(brandsName);
            }
        } else if (resultCode == RESULT_OK && requestCode == 106) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                speclistBean bean = (speclistBean) bundle.getSerializable("bean");
                // -1 means a new spec from the add button and is appended. Any other value
                // replaces that row, as the edit button sends the row index.
                int pos = bundle.getInt("pos", -1);
                if (pos != -1) {
                    mSpecsList.set(pos, bean);
                } else {
                    mSpecsList.add(bean);
                }
                initSpecsAdapter();
            }
        }
    }

}
