/*
 * Builds an input row by inflating view_mine_item_edit, binding its child views with ButterKnife,
 * configuring them from XML attributes, then adding the inflated view as the only child. Focus
 * changes of the inner EditText are forwarded to this class's own listener interface, and text is
 * read back trimmed through getText.
 */
package com.quavonex.chazhijia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.FilterUtils;
import com.quavonex.chazhijia.util.StringUtil;

public class MineItemEditView extends FrameLayout {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_subtitle)
    public TextView tvSubtitle;
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.title_right_icon)
    ImageView tRightIcon;

    public MineItemEditView(@NonNull Context context) {
        this(context, null);
    }

    public MineItemEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with a null parent ignores the layout root's layout_ attributes. addView below
        // then gives the view FrameLayout's default match-parent params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_mine_item_edit, null);
        // Binding must come before the attribute block, since the fields are null until this call.
        ButterKnife.bind(this, view);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemEditView);
            // Attributes are read by raw index into the MineItemEditView styleable, so the order
            // of the declared attributes fixes what each index means.
            tvSubtitle.setText(typedArray.getString(9));
            // The length parsed from a string attribute goes straight into a LengthFilter.
            int maxLength = StringUtil.getInt(typedArray.getString(6));
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter
                    (maxLength)});
            et.setHint(typedArray.getString(10));
            FilterUtils.setEditTextInhibitInputSpeChat(et);
            // The single boolean at index 0 drives focusability, clickability and cursor
            // visibility together. Its default of false leaves the field non-focusable with no
            // cursor.
            et.setFocusable(typedArray.getBoolean(0, false));
            et.setClickable(typedArray.getBoolean(0, false));
            et.setCursorVisible(typedArray.getBoolean(0, false));
            // Visibility and image come from separate attributes. A missing resource id yields 0.
            rightIcon.setVisibility(typedArray.getBoolean(2, false) ? VISIBLE : GONE);
            rightIcon.setImageResource(typedArray.getResourceId(1, 0));

            boolean hasTitleRightIcon = typedArray.getBoolean(4, false);
            tRightIcon.setVisibility(hasTitleRightIcon? VISIBLE:GONE);
            tRightIcon.setImageResource(typedArray.getResourceId(3, 0));
            // When the boolean at index 8 is set, the field is single-line and scrolls
            // horizontally.
            if(typedArray.getBoolean(8,false)){
                et.setSingleLine();
                et.setHorizontallyScrolling(true);
            }
            // Recycled only after the last read. The TypedArray must not be used after this call.
            typedArray.recycle();
        }
        addView(view);
        // Installs the forwarding listener once. mOnFocusChangeListener is read at event time, so
        // it can be set at any point after construction.
        getFouces();

    }

    public void setText(String text){
        et.setText(text);
    }

    public void getFouces() {

        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mOnFocusChangeListener != null) {
                    mOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });

    }

    protected OnFocusChangeListener mOnFocusChangeListener;

    public interface OnFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    /**
     * Takes this class's own OnFocusChangeListener type, so it overloads the inherited View method
     * rather than replacing it, and it receives only the inner EditText's focus changes.
     */
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        mOnFocusChangeListener = onFocusChangeListener;
    }

    public void setHintText(String text){
        et.setHint(text);
    }

    /**
     * Leading and trailing whitespace is removed.
     */
    public String getText(){
        return et.getText().toString().trim();
    }
}
