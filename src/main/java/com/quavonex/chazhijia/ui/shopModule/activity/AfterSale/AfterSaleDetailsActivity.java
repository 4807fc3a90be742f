/*
 * Shows the detail of one after-sale request in user mode or shop mode, as chosen by mIsUser, and
 * turns its status codes into action buttons. getBundleExtras reads the mode and the request id
 * (mRid). onResume asks the presenter for the detail, and the presenter answers through
 * getStoreaftersaleDetailSuccess, which fills the views and labels the buttons through initBt. A
 * tap sends the button's label to toBt, which maps it back to a state code. toBt then opens
 * another screen or a confirm dialog whose confirm calls toHandle or toHandle2; toHandleSuccess
 * then reloads the detail.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.AfterSale;

import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ColumnStoreAfterlist;
import com.quavonex.chazhijia.bean.StoreAftersaleDetailBean;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.mineModule.activity.AfterSale.ApplyAfterSaleActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.AfterSale.UpdateOrderNumActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.AfterSaleImgtAdapter;
import com.quavonex.chazhijia.ui.shopModule.adapter.AfterSaleStateAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.AfterSafeDetailsContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.AfterSafeDetailsPresenter;
import com.quavonex.chazhijia.util.ImageLoad.GlideSimpleLoader;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.quavonex.chazhijia.widget.dialog.CommonDialog4;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is injected into the base class; createPresenter only registers this activity as
 * its view.
 */
public class AfterSaleDetailsActivity extends BaseActivity<AfterSafeDetailsPresenter> implements AfterSafeDetailsContract.View, View.OnClickListener {

    @BindView(R.id.rec_after_details_state)
    RecyclerView recState;
    @BindView(R.id.tv_after_sale_details_logistics1)
    TextView tvLogistics1;
    @BindView(R.id.tv_after_sale_details_logistics2)
    TextView tvLogistics2;
    @BindView(R.id.tv_after_sale_details_state1)
    TextView tvState1;
    @BindView(R.id.tv_after_sale_details_state2)
    TextView tvState2;
    @BindView(R.id.rec_after_sale_details_voucher)
    RecyclerView recVoucher;
    @BindView(R.id.sc_aftersale_details)
    NestedScrollView scDetails;
    @BindView(R.id.tv_after_sale_details_service_no)
    TextView tvServiceNo; //服务单号
    @BindView(R.id.tv_after_sale_details_application_time)
    TextView tvApplicationTime;//申请时间
    @BindView(R.id.tv_after_sale_details_contact_name)
    TextView tvName;
    @BindView(R.id.tv_after_sale_details_contact_phone)
    TextView tvPhone;

    @BindView(R.id.tv_after_sale_details_pro_des)
    TextView tvProDes;
    @BindView(R.id.tv_after_sale_details_voucher)
    TextView tvVoucher;

    //回复语句
    @BindView(R.id.lin_after_sale_details_reply_info)
    LinearLayout linReplayInfo;
    @BindView(R.id.tv_after_sale_details_reply_info)
    TextView tvReplayInfo;//回复信息


    @BindView(R.id.tv_after_sale_details_contact_name2)
    TextView tvRecContactName;//寄回地址联系人姓名
    @BindView(R.id.tv_after_sale_details_postal_phone)
    TextView tvRecPostalPhone;//寄回地址联系人手机号
    @BindView(R.id.tv_after_sale_details_receiving_goods_address)
    TextView tvRecGoodsAddress;
    @BindView(R.id.lin_after_sale_details_send_back_address)
    LinearLayout linSendBackAddress;

    //操作按钮
    @BindView(R.id.lin_after_sale_details_bt)
    LinearLayout linBt;

    //操作按钮
    @BindView(R.id.tv_after_sale_details_bt)
    TextView tvBt;
    //拒单
    @BindView(R.id.tv_after_sale_details_refuse)
    TextView tvBt1;
    //同意拒单
    @BindView(R.id.tv_after_sale_details_adopt)
    TextView tvBt2;


    //申诉操作
    @BindView(R.id.tv_aftersage_details_complaint)
    TextView tvComplaint;

    /**
     * Set from the "isuser" extra. It picks the title, the label table in initBt, the decoding in
     * toBt and the dialog text.
     */
    private boolean mIsUser;
    /**
     * Set from the "rid" extra and sent with every detail load, handle call and screen opened from
     * here.
     */
    private String mRid = "";
    /**
     * Filled from each loaded detail; only the user's state-9 action sends it on to
     * ApplyAfterSaleActivity.
     */
    private String mRecId;
    /**
     * Backing lists for the image and state adapters. They are cleared and refilled on each load,
     * so they must not be null by the time the callback runs.
     */
    private List<String> mImgList;
    private List<ColumnStoreAfterlist> mStateList;
    private AfterSaleStateAdapter afterSaleStateAdapter;
    private AfterSaleImgtAdapter afterSaleImgtAdapter;

    //查看大图
    /**
     * 图片预览
     */
    private ImageWatcherHelper iwHelper;
    //状态类型
    private String mType = "0";

    /**
     * Reads mIsUser for the title, so it shows the right title only if getBundleExtras has already
     * run. It also creates iwHelper, which onBackPressed later relies on.
     */
    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        if (mIsUser)
            setCenTitle(getString(R.string.record_details_str));
        else
            setCenTitle(getString(R.string.after_safe_details_str));
        // onResume makes the same checks, so whichever runs first creates the lists and the other
        // keeps them.
        if (mStateList == null) {
            mStateList = new ArrayList<>();
        }

        if (mImgList == null) {
            mImgList = new ArrayList<>();
        }

        //创建实例对象
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        // Both state callbacks are empty; the preview runs without reacting to state changes.
        iwHelper.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state) {
            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {

            }

        });
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras the defaults stay: shop mode and an empty rid.
        if (extras != null) {
            mIsUser = extras.getBoolean("isuser");
            mRid = extras.getString("rid");
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersafe_details;
    }

    /**
     * The three action buttons and the complaint button pass their current text to toBt, so what a
     * tap does depends on the label initBt last set.
     */
    @Override
    @OnClick({R.id.tv_after_sale_details_logistics1, R.id.tv_after_sale_details_logistics2
            , R.id.tv_aftersage_details_complaint, R.id.tv_after_sale_details_bt, R.id.tv_after_sale_details_refuse, R.id.tv_after_sale_details_adopt})
    public void onClick(View v) {

        // Only the two logistics cases put anything into this bundle.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.tv_after_sale_details_bt:
                toBt(tvBt.getText().toString());
                break;
            case R.id.tv_after_sale_details_refuse:
                toBt(tvBt1.getText().toString());
                break;
            case R.id.tv_after_sale_details_adopt:
                toBt(tvBt2.getText().toString());
                break;
            case R.id.tv_after_sale_details_logistics1:
                // shippingType "1" goes with the first logistics button and "2" with the second;
                // each is hidden when its matching flag in the detail is 0.
                bundle.putString("title", tvLogistics1.getText().toString());
                bundle.putString("rid", mRid);
                bundle.putString("shippingType", "1");
                startActivity(LogisticsDetailsActivity.class, bundle);
                break;
            case R.id.tv_after_sale_details_logistics2:
                bundle.putString("title", tvLogistics2.getText().toString());
                bundle.putString("rid", mRid);
                bundle.putString("shippingType", "2");
                startActivity(LogisticsDetailsActivity.class, bundle);
                break;
            case R.id.tv_aftersage_details_complaint:
                toBt(tvComplaint.getText().toString());
                break;
        }
    }

    /**
     * A null bean leaves the screen as it was. Otherwise the scroll view is shown and every
     * section is refilled from the bean.
     */
    @Override
    public void getStoreaftersaleDetailSuccess(StoreAftersaleDetailBean bean, boolean isCancel) {
        if (bean == null) {
            return;
        }
        // Kept for the reapply action in toBt.
        mRecId = bean.getRec_id();
        scDetails.setVisibility(View.VISIBLE);

        // Defaults to "0" when the bean has no type; it is forwarded as "type" to
        // AfterSaleRemarkActivity.
        mType = StringUtil.isFullDef(bean.getType(), "0");
        String return_sn = StringUtil.isFullDef(bean.getReturn_sn());
        String addtime = StringUtil.isFullDef(bean.getAddtime());
        String typestr = StringUtil.isFullDef(bean.getTypestr());
        String desc = StringUtil.isFullDef(bean.getDesc());
        String pro_remark = StringUtil.isFullDef(bean.getRemark());
        String contact_name = StringUtil.isFullDef(bean.getConsignee());
        String contact_phone = StringUtil.isFullDef(bean.getMobile());
        String orderstatus = StringUtil.isFullDef(bean.getOrderstatus(), "");
        StringUtil.isFullDef(bean.getType(), "0");

        // Hidden first so that a reload without a 9 in orderstatus removes a complaint button
        // shown earlier.
        tvComplaint.setVisibility(View.GONE);
        // With no status codes, no action button is shown at all.
        if (StringUtil.isNullOrEmpty(orderstatus)) {
            linBt.setVisibility(View.GONE);
            tvBt.setVisibility(View.GONE);
        } else {
            // Substring test: any 9 anywhere in the codes turns on the complaint entry, in both
            // modes.
            if (orderstatus.contains("9")) {
                tvComplaint.setVisibility(View.VISIBLE);
            }
            // Two or more codes use the row of two buttons, and the single tvBt is hidden.
            if (orderstatus.contains(",") && orderstatus.split(",").length > 1) {
                linBt.setVisibility(View.VISIBLE);
                tvBt.setVisibility(View.GONE);
                String[] split = orderstatus.split(",");
                String state1 = split[0];
                // At least two codes are read here. A lone value such as "5," takes the
                // single-button path instead.
                String state2 = split[1];
                // A third code is read only when there are exactly three; with four or more, the
                // extras are ignored.
                String state3 = "";
                if (split.length == 3) {
                    state3 = split[2];
                }
                // Without a 9, a shop's pair (agree, refuse) goes to the adopt and refuse buttons.
                if (orderstatus.contains("9")) {
                    //拒单
                    initBt(StringUtil.getInt("9"), tvBt1);

                    // 9 and 7 are skipped when choosing tvBt2's code; the first other code among
                    // the first three wins. Example "9,7,3": tvBt1 gets 9, state1 and state2 are
                    // both 9 or 7, and state3 "3" goes to tvBt2. For "9,7", tvBt2 is not
                    // relabelled.
                    if (state1.equals("9") || state1.equals("7")) {
                        if (state2.equals("9") || state2.equals("7")) {
                            if (!StringUtil.isNullOrEmpty(state3)) {
                                if (!state3.equals("9") && !state3.equals("7")) {
                                    initBt(StringUtil.getInt(state3), tvBt2);
                                }
                            }
                        } else {
                            initBt(StringUtil.getInt(state2), tvBt2);
                        }
                    } else {
                        //同意拒单
                        initBt(StringUtil.getInt(state1), tvBt2);
                    }

                } else if (!mIsUser) {
                    // Example shop status "1,4": tvBt2 shows code 1 and tvBt1 shows code 4. In
                    // user mode without a 9, neither button is relabelled here.
                    initBt(StringUtil.getInt(state1), tvBt2);
                    initBt(StringUtil.getInt(state2), tvBt1);
                }
            } else {
                // One code, or a code with a trailing comma such as "5," that splits into one
                // part, goes to tvBt after the commas are removed.
                linBt.setVisibility(View.GONE);
                tvBt.setVisibility(View.VISIBLE);
                initBt(StringUtil.getInt(orderstatus.replace(",", "")), tvBt);
            }

        }

        String merchant = StringUtil.isFullDef(bean.getMerchant(), "");
        //是否需要退货1是 0否
        int isdelivery = bean.getIsdelivery();
        //是否需要重新发货1是 0否
        int issellerdelivery = bean.getIssellerdelivery();
        int is_address = bean.is_address();

        // The labels come from string resources, with the bean values appended; missing values
        // become whatever isFullDef returns by default.
        tvServiceNo.setText(getString(R.string.service_no_str) + return_sn);
        tvApplicationTime.setText(getString(R.string.application_time_str) + addtime);
        tvState1.setText(typestr);
        tvState2.setText(desc);
        // An empty or missing column list keeps the previous state list and adapter.
        if (bean.getColumnlist() != null && bean.getColumnlist().size() > 0) {
            mStateList.clear();
            mStateList.addAll(bean.getColumnlist());
            initAdapter();
        }
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            mImgList.clear();
            mImgList.addAll(bean.getImages());

            /**
             * 凭证
             */

            recVoucher.setNestedScrollingEnabled(false);
            // Vouchers show three per row, and a new adapter is built on every load with images.
            recVoucher.setLayoutManager(new GridLayoutManager(mContext, 3));
            recVoucher.setHasFixedSize(true);
            afterSaleImgtAdapter = new AfterSaleImgtAdapter(mImgList);

            // The URI list is built once per load and captured by the click listener, so the
            // preview always shows the images from that load.
            List<Uri> imgList = mPresenter.getmImgListUri(mImgList);
            afterSaleImgtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_item_aftersale_details_img:
                            // 配置imageView数组
                            SparseArray<ImageView> imageMap = new SparseArray<>();
                            // Only the tapped view is put into the map, keyed by its adapter
                            // position. The watcher gets the full URI list, so the other images
                            // can still be paged in the preview.
                            ImageView imageView = (ImageView) view;
                            imageMap.put(position, imageView);

                            // 启动图片浏览器
                            iwHelper.show(imageView, imageMap, imgList);
                            break;
                    }
                }
            });
            recVoucher.setAdapter(afterSaleImgtAdapter);


        } else {
            // Nothing in this class shows these views again once they are hidden.
            recVoucher.setVisibility(View.GONE);
            tvVoucher.setVisibility(View.GONE);
        }

        tvPhone.setText(getString(R.string.contact_phone1_str) + contact_phone);
        tvName.setText(getString(R.string.contact_name1_str) + contact_name);

        tvProDes.setText(pro_remark);

        // An empty merchant reply hides the whole reply block.
        if (StringUtil.isNullOrEmpty(merchant)) {
            linReplayInfo.setVisibility(View.GONE);
        } else {
            tvReplayInfo.setText(merchant);
        }
        //是否需要退货1是 0否
        if (isdelivery == 0) {
            tvLogistics1.setVisibility(View.GONE);
        }
        //是否需要重新发货1是 0否
        if (issellerdelivery == 0) {
            tvLogistics2.setVisibility(View.GONE);
        }
        // A value of 0 hides the return address block. For any other value the block shows only if
        // the bean carries a store address.
        if (is_address == 0) {
            linSendBackAddress.setVisibility(View.GONE);
        } else {
            // With a non-zero flag but no address object, the address texts keep their previous
            // content.
            if (bean.getStore_address() != null) {

                String consignee = StringUtil.isFullDef(bean.getStore_address().getConsignee());
                String phone = StringUtil.isFullDef(bean.getStore_address().getMobile());
                String address = StringUtil.isFullDef(bean.getStore_address().getAddress());

                tvRecContactName.setText(getString(R.string.contact_name3_str) + consignee);
                tvRecPostalPhone.setText(getString(R.string.contact_phone_str) + phone);
                tvRecGoodsAddress.setText(getString(R.string.receiving_goods_address_str) + address);
            }
        }

    }

    /**
     * Called after a handle call succeeds and reloads the detail with the same id and mode, so the
     * buttons reflect the new status.
     */
    @Override
    public void toHandleSuccess() {
        mPresenter.getStoreaftersaleDetail(mRid, mIsUser);
    }

    /**
     * 状态
     */
    private void initAdapter() {
        recState.setHasFixedSize(true);
        recState.setNestedScrollingEnabled(false);
        // The span count equals the number of states, so all states sit side by side in one row;
        // four states give four columns. The caller only runs this with a non-empty list, since a
        // span count of 0 is not accepted.
        recState.setLayoutManager(new StaggeredGridLayoutManager(mStateList.size(), StaggeredGridLayoutManager.VERTICAL));
        afterSaleStateAdapter = new AfterSaleStateAdapter(mStateList);
        recState.setAdapter(afterSaleStateAdapter);
    }

    /**
     * Styles and labels one button for a state code. Every path leaves the button enabled; only
     * the colours differ.
     */
    private void initBt(int state, TextView tvBt) {
        // In shop mode, only refuse (4) gets the grey style. In user mode, states 7 and 9 are grey
        // and all others are orange.
        if (!mIsUser) {
            //拒单
            if (state == 4) {
                tvBt.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab1_hui));
                tvBt.setTextColor(App.getAppResources().getColor(R.color.color_666666));
                tvBt.setEnabled(true);
            } else {
                tvBt.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab1_org));
                tvBt.setTextColor(App.getAppResources().getColor(R.color.color_organ));
                tvBt.setEnabled(true);
            }
            // This label is the key toBt later compares against, so each state must map to a
            // distinct string.
            tvBt.setText(AppConfig.getShopAfterSaleStr(state));
        } else {
            if (state == 7 || state == 9) {
                tvBt.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab1_hui));
                tvBt.setTextColor(App.getAppResources().getColor(R.color.color_666666));
                tvBt.setEnabled(true);
            } else {
                tvBt.setBackground(App.getAppResources().getDrawable(R.drawable.shape_tab1_org));
                tvBt.setTextColor(App.getAppResources().getColor(R.color.color_organ));
                tvBt.setEnabled(true);
            }
            tvBt.setText(AppConfig.getUserAfterSaleStr(state));
        }
    }

    /**
     * Turns a button label back into a state and acts on it. A label that matches no known state
     * does nothing.
     */
    private void toBt(String type) {
        //0:取消 1：接单 2：修改发货单号 3：同意拒单 4：拒单 5:确认退货
        int handleState = 0;
        Bundle bundle = new Bundle();
        if (!mIsUser) {
            // Shop labels are compared against getShopAfterSaleStr for states 1 to 5, and the
            // first match wins. States 1 and 5 need confirmation; 2 to 4 open another screen.
            if (AppConfig.getShopAfterSaleStr(1).equals(type)) {
                handleState = 1;
                toDialog(handleState);
            } else if (AppConfig.getShopAfterSaleStr(2).equals(type)) {
                bundle.putBoolean("isUser", mIsUser);
                bundle.putString("rid", mRid);
                startActivity(UpdateOrderNumActivity.class, bundle);

            } else if (AppConfig.getShopAfterSaleStr(3).equals(type)) {

                // Agree (3) and refuse (4) both open the remark screen; only "isadopt" differs,
                // true for 3 and false for 4.
                bundle.putBoolean("isadopt", true);
                bundle.putString("rid", mRid);
                bundle.putString("type", mType);
                startActivity(AfterSaleRemarkActivity.class, bundle);


            } else if (AppConfig.getShopAfterSaleStr(4).equals(type)) {
                bundle.putBoolean("isadopt", false);
                bundle.putString("rid", mRid);
                bundle.putString("type", mType);
                startActivity(AfterSaleRemarkActivity.class, bundle);
            } else if (AppConfig.getShopAfterSaleStr(5).equals(type)) {
                handleState = 5;
                toDialog(handleState);
            }
        } else {
            // In user mode the presenter decodes the label. States 1, 5 and 6 are confirmed in
            // place, 2 and 3 both open the order number screen, and 4 opens return logistics. 7
            // and 8 use the titled dialog, and 9 starts a new application for mRecId.
            int userStateInt = mPresenter.getUserStateInt(type);
            if (userStateInt == 1 || userStateInt == 5 || userStateInt == 6) {
                handleState = userStateInt;
                toDialog(handleState);
            } else if (userStateInt == 2) {
                bundle.putBoolean("isUser", mIsUser);
                bundle.putString("rid", mRid);
                startActivity(UpdateOrderNumActivity.class, bundle);
            } else if (userStateInt == 3) {
                //修改源单号的状态
                bundle.putBoolean("isUser", mIsUser);
                bundle.putString("rid", mRid);
                startActivity(UpdateOrderNumActivity.class, bundle);
            } else if (userStateInt == 4) {
                //物流详情
                bundle.putString("rid", mRid);
                bundle.putString("shippingType", "1");
                startActivity(LogisticsDetailsActivity.class, bundle);
            } else if (userStateInt == 7) {
                //申诉处理
                toDialog2(1);
            } else if (userStateInt == 8) {
                //确认接收
                toDialog2(2);
            } else if (userStateInt == 9) {
                // This is the only destination that takes the rec id rather than rid.
                Bundle bundle1 = new Bundle();
                bundle1.putString("recId", mRecId);
                startActivity(ApplyAfterSaleActivity.class,bundle1);
            }


        }


    }

    /**
     * Builds a confirm dialog and, only on confirm, sends the state to the presenter. Cancel just
     * closes the dialog.
     */
    private void toDialog(int state) {
        CommonDialog dialog = new CommonDialog(mContext);
        String content = "";
        if (!mIsUser) {
            String shopAfterSaleStr = AppConfig.getShopAfterSaleStr(state);
            content = getString(R.string.is_str) + shopAfterSaleStr;
        } else {
            String userAfterSaleStr = AppConfig.getUserAfterSaleStr(state);
            // User state 5 uses its own receiving-goods text. Every other state is shown as the
            // "is" prefix plus the state's label.
            if (state == 5) {
                content = getString(R.string.is_receiving_goods_str);
            } else {
                content = getString(R.string.is_str) + userAfterSaleStr;
            }
        }
        dialog.content(content);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                //0:取消 1：接单 2：修改发货单号 3：同意拒单 4：拒单 5:确认退货
                String toState = String.valueOf(state);
                // A user's state 6 is sent as "7". For example, confirming the state-6 button
                // calls toHandle("7", mRid, true), while a shop's state is sent unchanged.
                if (mIsUser && toState.equals("6")) {
                    toState = "7";
                }

                // The follow-up, including the reload through toHandleSuccess, comes from the
                // presenter callback.
                mPresenter.toHandle(toState, mRid, mIsUser);
            }
        });
        dialog.show();
    }

    /**
     * Code 1 gives the complaint texts, and any other value gives the accept texts. The same code
     * is sent as a string to toHandle2 on confirm.
     */
    private void toDialog2(int state) {
        CommonDialog4 dialog = new CommonDialog4(mContext);
        String title;
        String content;
        String sub;

        if (state == 1) {
            title = getString(R.string.user_to_complaint_str);
            content = getString(R.string.user_order_complaint_content_str);
            sub = getString(R.string.user_order_confirm_complaint_str);
        } else {
            title = getString(R.string.user_to_accept_str);
            content = getString(R.string.user_order_accept_content_str);
            sub = getString(R.string.user_order_confirm_accept_str);
        }
        dialog.title(title);
        dialog.content(content);
        dialog.sumbit(sub);
        dialog.setOnCallBack(new CommonDialog4.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                mPresenter.toHandle2(mRid, "" + state, mIsUser);
            }
        });
        dialog.show();
    }

    /**
     * 回到界面时刷新详情
     */
    @Override
    protected void onResume() {
        // Runs each time the screen returns, so changes made in the order number, remark or apply
        // screens show up without a manual refresh.
        super.onResume();
        if (mStateList == null) {
            mStateList = new ArrayList<>();
        }

        if (mImgList == null) {
            mImgList = new ArrayList<>();
        }
        // Needs mPresenter and mRid to be in place by the time the activity resumes.
        mPresenter.getStoreaftersaleDetail(mRid, mIsUser);
    }


    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        // 拦截Back按键处理
        if (!iwHelper.handleBackPressed()) {
            // The system back action runs only when the image watcher does not use the press, for
            // example to close an open preview.
            super.onBackPressed();
        }
    }
}
