/*
 * Lets a shop user change an order's freight or enter its courier company and tracking number, and
 * sends the result through OrderMangerWritePresenter. The "type" extra sets the mode: 1 shows the
 * freight rows and submits through updateShipping, while 2 or 3 show the courier rows and submit
 * through toShippingNo. The courier list is fetched from the presenter on the first picker tap and
 * cached in two parallel lists, the names for the wheel picker and the items for their ids. Each
 * presenter success callback fills fields, opens the picker or closes the screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ShippinglistItem;
import com.quavonex.chazhijia.bean.ShopOrderDetails;
import com.quavonex.chazhijia.ui.shopModule.contract.OrderMangerWriteContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.OrderMangerWritePresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.popupwindow.WheelPopUpView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

//订单管理界面（输入界面）
public class OrderMangerWriteActivity extends BaseActivity<OrderMangerWritePresenter>
        implements OrderMangerWriteContract.View, View.OnClickListener {

    @BindView(R.id.tv_order_manger_write_old_freight)
    TextView tvOldFreight;
    @BindView(R.id.ed_order_manger_write_new_freight)
    TextView edNewFreight;
    @BindView(R.id.ed_order_manger_write_express_company)
    TextView edEdpressCompany;
    @BindView(R.id.ed_order_manger_write_express_no)
    TextView edExpressNo;
    @BindView(R.id.tv_order_manger_write_confirm)
    TextView tvConfirm;
    @BindView(R.id.lin_order_manger_write_one)
    LinearLayout linOne;
    @BindView(R.id.lin_order_manger_write_two)
    LinearLayout linTwo;
    @BindView(R.id.lin_order_manger_write_three)
    LinearLayout linThree;
    @BindView(R.id.lin_order_manger_write_four)
    LinearLayout linFour;

    /**
     * Screen mode from the "type" extra: 1 is freight change, 2 and 3 are tracking entry; any
     * other value leaves the title and rows untouched, and confirm then sends nothing.
     */
    private int mType = 0;
    private String mOrderNo;

    private String logisticsType = "";
    private String logisticsNumber = "";
    private String shippingPrice = "";

    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;
    /**
     * Starts true, but becomes false whenever extras exist without a "fromList" key.
     */
    private boolean mFromList = true;

    /**
     * Courier items and their names are appended in the same order, so one picker position indexes
     * both lists; they stay empty until the first fetch succeeds.
     */
    private List<ShippinglistItem> shippinglistList;
    private ArrayList<String> shippingNamelist;
    private String shippingName;
    /**
     * Id of the courier last chosen in the wheel; only the picker callback sets it, and it is sent
     * with the tracking number.
     */
    private String shippingId;
    private int orderType = 0;

    public OrderMangerWriteActivity() {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mFromList = extras.getBoolean("fromList", false);
            mType = extras.getInt("type", 0);
            mOrderNo = extras.getString("orderNo", "");
            logisticsType = extras.getString("logisticsType", "");
            logisticsNumber = extras.getString("logisticsNumber", "");
            // A missing freight shows "--" in the old-freight field instead of a blank.
            shippingPrice = extras.getString("shippingPrice", "--");
            edEdpressCompany.setText(logisticsType);
            edExpressNo.setText(logisticsNumber);
            tvOldFreight.setText(shippingPrice);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manger_write;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        shippinglistList = new ArrayList<>();
        shippingNamelist = new ArrayList<>();
        // Each mode shows its own pair of rows and passes the confirm button, together with the
        // field or fields that belong to that mode, to the helper.
        if (mType == 1) {
            setCenTitle(getString(R.string.change_freight_str));
            tvConfirm.setText(getString(R.string.confirm_change_str));
            linOne.setVisibility(View.VISIBLE);
            linTwo.setVisibility(View.VISIBLE);
            editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvConfirm, edNewFreight);
        } else if (mType == 2 || mType == 3) {
            setCenTitle(getString(R.string.add_numbers_str));
            tvConfirm.setText(getString(R.string.confirm_add_str));
            linThree.setVisibility(View.VISIBLE);
            linFour.setVisibility(View.VISIBLE);
            editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvConfirm, edEdpressCompany, edExpressNo);
        } else if (mType == 3) {
            setCenTitle(getString(R.string.change_odd_numbers_str));
            tvConfirm.setText(getString(R.string.confirm_change_str));
            setCenTitle(getString(R.string.add_numbers_str));
            tvConfirm.setText(getString(R.string.confirm_add_str));

            linThree.setVisibility(View.VISIBLE);
            linFour.setVisibility(View.VISIBLE);
            editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvConfirm, edEdpressCompany, edExpressNo);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick({R.id.ed_order_manger_write_express_company, R.id.lin_order_manger_write_three, R.id.tv_order_manger_write_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_order_manger_write_three:
            case R.id.ed_order_manger_write_express_company://选择物流
                // The list is loaded lazily: the first tap asks the presenter, whose
                // getShippingListSuccess fills the cache and opens the picker, and later taps open
                // it straight from the cache. The row and the company field both lead here.
                if (shippinglistList == null || shippinglistList.size() == 0) {
                    mPresenter.getShippingList();
                } else {
                    toShipping();
                }
                break;
            case R.id.tv_order_manger_write_confirm://确认
                if (mType == 1) {
                    String price = edNewFreight.getText().toString();
                    // Empty input stops here with a hint toast, and no request is sent.
                    if (StringUtil.isNullOrEmpty(price)) {
                        ToastUtil.showShort(getString(R.string.new_freight_hint_str));
                        return;
                    }
                    mPresenter.updateShipping(mOrderNo, price);
                } else if (mType == 2 || mType == 3) {
                    String no = edExpressNo.getText().toString();
                    if (StringUtil.isNullOrEmpty(no)) {
                        ToastUtil.showShort(getString(R.string.express_no_hint_str));
                        return;
                    }
                    // Sends the order number, the courier id chosen in the picker and the typed
                    // tracking number.
                    mPresenter.toShippingNo(mOrderNo, shippingId, no);
                }
                break;
        }
    }


    @Override
    public void getShippingListSuccess(List<ShippinglistItem> list, List<String> strList) {
        // Appends rather than replaces; the size check in onClick stops another fetch once the
        // cache holds items.
        shippinglistList.addAll(list);
        shippingNamelist.addAll(strList);
        toShipping();
    }

    @Override
    public void toShippingNoSuccess() {
        // Both submit callbacks close the screen on success, so nothing is reset here.
        finish();
    }

    @Override
    public void updateShippingSuccess() {
        finish();
    }

    @Override
    public void getStoreOrderDetailsSuccess(ShopOrderDetails bean) {
        // Fills the courier and tracking fields from loaded order details, using an empty string
        // when the courier name is missing.
        String type = StringUtil.isFullDef(bean.getShipping_name(),"");
        String no = StringUtil.isFullDef(bean.getInvoice_no());
        edEdpressCompany.setText(type);
        edExpressNo.setText(no);
    }

    private void toShipping() {
        // A new popup is built on each call, over the current name list.
        WheelPopUpView popUpView = new WheelPopUpView(mContext, shippingNamelist, 2);
        popUpView.setCallBack(new WheelPopUpView.CallBack() {
            @Override
            public void onCallBack(String name, int position) {
                shippingName = name;
                // The position comes from the wheel over shippingNamelist and indexes
                // shippinglistList, which depends on the two lists being appended in step.
                shippingId = String.valueOf(shippinglistList.get(position).getId());
                edEdpressCompany.setText(shippingName);
            }
        });
        // moveUpToKeyboard lets the popup shift up when the soft keyboard is open.
        new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(popUpView).show();
    }
}
