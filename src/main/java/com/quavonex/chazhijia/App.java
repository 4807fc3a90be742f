/*
 * Sets up the app's shared services when the process starts: image loading, crash handling,
 * logging, shared preferences, saved user info, network monitoring and the instant-messaging kit
 * with its emoji set. onCreate stores the instance that getInstance returns, so getInstance yields
 * null before then. Login state lives in shared preferences under "token": isLogin and getToken
 * read it, and outLogin clears it along with user info, app-config flags and the messaging
 * session. A static block registers default pull-to-refresh header and footer factories for every
 * SmartRefreshLayout.
 */
package com.quavonex.chazhijia;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.bugtags.library.BugtagsOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.quavonex.chazhijia.base.BaseApp;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.constants.UserComm;
import com.quavonex.chazhijia.constants.UserComm2;
import com.quavonex.chazhijia.util.CrashHandler;
import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.net.NetworkManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.face.CustomFace;
import com.tencent.qcloud.tim.uikit.component.face.CustomFaceGroup;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.File;
import java.io.IOException;

public class App extends BaseApp {

    /**
     * One LayoutParams object for the whole app; getMywmParams hands out this same instance, so a
     * change made by one caller is seen by all.
     */
    private WindowManager.LayoutParams wmParams=new WindowManager.LayoutParams();


    private static App mApp;
    static{
        // Runs when the class loads, before onCreate, so every SmartRefreshLayout built later gets
        // these header and footer factories.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // At 0.7, a 100px finger drag shows 70px of header.
                layout.setDragRate(0.7f);//显示下拉高度/手指真实下拉高度=阻尼效果
                layout.setPrimaryColorsId(R.color.colorPrimary,android.R.color.white);
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter=new ClassicsFooter(context).setDrawableSize(20);
                return classicsFooter;
            }
        });
    }
    public static App getInstance() {
        return mApp;
    }
    public WindowManager.LayoutParams getMywmParams(){
        return wmParams;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set straight after super.onCreate so the steps below, and getBaseAppCacheDir through
        // getInstance, find the instance.
        mApp = this;
        // Fresco keeps fetched bytes on the Java heap: its native memory library is not on every host.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());

        CrashHandler.getInstance().init(this);
        LogUtils.logInit(false);//是否需要保存日志到本地
        // The token and region getters below read through SpUtils, so they only work after this
        // call.
        SpUtils.initSP(this);

        UserComm.ReadUserInfo();

        NetworkManager.getDefault().init(this);
        BugtagsOptions options = new BugtagsOptions.Builder().
                trackingLocation(true).      //是否获取位置
                trackingCrashLog(true).      //是否收集crash
                trackingConsoleLog(true).    //是否收集console log
                trackingUserSteps(true).     //是否收集用户操作步骤
                crashWithScreenshot(true).   //收集crash时是否需要截屏
                trackingAnr(true).           //是否开启ANR监控
                trackingBackgroundCrash(true). //是否收集后台产生的异常
                versionName("1.0.1").        //自定义版本名称
                versionCode(101).            //自定义版本号
                trackingNetworkURLFilter("(.*)").  //自定义网络请求跟踪的URL
                enableUserSignIn(true).            //开启BugtagsUserProvider时，是否显示登录框
                startAsync(true).                  //是否异步启动
                startCallback( null).          //启动完成的回调函数
                remoteConfigDataMode(0).        //远程更新模式
                remoteConfigCallback(null).      //远程更新回调函数
                enableCapturePlus(false).          //开启截屏Activity
                build();
        //初始化
        initIm();
    }


    /**
     * 初始化IM
     */
    private void initIm() {
        MultiDex.install(this);

        //第二个参数为sdkAppId
        TUIKit.init(this, 0, getConfigs());
    }

    public TUIKitConfigs getConfigs() {
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(true);
        generalConfig.setAppCacheDir(getFilesDir().getPath());
        //外部存储目录存在名为“111222333”的文件夹时启用测试环境
        File testDir = new File(Environment.getExternalStorageDirectory() + "/111222333");
        if (testDir.exists()) {
            generalConfig.setTestEnv(true);
        }
        // This changes and returns TUIKit's own shared config object, so each call to getConfigs
        // replaces the general and emoji settings there.
        TUIKit.getConfigs().setGeneralConfig(generalConfig);
        TUIKit.getConfigs().setCustomFaceConfig(initCustomFaceConfig());

        return TUIKit.getConfigs();
    }
    private CustomFaceConfig initCustomFaceConfig() {
        CustomFaceConfig customFaceConfig = new CustomFaceConfig();
        CustomFaceGroup faceConfig;
        CustomFace customFace;

        faceConfig = new CustomFaceGroup();
        // A 5-column by 2-row grid holds 10 faces per page, so the 17 faces below take two pages.
        faceConfig.setPageColumnCount(5);
        faceConfig.setPageRowCount(2);
        faceConfig.setFaceGroupId(1);
        faceConfig.setFaceIconPath("4350/tt01@2x.png");
        faceConfig.setFaceIconName("4350");
        // The bound is inclusive, so this makes 17 faces, tt00 to tt16.
        for (int i = 0; i <= 16; i++) {
            customFace = new CustomFace();
            String name = i + "";
            if (i < 10) {
                name = 0 + name;
            }
            customFace.setAssetPath("4350/tt" + name + "@2x.png");
            customFace.setFaceName("tt" + name + "@2x");
            customFace.setFaceWidth(170);
            customFace.setFaceHeight(170);
            faceConfig.addCustomFace(customFace);
        }

        customFaceConfig.addFaceGroup(faceConfig);

        return customFaceConfig;
    }

    public String getToken(){
        // Falls back to "" when no value is stored; the cast expects a String under this key.
        return (String) SpUtils.getParam("token",  "");
    }
    public String getRegionId(){
        return (String) SpUtils.getParam("region_id",  "");
    }
    public String getRegionName(){
        return (String) SpUtils.getParam("region_name",  "");
    }
    public boolean isLogin(){
        // Any non-empty token counts as logged in; a null or "" value counts as logged out.
        return !TextUtils.isEmpty((String) SpUtils.getParam("token", ""));
    }

    /**
     * 退出
     */
    public void outLogin(){
        // The token is cleared first, so isLogin is false from here on, whatever the messaging
        // logout below returns.
        SpUtils.setParam("token", "");
        UserComm.OutLogin();
        UserComm2.OutLogin();
        AppConfig.mCurrencyQQ = "";
        AppConfig.mIsStore = false;
        // Both callbacks are empty, so a failed messaging logout does not undo the local logout.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    public String getBaseAppCacheDir() {
        // Stays null if there is no external cache dir or getCanonicalPath throws; both cases lead
        // to the fallback below.
        String cacheDir = null;
        try {
            if (App.getInstance().getExternalCacheDir() != null) {
                cacheDir = App.getInstance().getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // isEmpty is also true for null, so the fallback covers a missing dir and an IOException
        // alike; it builds the external storage root plus "/" plus the package name.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = Environment.getExternalStorageDirectory() + "/" + App.getInstance().getPackageName();
        }

        return cacheDir;
    }
}
