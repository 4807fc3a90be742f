/*
 * Screen for entering a product into a promotion. It shows the promotion's title and end time and
 * asks the presenter for the product's specs. It also hosts the page at BaseUrl.GOODS_ACTIVITY_URL
 * inside linContent through AgentWeb. goodsspecSuccess copies the specs into mList, which backs
 * the list adapter, and refreshes the list, where each row has a price field. The enter button
 * reads each row's typed price, builds a JSON object of item id to price and submits it with the
 * promotion id and goods id. toActiveSubmitSuccess then opens ShopMangerActivity and finishes this
 * screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.GoodsspecBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.shopModule.adapter.ActivitySpecsAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.PromotionContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.PromotionPresenter;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PromotionActivity extends BaseActivity<PromotionPresenter> implements PromotionContract.View, View.OnClickListener {
    private ActivitySpecsAdapter activitySpecsAdapter;
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;

    @BindView(R.id.lin_activity_promotion_content)
    LinearLayout linContent;
    /**
     * AgentWeb wrapper. It is null until bindView runs, which is why the lifecycle overrides check
     * it.
     */
    private AgentWeb mAgentWeb;
    private int mId;
    private WebView mWebView;

    @BindView(R.id.rec_promotion)
    RecyclerView recPro;
    private String title;

    @BindView(R.id.tv_promotion_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_promotion_enter_for)
    TextView tvEnterFor;

    @BindView(R.id.tv_activity_promotion_title)
    TextView tvTitle;
    /**
     * Goods id and end time default to empty, so the presenter request and the end-time label
     * still get a string when no extras arrive.
     */
    private String mGoodsId = "";
    private String mEndTime = "";
    /**
     * Backing list given to ActivitySpecsAdapter. It is cleared and refilled in place rather than
     * replaced.
     */
    private List<GoodsspecBean> mList = new ArrayList<>();
    /**
     * Chrome client with no custom behaviour: title handling defers to the default and progress
     * updates are ignored.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String str) {
            super.onReceivedTitle(webView, str);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    /**
     * Pause, resume and destroy are forwarded to AgentWeb so its web view follows the activity
     * lifecycle. The null checks cover calls that come before bindView.
     */
    @Override
    protected void onPause() {
        if (this.mAgentWeb != null) {
            this.mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (this.mAgentWeb != null) {
            this.mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (this.mAgentWeb != null) {
            this.mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Sets up the title bar, asks the presenter for the specs of mGoodsId and then builds the web
     * view. mGoodsId must already be set by getBundleExtras, otherwise the request uses the empty
     * default.
     */
    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_red2);
        setCenTitle(getString(R.string.activity_promotion_str));
        setCenTitleColor(R.color.white);
        setBtnRight(getString(R.string.shop_promotion_str));
        setBtnRightColor(R.color.white);
        this.editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(this.tvEnterFor);
        this.mPresenter.goodsspec(this.mGoodsId);
        this.mWebView = new WebView(this.mContext);
        // Page script can call App.getToken() through this bridge. Only methods marked
        // @JavascriptInterface are reachable from it.
        this.mWebView.addJavascriptInterface(new JsInterface(), "App");
        // 2 is View.OVER_SCROLL_NEVER, so the web view never over-scrolls.
        this.mWebView.setOverScrollMode(2);
        AgentWeb.CommonBuilder commonBuilder = AgentWeb.with(this).setAgentWebParent(this.linContent, -1, this.linContent.getLayoutParams()).useDefaultIndicator(ContextCompat.getColor(App.getInstance(), R.color.color_10973C), 1);
        // Adds the web view to linContent at index -1, which appends it, using linContent's own
        // layout params. It shows a default progress indicator of height 1 in the given color,
        // uses the error layout when the main frame fails to load, and starts loading the
        // promotion page.
        this.mAgentWeb = commonBuilder.setWebChromeClient(this.mWebChromeClient).setWebView(this.mWebView).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setMainFrameErrorView(R.layout.agentweb_error_page, -1).createAgentWeb().ready().go(BaseUrl.GOODS_ACTIVITY_URL);
    }

    /**
     * Reads title, goods id, end time and promotion id, and writes the title and end-time labels
     * immediately, so the bound views must already exist when this runs. The end-time label is the
     * resource text, two spaces, then the end time.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            this.title = bundle.getString("title", "");
            this.mGoodsId = bundle.getString("goodsId", "");
            this.mEndTime = bundle.getString("endTime", "");
            this.mId = bundle.getInt("id", 0);
            this.tvEndTime.setText(getString(R.string.end_time_str) + "  " + this.mEndTime);
            this.tvTitle.setText(this.title);
        }
    }

    /**
     * Registers this activity as the presenter's view so that the success callbacks below reach
     * it.
     */
    @Override
    protected void createPresenter() {
        ((PromotionPresenter) this.mPresenter).setView(this);
    }

    @Override
    public void toActiveSubmitSuccess() {
        startActivity(ShopMangerActivity.class);
        finish();
    }

    /**
     * A null list empties the shown specs instead of keeping the old ones.
     */
    @Override
    public void goodsspecSuccess(List<GoodsspecBean> list) {
        this.mList.clear();
        if (list != null) {
            this.mList.addAll(list);
        }
        initAdapter();
    }

    /**
     * The first call configures the RecyclerView and creates the adapter over mList. Later calls
     * only signal a full data change. Nested scrolling is turned off for the list.
     */
    private void initAdapter() {
        ActivitySpecsAdapter activitySpecsAdapter = this.activitySpecsAdapter;
        if (activitySpecsAdapter == null) {
            this.recPro.setHasFixedSize(true);
            this.recPro.setNestedScrollingEnabled(false);
            this.recPro.setLayoutManager(new LinearLayoutManager(this.mContext));
            this.activitySpecsAdapter = new ActivitySpecsAdapter(this.mList);
            this.recPro.setAdapter(this.activitySpecsAdapter);
            return;
        }
        activitySpecsAdapter.notifyDataSetChanged();
    }

    /**
     * The title-bar right button opens ShopMangerActivity without finishing this screen. The enter
     * button validates and submits the prices.
     */
    @Override
    @OnClick({R.id.tv_promotion_enter_for, R.id.rl_title_bar_right})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.rl_title_bar_right) {
            if (id != R.id.tv_promotion_enter_for) {
                return;
            }
            // Prices are read from the row views rather than the adapter data, so every row from 0
            // to mList.size()-1 must be laid out for findViewByPosition to return it.
            List arrayList = new ArrayList<>();
            for (int i = 0; i < this.mList.size(); i++) {
                EditText editText = (EditText) this.recPro.getLayoutManager().findViewByPosition(i).findViewById(R.id.ed_item_activity_specs_price);
                String price = editText.getText().toString();
                String fullDef = StringUtil.isFullDef(this.mList.get(i).getSpec_name());
                // The first row with an empty price shows a toast naming that spec and ends the
                // submit. Rows before it have already had setNewPrice applied to the shared
                // GoodsspecBean objects.
                if (StringUtil.isNullOrEmpty(price)) {
                    ToastUtil.showShort("请设置" + fullDef + "价格");
                    return;
                }
                GoodsspecBean goodsspecBean = this.mList.get(i);
                goodsspecBean.setNewPrice(price);
                // Inserting at i keeps arrayList in the same order as mList.
                arrayList.add(i, goodsspecBean);
            }
            // JSON object mapping each spec item id to its new price
            String json = arrayList.isEmpty() ? "{}" : "{";
            // Each entry ends with a comma except the last, which closes the object. For example,
            // items 5 and 7 priced 10 and 12.5 give {"5":"10","7":"12.5"}. With no specs the loop
            // does not run and "{}" is sent.
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                if (i2 == arrayList.size() - 1) {
                    json = json + "\"" + ((GoodsspecBean) arrayList.get(i2)).getItem_id() + "\":\"" + ((GoodsspecBean) arrayList.get(i2)).getNewPrice() + "\"}";
                } else {
                    json = json + "\"" + ((GoodsspecBean) arrayList.get(i2)).getItem_id() + "\":\"" + ((GoodsspecBean) arrayList.get(i2)).getNewPrice() + "\",";
                }
            }
            // Sends the promotion id as a string, the price JSON and the goods id.
            this.mPresenter.toActiveSubmit(String.valueOf(this.mId), json, this.mGoodsId);
            return;
        }
        startActivity(ShopMangerActivity.class);
    }

    /**
     * Bridge object exposed to page script under the name App. Its getToken returns null to the
     * page.
     */
    public class JsInterface {
        public JsInterface() {
        }

        @JavascriptInterface
        public String getToken() {
            return null;
        }
    }
}
