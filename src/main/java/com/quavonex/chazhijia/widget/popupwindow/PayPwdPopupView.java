/*
 * Bottom sheet for typing a six-digit payment password on a custom number keyboard. Each key tap
 * adds to or removes from strPass, fills or clears the matching mask box, and enables confirm only
 * when exactly six characters are entered. Confirm passes the password to the CallBack and closes
 * the sheet. The forgotten-password link opens PayPwdActivity with the mobile number and request
 * code 123.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dykj.dingdanbao.widget.numKeyboard.view.NumberKeyboardAdapter;
import com.dykj.dingdanbao.widget.numKeyboard.view.NumberKeyboardView;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.mineModule.activity.Setting.PayPwdActivity;
import com.quavonex.chazhijia.util.LogUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayPwdPopupView extends BottomPopupView {
    private NumberKeyboardView numberKeyboard;
    private NumberKeyboardAdapter adapter;
    /**
     * Six boxes. Box k shows "*" once strPass is at least k+1 characters long.
     */
    private TextView[] mTvPass;
    private LinearLayout ll_close;
    private TextView tv_commit;
    /**
     * The password typed so far, from 0 to 6 characters.
     */
    private String strPass = "";
    private List<Map<String, String>> valueList = new ArrayList<>();
    private Context mContext;
    private TextView tv_forget_pay_pwd;
    private String mobile;
    public PayPwdPopupView(@NonNull Context context,String mobile, CallBack callBack) {
        super(context);
        this.mContext = context;
        this.mobile =mobile;
        this.callBack =callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_close = findViewById(R.id.ll_close);
        numberKeyboard = findViewById(R.id.numberKeyboard);
        tv_forget_pay_pwd = findViewById(R.id.tv_forget_pay_pwd);
        tv_commit = findViewById(R.id.tv_commit);
        mTvPass = new TextView[6];
        mTvPass[0] = findViewById(R.id.tv_pass1);
        mTvPass[1] = findViewById(R.id.tv_pass2);
        mTvPass[2] = findViewById(R.id.tv_pass3);
        mTvPass[3] = findViewById(R.id.tv_pass4);
        mTvPass[4] = findViewById(R.id.tv_pass5);
        mTvPass[5] = findViewById(R.id.tv_pass6);
        tv_commit.setEnabled(false);
        // Key labels come from the keyboard, and the text at index i is read under the "name" key.
        valueList = numberKeyboard.getKeyValueList();
        adapter = numberKeyboard.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position 11 is delete. For example, with strPass "12", box 1 is cleared and
                // strPass becomes "1". Deleting from an empty password does nothing.
                if (i == 11) {
                    //删除按钮规则
                    if (strPass.length() > 0) {
                        //减一配合上面mTvPass[strPass.length() - 1]使用
                        mTvPass[strPass.length() - 1].setText("");
                        strPass = strPass.substring(0, strPass.length() - 1);
                    }
                } else {
                    //非删除按钮
                    if (strPass.length() >= 6) {
                        return;
                    }
                    // Box indexing assumes each key's name adds exactly one character. Typing 1
                    // then 2 gives "12" and puts "*" in boxes 0 and 1.
                    strPass += valueList.get(i).get("name");
                    //长度依次增一配合上面mTvPass[strPass.length() - 1]使用
                    mTvPass[strPass.length() - 1].setText("*");
                }
                LogUtils.logd("密码长度："+strPass.length());
                // Confirm is turned on only at length 6, so five digits, or six then one deleted,
                // leave it disabled.
                if(strPass.length()==6){
                    tv_commit.setEnabled(true);
                }else{
                    tv_commit.setEnabled(false);
                }
            }
        });

        ll_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is checked again here, so the callback only ever gets a six-character
                // string.
                if(strPass.length()==6){
                    callBack.onCallBack(strPass);
                    dismiss();
                }
            }
        });
        tv_forget_pay_pwd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("is_paypwd",false);
                mBundle.putString("mobile",mobile);
                ((BaseActivity) mContext).startActivityForResult(PayPwdActivity.class,mBundle,123);
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxHeight () {
        // For example, a 2400 px window gives at most 1920 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    CallBack callBack;
    public void setCallBack(CallBack callBack){
        this.callBack =callBack;
    }
    public interface CallBack {
        void onCallBack(String pwd);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_pay_pwd;
    }
}
