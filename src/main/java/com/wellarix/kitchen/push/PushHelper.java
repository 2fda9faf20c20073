/*
 * Sets up push messaging and social sharing, registers the device for push and for vendor
 * channels, and turns notification clicks into an activity launch. preInit does a light setup with
 * the app key and channel; init does the full configuration, installs message and click handlers
 * through pushAdvancedFunction, registers the device, then registers the Xiaomi, Huawei, OPPO and
 * vivo channels. The device token and a login flag share the SharedPreferences file mySP, and
 * openExtraData reads isLogin from it to choose between MainActivity and SplashActivity. Alias and
 * tag helpers wrap PushAgent calls and report results only through logs or the optional
 * PushCallback.
 */
package com.wellarix.kitchen.push;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushTagCallback;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.wellarix.kitchen.data.entity.PushExtraData;
import com.wellarix.kitchen.data.entity.PushLinkData;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.login.SplashActivity;
import com.wellarix.kitchen.widget.MessageEvent;

import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 新版友盟推送
 */

public class PushHelper {

    /**
     * Log tag for every message written here.
     */
    private static final String TAG = "PushHelper";

    /**
     * 友盟推送相关设置
     *
     * @param context
     */
    public static void preInit(Context context) {
        // preInit and init pass the same APP_KEY and CHANNEL; changing one without the other
        // leaves the two calls configured differently.
        PushAgent.setup(context, PushConstants.APP_KEY, PushConstants.MESSAGE_SECRET); //MESSAGE_SECRET:在友盟的消息推送后台申请的应用的Message Secret
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL); // appkey,渠道

    }

    /**
     * 友盟初始化
     *
     * @param context
     */
    public static void init(final Context context) {
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET); //选择自动采集页面数据模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//微信、qq的key(因为包含sdk，所以必须集成后才能使用)
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.wellarix.kitchen.fileprovider");
        UMShareAPI.get(context);//友盟社会化组件（可选） 初始化组件化的sdk UMShareAPI
        // Handlers are installed on the agent before register is called, and the vendor channels
        // are registered last.
        final PushAgent mPushAgent = PushAgent.getInstance(context);//获取消息推送代理示例
        // 设置推送消息相关参数：
        pushAdvancedFunction(context);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.i(TAG, "deviceToken --> " + deviceToken);
                // 注册成功后把deviceToken存在本地，首次获取时发送注册成功事件
                SharedPreferences sp = context.getSharedPreferences("mySP", 0);
                // Reads the previously stored token before overwriting it; an empty result means
                // no token was stored yet.
                String old = sp.getString("umeng-deviceToken", "");
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("umeng-deviceToken", deviceToken);
                // commit writes synchronously, so the token is on disk before the event below is
                // posted.
                editor.commit();
                // Posts UMENG_PUSH_REGISTER_SUCCESS only for the first stored token: on a fresh
                // install old is empty and the event fires; on later launches old holds the
                // earlier token and nothing is posted, even if the new token differs.
                if (TextUtils.isEmpty(old)) {
                    EventBus.getDefault().post(new MessageEvent<>("UMENG_PUSH_REGISTER_SUCCESS"));
                }

            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged; the stored token is untouched and no event is posted.
                Log.e(TAG, "register failure：--> code:" + s + ",desc:" + s1);
            }
        });

        registerDeviceChannel(context);
    }

    /**
     * 设置别名
     *
     * @param alias 别名
     */
    public static void setAlias(final Context context, final String type, final String alias,
                                final PushCallback pushCallback) {
        // Alias goes first, then type, the reverse of this method's parameter order.
        PushAgent.getInstance(context).addAlias(alias, type,
                new UPushAliasCallback() {
                    @Override
                    public void onMessage(final boolean isSuccess, String message) {
                        Log.i(TAG, "setAlias " + isSuccess + " msg:" + message);
                        // pushCallback may be null; the type and alias are echoed back so one
                        // callback can serve several calls.
                        if (pushCallback != null) {
                            pushCallback.setAliasSuccess(isSuccess, type, alias);
                        }
                    }
                });
    }

    /**
     * 删除别名
     *
     * @param context
     * @param alias
     */
    public static void delAlias(Context context, String type, String alias) {
        // The outcome is only logged; callers get no result.
        PushAgent.getInstance(context).deleteAlias(alias, type,
                new UPushAliasCallback() {
                    @Override
                    public void onMessage(final boolean isSuccess, String message) {
                        Log.i(TAG, "deleteAlias " + isSuccess + " msg:" + message);
                    }
                });
    }

    /**
     * 设置推送标签
     *
     * @param context
     * @param tagList
     */
    public static void setTags(final Context context, final List<String> tagList) {
        // Replaces the device's tag set: the current tags are fetched, every one returned is
        // deleted, then tagList is added.
        final TagManager tagManager = PushAgent.getInstance(context).getTagManager();
        tagManager.getTags(new UPushTagCallback<List<String>>() {
            @Override
            public void onMessage(final boolean isSuccess, List<String> result) {
                // An empty or null result skips the delete request.
                if (ObjectUtils.isNotEmpty(result)) {
                    // deleteTags takes the tags as an array after its callback, so the list is
                    // converted first.
                    String[] old_tag = result.toArray(new String[result.size()]);
                    tagManager.deleteTags(new UPushTagCallback<ITagManager.Result>() {
                        @Override
                        public void onMessage(final boolean isSuccess, ITagManager.Result result) {
                            Log.i(TAG, " deleteTags " + isSuccess + " msg:" + result.toString());
                        }
                    }, old_tag);
                }
                // A null or empty tagList skips the add, so passing one clears the tags without
                // setting new ones.
                if (ObjectUtils.isNotEmpty(tagList)) {
                    String[] tags = tagList.toArray(new String[tagList.size()]);
                    tagManager.addTags(new UPushTagCallback<ITagManager.Result>() {
                        @Override
                        public void onMessage(final boolean isSuccess, ITagManager.Result result) {
                            Log.i(TAG, " addTags " + isSuccess + " msg:" + result.toString());
                        }
                    }, tags);
                }
            }
        });
    }


    /**
     * Registers each vendor channel in turn with its key pair from PushConstants; Huawei and vivo
     * take no keys here.
     */
    private static void registerDeviceChannel(Context context) {
        //小米通道的注册 第四个参数为自己的App的小米注册号，需要自行申请 第五个参数为自己的App的小米注册Key，需要自行申请
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);
        //绑定华为 调用华为通道的注册
        HuaWeiRegister.register((Application) context.getApplicationContext());
        //OPPO通道的注册， 第四个参数为自己的App的OPPO注册appKey，需要自己申请，第五个参数为自己的App的OPPOappSecret，需要自行申请
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        //绑定VIVO通道
        VivoRegister.register(context);
    }

    /**
     * 推送高级功能
     *
     * @param context
     */
    private static void pushAdvancedFunction(Context context) {
        // Configures the agent's display and handlers; init calls this before register.
        PushAgent pushAgent = PushAgent.getInstance(context);

        //设置通知左侧显示图标数量
        pushAgent.setDisplayNotificationNumber(0); //关闭图标显示
        //接收标识
        pushAgent.setResourcePackageName("com.wellarix.kitchen");
        // 自定义消息处理行为
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            // Each handler override calls super first so the default handling still happens, then
            // only logs the raw message.
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Returns the default notification unchanged.
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());
            }
        });
        //设置通知的点击回调处理
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // After the default open handling, the extra field of the raw JSON is read and
                // routed through openExtraData.
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " +
                        uMessage.getRaw().toString());
                String extra = "";
                try {
                    // A missing or JSON-null extra leaves extra empty, which sends openExtraData
                    // to the splash screen; a JSONException is printed and also leaves it empty.
                    if (!uMessage.getRaw().isNull("extra")) {
                        extra = uMessage.getRaw().getString("extra");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                openExtraData(context, extra);
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // Same extra extraction and routing as openActivity.
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " +
                        uMessage.getRaw().toString());
                String extra = "";
                try {
                    if (!uMessage.getRaw().isNull("extra")) {
                        extra = uMessage.getRaw().getString("extra");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                openExtraData(context, extra);
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                // Dismissal only logs; no activity is started.
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " +
                        uMessage.getRaw().toString());
            }
        });
    }

    /**
     * Chooses the screen to open for a push extra string and starts it with
     * FLAG_ACTIVITY_CLEAR_TOP. The extra is parsed into PushExtraData, and its linkData string is
     * parsed again as PushLinkData.
     */
    public static void openExtraData(Context context, String extra) {
        Intent intent;
        if (TextUtils.isEmpty(extra)) {
            //打开App的起始页 Splash页面
            intent = new Intent(context, SplashActivity.class);
        } else {
            PushExtraData extraEntity = GsonUtils.fromJson(extra, PushExtraData.class);
            if (!TextUtils.isEmpty(extraEntity.getLinkData())) {
                // Parsed once here and reused by both MainActivity branches.
                PushLinkData entity = GsonUtils.fromJson(extraEntity.getLinkData(), PushLinkData.class);
                //应用已启动，并且后台中存在app的实例
                if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.setAction("UMENG_PUSH_ACTION");
                    intent.putExtra("jumpType", extraEntity.getJumpType());
                    intent.putExtra("linkData", entity);
                }
                //已经登录直接跳转到首页
                else if (context.getSharedPreferences("mySP", 0).getInt("isLogin", 0) == 1) {
                    intent = new Intent(context, MainActivity.class);
                    intent.setAction("UMENG_PUSH_ACTION");
                    intent.putExtra("jumpType", extraEntity.getJumpType());
                    intent.putExtra("linkData", entity);
                }
                //未登录跳转到Splash页面
                else {
                    intent = new Intent(context, SplashActivity.class);
                }
            } else {
                //没有跳转路由，打开App的起始页 Splash页面
                intent = new Intent(context, SplashActivity.class);
            }
        }
        // setFlags replaces any flags already on the intent; CLEAR_TOP finishes activities above
        // an existing instance of the target in the task and delivers the intent to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Receives the result of setAlias together with the type and alias that were requested.
     */
    public interface PushCallback {
        void setAliasSuccess(final boolean isSuccess, String type, String alias);
    }
}
