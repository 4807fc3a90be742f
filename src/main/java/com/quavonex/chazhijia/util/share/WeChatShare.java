/*
 * Shares a web link to a WeChat chat or to the timeline, with a title, a description and a 100x100
 * JPEG thumbnail. Both showShareDialog overloads open a popup, and the type picked there decides
 * the scene. The String overload first loads the image through FrescoUtil, while the Bitmap
 * overload uses its bitmap directly. Both end in share, which builds and sends the request with
 * the help of bmpToByteArray and buildTransaction.
 */
package com.quavonex.chazhijia.util.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.popupwindow.SharePopupView;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {

    public static void showShareDialog(Context mContext, String share_title, String share_desc, String share_img, String share_url) {
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(new SharePopupView(mContext, new SharePopupView.CallBack() {
                    @Override
                    public void onCallBack(int type) {
                        // The image is fetched only after a type is picked, and share still runs
                        // with a null bitmap if loading fails.
                        FrescoUtil.getFrescoCacheBitmap(mContext, share_img, new FrescoUtil.ImageResultListener() {
                            @Override
                            public void onResult(Bitmap bitmap) {
                                // Type 1 maps to a chat (isTimeline false), and every other value
                                // posts to the timeline.
                                share(mContext, type != 1, share_title, share_desc, bitmap, share_url);
                            }
                        });

                    }
                }))
                .show();
    }

    public static void showShareDialog(Context mContext, String share_title, String share_desc, Bitmap share_img, String share_url) {
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(new SharePopupView(mContext, new SharePopupView.CallBack() {
                    @Override
                    public void onCallBack(int type) {
                        share(mContext, type != 1, share_title, share_desc, share_img, share_url);
                    }
                }))
                .show();
    }

    public static void share(Context context, boolean isTimeline, String title, String desc, Bitmap bmp, String linkUrl) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // Without a WeChat client no request is built, and the user only sees a toast.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort("您的设备未安装微信客户端");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = linkUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);

            // Empty titles or descriptions are skipped, leaving the message's own defaults.
            if (!TextUtils.isEmpty(title))
                msg.title = title;

            if (!TextUtils.isEmpty(desc))
                msg.description = desc;

            if (bmp != null) {
                // createScaledBitmap can return bmp itself when it is already 100x100. The caller
                // still owns bmp, so thumb is recycled only when it is a new copy.
                Bitmap thumb = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                msg.thumbData = bmpToByteArray(thumb, thumb != bmp);
            } else {
                // With no image, the launcher icon scaled to 100x100 becomes the thumbnail; this
                // copy belongs to this method, so it is always recycled.
                Bitmap thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), 100, 100, true);
                msg.thumbData = bmpToByteArray(thumb, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            req.message = msg;
            // This yields "img" followed by the current millisecond count, which tags the request
            // so its response can be told apart.
            req.transaction = buildTransaction("img");
            api.sendReq(req);
        }
    }

    /**
     * Pass needRecycle as true only for a bitmap nothing else still uses.
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            // Recycling here is fine because compress has already written every byte to output.
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
