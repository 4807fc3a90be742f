/*
 * Builds a row view by inflating a fixed layout, binding its subtitle, hint and three icon views
 * through ButterKnife, applying any XML attributes to them, and then adding the layout as its only
 * child. Attributes are read only during construction. After that, the hint view is changed
 * through setHintText or setText, which write the same TextView and differ only in the color they
 * apply.
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavonex.chazhijia.R;

public class MineItemView extends FrameLayout {

    @BindView(R.id.tv_subtitle)
    public TextView vTvSubtitle;
    @BindView(R.id.tv_hint)
    TextView vTvHint;
    @BindView(R.id.left_icon)
    ImageView vLeftIcon;
    @BindView(R.id.title_right_icon)
    ImageView tRightIcon;
    @BindView(R.id.right_icon)
    ImageView vRightIcon;

    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with a null root drops the layout root's layout_* attributes, so addView below
        // gives it FrameLayout's default parameters instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_mine_item, null);
        // Binding must come before the attribute block, which writes to every bound field and
        // would otherwise hit null fields.
        ButterKnife.bind(this, inflate);
        if (attrs != null) {
            // Values are read by index into the MineItemView styleable; when attrs is null every
            // view keeps the content defined in the layout.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
            vTvSubtitle.setText(typedArray.getString(10));
            vTvSubtitle.setTextColor(typedArray.getColor(8, Color.parseColor("#333333")));

            vTvHint.setTextColor(typedArray.getColor(1, Color.parseColor("#999999")));
            vTvHint.setText(typedArray.getString(0));

            boolean rightIconShow = typedArray.getBoolean(7, true);
            vRightIcon.setVisibility(rightIconShow ? VISIBLE : GONE);
            // An unset resource attribute yields 0 here.
            vRightIcon.setImageResource(typedArray.getResourceId(6, 0));

            boolean leftIconShow = typedArray.getBoolean(5, true);
            vLeftIcon.setVisibility(leftIconShow ? VISIBLE : GONE);
            vLeftIcon.setImageResource(typedArray.getResourceId(4, 0));

            boolean tRightIconShow = typedArray.getBoolean(12,false);
            tRightIcon.setVisibility(tRightIconShow ? VISIBLE:GONE);
            tRightIcon.setImageResource(typedArray.getResourceId(11,0));

            // Defaults to right alignment; only an explicit true moves the hint text to the left.
            boolean hintGrivityLeft = typedArray.getBoolean(2, false);
            vTvHint.setGravity(hintGrivityLeft ? Gravity.LEFT : Gravity.RIGHT);

            // Must stay after the last attribute read, since a recycled array cannot be read
            // again.
            typedArray.recycle();
        }
        addView(inflate);
    }

    /**
     * Null becomes empty text; the text is the same view setText writes, so only the color
     * resource distinguishes a hint from a value.
     */
    public void setHintText(CharSequence charSequence) {
        vTvHint.setText(charSequence == null ? "" : charSequence);
        vTvHint.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Calling setHintText afterwards keeps this view but switches it back to the hint color.
     */
    public void setText(CharSequence charSequence) {
        vTvHint.setText(charSequence == null ? "" : charSequence);
        vTvHint.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * Trimmed, so text made only of spaces comes back as an empty string.
     */
    public String getText() {
        return vTvHint.getText().toString().trim();
    }

    public TextView getHintText() {
        return vTvHint;
    }
}
