/*
 * Draws a title bar by inflating a left, center and right layout into itself, styling it from XML
 * attributes in the constructor, and then letting callers replace or add content in each region.
 * Child views are looked up once after inflation and cached in fields, so every setter assumes the
 * layout from getHeaderViewLayoutId holds those ids. When the immersive flag is on, the bar pads
 * its top by the status bar height, and onMeasure forces its height to the bar height plus that
 * amount. Click listeners attach to whole region containers rather than single views.
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.statusBar.StatusBarUtils;
import com.quavonex.chazhijia.widget.edittext.ClearEditText;

public class TitleBar extends RelativeLayout {

    /**
     * These colors, drawables and flags are taken from the TitleHeaderBar attributes once in the
     * constructor; changing them later does not restyle the bar.
     */
    int titleBgColor;
    int titleTextColor;
    boolean isShowBack;
    Drawable leftDrawable;
    Drawable rightDrawable;
    Drawable rightDrawable1;
    /**
     * When true, both the top padding and the fixed measured height include the status bar height.
     */
    boolean isAdd;
    private RelativeLayout title;
    //左边整体容器
    private RelativeLayout mLeftViewContainer;
    //中间整体容器
    private RelativeLayout mCenterViewContainer;
    //右边整体容器
    private LinearLayout mRightViewContainer;
    //左边返回图片
    private ImageView mLeftReturnImageView;
    //右边第一个图片
    private ImageView mRightImageView;
    /**
     * Second right-hand icon, shown only through setCustomizedRightView1.
     */
    private ImageView mRightImageView1;
    //中间的标题
    private TextView mCenterTitleTextView;
    //右边的标题
    private TextView mRightTextView;
    private TextView mLeftTextView;
    //title的值
    private String mTitle;
    /**
     * Search row, shown or hidden through setSearchVisibility.
     */
    private LinearLayout llSrarch;

    private ClearEditText etSearch;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleHeaderBar);
        // Attributes are read by index into the TitleHeaderBar styleable.
        mTitle = typedArray.getString(5);
        //设置最外层title的背景颜色
        titleBgColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.white));
        //设置中间的title标题颜色
        titleTextColor = typedArray.getColor(6, ContextCompat.getColor(context, R.color.color_333333));
        //左边的返回按钮图片
        leftDrawable = typedArray.getDrawable(0);
        //右边的按钮图片
        rightDrawable = typedArray.getDrawable(1);
        //是否显示返回按钮
        isShowBack = typedArray.getBoolean(2, true);
        //是否为沉浸式状态栏的页面
        isAdd = typedArray.getBoolean(3, true);
        // Recycled right after the last read; nothing reads the array afterwards.
        typedArray.recycle();

        //加载布局文件
        LayoutInflater.from(context).inflate(getHeaderViewLayoutId(), this);

        // These lookups assume the inflated layout has every id; a missing one leaves a null field
        // that fails on its first use.
        mLeftViewContainer = findViewById(R.id.rl_title_bar_left);
        title = findViewById(R.id.title);
        mCenterViewContainer = findViewById(R.id.rl_title_bar_center);
        mRightViewContainer = findViewById(R.id.rl_title_bar_right);

        mLeftReturnImageView = findViewById(R.id.iv_title_bar_left);
        mRightImageView = findViewById(R.id.iv_title_bar_right);
        mRightImageView1 = findViewById(R.id.iv_title_bar_right1);

        mCenterTitleTextView = findViewById(R.id.tv_title_bar_title);

        mRightTextView = findViewById(R.id.tv_title_bar_right);
        mLeftTextView = findViewById(R.id.tv_title_bar_left);

        llSrarch = findViewById(R.id.ll_title_srarch);
        etSearch = findViewById(R.id.et_search);

        setBackgroundColor(titleBgColor);
        mCenterTitleTextView.setTextColor(titleTextColor);
        mCenterTitleTextView.setText(mTitle);
        // INVISIBLE rather than GONE keeps the back button's space in the layout.
        if (!isShowBack) {
            mLeftReturnImageView.setVisibility(View.INVISIBLE);
        }
        // Without these attributes, the images defined in the layout stay.
        if (leftDrawable != null) {
            mLeftReturnImageView.setImageDrawable(leftDrawable);
        }
        if (rightDrawable != null) {
            mRightImageView.setImageDrawable(rightDrawable);
        }

        if (isAdd) {
            // Pushes content below the status bar; onMeasure adds the same height so the content
            // row keeps its dp_45 height.
            setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
    }


    public ClearEditText getEtSearch() {
        return etSearch;
    }

    public LinearLayout getLlSrarch() {
        return llSrarch;
    }

    public void setSearchVisibility(boolean visibility) {
        if (visibility) {
            llSrarch.setVisibility(VISIBLE);
        }else {
            llSrarch.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces super's measured height with a fixed one regardless of heightMeasureSpec. For
        // example, if dp_45 resolves to 135 px and the status bar is 72 px, the bar measures 207
        // px tall at the spec's width.
        if (isAdd) {
            //标题栏高度为dp_45加上状态栏高度
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_45) + StatusBarUtils.getStatusBarHeight(getContext());
            setMeasuredDimension(width, height);
        }
    }

    //获取左边的返回View
    public ImageView getLeftImageView() {
        return mLeftReturnImageView;
    }

    /**
     * 获取中间的标题
     *
     * @return titleTextView
     */
    public TextView getTitleTextView() {
        return mCenterTitleTextView;
    }

    /**
     * Also updates the cached title that getTitle returns.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        mCenterTitleTextView.setText(mTitle);
    }

    /**
     * 设置标题文字颜色
     * 需要把view初始化之后才能调用
     *
     * @param color 文字颜色
     */
    public void setTitleTextColor(int color) {
        mCenterTitleTextView.setTextColor(color);
    }

    /**
     * 以尺寸资源设置标题文字大小
     * 需要把view初始化之后才能调用
     *
     * @param titleSizeResId 文字大小资源Id
     */
    public void setTitleTextSize(int titleSizeResId) {
        mCenterTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(titleSizeResId));
    }

    public RelativeLayout getTitleMain() {
        return title;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Copies only width and height from existing params, dropping margins and rules; a view with
     * no params, such as one inflated with a null root, gets WRAP_CONTENT width and MATCH_PARENT
     * height.
     */
    private RelativeLayout.LayoutParams makeLayoutParams(View child) {
        RelativeLayout.LayoutParams params = null;
        ViewGroup.LayoutParams oldParams = child.getLayoutParams();
        if (oldParams == null) {
            params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params = new RelativeLayout.LayoutParams(oldParams.width, oldParams.height);
        }
        return params;
    }

    /**
     * Hides the back image and adds the view centered in the left container; repeated calls stack
     * views rather than replacing them.
     */
    public void setCustomizedLeftView(View view) {
        mLeftReturnImageView.setVisibility(View.GONE);
        getLeftViewContainer().setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams params = makeLayoutParams(view);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        getLeftViewContainer().addView(view, params);
    }

    public void removeCustomizedLeftView(View view) {
        // Refuses to remove the built-in back image, and makes it visible again after a custom
        // view is removed.
        if (view != null && mLeftReturnImageView != view) {
            getLeftViewContainer().removeView(view);
            mLeftReturnImageView.setVisibility(View.VISIBLE);
        }
    }

    public void setCustomizedLeftView(@LayoutRes int leftViewLayoutResId) {

        // A null root leaves the inflated view without params, so makeLayoutParams falls back to
        // its default size.
        View inflateView = LayoutInflater.from(getContext()).inflate(leftViewLayoutResId, null);

        setCustomizedLeftView(inflateView);
    }

    /**
     * 设置显示的自定义的中间View
     */
    public void setCustomizedCenterView(View view) {

        // Only hides the title text; the center container's own visibility is left as it is, and
        // repeated calls stack views.
        mCenterTitleTextView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = makeLayoutParams(view);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        getCenterViewContainer().addView(view, params);
    }

    /**
     * 设置显示的自定义的中间View ID
     *
     * @param centerViewLayoutResId 自定义的中间View ID
     */
    public void setCustomizedCenterView(@LayoutRes int centerViewLayoutResId) {

        View inflateView = LayoutInflater.from(getContext()).inflate(centerViewLayoutResId, null);

        setCustomizedCenterView(inflateView);
    }

    /**
     * 设置显示的自定义的右边的View
     */
    public void setCustomizedRightView(View view) {

        // Unlike the left and center variants, nothing is hidden and the container's visibility is
        // not touched.
        RelativeLayout.LayoutParams params = makeLayoutParams(view);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(params.width, params.height);
        linearParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;

        getRightViewContainer().addView(view, linearParams);
    }

    /**
     * 设置显示的自定义的右边显示文字
     */
    public void setCustomizedRightString(String csst) {
        // Shows the container as well as the text, so the text appears even when the container
        // itself was hidden.
        mRightViewContainer.setVisibility(View.VISIBLE);
        mRightTextView.setVisibility(View.VISIBLE);
        mRightTextView.setText(csst);
    }

    /**
     * @param color 设置右边显示文字颜色
     */
    public void setCustomizedRightStringColor(int color) {
        mRightTextView.setTextColor(color);
    }

    //设置显示的自定义的左边显示文字
    public void setCustomizedLeftString(String csst) {
        mLeftTextView.setVisibility(View.VISIBLE);
        mLeftTextView.setText(csst);
    }

    public void setCustomizedleftStringColor(int color) {
        mLeftTextView.setTextColor(color);
    }

    /**
     * 设置显示的自定义的右边View ID
     *
     * @param rightImageViewResId 自定义的右边View ID
     */
    public void setCustomizedRightView(int rightImageViewResId) {
        // This int overload only swaps the built-in icon's image and hides the right text while
        // keeping its space; the View overload adds a new child instead.
        mRightTextView.setVisibility(View.INVISIBLE);
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(rightImageViewResId);
    }
    public void setCustomizedRightView1(int rightImageViewResId) {
        mRightImageView1.setVisibility(View.VISIBLE);
        mRightImageView1.setImageResource(rightImageViewResId);
    }

    public void setRightViewAndStr(int mRightViewResId, String csst) {
        // An empty or null string leaves the right text's previous content and visibility
        // unchanged, while the icon is shown in every case.
        if (!TextUtils.isEmpty(csst)) {
            mRightTextView.setVisibility(View.VISIBLE);
            mRightTextView.setText(csst);
        }
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setImageResource(mRightViewResId);
    }

    /**
     * Unlike setRightViewAndStr, the text is shown and set even when csst is null or empty.
     */
    public void setleftViewAndStr(int mleftViewResId, String csst) {
        mLeftTextView.setVisibility(View.VISIBLE);
        mLeftReturnImageView.setVisibility(View.VISIBLE);
        mLeftReturnImageView.setImageResource(mleftViewResId);
        mLeftTextView.setText(csst);
    }

    /**
     * 获取左边的容器
     */
    public RelativeLayout getLeftViewContainer() {
        return mLeftViewContainer;
    }

    /**
     * 获取中间的容器
     */
    public RelativeLayout getCenterViewContainer() {
        return mCenterViewContainer;
    }

    /**
     * 获取右边的容器
     */
    public LinearLayout getRightViewContainer() {
        return mRightViewContainer;
    }

    /**
     * 设置左边容器的点击事件监听
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        // Taps anywhere in the left region reach this listener, including taps on custom views
        // added there, unless those views handle clicks themselves.
        mLeftViewContainer.setOnClickListener(listener);
    }

    /**
     * 设置中间部分容器的点击事件监听
     */
    public void setCenterOnClickListener(OnClickListener listener) {
        mCenterViewContainer.setOnClickListener(listener);
    }

    /**
     * 设置右边容器的点击事件监听
     */
    public void setRightOnClickListener(OnClickListener listener) {
        mRightViewContainer.setOnClickListener(listener);
    }

    /**
     * 获取右边按钮
     */
    public ImageView getRightImageView() {
        return mRightImageView;
    }


    public ImageView getRightImageView1() {
        return mRightImageView1;
    }

    public TextView getRightTextVeiw() {
        return mRightTextView;
    }

    /**
     * Called from the constructor, so a subclass override runs before that subclass's own fields
     * are initialized and must not depend on them; the layout it names must contain every id
     * looked up there.
     */
    protected int getHeaderViewLayoutId() {
        return R.layout.title_bar_layout;
    }
}
