/*
 * Keeps a comma-separated search history in SpUtils under the key "searchText", with the newest
 * entry first, and shows it as wrapping tags in historyRecycle. The title bar's right button and
 * the keyboard's search action both trim the input, store it through save, and open GoodsActivity
 * with it as "keyword". Tapping a tag reopens GoodsActivity with that tag and does not store it
 * again. updateSearch re-reads the stored string after every change and on resume, and the delete
 * row clears the history after a confirmation dialog.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.homeModule.adapter.SearchItemAdapter;
import com.quavonex.chazhijia.util.KeyboardStateObserver;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.widget.AutoLineFeedLayoutManager;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity {

    @BindView(R.id.hestoryRecycle)
    RecyclerView historyRecycle;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    /**
     * Adapter over the split history entries; it is created in bindView, and updateSearch
     * dereferences it, so updateSearch must not run before that.
     */
    SearchItemAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setSearchVisibility(true);
        setRightTextColor(R.color.white);
        setBtnRight("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so text made only of spaces counts as empty and shows the
                // toast instead of starting a search.
                String keyWord = getSearchEt().getText().toString().trim();
                KeyboardStateObserver.hideKeyboard(getSearchEt());
                if (!TextUtils.isEmpty(keyWord)) {
                    save(keyWord);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("keyword", keyWord);
                    startActivity(GoodsActivity.class, mBundle);
                } else {
                    ToastUtil.showShort("请输入搜索内容");
                }

            }
        });
        // Tags flow onto a new line as each row fills, and nested scrolling is turned off so the
        // list does not scroll on its own inside the page.
        AutoLineFeedLayoutManager layoutManager = new AutoLineFeedLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        historyRecycle.setLayoutManager(layoutManager);
        historyRecycle.setHasFixedSize(true);
        historyRecycle.setNestedScrollingEnabled(false);
        historyRecycle.setFocusableInTouchMode(false);
        mAdapter = new SearchItemAdapter(null);
        historyRecycle.setAdapter(mAdapter);
        // The adapter shows this view when the history list has no entries.
        View EmptyView = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(EmptyView);
        updateSearch();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // Opening a tag does not call save, so the tag keeps its place in the history.
                mBundle.putString("keyword", (String) mAdapter.getData().get(position));
                startActivity(GoodsActivity.class, mBundle);

            }
        });
        getSearchEt().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled; returning false leaves the editor's own
                // handling of every action in place.
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String keyWord = getSearchEt().getText().toString().trim();
                        KeyboardStateObserver.hideKeyboard(getSearchEt());
                        if (!TextUtils.isEmpty(keyWord)) {
                            save(keyWord);
                            Bundle mBundle = new Bundle();
                            mBundle.putString("keyword", keyWord);
                            startActivity(GoodsActivity.class, mBundle);
                        } else {
                            ToastUtil.showShort("请输入搜索内容");
                        }
                        break;
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard keeps updateSearch from reaching a null adapter if onResume runs before
        // bindView has built it; otherwise the list is reloaded so it matches the stored string
        // each time the screen returns.
        if (historyRecycle != null && mAdapter != null) {
            updateSearch();
        }
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_delete})
    public void onViewClicked() {
        CommonDialog mCommendDialog = new CommonDialog(this);
        mCommendDialog.content("确定删除历史记录吗？");
        mCommendDialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                mCommendDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Writing an empty string makes updateSearch take its empty branch and hide the
                // history section.
                SpUtils.setParam("searchText", "");
                updateSearch();
                mCommendDialog.dismiss();
            }
        });
        mCommendDialog.show();
    }

    /**
     * Prepends the new word: with "tea," stored, saving "cup" builds "cup,tea,". The write is
     * skipped when the stored string already holds the word as a whole entry, so searching
     * "tea" again leaves "cup,tea," and its order unchanged. A stored string always ends with a
     * comma; the first save on an empty history turns "tea" into "tea,".
     */
    public void save(String inputText) {
        String oldText = (String) SpUtils.getParam("searchText", "");
        StringBuilder builder = new StringBuilder();
        builder.append(inputText).append("," + oldText);
        if (!TextUtils.isEmpty(inputText) && !("," + oldText).contains("," + inputText + ",")) {
            SpUtils.setParam("searchText", builder.toString());
        }
        updateSearch();
    }

    public void updateSearch() {
        String oldText = (String) SpUtils.getParam("searchText", "");
        List<String> delList = new ArrayList<>();
        if (!TextUtils.isEmpty(oldText)) {
            // split drops trailing empty strings, so "cup,tea," yields ["cup","tea"] and the
            // closing comma adds no blank tag; Arrays.asList returns a fixed-size list backed by
            // that array.
            String[] itemText = oldText.split(",");
            delList = Arrays.asList(itemText);
        }
        mAdapter.setNewData(delList);
        // The history section is hidden whenever Utils.isNullOrEmpty reports the list empty, and
        // shown again as soon as one entry is stored.
        if (Utils.isNullOrEmpty(delList)) {
            llHistory.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
        }
    }

}
