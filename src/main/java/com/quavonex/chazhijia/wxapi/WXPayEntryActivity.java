/*
 * Receives WeChat Pay results and shows the pay_result layout. Each incoming intent goes to
 * IWXAPI.handleIntent. onResp hands type-5 responses to the static listener on WeChatPayReq,
 * choosing the callback by errCode, and then closes the activity. Tapping rl_pay closes it at any
 * time.
 */
package com.quavonex.chazhijia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.pay.WeChatPayReq;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

	private ImageView iv_pay_result;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent() calls return the newest result.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		iv_pay_result = findViewById(R.id.iv_pay_result);
	}

	@Override
	public void onResp(BaseResp resp) {
		//开发平台返回给第三方的消息结构体
		String msg = resp.errStr;
		iv_pay_result = findViewById(R.id.iv_pay_result);
		RelativeLayout rl_pay = findViewById(R.id.rl_pay);
		// The listener is attached again on each response, and tapping the area closes the screen.
		rl_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 5: 微信支付的返回
		if(resp.getType() == 5){
			// With no listener registered, the result is dropped, but the activity still closes
			// below.
			if (WeChatPayReq.mOnWeChatPayListener != null){
			    // Worked example: errCode 0 calls onPaySuccess, -2 calls onPayCancel, and any
			    // other value, such as -1, calls onPayFailure.
			    if (resp.errCode == 0){
                    WeChatPayReq.mOnWeChatPayListener.onPaySuccess(resp.errCode);
                }else if (resp.errCode == -2){
			        //errCode这个值参考BaseResp里面的ErrCode
                    WeChatPayReq.mOnWeChatPayListener.onPayCancel(resp.errCode);
                }else {
			        WeChatPayReq.mOnWeChatPayListener.onPayFailure(resp.errCode);
                }

            }
            // Only type-5 responses close the activity automatically. Other types stay on screen
            // until rl_pay is tapped.
            finish();
		}
	}
}
