/*
 * Runs the screen where a shop buys a promotion for one goods item. The presenter first returns
 * the address choices and day options, and getExtensionShowSuccess fills promotionBeans and
 * daylistXES from them. Picking an address in the grid and picking a day count from the wheel
 * popup each update the shared fields (mId, mDay, the start and end times, and
 * mEnrollmentorderDetail), and toView redraws the price lines from those fields. Paying asks the
 * presenter for an order number. getOrderSnSuccess then opens PayActivity with a summary string.
 * The pay path needs an address to be chosen first, which hisPos tracks.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.DaylistX;
import com.quavonex.chazhijia.bean.EnrollmentorderDetail;
import com.quavonex.chazhijia.bean.Extensionlist;
import com.quavonex.chazhijia.bean.ExtensionlistX;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.homeModule.activity.PayActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.PromotionAddressAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.ShopPromotionContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.ShopPromotionPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.TimeUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.popupwindow.WebPopupView;
import com.quavonex.chazhijia.widget.popupwindow.WheelPopUpView;
import com.lxj.xpopup.XPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 推广
 */
public class ShopPromotionActivity extends BaseActivity<ShopPromotionPresenter> implements ShopPromotionContract.View, View.OnClickListener {
    @BindView(R.id.ed_shop_promotion_entry_time)
    EditText edEntryTime;
    @BindView(R.id.ed_shop_promotion_expiration_time)
    EditText edExpirationTime;
    @BindView(R.id.ed_promotion_day)
    EditText edDay;//推广天数
    @BindView(R.id.rec_select_promotion_address)
    RecyclerView recAddress; //推广地址
    @BindView(R.id.tv_promotion_one_day_price)
    TextView tvDayPrice;//日价格
    @BindView(R.id.tv_promotion_price_total)
    TextView tvTotalRricec;//总价格
    @BindView(R.id.tv_shop_promotion_pay)
    TextView tvPay;//支付

    private WebPopupView popupView;
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;
    private PromotionAddressAdapter promotionAddressAdapter; //地址adapter
    private List<ExtensionlistX> promotionBeans; //推广地址
    private String mDetails;
    private EnrollmentorderDetail mEnrollmentorderDetail; //推广地址价格
    /**
     * Index in promotionBeans of the selected address; -1 until the first pick, and both the day
     * wheel and paying check it.
     */
    private int hisPos = -1;
    private final int RES_TYPE_OK = 4;
    /**
     * The mShow times are the day option's strings as displayed; mStartTime and mEndTime are the
     * same times after TimeUtils.getStrTime3, and only those go to getOrderSn.
     */
    private String mGoodsId = "", mId = "", mDay = "", mStartTime = "", mEndTime = "", mShowStartTime = "", mShowEndTime = "";
    private String mSelAddress = ""; // 已选择的地址
    /**
     * Keeps the display text used in the payment summary; it changes only when toView sees a
     * positive day count.
     */
    private String mOnePrice = "0";//单日价格
    /**
     * Wheel labels, kept in the same order as daylistXES so a wheel position can index daylistXES
     * directly.
     */
    ArrayList<String> listType; //天数列表
    private List<DaylistX> daylistXES;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_promotion;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.shop_promotion_str));
        promotionBeans = new ArrayList<>();
    	listType = new ArrayList<>();
		daylistXES = new ArrayList<>();
        // Sends whatever mId and mGoodsId hold at this point; getBundleExtras is the only place in
        // this class that fills them.
        mPresenter.getExtensionShow(mId, mGoodsId);
        editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvPay, edDay);
        // Starts with an empty address, so the helper can keep the pay button inactive until an
        // address sets it.
        editTextListenActivateBtnHelper.setStrs(mSelAddress);
        //默认值
        mEnrollmentorderDetail = new EnrollmentorderDetail("", "", "", "", "", "");
        popupView = new WebPopupView(this, this, getString(R.string.tip_promotion2_str), BaseUrl.PROMOTION_TIP_URL);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mGoodsId = extras.getString("goodsId", "");
            mId = extras.getString("id", "0");
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick({R.id.lin_shop_promotion_entry_time, R.id.lin_shop_promotion_expiration_time
            , R.id.ed_shop_promotion_entry_time, R.id.ed_shop_promotion_expiration_time
            , R.id.tv_shop_promotion_pay,R.id.ed_promotion_day,R.id.tv_promotion_tip,R.id.lin_promotion_day})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_shop_promotion_entry_time: // 开始时间

                break;
            case R.id.ed_shop_promotion_expiration_time: // 结束时间
                break;
            case R.id.ed_promotion_day:
            case R.id.lin_promotion_day:
                // The day wheel opens only after an address has been picked, because the total
                // needs that address's price.
                if (hisPos >= 0) {
					WheelPopUpView timePopupView=new WheelPopUpView(mContext, listType,0);
					timePopupView.setCallBack(new WheelPopUpView.CallBack() {
						@Override
						public void onCallBack(String selTime, int selPosition) {
							edDay.setText(selTime);
							// selPosition indexes daylistXES, which holds because listType was
							// filled from it in the same order.
							mDay= daylistXES.get(selPosition).getDay();
							mShowStartTime= daylistXES.get(selPosition).getStarttime();
							mShowEndTime= daylistXES.get(selPosition).getEndtime();
                            edEntryTime.setText(mShowStartTime); // 开始时间
                            edExpirationTime.setText(mShowEndTime);
							mStartTime =TimeUtils.getStrTime3(mShowStartTime);
							mEndTime= TimeUtils.getStrTime3(mShowEndTime);
							String price=mEnrollmentorderDetail.getPrice(); //单价
							// The total is days times unit price; for example, mDay "7" and price
							// "10" give 70.0, and the format shows "70.00". A value of 0.5 would
							// show as "0.50" because the pattern always keeps one integer digit
							// and two decimals.
							double daySum= StringUtil.getInt(mDay)*StringUtil.getDouble(price); //单价 * 天数
							String daySum_s=new DecimalFormat("######0.00").format(daySum);//保留2位小数
                            tvTotalRricec.setText("￥ " + daySum_s); // 备注：单价*天数 = 总金额
						}
					});
					new XPopup.Builder(this)
							.moveUpToKeyboard(true)
							.asCustom(timePopupView)
							.show();
				}
                break;
            case R.id.tv_shop_promotion_pay:
                // Blocks payment unless hisPos points inside the current address list, and shows
                // the address hint instead.
                if(hisPos<0||hisPos>=promotionBeans.size()){
                    ToastUtil.showShort(getString(R.string.promotion_address_hint_str));
                }else{
                    mPresenter.getOrderSn(mGoodsId, mId, mDay, mStartTime, mEndTime);
                }
                break;

			case R.id.tv_promotion_tip:

				new XPopup.Builder(this)
						.moveUpToKeyboard(false)
						.dismissOnBackPressed(false)
						.dismissOnTouchOutside(false)
						.asCustom(popupView)
						.show();
				break;
        }
    }

    // 初始化推广地址
    private void initAdapter() {
        if (promotionAddressAdapter == null) {
            // The grid and adapter are built once; later refreshes only call notifyDataSetChanged
            // on the same promotionBeans list.
            recAddress.setLayoutManager(new GridLayoutManager(mContext, 5));
            recAddress.setHasFixedSize(true);
            recAddress.setNestedScrollingEnabled(true);
            promotionAddressAdapter = new PromotionAddressAdapter(promotionBeans);
            promotionAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_item_activity_promotion:
                            mSelAddress = promotionBeans.get(position).getName(); // 已选择的地址
                            editTextListenActivateBtnHelper.setStrs(mSelAddress); // 按钮满足条件，可以点击
                            // The tapped address's id replaces mId, and that new id is what
                            // getOrderSn sends.
                            mId=String.valueOf(promotionBeans.get(position).getId());//地址ID

                            String price=promotionBeans.get(position).getPrice();//单天价格
                            price= StringUtil.isFullDef(price,"");
                            // On the first pick, this step records the position and marks it
                            // selected. The next check then sees hisPos equal to position and does
                            // nothing more.
                            if (hisPos == -1) {
                                hisPos = position ;
                                promotionBeans.get(position).setSelect(true);
                            }
                            // When a different address is tapped, the new one is marked selected,
                            // the old one is unmarked, and the new index is recorded. Tapping the
                            // current address again leaves the selection as it is.
                            if (hisPos != position) {
                                promotionBeans.get(position).setSelect(true);
                                promotionBeans.get(hisPos).setSelect(false);
                                hisPos = position; // 最后一次选择记录
                            }
                            // Rebuilds the detail from the current day and times and the tapped
                            // address's price, with an empty order amount, so toView recomputes
                            // the total.
                            mEnrollmentorderDetail=new EnrollmentorderDetail(mDay,mShowEndTime,"","",price,mShowStartTime);//地址切换后
                            toView();
                            promotionAddressAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
            recAddress.setAdapter(promotionAddressAdapter);
        } else {
            promotionAddressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getEnrollmentoreerDetailSuccess(EnrollmentorderDetail enrollmentorderDetail) {
        if (enrollmentorderDetail != null) {
            // A non-null server detail replaces whatever the address tap built; a null one leaves
            // the screen unchanged.
            mEnrollmentorderDetail=enrollmentorderDetail;
            toView();
        }
    }

    private void toView(){
        String day=mEnrollmentorderDetail.getDay(); // 天数
        day= StringUtil.isFullDef(day,"");
        String price=mEnrollmentorderDetail.getPrice(); // 价格
        String starttime=mEnrollmentorderDetail.getStarttime(); // 开始时间
        String endtime=mEnrollmentorderDetail.getEndtime(); // 结束时间
        String orderAmount=mEnrollmentorderDetail.getOrder_amount(); // 总金额
        orderAmount= StringUtil.isFullDef(orderAmount,"");
        // If mStartTime contains a dot, both order times are re-derived from this detail's start
        // and end times.
        if(mStartTime.contains(".")){
            mStartTime=TimeUtils.getStrTime3(starttime);
            mEndTime=TimeUtils.getStrTime3(endtime);
        }
        // With no server total, toView computes day times price itself. For example, "3" days at
        // "12.5" shows "37.50". The raw double text "37.5" is stored back into the detail.
        if(StringUtil.isNullOrEmpty(orderAmount)){
            double daySum= StringUtil.getInt(day)*StringUtil.getDouble(price); //单价 * 天数
            orderAmount=new DecimalFormat("######0.00").format(daySum);
            mEnrollmentorderDetail.setOrder_amount(daySum+"");
        }
        // mDay keeps the bare value; the field shows it with a day suffix added.
        mDay = day;
        edDay.setText(mDay + "天"); // 天数
        // The unit-price line and mOnePrice are updated only for a positive day count; otherwise
        // they keep their earlier text.
        if (StringUtil.getInt(mDay) > 0) {
            mOnePrice = "￥ " + price + "(单日)";
            tvDayPrice.setText("￥ " + price + "/天");
        }

        edEntryTime.setText(starttime); // 开始时间
        edExpirationTime.setText(endtime);
        tvTotalRricec.setText("￥ " + orderAmount);
    }
    @Override
    public void getExtensionShowSuccess(Extensionlist extensionlist) {
        // A null result closes the screen; the return also skips building the address grid.
        if (extensionlist == null) {
            finish();
            return;
        } else {
            // Empty or missing lists leave the previous contents in place instead of clearing
            // them.
            if (extensionlist.getExtensionlist() != null && extensionlist.getExtensionlist().size() > 0) {
                promotionBeans.clear();
                promotionBeans.addAll(extensionlist.getExtensionlist());
            }
            if (extensionlist.getDaylist() != null && extensionlist.getDaylist().size() > 0) {
				daylistXES.clear();
				daylistXES.addAll(extensionlist.getDaylist());

				// Appends every option's day value to listType in daylistXES order.
				for (int i=0;i<daylistXES.size();i++){
					listType.add(daylistXES.get(i).getDay());
				}

				//设置默认值
				mShowStartTime =daylistXES.get(0).getStarttime();
				mShowEndTime =daylistXES.get(0).getEndtime();
				mStartTime =TimeUtils.getStrTime3(mShowStartTime);
				mEndTime= TimeUtils.getStrTime3(mShowEndTime);
				mDay=daylistXES.get(0).getDay();
            }
        }
        // Runs for every non-null result, even when both lists were empty.
        initAdapter(); //推广地址 + 该地址推广价格

    }

    @Override
    public void getOrderSnSuccess(String orderSn) {
        // Reads the times from the fields on screen, so the summary shows whatever toView or the
        // wheel wrote last.
        String entryTime = StringUtil.isFullDef(edEntryTime.getText().toString(), "");
        String expirationTime = StringUtil.isFullDef(edExpirationTime.getText().toString(), "");
        Bundle bundle = new Bundle();
        bundle.putInt("tag", 2);
        bundle.putString("ordersn", orderSn);
        // The summary is address, days and unit-price text joined by slashes, then a line break
        // and the period. For example, it reads "A/7/￥ 10(单日)" followed by "start - end".
        bundle.putString("details", mSelAddress + "/" + mDay + "/" + mOnePrice + "\n" + entryTime + " - " + expirationTime);
        startActivity(PayActivity.class, bundle);

    }
}
