/*
 * Keeps a submit button enabled only while a set of input conditions all hold, and restyles it and
 * notifies an optional callback on each check. Views, a checkbox and extra values are registered
 * through the constructor and setters. One shared TextWatcher and one checked-change listener
 * re-run the same check on every edit or toggle, and the value setters re-run it at once.
 * setupActivateBtn walks the conditions in a fixed order and stops at the first failure, which
 * disables the button. Only a run where every condition passes enables it.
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

public class ETBtnHelper {

    /**
     * Views whose text must be non-empty. fTextWatcher is attached to each one, and the whole
     * array is swapped by setEditTextList or setPwdTextList.
     */
    private TextView[] mList;
    private TextView mActivateBtn;
    /**
     * Values with no listener of their own. A null array skips that condition, so these count only
     * as of the setter call or the next edit or toggle.
     */
    private String[] mStrList;
    private List<String>[] mPicList;
    private List<File>[] mPicList2;
    private File[] mFiles;
    /**
     * Optional numeric-style field that setupActivateBtn also rewrites, besides checking it.
     */
    private TextView vTvLongNotZero;
    private CheckBox vCheckBox;
    private TextView vTvPwd;
    private int mDefStyle = 0;//0:均全局定义的样式，1：都是同样的颜色
    public ETBtnHelper(TextView activateBtn, TextView... EditText) {
        mActivateBtn = activateBtn;
        mList = EditText;

        for (TextView e : mList) {
            e.addTextChangedListener(fTextWatcher);
        }

        setupActivateBtn();
    }

    /**
     * Any null or empty entry fails the check. The strings are never watched, so new values must
     * be passed in again to count.
     */
    public void setStrs(String... str){
        mStrList = str;
        setupActivateBtn();
    }
    /**
     * Each list must be non-null and non-empty. The lists are kept by reference, so items added
     * later to the same list count from the next check, which an edit or setter triggers.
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
     * Only null entries fail. The files themselves are not inspected.
     */
    public void setFile(File... file){
        mFiles = file;
        setupActivateBtn();
    }
    /**
     * The watcher is removed from the old views first; otherwise they would keep re-running the
     * check after being replaced.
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
     * Behaves exactly like setEditTextList. The six-character rule comes from a view's "pwd" tag,
     * not from which setter passed it.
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
     * Attaches the watcher without checking, so this field counts from the next edit or toggle.
     */
    public void setTvLongNotZero(TextView vTvLongNotZero) {
        this.vTvLongNotZero = vTvLongNotZero;
        this.vTvLongNotZero.addTextChangedListener(fTextWatcher);
    }

    public int getmDefStyle() {
        return mDefStyle;
    }

    /**
     * Only stores the value, so the button keeps its current look until the next check restyles
     * it.
     */
    public void setmDefStyle(int mDefStyle) {
        this.mDefStyle = mDefStyle;
    }

    /**
     * Like setTvLongNotZero, the field counts from the next edit or toggle, not at once.
     */
    public void setTvPwd(TextView vTvPwd) {
        this.vTvPwd = vTvPwd;
        this.vTvPwd.addTextChangedListener(fTextWatcher);
    }

    /**
     * setOnCheckedChangeListener replaces any listener the checkbox already had.
     */
    public void setCheckBox(CheckBox vCheckBox) {
        this.vCheckBox = vCheckBox;
        this.vCheckBox.setOnCheckedChangeListener(fOnCheckListener);
    }

    /**
     * Only afterTextChanged acts, so each check sees the text as it stands after the edit.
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
     * Checks in this order: strings, files, both list groups, watched views, checkbox, password
     * field, then the numeric field. Every failure path disables the button and calls onTextFail
     * before returning. For example, with all views filled but the checkbox unticked, the run
     * stops at the checkbox step.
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
        // An empty varargs array passes; only a null or empty list inside it fails.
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
        // A view tagged "pwd" needs at least six characters. For example, "abc12" (5) fails and
        // "abc123" passes.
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

        // Same six-character minimum as the "pwd"-tagged views, applied to the single field set by
        // setTvPwd.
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
                // Strips one leading zero when more characters follow, so "05" becomes "5" and a
                // lone "0" stays. The delete notifies the attached watcher, which re-runs this
                // method on the new text, so "007" goes to "07" and then to "7".
                String s = vTvLongNotZero.getEditableText().toString();
                if (s.startsWith("0") && vTvLongNotZero.getEditableText().toString().length() > 1) {
                    vTvLongNotZero.getEditableText().delete(0, 1);
                }
                // Puts back a single "0" if the text is empty at this point, so the field is not
                // left blank by this method.
                int len = vTvLongNotZero.getEditableText().toString().length();
                if (len == 0) {
                    vTvLongNotZero.getEditableText().append("0");
                }
            }
        }
        // Fires on every passing check, including repeated ones, not only when the result changes
        // from fail to success.
        if (mCallback != null) {
            mCallback.onTextSuccess();
        }
        enableStyle(mActivateBtn, true);
    }

    /**
     * Style 0 uses the green or gray rounded drawable, 1 a flat color, and 2 the orange or gray
     * drawable. Any other value leaves the background untouched and only changes the enabled
     * state.
     */
    private void enableStyle(TextView view, boolean enable) {
        if (enable) {
            if (getmDefStyle() == 0) {
                view.setBackground(App.getAppResources().getDrawable(R.drawable.shape_green_radius_30));
            }else if(getmDefStyle() == 1){
                view.setBackgroundColor(App.getAppResources().getColor(R.color.color_10973C));
            }else if(getmDefStyle() == 2){
                view.setBackground(App.getAppResources().getDrawable(R.drawable.shape_org_radius_30));
            }
        } else {
            if (getmDefStyle() == 0) {
                view.setBackground(App.getAppResources().getDrawable(R.drawable.shape_gray_radius_30));
            }else if(getmDefStyle() == 1){
                view.setBackgroundColor(App.getAppResources().getColor(R.color.color_DDDDDD));
            }else if(getmDefStyle() == 2){
                view.setBackground(App.getAppResources().getDrawable(R.drawable.shape_gray_radius_30));
            }
        }
        view.setEnabled(enable);
    }

    /**
     * Usually set after construction, so the constructor's first check runs without it and no
     * callback fires until the next check.
     */
    private ETextBtnHelperCallback mCallback;

    public void setOnTextListener(ETextBtnHelperCallback callback) {
        mCallback = callback;
    }

    /**
     * onTextSuccess and onTextFail follow each check's result, so they can fire once per
     * keystroke.
     */
    public interface ETextBtnHelperCallback {
        void onTextSuccess();

        void onTextFail();
    }
}
