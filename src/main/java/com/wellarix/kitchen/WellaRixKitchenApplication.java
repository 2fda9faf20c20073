/*
 * Application subclass that sets up process-wide services at startup and exposes them through
 * static fields. onCreate stores the instance, initialises the helper libraries and the image
 * picker's Glide loader, and starts a TaskQueue. It then builds a shared OkHttp client whose
 * cookies persist in SharedPreferences and registers with WeChat. Umeng push is fully started only
 * once a stored privacy-consent flag is set; before that, only pre-initialisation runs.
 */
package com.wellarix.kitchen;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.lzy.imagepicker.ImagePicker;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.wellarix.kitchen.push.PushHelper;
import com.wellarix.kitchen.task.TaskQueue;
import com.wellarix.kitchen.utils.GlideImageLoader;
import com.wellarix.kitchen.utils.Utils;

import okhttp3.OkHttpClient;

import org.xutils.x;

public class WellaRixKitchenApplication extends Application {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID_2";

    /**
     * Assigned in onCreate, so it stays null until the application has been created.
     */
    public static WellaRixKitchenApplication sInstance;
    /**
     * Built once in initializeClient and returned by getClient; it is null until onCreate has run.
     */
    private static OkHttpClient sOkHttpClient;

    public static IWXAPI api;
    public static TaskQueue sTaskQueue;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded.
        MultiDex.install(this);//防止方法超过6w
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sInstance = this;
        Utils.init(this);

        x.Ext.init(this);

        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());

        // Created and started during startup so sTaskQueue is ready before any screen uses it.
        sTaskQueue = new TaskQueue(1);
        sTaskQueue.start();

        initializeClient();
        registerWeChat(this);

        initUmengSDK();
    }

    private void initUmengSDK() {
        /* 设置log是否开启，上线后关闭**/
        UMConfigure.setLogEnabled(false);
        /**预初始化*/
        PushHelper.preInit(this);
        //同意隐私政策后执行后面的逻辑
        SharedPreferences mySharedPreferences = getSharedPreferences("mySP",
                Context.MODE_PRIVATE);
        // Until warm_prompt_ido is true in the mySP preferences (it defaults to false), only the
        // pre-initialisation above runs and push init is skipped.
        if(!mySharedPreferences.getBoolean("warm_prompt_ido", false)){
            return;
        }
        // In the main process, push init runs on a new background thread; in any other process it
        // runs synchronously.
        if (UMUtils.isMainProgress(this)) {
            //主进程执行初始化操作
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }
        else{
            PushHelper.init(getApplicationContext());
        }
    }

    /**
     * Cookies are held in memory by SetCookieCache and persisted through
     * SharedPrefsCookiePersistor, so sessions survive app restarts.
     */
    private void initializeClient() {
        //cookies存储、管理
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(getApplicationContext()));
        //OKHttpClient构造
        sOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
    }

    public static OkHttpClient getClient() {
        return sOkHttpClient;
    }

    /**
     * Creates the WeChat API object with signature checking turned on and registers the app, then
     * listens for WeChat's refresh broadcast.
     */
    public void registerWeChat(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
        //微信init监听
        this.registerReceiver(new BroadcastReceiver() {
            // Registers again on each refresh broadcast, using Constants.APP_ID.
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(Constants.APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Installs CrashHandler as the default handler for uncaught exceptions on all threads.
     */
    protected void initCrashHandler() {
        CrashHandler handler = CrashHandler.getInstance();
        handler.init(getApplicationContext());
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
