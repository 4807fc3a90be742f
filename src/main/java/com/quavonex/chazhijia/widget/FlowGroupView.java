/*
 * Arranges children left to right and starts a new row whenever the next child would exceed the
 * available width. onMeasure records each row's views in mAllViews and its height in mLineHeight,
 * and onLayout places children from those two lists. addTextView builds styled tag TextViews. With
 * ischeckWidth set, initView keeps mAllViews at about four rows and reports each placed or dropped
 * tag through flowValue. Taps and tag creation are reported through flowClicke.
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowGroupView extends ViewGroup {
    /**
     * Chooses the tag style in addTextView: 0, 1 and 3 are styled, and any other value gives a
     * plain TextView. The value 3 also changes how the exact measured width is picked in
     * onMeasure.
     */
    private int diyView = 1;//标签样式

    //    保存所有的View
    private List<List<View>> mAllViews = new ArrayList<List<View>>();

    //    每一行的高度
    private List<Integer> mLineHeight = new ArrayList<Integer>();
    private String diyViewCusString = "";
    private String TAG = "TAG";
    /**
     * maxWidth2 is the width reported under an EXACTLY width spec. In style 3 it only grows,
     * keeping the largest spec size seen, so specs of 1080 then 900 leave it at 1080. In the other
     * styles it follows the current spec.
     */
    private int maxWidth1 = 0, maxWidth2 = 0;

    public FlowGroupView(Context context) {
        super(context);
    }

    public FlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDiyView(int diyView) {
        this.diyView = diyView;
    }

    public void diyViewCusString(String cusString) {
        this.diyViewCusString = cusString;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width tracks the widest closed row and height sums row heights. Both are used only for
        // non-EXACTLY specs.
        int width = 0;
        int height = 0;
//        每一行宽高
        int lineWidth = 0;
        int lineHeight = 0;

        //        在每次测量之前需要先清除所有View，不清除高度会叠加
        mAllViews.clear();
        mLineHeight.clear();

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();

        List<View> lineView = new ArrayList<View>();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A GONE child adds no row entry. When it is the last child, the open row's width and
            // height are still folded into the totals, because the closing step further down is
            // skipped by continue.
            if (child.getVisibility() == View.GONE) {
                if (i == childCount - 1) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                continue;
            }

            // measureChild accounts for the parent's padding only. Margins are added separately
            // just below to get the space each child occupies.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

//            得到LayoutParams
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            // For example, a measured width of 100 with left and right margins of 16 gives
            // childWidth 132.
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // Row height is the tallest child in the row.

            // When the child does not fit, the current row is closed and the child starts a new
            // one. Each row records the height of its tallest child.
            if (lineWidth + childWidth > sizeWidth) {
                // Width keeps the widest row closed so far.
                width = Math.max(width, lineWidth);
                // Example with sizeWidth 300 and three children of 132: the first two fit (264),
                // the third would reach 396, so the row [1,2] closes with width 264 and the third
                // starts a new row. If the very first visible child is wider than sizeWidth, an
                // empty row of height 0 is recorded before it.
                mAllViews.add(lineView);
                mLineHeight.add(lineHeight);

                height += lineHeight;
                lineView = new ArrayList<View>();
                lineView.add(child);
                Log.e("需要换行", "hight--" + height);
                Log.e("onMeasure", "AllViews.size()  --  > " + mAllViews.size());
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                Log.e("不需要换行", "hight--" + height);
                lineView.add(child);
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // Folds the still-open last row into the totals. The lists receive that row only after
            // the loop.
            if (i == childCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                Log.e("最后一个view", "hight--" + height);
            }
        }

        // Adds the final open row to the lists. With no children at all this still records one
        // empty row of height 0, so getLinNum then returns 1.
        mLineHeight.add(lineHeight);
        mAllViews.add(lineView);
        if (diyView == 3) {
            maxWidth1 = sizeWidth;
            if (maxWidth2 <= maxWidth1) maxWidth2 = maxWidth1;
        } else {
            maxWidth2 = sizeWidth;
        }

        // Under EXACTLY the width is maxWidth2 and the height is the spec size. In other modes the
        // widest row and the summed row heights are used unchanged.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? maxWidth2 : width, (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height);
        Log.e("onMeasure", "mAllViews.size() -- > " +
                mAllViews.size() + "   mLineHeight.size() -- > " + mLineHeight.size() + "Height -- > " + height);

    }

    /**
     * Counts the rows in mAllViews, including the trailing row added after the measuring loop and
     * any rows changed later by initView or removeViews.
     */
    public int getLinNum() {
        int size;
        try {
            size = mAllViews.size();
        } catch (Exception e) {
            size = 0;
        }
        return size;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mAllViews.size();
    }


    private int size;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        List<Integer> linBlockWidth = new ArrayList<Integer>();
        int left = 0;
        int top = 0;

        // Rows and heights are read by the same index, so every row in mAllViews needs a matching
        // entry in mLineHeight.
        int lineNums = mAllViews.size();

        for (int i = 0; i < lineNums; i++) {
            List<View> lineView = mAllViews.get(i);

            int lineHeight = mLineHeight.get(i);
            Log.e("onLayout", "第" + i + "行 ：" + lineView.size() + "-------lineHeight" + lineHeight);

            for (int j = 0; j < lineView.size(); j++) {
                View child = lineView.get(j);
                // GONE children are skipped and take no horizontal space.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                // A child with margins 16/14 and width 100 lands at x 16 to 116. The next child
                // then starts from left 132, and left returns to 0 and top grows by the row height
                // at each new row.
                int cLeft = left + layoutParams.leftMargin;
                int cTop = top + layoutParams.topMargin;

                child.layout(cLeft, cTop, cLeft + child.getMeasuredWidth(), cTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + layoutParams.rightMargin + layoutParams.leftMargin;
            }
            left = 0;
            top += lineHeight;
        }
        Log.v("onLayout", "onLayout" +
                "   mAllViews.size() -- > " + mAllViews.size() + "   mLineHeight.size() -- > " + mLineHeight.size());

    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams keeps the MarginLayoutParams casts in onMeasure and
        // onLayout valid for children inflated from XML. Children added from code need the same
        // type, as addTextView sets.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Empties the cached rows. The next onMeasure rebuilds both lists from the current children.
     */
    public void flowClear() {
        if (mAllViews != null)
            mAllViews.clear();
        if (mLineHeight != null)
            mLineHeight.clear();

    }

    /**
     * Builds a tag TextView in the style chosen by diyView and adds it to flowLayout. Style values
     * other than 0, 1 and 3 add a plain TextView with the text and no margins. type 0 selects the first
     * background and colour pair.
     */
    public void addTextView(final FlowGroupView flowLayout, Context context,
                            String text1, int type, boolean ischeckWidth, final int pos) {
        final TextView tv = new TextView(context);
        MarginLayoutParams lp1 = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        if (diyView == 0) {
            // The value 33 is applied as pixels; no density conversion takes place, and it sets
            // only the right and bottom margins.
            int dp = (int) 33f;
            lp1.setMargins(0, 0, dp, dp);
            tv.setLayoutParams(lp1);
            tv.setText(text1);
            tv.setTextSize(20);
            if (type == 0) {
                tv.setBackgroundResource(R.drawable.flow_search_text);
                tv.setTextColor(context.getResources().getColor(R.color.color_black2));
            } else {
                tv.setBackgroundResource(R.drawable.flow_search_text2);
                tv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else if (diyView == 1) {
            // Margins and padding here are raw pixels. Style 1 differs from style 3 only in its
            // type != 0 branch, which uses flow_search_text3 with dark text.
            lp1.setMargins(16, 14, 16, 14);
            tv.setLayoutParams(lp1);
            tv.setPadding(20, 16, 20, 16);
            tv.setText(text1);
            tv.setTextSize(14);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            if (type == 0) {
                tv.setBackgroundResource(R.drawable.flow_search_text);
                tv.setTextColor(context.getResources().getColor(R.color.color_black2));
            } else {
                tv.setBackgroundResource(R.drawable.flow_search_text3);
                tv.setTextColor(context.getResources().getColor(R.color.color_black2));
            }
        } else if (diyView == 3) {
            lp1.setMargins(16, 14, 16, 14);
            tv.setLayoutParams(lp1);
            tv.setPadding(20, 16, 20, 16);
            tv.setText(text1);
            tv.setTextSize(14);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            if (type == 0) {
                tv.setBackgroundResource(R.drawable.flow_search_text);
                tv.setTextColor(context.getResources().getColor(R.color.color_black2));
            } else {
                tv.setBackgroundResource(R.drawable.flow_search_text2);
                tv.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            tv.setLayoutParams(lp1);
            tv.setText(text1);
        }
        // Routes the built tag through click wiring, attachment and the optional row-limit check.
        initView(tv, flowLayout, ischeckWidth, pos);
    }


    private void initView(final TextView textView, final FlowGroupView flowGroupView, boolean ischeckWidth, int pos) {
        // The initClick callback fires here, before the tag is attached to any parent.
        initEvents(textView, pos);
        final View tv = textView;
        // The row checks below read this view's mAllViews, so they describe the tag's rows only
        // when flowGroupView is this same view.
        flowGroupView.addView(tv);
        if (ischeckWidth) {
            // At four or more recorded rows, the listener gets false and the current first row's
            // size. removeViews then drops row 0 and gives tv its own row. Only the lists change:
            // tv stays attached as a child.
            if (mAllViews.size() >= 4) {
                if (mGetLineNum != null)
                    mGetLineNum.getIsAdd(false, mAllViews.get(0).size());
                removeViews(tv);
            } else {
                // Waits for the next pre-draw, when a layout pass has run. The listener removes
                // itself first, so it runs once per tag.
                tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        tv.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Targets the last recorded row, clamped to 0.
                        int row = mAllViews.size() - 1;
                        if (row < 0) {
                            row = 0;
                        }
                        int lineStartLeft = 0;
                        int lineWidth = flowGroupView.getWidth();

                        // An UNSPECIFIED spec gives tv its natural width, independent of the
                        // parent's constraints.
                        int ms = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                        tv.measure(ms, ms);

                        int labWidth = tv.getMeasuredWidth();

                        if (null != mAllViews
                                && mAllViews.size() > 0) {
                            List<View> lastLabels = mAllViews.get(row);
                            int size = lastLabels.size();
                            List<View> cancelInvisibleList = new ArrayList<>();

                            // Sums the space taken by the other tags in the last row, skipping tv
                            // itself, and collects those tags into a rebuilt row.
                            for (int i = 0; i < size; i++) {
                                View view = mAllViews.get(row).get(i);
                                if (view == tv) {
                                    continue;
                                }
                                int width = view.getWidth();

                                ViewGroup.MarginLayoutParams partMargin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                                // Each tag takes its width plus its own left and right margins.
                                lineStartLeft += view.getMeasuredWidth() + partMargin.leftMargin + partMargin.rightMargin;
                                cancelInvisibleList.add(view);
                            }

                            // 已用里程 大于可装配范围
                            if (!cancelInvisibleList.isEmpty() && lineStartLeft + labWidth > lineWidth) {
                                // Rechecks the four-row limit, since rows may have been added
                                // between initView and this callback.
                                if (mAllViews.size() >= 4) {
                                    if (mGetLineNum != null)
                                        mGetLineNum.getIsAdd(false, mAllViews.get(0).size());
                                    removeViews(tv);

                                } else {
                                    List<View> newLine = new ArrayList<>();
                                    newLine.add(tv);
                                    MarginLayoutParams tvMargin = (MarginLayoutParams) tv.getLayoutParams();

                                    if (null != mAllViews) {
                                        // Keeps the last row without the new tag and puts the new
                                        // tag on a row of its own.
                                        mAllViews.remove(mAllViews.size() - 1);
                                        mAllViews.add(cancelInvisibleList);
                                        mAllViews.add(newLine);
                                        // The new row's height is the tag's measured height plus
                                        // its vertical margins, for example 60 + 14 + 14 = 88.
                                        mLineHeight.add(tv.getMeasuredHeight() + tvMargin.topMargin + tvMargin.bottomMargin);
                                    } else {
                                        mAllViews = new ArrayList<List<View>>();
                                        mAllViews.add(mAllViews.size(), cancelInvisibleList);
                                    }

                                    // A placed tag is reported with isAdd true and an item count
                                    // of 0.
                                    if (mGetLineNum != null)
                                        mGetLineNum.getIsAdd(true, 0);
                                }

                            }
                            // 已用里程 小于可装配范围
                            else {
                                // The tag fits, so it joins the rebuilt last row, which replaces
                                // the old one. mLineHeight is left as it was.
                                cancelInvisibleList.add(tv);
                                if (null != mAllViews) {
                                    mAllViews.remove(mAllViews.size() - 1);
                                    mAllViews.add(cancelInvisibleList);
                                } else {
                                    mAllViews = new ArrayList<List<View>>();
                                    mAllViews.add(mAllViews.size(), cancelInvisibleList);
                                }
                                if (mGetLineNum != null)
                                    mGetLineNum.getIsAdd(true, 0);
                            }
                        } else {
                            LogUtils.logd("崩溃测试1：" + row);
                        }


                        // Returning false cancels the current drawing pass.
                        return false;
                    }
                });
            }
        }
    }

    private void removeSize() {
        size = 0;
    }

    /**
     * 移除第一行，并把v放入新的一行
     */
    private void removeViews(View v) {
        // Rows 1 onward are copied out before clearing, so rows [A,B,C,D] become [B,C,D,[v]].
        // mLineHeight is not touched.
        List<List<View>> newList = new ArrayList<>();

        for (int i = 1; i < mAllViews.size(); i++) {
            newList.add(mAllViews.get(i));
        }
        mAllViews.clear();
        mAllViews.addAll(newList);

        List<View> list = new ArrayList<>();
        list.add(v);
        mAllViews.add(list);

    }

    /**
     * The callback is optional: when it is null, tag creation and taps report nothing.
     */
    private flowClicke mClicked;

    public interface flowClicke {
        void clicke(TextView text, int pos);

        void initClick(TextView text, int pos);
    }

    /**
     * initClick is called once as the tag is set up. clicke is called on each tap with that
     * TextView and the pos captured at creation. The listener field is read at event time.
     */
    public void initEvents(final TextView tv, final int pos) {
        if (mClicked != null)
            mClicked.initClick(tv, pos);
        final TextView finalTv = tv;
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClicked != null)
                    mClicked.clicke(finalTv, pos);
            }
        });
    }

    public void setFlowClickedListener(flowClicke l) {
        this.mClicked = l;
    }

    /**
     * Receives getIsAdd(false, size of first row) when a tag is dropped over the row limit, and
     * getIsAdd(true, 0) when a tag is placed.
     */
    private flowValue mGetLineNum;

    public interface flowValue {
        void getIsAdd(boolean isAdd, int itemNum);
    }

    public void setFlowValueListener(flowValue l) {
        this.mGetLineNum = l;
    }


}
