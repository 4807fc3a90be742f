/*
 * Shows a side drawer, 85% of the window width, for choosing a search filter: a type toggle, an
 * optional brand grid, an optional label grid, and a price range typed by hand or filled from
 * three presets. onCreate binds the views and builds the grids from the lists passed to the
 * constructor. Item taps and the type buttons update typeId, brandid and labelid, while the price
 * fields feed minPrice and maxPrice. The reset and confirm buttons both report these five strings
 * to the CallBack set through setOnCallBack and then close the drawer, so that callback must be
 * set before either is tapped.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ClassBrandBean;
import com.quavonex.chazhijia.util.KeyboardStateObserver;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.util.statusBar.StatusBarUtils;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenPopupView extends DrawerPopupView {

    LinearLayout rootView;

    RecyclerView mSereenTabRec;
    TextView tv_type_goods;
    TextView tv_type_store;

    RecyclerView mRecycler;
    RecyclerView mPriceRecycler;
    EditText et_min_price;
    EditText et_max_price;

    SuperButton tv_pardon;
    SuperButton tv_submit;

    ScreenPriceAdapter priceAdapter;
    List<String> priceData = new ArrayList<>();
    ScreenBrandAdapter mAdapter;
    ScreenLabelAdapter mAdapterTab;

    /**
     * "1" highlights the goods button and any other value highlights the store button. The id
     * passed to the constructor must be non-null, because changeType calls equals on it.
     */
    private String typeId;
    /**
     * Stays null until a brand is tapped and becomes "" after a reset, so the callback may receive
     * either for "no brand". labelid behaves the same way.
     */
    private String brandid;
    private String labelid;
    private String minPrice;
    private String maxPrice;

    private CallBack mCallBack;

    private List<ClassBrandBean.Brand> mData = new ArrayList<>();
    private List<ClassBrandBean.Label> mDataLabel = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;

    LinearLayout ll_brand;

    public interface CallBack {
        void onCallBack(String typeId, String brandid, String minPrice, String maxPrice, String labelid);
    }


    public ScreenPopupView(Context context, Activity activity, String id, List<ClassBrandBean.Brand> mData, List<ClassBrandBean.Label> mDataLabel) {
        super(context);
        mContext = context;
        mActivity = activity;
        typeId = id;
        this.mData = mData;
        this.mDataLabel = mDataLabel;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        rootView = findViewById(R.id.rootView);
        tv_type_goods = findViewById(R.id.tv_type_goods);
        tv_type_store = findViewById(R.id.tv_type_store);
        et_min_price = findViewById(R.id.et_min_price);
        et_max_price = findViewById(R.id.et_max_price);

        mRecycler = findViewById(R.id.mRecycler);
        mPriceRecycler = findViewById(R.id.mPriceRecycler);
        mSereenTabRec = findViewById(R.id.rec_sereen_tab);
        //品牌
        ll_brand = findViewById(R.id.ll_brand);

        tv_pardon = findViewById(R.id.tv_pardon);
        tv_submit = findViewById(R.id.tv_submit);

        StatusBarUtils.setPaddingSmart(getContext(), rootView);

        // Cursors stay hidden until a field is touched and are hidden again when the keyboard
        // observer reports the keyboard closed.
        et_min_price.setCursorVisible(false);
        et_max_price.setCursorVisible(false);


        et_min_price.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        et_min_price.setCursorVisible(true);
                        break;
                }
                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and opens the keyboard as usual.
                return false;
            }
        });

        et_max_price.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        et_max_price.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });

        KeyboardStateObserver.getKeyboardStateObserver(mActivity).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {

            }

            @Override
            public void onKeyboardHide() {
                et_min_price.setCursorVisible(false);
                et_max_price.setCursorVisible(false);
            }
        });


        // Highlights the type button that matches the id passed in, before any tap.
        changeType();

        // The whole brand section is hidden when there are no brands, and mAdapter is then never
        // created. The reset handler checks the same condition before touching it.
        if (!Utils.isNullOrEmpty(mData)) {
            //品牌
            mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRecycler.setHasFixedSize(true);
            mRecycler.setHasFixedSize(true);
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setFocusableInTouchMode(false);

            mAdapter = new ScreenBrandAdapter(mData);
            mRecycler.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter.setDefSelect(position);
                    // Reads the id from the adapter's own data at the tapped position, so it
                    // matches the row just highlighted.
                    brandid = mAdapter.getData().get(position).getId();
                }
            });

            ll_brand.setVisibility(View.VISIBLE);
        } else {
            ll_brand.setVisibility(View.GONE);
        }


        // Unlike the brand block, no visibility is changed here. With no labels, the grid is left
        // without an adapter and mAdapterTab stays null.
        if (!Utils.isNullOrEmpty(mDataLabel)) {
            //标签
            mSereenTabRec.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mSereenTabRec.setHasFixedSize(true);
            mSereenTabRec.setNestedScrollingEnabled(false);
            mSereenTabRec.setFocusableInTouchMode(false);

            mAdapterTab = new ScreenLabelAdapter(mDataLabel);
            mSereenTabRec.setAdapter(mAdapterTab);
            mAdapterTab.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapterTab.setDefSelect(position);
                    labelid = mAdapterTab.getData().get(position).getId();
                }
            });
        }

        //价格
        priceData.clear();
        // Clearing first means the list always holds exactly these three presets in this order,
        // which the click handler's positions 0 to 2 rely on.
        priceData.add("0-100");
        priceData.add("100-500");
        priceData.add("500以上");
        mPriceRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPriceRecycler.setHasFixedSize(true);
        priceAdapter = new ScreenPriceAdapter(priceData);
        mPriceRecycler.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each preset only fills the two text fields, and the values are read from those
                // fields on submit, so the user can still edit them. Position 2 leaves the maximum
                // empty: "500以上" sends min "500" with an empty max.
                priceAdapter.setDefSelect(position);
                switch (position) {
                    case 0:
                        et_min_price.setText("0");
                        et_max_price.setText("100");
                        break;
                    case 1:
                        et_min_price.setText("100");
                        et_max_price.setText("500");
                        break;
                    case 2:
                        et_min_price.setText("500");
                        et_max_price.setText("");
                        break;
                }
            }
        });

        tv_type_goods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                typeId = "1";
                changeType();
            }
        });
        tv_type_store.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                typeId = "2";
                changeType();
            }
        });
        tv_pardon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the goods type and clears the fields, ids and all grid
                // highlights. It then reports the cleared filter at once, so callers receive "1"
                // and four empty strings.
                typeId = "1";
                changeType();
                et_min_price.setText("");
                et_max_price.setText("");

                brandid = "";
                minPrice = "";
                maxPrice = "";
                labelid = "";

                if (!Utils.isNullOrEmpty(mData)) {
                    mAdapter.setDefSelect(-1);
                }
                if (!Utils.isNullOrEmpty(mDataLabel)) {
                    mAdapterTab.setDefSelect(-1);
                }
                priceAdapter.setDefSelect(-1);

                mCallBack.onCallBack(typeId, brandid, minPrice, maxPrice, labelid);
                dismiss();
            }
        });
        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prices come from the text fields rather than the preset selection, so a blank
                // bound arrives as an empty string, never null.
                minPrice = et_min_price.getText().toString();
                maxPrice = et_max_price.getText().toString();
                // Checks run only when both bounds are filled. A max of "0" is rejected, and min
                // "500" with max "100" is rejected because 500 > 100; either way a toast shows and
                // the drawer stays open. With one bound blank, such as "500" and "", the values
                // pass through unchecked. Float.valueOf throws NumberFormatException on text that
                // is not a number.
                if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                    if (Float.valueOf(maxPrice) == 0){
                        ToastUtil.showShort("最高价不能为0元");
                        return;
                    }
                    if (Float.valueOf(minPrice) > Float.valueOf(maxPrice)) {
                        ToastUtil.showShort("最低价不能高于最高价");
                        return;
                    }
                }
                mCallBack.onCallBack(typeId, brandid, minPrice, maxPrice, labelid);
                dismiss();
            }
        });


    }


    /**
     * Swaps the green/gray backgrounds and white/gray text between the two type buttons, so
     * exactly one of them looks selected.
     */
    public void changeType() {
        if (typeId.equals("1")) {
            tv_type_goods.setBackgroundResource(R.drawable.shape_search_green_bg);
            tv_type_goods.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_type_store.setBackgroundResource(R.drawable.shape_search_gray_bg);
            tv_type_store.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        } else {
            tv_type_store.setBackgroundResource(R.drawable.shape_search_green_bg);
            tv_type_store.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_type_goods.setBackgroundResource(R.drawable.shape_search_gray_bg);
            tv_type_goods.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * For example, a 1080-pixel-wide window gives a 918-pixel drawer.
     */
    @Override
    protected int getMaxWidth() {
        //返回右侧窗口的宽度：全屏的0.85
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.85f);
    }

    public void setOnCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_screen_layout;
    }
}
