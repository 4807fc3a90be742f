/*
 * Keeps a submit button enabled only while watched text views, a checkbox and extra values all
 * meet their conditions. It also restyles the button and reports each result to an optional
 * callback. A shared TextWatcher and checked-change listener re-run one check, setupActivateBtn,
 * on every edit or toggle. Most setters, including the style setter, also re-run it at once. The
 * check stops at the first failing condition and disables the button; passing all of them enables
 * it.
 */
package com.quavonex.chazhijia.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;

import java.io.File;
import java.util.List;

/**
 * 监听EditText输入来激活提交按钮的辅助类
 */
public class EditTextListenActivateBtnHelper {

    /**
     * Views that must be non-empty. fTextWatcher is attached to each, and setEditTextList or
     * setPwdTextList replaces the whole array.
     */
    private TextView[] mList;
    private TextView mActivateBtn;
    private CheckBox vCheckBox;
    /**
     * Unwatched extra conditions. Null skips a condition, and updated values count only when
     * passed in again or at the next edit or toggle.
     */
    private String[] mStrList;
    private List<String>[] mPicList;
    private List<File>[] mPicList2;
    private File[] mFiles;
    /**
     * Field that the check also edits, removing leading zeros.
     */
    private TextView vTvLongNotZero;
    private TextView vTvPwd;
    private int mDefStyle = 0;//0:均全局定义的样式，1：都是同样的颜色，2：green
    public EditTextListenActivateBtnHelper(TextView activateBtn, TextView... EditText) {
        mActivateBtn = activateBtn;
        mList = EditText;

        for (TextView e : mList) {
            e.addTextChangedListener(fTextWatcher);
        }

        setupActivateBtn();
    }

    /**
     * A null or empty string anywhere in the array fails the check.
     */
    public void setStrs(String... str){
        mStrList = str;
        setupActivateBtn();
    }
    /**
     * Every list must be non-null with at least one item. Lists are held by reference, so items
     * added later count at the next check.
     */
    public void setImgPic(List<String>... pics){
        mPicList = pics;
        setupActivateBtn();
    }
    public void setImgPic2(List<File>... pics){
        mPicList2 = pics;
        setupActivateBtn();
    }
    /**
     * Fails only on a null entry. Existence on disk is not checked.
     */
    public void setFile(File... file){
        mFiles = file;
        setupActivateBtn();
    }
    /**
     * Detaching from the old views first stops them from triggering checks after they are
     * replaced.
     */
    public void setEditTextList(TextView... EditText) {
        for (TextView e : mList) {
            e.removeTextChangedListener(fTextWatcher);
        }
        for (TextView e : EditText) {
            e.addTextChangedListener(fTextWatcher);
        }
        mList = EditText;
        setupActivateBtn();
    }
    /**
     * Same steps as setEditTextList. Password length is enforced only for views tagged "pwd".
     */
    public void setPwdTextList(TextView... EditText) {
        for (TextView e : mList) {
            e.removeTextChangedListener(fTextWatcher);
        }
        for (TextView e : EditText) {
            e.addTextChangedListener(fTextWatcher);
        }
        mList = EditText;
        setupActivateBtn();
    }


    /**
     * No check runs here, so this field first affects the button at the next edit or toggle.
     */
    public void setTvLongNotZero(TextView vTvLongNotZero) {
        this.vTvLongNotZero = vTvLongNotZero;
        this.vTvLongNotZero.addTextChangedListener(fTextWatcher);
    }

    public int getmDefStyle() {
        return mDefStyle;
    }

    /**
     * Re-runs the check, so the button is restyled with the new style immediately.
     */
    public void setmDefStyle(int mDefStyle) {
        this.mDefStyle = mDefStyle;
        setupActivateBtn();
    }

    /**
     * Attached without an immediate check, so it counts from the next edit or toggle.
     */
    public void setTvPwd(TextView vTvPwd) {
        this.vTvPwd = vTvPwd;
        this.vTvPwd.addTextChangedListener(fTextWatcher);
    }

    /**
     * Replaces whatever checked-change listener the checkbox had before.
     */
    public void setCheckBox(CheckBox vCheckBox) {
        this.vCheckBox = vCheckBox;
        this.vCheckBox.setOnCheckedChangeListener(fOnCheckListener);
    }

    /**
     * Acting only after the change means each check sees the edited text.
     */
    private final TextWatcher fTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setupActivateBtn();
        }
    };
    private final CheckBox.OnCheckedChangeListener fOnCheckListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setupActivateBtn();
        }
    };

    /**
     * Order: strings, files, the two list groups, watched views, checkbox, password field, numeric
     * field. For example, with every view filled and a password of "12345", the run stops at the
     * password step and the button stays disabled.
     */
    private void setupActivateBtn() {
        if(mStrList!=null&&mStrList.length>0){
            for (String e : mStrList) {
                if (StringUtil.isNullOrEmpty(e)) {
                    if (mCallback != null) {
                        mCallback.onTextFail();
                    }
                    enableStyle(mActivateBtn, false);
                    return;
                }
            }
        }
        if(mFiles!=null){
            for (File a : mFiles) {
                if (a == null) {
                    if (mCallback != null) {
                        mCallback.onTextFail();
                    }
                    enableStyle(mActivateBtn, false);
                    return;
                }
            }
        }
        // An empty array passes; a null or empty list inside it fails.
        if(mPicList!=null&&mPicList.length>0){
            for (List<String> p : mPicList) {
                if (p==null||p.size()<=0) {
                    if (mCallback != null) {
                        mCallback.onTextFail();
                    }
                    enableStyle(mActivateBtn, false);
                    return;
                }
            }
        }
        if(mPicList2!=null&&mPicList2.length>0){
            for (List<File> p : mPicList2) {
                if (p==null||p.size()<=0) {
                    if (mCallback != null) {
                        mCallback.onTextFail();
                    }
                    enableStyle(mActivateBtn, false);
                    return;
                }
            }
        }
        // An empty view fails. A view whose tag equals "pwd" also fails below six characters, so
        // "abc12" fails and "abc123" passes.
        for (TextView e : mList) {
            if (TextUtils.isEmpty(e.getText())) {
                enableStyle(mActivateBtn, false);
                if (mCallback != null) {
                    mCallback.onTextFail();
                }
                return;
            } else if (e.getTag() != null && e.getTag().equals("pwd")) {
                int num = e.length();
                if (num < 6) {
                    enableStyle(mActivateBtn, false);
                    if (mCallback != null) {
                        mCallback.onTextFail();
                    }
                    return;
                }
            }
        }

        if (vCheckBox != null) {
            if (!vCheckBox.isChecked()) {
                enableStyle(mActivateBtn, false);
                if (mCallback != null) {
                    mCallback.onTextFail();
                }
                return;
            }
        }

        // The field set by setTvPwd must be non-empty and at least six characters long.
        if (vTvPwd != null) {
            if (TextUtils.isEmpty(vTvPwd.getText())) {
                enableStyle(mActivateBtn, false);
                if (mCallback != null) {
                    mCallback.onTextFail();
                }
                return;
            } else {
                if (vTvPwd.getText().toString().length() < 6) {
                    enableStyle(mActivateBtn, false);
                    if (mCallback != null) {
                        mCallback.onTextFail();
                    }
                    return;
                }
            }
        }
        if (vTvLongNotZero != null) {
            if (TextUtils.isEmpty(vTvLongNotZero.getText())) {
                enableStyle(mActivateBtn, false);
                if (mCallback != null) {
                    mCallback.onTextFail();
                }
                return;
            } else {
                // Removes one leading zero when more characters follow: "08" becomes "8", while
                // "0" is kept. The delete notifies the watcher, which re-enters this method, so
                // "008" is trimmed to "08" and then to "8".
                String s = vTvLongNotZero.getEditableText().toString();
                if (s.startsWith("0") && vTvLongNotZero.getEditableText().toString().length() > 1) {
                    vTvLongNotZero.getEditableText().delete(0, 1);
                }
                // Restores a single "0" if the text is empty at this point.
                int len = vTvLongNotZero.getEditableText().toString().length();
                if (len == 0) {
                    vTvLongNotZero.getEditableText().append("0");
                }
            }
        }
        // Called on every passing run, so it can fire repeatedly while the user keeps typing valid
        // input.
        if (mCallback != null) {
            mCallback.onTextSuccess();
        }
        enableStyle(mActivateBtn, true);
    }

    /**
     * Style 0 uses the orange or gray rounded drawable, 1 a flat color, and 2 the green or gray
     * drawable. Other values change only the enabled state.
     */
    private void enableStyle(TextView view, boolean enable) {
        if (enable) {
            if (getmDefStyle() == 0) {
                view.setBackground(App.getAppResources().getDrawable(R.drawable.shape_org_radius_30));
            }else if(getmDefStyle() == 1){
                view.setBackgroundColor(App.getAppResources().getColor(R.color.color_organ));
            }else if(getmDefStyle() == 2){
                view.setBackgroundResource(R.drawable.shape_green_radius_30);
            }
        } else {
            if (getmDefStyle() == 0) {
                view.setBackground(App.getAppResources().getDrawable(R.drawable.shape_gray_radius_30));
            }else if(getmDefStyle() == 1){
                view.setBackgroundColor(App.getAppResources().getColor(R.color.color_DDDDDD));
            }else if(getmDefStyle() == 2){
                view.setBackgroundResource(R.drawable.shape_gray_radius_30);
            }
        }
        view.setEnabled(enable);
    }

    /**
     * The constructor's first check runs before this can be set, so the first callback comes from
     * a later check.
     */
    private EditTextListenActivateBtnHelperCallback mCallback;

    public void setOnTextListener(EditTextListenActivateBtnHelperCallback callback) {
        mCallback = callback;
    }

    public interface EditTextListenActivateBtnHelperCallback {
        void onTextSuccess();

        void onTextFail();
    }
}
