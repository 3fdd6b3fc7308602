package com.privevik.answer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.MainApp;
import com.privevik.answer.R;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.config.ActivityConfig;
import com.privevik.answer.entity.ChannelEnum;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.ui.channel.common.CommonBatteryMajor;
import com.privevik.answer.ui.channel.common.CommonNetChange;
import com.privevik.answer.ui.channel.common.CommonNotice;
import com.privevik.answer.ui.channel.common.CommonOneKeyCleanup;
import com.privevik.answer.ui.channel.common.CommonUninstallCleanup;
import com.lannevo.ads.intent.ActivityUtils;

import base.common.app.log.Logger2;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenManager {
    private static final String TAG = "ScreenManager";
    public static void saveClickId(Context context,String clickId){
        PrefUtil.put(context,"sp_userinfo_clickid", clickId);
    }
    public static String getClickId(Context context) {
        return PrefUtil.get(context,"sp_userinfo_clickid", "");
    }
    public static void saveAgent(Context context,String agent){
        PrefUtil.put(context,"sp_userinfo_agent", agent);
    }
    public static String getAgent(Context context) {
        return PrefUtil.get(context,"sp_userinfo_agent", "");
    }
    public static boolean hasSignedInToday() {
        boolean is = true;
        long lastSigninTimestamp = PrefUtil.get(MainApp.holder.get(), "sp_signin_lastday", 0L);
        Logger2.log("test--------lastSigninTimestamp-2->" + lastSigninTimestamp);
        if (lastSigninTimestamp == 0)
            return false;
        String lastDay = DateUtil.format(new Date(lastSigninTimestamp), DateUtil.DateFormatType.ONLY_DAY);
        if (!lastDay.equals(DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)))
            is = false;
        return is;
    }
    public static boolean hasRedBagOpenedToday() {
        boolean is = true;
        long lastOpenTimestamp = PrefUtil.get(MainApp.holder.get(), "sp_openredbag_lastday", 0L);
        Logger2.log("test--------lastOpenTimestamp-2->" + lastOpenTimestamp);
        if (lastOpenTimestamp == 0)
            return false;
        String lastDay = DateUtil.format(new Date(lastOpenTimestamp), DateUtil.DateFormatType.ONLY_DAY);
        if (!lastDay.equals(DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)))
            is = false;
        return is;
    }

    /**
     * 上次打开app的日期是否为今天
     *
     * @return
     */
    public static boolean isContinuousOpenUser() {
        boolean is = true;
        long lastOpenappTimestamp = PrefUtil.get(MainApp.holder.get(), "sp_openapp_lastday", 0L);
        Logger2.log("test----isLianxuOpenUser----lastOpenappTimestamp-2->" + lastOpenappTimestamp);
        if (lastOpenappTimestamp == 0)
            return false;
        String lastDay = DateUtil.format(new Date(lastOpenappTimestamp), DateUtil.DateFormatType.ONLY_DAY);
        if (!lastDay.equals(DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)))
            is = false;
        return is;
    }

    /**
     * 当前时间是否已超过下一次外部事件页面的弹出时间
     *
     * @param context
     * @return
     */
    public static boolean isOutsidePageIntervalPassed(Context context) {
        //从sp中读取时间,若没有值,说明没有展示过该界面
        long lastaAdDate = PrefUtil.get(context, "outsideatc_last_showtime", 0L);
        long tIntervalFromLastShow = System.currentTimeMillis() - lastaAdDate;
        Logger2.log(TAG, "距离上次弹出间隔：" + tIntervalFromLastShow);
        boolean ret = false;
        //判断上次展示的时间与当前时间的间隔
        if (tIntervalFromLastShow > 60 * 1000) {
            ret = true;
        }

        return ret;
    }

    /**
     * 记录锁屏界面上次展示时间=当前时间
     *
     * @param context
     */
    public static void recordLockerShowTime(Context context) {
        PrefUtil.put(context, "app_show_locker_lasttime", System.currentTimeMillis());
    }

    /**
     * 记录外部跳转界面展示时间=当前时间
     *
     * @param context
     */
    public static void recordOutsideShowTime(Context context) {
        PrefUtil.put(context, "outsideatc_last_showtime", System.currentTimeMillis());
    }

    /** The game opened by an outside guide: today's count and time, which both guides limit. */
    public static void recordMainGuideShow(Context context) {
        String today = DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY);
        PrefUtil.put(context, today + "_show_dialog_num", PrefUtil.get(context, today + "_show_dialog_num", 0) + 1);
        PrefUtil.put(context, today + "_show_dialog_time", System.currentTimeMillis());
    }

    /**
     * 增加锁屏界面今天展示的次数
     *
     * @param context
     */
    public static void incrementTodayLockerShowCount(Context context) {
        int showTotal = PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "today_show_locker_num", 0);
        showTotal = showTotal + 1;
        PrefUtil.put(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "today_show_locker_num", showTotal);
    }

    public static void showToast(Context context) {
        Toast.makeText(context, context.getResources().getString(R.string.warn_internet_unvalid), Toast.LENGTH_SHORT).show();
    }

    public static int getWithdrawLevelTotal(Context context) {
        return PrefUtil.get(context, "idiom_withdraw_level_file", DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "sp_userinfo_curday_leveltotal", 0);
    }

    public static void addWithdrawLevel(Context context, int level) {
        if (getWithdrawLevelTotal(context) == 0) {
            //如果是新的一天，则原来的所有闯关记录重置重新开始
            PrefUtil.clearFile(context, "idiom_withdraw_level_file");
            //清空当前内存变量值
            ConfigUtil.currentLevel = 0;
        }
        saveLevelTotal(context, ConfigUtil.currentLevel = getWithdrawLevelTotal(context) + level);//可保证文件和当前共享缓存一致
    }

    public static void reduceLevelTotal(Context context, int level) {
        saveLevelTotal(context, ConfigUtil.currentLevel -= level);//可保证文件和当前共享缓存一致
    }

    public static void saveLevelTotal(Context context, int total) {
        PrefUtil.put(context, "idiom_withdraw_level_file", DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "sp_userinfo_curday_leveltotal", total);
    }

    public static int getTodayLockerShowNum(Context context) {
        int showTotal = PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "today_show_locker_num", 0);
        return showTotal;
    }

    public static boolean isAbTestUnset() {
        String abTestChannel = PrefUtil.get(MainApp.holder.get(), "abtest_channel", "");
        if (abTestChannel.equals(""))
            return true;
        return false;
    }

    public static long getLockerLastTime(Context context) {
        return PrefUtil.get(context, "app_show_locker_lasttime", 0L);
    }

    public static String getLockerAdType(Context context) {
        return PrefUtil.get(context, "app_show_locker_lastadtype", "3");
    }

    public static void saveLockerAdType(Context context, String adType) {
        PrefUtil.put(context, "app_show_locker_lastadtype", adType);
    }

    public static boolean isSuccess(String msg) {
        if ("success".equals(msg)) {
            return true;
        } else {
            return false;
        }
    }

    public static int getRedBagTotal(Context context) {
        return PrefUtil.get(context, "sp_userinfo_redbagtotal", 0);
    }

    public static void saveRedBagTotal(Context context, int total) {
        PrefUtil.put(context, "sp_userinfo_redbagtotal", total);
    }

    public static void addReward(Context context, String rewardType, float diff) {
        ConfigUtil.redTotal += diff*100;
        saveRedBagTotal(context, (int)ConfigUtil.redTotal);
        ServerApi.addRedReward(context,rewardType,(int)(diff*100));
    }

    public static void subtractReward(Context context, float diff) {
        ConfigUtil.redTotal -= diff;
        saveRedBagTotal(context, (int)ConfigUtil.redTotal);
    }

    public static void saveNickname(Context context, String nickname) {
        PrefUtil.put(context, "sp_userinfo_nickname", nickname);
    }

    public static void saveOpenId(Context context, String openid) {
        PrefUtil.put(context, "sp_userinfo_openid", openid);
    }

    public static void saveInstallCampaign(Context context, String installCampaign) {
        PrefUtil.put(context, "sp_install_campaign", installCampaign);
    }

    public static void saveAccessToken(Context context, String accesstoken) {
        PrefUtil.put(context, "sp_userinfo_accesstoken", accesstoken);
    }

    public static void saveDefaultValue(Context context, String defaultvalue) {
        PrefUtil.put(context, "", defaultvalue);
    }

    public static String getDefaultValue(Context context) {
        return PrefUtil.get(context, "", "");
    }

    public static void saveMedia(Context context, String media) {
        PrefUtil.put(context, "sp_userinfo_media", media);
    }


    public static String getNickname(Context context) {
        return PrefUtil.get(context, "sp_userinfo_nickname", "");
    }

    public static String getOpenId(Context context) {
        return PrefUtil.get(context, "sp_userinfo_openid", "");
    }

    public static String getInstallCampaign(Context context) {
        return PrefUtil.get(context, "sp_install_campaign", "");
    }

    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager =  (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
            if(ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED ){
                return telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    public static String getMacAddress() {
        String macAddress = null;
        StringBuffer buf = new StringBuffer();
        NetworkInterface networkInterface = null;
        try {
            networkInterface = NetworkInterface.getByInetAddress(getLocalIpAddress());
            byte[] addr = networkInterface.getHardwareAddress();
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            macAddress = buf.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macAddress;
    }

    private static InetAddress getLocalIpAddress() {
        InetAddress inetAddress = null;
        try {
            // 列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {// 是否还有元素
                NetworkInterface ni = (NetworkInterface) en_netInterface.nextElement();// 得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();// 得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    inetAddress = en_ip.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        inetAddress = null;
                }
                if (inetAddress != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return inetAddress;

    }

    public static String getOuterId(Context context) {
        return PrefUtil.get(context,"sp_outerid", "");
    }

    public static void saveOuterId(Context context, String outerid) {
        PrefUtil.put(context,"sp_outerid", outerid);
    }

    public static String getDeviceOaid(Context context) {
        return PrefUtil.get(context, "sp_deviceoaid", "");
    }

    public static void saveDeviceOaid(Context context, String deviceoaid) {
        PrefUtil.put(context, "sp_deviceoaid", deviceoaid);
    }

    public static String getAccessToken(Context context) {
        return PrefUtil.get(context, "sp_userinfo_accesstoken", "");
    }

    public static String getMedia(Context context) {
        return PrefUtil.get(context, "sp_userinfo_media", "");
    }

    public static String getChannelName(Context context) {
        for (ChannelEnum ce : ChannelEnum.values()) {
            if (ChannelUtil.getChannel(context).equals(ce.getChannelCode())) {
                return ce.name();
            }
        }
        return "";
    }
    public static int getChannelLevelIndex(Context context) {
        int channellevel = PrefUtil.get(context, "channel_idiom_level_num", 1);
        return channellevel-1;
    }

    /**
     * 读取10020活动配置中的数值
     */
    public static void updateActivityConfig() {
        if ("".equals(getClickId(MainApp.holder.get())) && !"1".equals(getDefaultValue(MainApp.holder.get()))) {
            return;
        }
        CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10020");
        if (activityBean != null && activityBean.getDetail() != null) {
            if (activityBean.getDetail().size() > 1) {
                ActivityConfig.secondDetailNum = activityBean.getDetail().get(1).getNum();
            }
            if (activityBean.getDetail().size() > 2) {
                ActivityConfig.thirdDetailNum = activityBean.getDetail().get(2).getNum();
            }
            if (activityBean.getDetail().size() > 3) {
                ActivityConfig.fourthDetailNum = activityBean.getDetail().get(3).getNum();
            }
        }
    }

    public static boolean isHuaweiChannel(Context pContext) {
        System.out.println(ChannelUtil.getChannel(pContext) + "test--------ChannelEnum-QD_CHANNEL_ID--->" + ChannelEnum.huawei.getChannelCode());
        if(ChannelUtil.getChannel(pContext).equals(ChannelEnum.huawei.getChannelCode())){
            return true;
        }
        return false;
    }

    public static boolean isVivoChannel(Context pContext) {
        System.out.println(ChannelUtil.getChannel(pContext) + "test--------ChannelEnum-QD_CHANNEL_ID--->" + ChannelEnum.vivo.getChannelCode());
        if(ChannelUtil.getChannel(pContext).equals(ChannelEnum.vivo.getChannelCode())){
            return true;
        }
        return false;
    }

    public static boolean isNotFirstInstall() {
        return !PrefUtil.get(MainApp.holder.get(), "sp_baseinfo_file", "first_install_app", true);
    }

    public static void saveServiceSwitch(Context context, boolean switchStatus) {
        Logger2.log("test-------saveServiceSwitch->" + String.valueOf(switchStatus));
        PrefUtil.put(context, "app_service_switch", switchStatus);
    }

    public static boolean isServiceSwitchOn(Context context) {
        return PrefUtil.get(context, "app_service_switch", false);
    }
    public static String intToString(int number){
        return String.valueOf(number);
    }

    public static void saveUserId(Context context,String userid){
        PrefUtil.put(context,"sp_userinfo_userid", userid);
    }
    public static String getUserId(Context context) {
        return PrefUtil.get(context,"sp_userinfo_userid", "");
    }


    public static Map<String, String> splitToMap(String sourceMsg, String symbol) {
        Map<String, String> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(sourceMsg))
            return resultMap;
        if (!sourceMsg.contains(symbol))
            return resultMap;
        for (String part : sourceMsg.split(symbol))
            resultMap.put(part, part);
        return resultMap;
    }

    /** The network changed: the network guide. */
    public static void onNetworkChanged(Context context) {
        jumpToWifiUnlock(context);
    }

    /** The home key or the recent apps: the speed-up guide. */
    public static void onHomeKey(Context context) {
        jumpToPhoneSpeedup(context);
    }

	/**
	 * 外部引导-》展示Idiom主页面
	 * @param context
	 */
	public static void showMainActivityGuide(Context context) {
        try {
            if(AppForegroundUtil.isForeground(context)) {

                int outsideMax = 2;
                int outsideInteval = 300;
                CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10030");
                if(activityBean!=null && activityBean.getDetail()!=null && activityBean.getDetail().size()>0){
                    outsideMax = Integer.valueOf(activityBean.getDetail().get(0).getNum());
                    outsideInteval = Integer.valueOf(activityBean.getDetail().get(0).getCondition());
                }

                int curOutsideNum=PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_show_dialog_num", 0);
                long lastShowTime= PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_show_dialog_time", 0L);
                Logger2.log(TAG,"外部引导页面弹出时间间隔："+(System.currentTimeMillis()-lastShowTime));
                Logger2.log(TAG,"外部引导页面弹出次数："+curOutsideNum);
                if(System.currentTimeMillis()-lastShowTime>outsideInteval*1000 && curOutsideNum<outsideMax ){
                    //判断当天应用是否已打开并配置外部引导
                    boolean appOpenStatu = PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"-open_app", false);
                    Logger2.log(TAG, appOpenStatu+ "  是否开启网赚："+ConfigUtil.isNetEarnOpen());
                    if(!appOpenStatu && ConfigUtil.isNetEarnOpen()) {
                        Intent intent = new Intent(context, MainAct.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromAct", "outside");
                        intent.putExtras(bundle);
                        recordMainGuideShow(context);
                        ActivityUtils.aopJumpActivity(context, intent);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 外部引导->手机加速
     * @param context
     */
    public static void jumpToPhoneSpeedup(Context context) {
        if(!MainApp.enabled){
            Logger2.log(TAG,"存在最新同主体产品，老产品不做展示！");
            return;
        }
        if(!ScreenManager.isOutsidePageIntervalPassed(context)){
            Logger2.log(TAG,"距离上次外部页面弹出必须大于300s：");
            return;
        }
        //外部引导-》手机加速
        //新的逻辑加入配置设置控制,如果配置未开通,则过滤掉此功能
        String tomorrow = DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "";
        Logger2.log(TAG,"手机加速弹窗引导日期："+tomorrow);
        Date tomorrowDate = DateUtil.parse(tomorrow, DateUtil.DateFormatType.ALL_TIME);
        if (System.currentTimeMillis() > tomorrowDate.getTime()) {
            boolean open = ConfigUtil.isOutsideAdOpen();
            Logger2.log(TAG, open + "");
            if (open) {
                int outsideMax = 2;
                int outsideInteval = 300;
                CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10030");
                if(activityBean!=null && activityBean.getDetail()!=null && activityBean.getDetail().size()>1){
                    outsideMax = Integer.valueOf(activityBean.getDetail().get(1).getNum());
                    outsideInteval = Integer.valueOf(activityBean.getDetail().get(1).getCondition());
                    Logger2.log(TAG,"手机加速页面配置之次数："+outsideMax);
                }

                int curOutsideNum=PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_phone_speedup", 0);
                long lastShowTime= PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_phone_speedup_time", 0L);
                Logger2.log(TAG,"手机加速页面弹出时间间隔："+(System.currentTimeMillis()-lastShowTime));
                Logger2.log(TAG,"手机加速页面弹出次数："+curOutsideNum);
                if(System.currentTimeMillis()-lastShowTime>outsideInteval*1000 && curOutsideNum<outsideMax ) {
                    Logger2.log(TAG,"手机加速页面启动");
                    System.out.println("ScreenManager, 手机加速页面启动");
                    if (ScreenManager.isAbTestUnset()) {
                        if (!WithdrawPrefs.hasWithdrawnToday(context)) {
                            Intent intent = new Intent(context, CommonNotice.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("outside_action", "home");
                            ActivityUtils.aopJumpActivity(context, intent);
                        }
                    } else {
                        //启动引导界面
                        Intent intent = new Intent(context, CommonOneKeyCleanup.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("bring", "vivo");
                        ActivityUtils.aopJumpActivity(context, intent);
                    }
                }
            }
        }
    }



    /**
     * 外部引导->跳转到一键清理
     * @param context
     */
    public static void jumpToUninstallCleanup(Context context) {
        if(!MainApp.enabled){
            Logger2.log(TAG,"存在最新同主体产品，老产品不做展示！");
            return;
        }
        if(!ScreenManager.isOutsidePageIntervalPassed(context)){
            Logger2.log(TAG,"距离上次外部页面弹出必须大于300s：");
            return;
        }
        //外部引导-》安装卸载后自动进行一键清理
        //新的逻辑加入配置设置控制,如果配置未开通,则过滤掉此功能

        Date tomorrowDate = DateUtil.parse(DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "", DateUtil.DateFormatType.ALL_TIME);
        if (System.currentTimeMillis() > tomorrowDate.getTime()) {
            boolean open = ConfigUtil.isOutsideAdOpen();
            Logger2.log(TAG,"jumpToUninstallCleanup外广开关："+open);
            if (open && AppForegroundUtil.isForeground(context)) {
                int outsideMax = 2;
                int outsideInteval = 300;
                CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10030");
                if(activityBean!=null && activityBean.getDetail()!=null && activityBean.getDetail().size()>2){
                    outsideMax = Integer.valueOf(activityBean.getDetail().get(2).getNum());
                    outsideInteval = Integer.valueOf(activityBean.getDetail().get(2).getCondition());
                }

                int curOutsideNum=PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_uninstall_speedup", 0);
                long lastShowTime= PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_uninstall_speedup_time", 0L);
                Logger2.log(TAG,"内存清理页面弹出时间间隔："+(System.currentTimeMillis()-lastShowTime));
                Logger2.log(TAG,"内存清理页面弹出次数："+curOutsideNum);
                if(System.currentTimeMillis()-lastShowTime>outsideInteval*1000 && curOutsideNum<outsideMax ) {
                    if (ScreenManager.isAbTestUnset()) {
                        if (!WithdrawPrefs.hasWithdrawnToday(context)) {
                            Intent intent = new Intent(context, CommonNotice.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("outside_action", "uninstall");
                            ActivityUtils.aopJumpActivity(context, intent);
                        }
                    } else {
                        //启动引导界面
                        Intent intent = new Intent(context, CommonUninstallCleanup.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("bring", "vivo");
                        ActivityUtils.aopJumpActivity(context, intent);
                    }
                }
            }
        }
    }

    /**
     * 外部引导-》解锁wifi后弹出一键清理
     */
    public static void jumpToWifiUnlock(Context context) {
        if(!MainApp.enabled){
            Logger2.log(TAG,"存在最新同主体产品，老产品不做展示！");
            return;
        }
        if(!ScreenManager.isOutsidePageIntervalPassed(context)){
            Logger2.log(TAG,"距离上次外部页面弹出必须大于300s：");
            return;
        }
        //外部引导-》解锁wifi后弹出一键清理
        //新的逻辑加入配置设置控制,如果配置未开通,则过滤掉此功能

        String tomorrow = DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "";
        Logger2.log(TAG,"弹窗引导日期："+tomorrow);
        Date tomorrowDate = DateUtil.parse(tomorrow, DateUtil.DateFormatType.ALL_TIME);
        if (System.currentTimeMillis() > tomorrowDate.getTime()) {
            boolean open = ConfigUtil.isOutsideAdOpen();
            Logger2.log(TAG,open+"");
            if (open && AppForegroundUtil.isForeground(context)) {
                int outsideMax = 2;
                int outsideInteval = 300;
                CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10030");
                if(activityBean!=null && activityBean.getDetail()!=null && activityBean.getDetail().size()>3){
                    outsideMax = Integer.valueOf(activityBean.getDetail().get(3).getNum());
                    outsideInteval = Integer.valueOf(activityBean.getDetail().get(3).getCondition());
                }

                int curOutsideNum=PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_unlock_wifi_speedup", 0);
                long lastShowTime= PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_unlock_wifi_speedup_time", 0L);
                Logger2.log(TAG,outsideInteval+"解锁wifi加速页面弹出时间间隔："+(System.currentTimeMillis()-lastShowTime));
                Logger2.log(TAG,outsideMax+"解锁wifi加速页面弹出次数："+curOutsideNum);
                if(System.currentTimeMillis()-lastShowTime>outsideInteval*1000 && curOutsideNum<outsideMax ) {
                    Logger2.log(TAG,"test---------------jump to UnlockFinishActivity---->");
                    if (ScreenManager.isAbTestUnset()) {
                        if (!WithdrawPrefs.hasWithdrawnToday(context)) {
                            Intent intent = new Intent(context, CommonNotice.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("outside_action", "wifi");
                            ActivityUtils.aopJumpActivity(context, intent);
                        }
                    } else {
                        //启动引导界面
                        Intent intent = new Intent(context, CommonNetChange.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("bring", "vivo");
                        ActivityUtils.aopJumpActivity(context, intent);
                    }
                }
            }
        }
    }

    /**
     * 外部引导->跳转到电池优化
     * @param context
     */
    public static void jumpToBatteryMajor(Context context,int battery) {
        try {
            if(!MainApp.enabled){
                Logger2.log(TAG,"存在最新同主体产品，老产品不做展示！");
                return;
            }
            if(!ScreenManager.isOutsidePageIntervalPassed(context)){
                Logger2.log(TAG,"距离上次外部页面弹出必须大于300s：");
                return;
            }
            //新的逻辑加入配置设置控制,如果配置未开通,则过滤掉此功能
            Date tomorrowDate = DateUtil.parse(DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "", DateUtil.DateFormatType.ALL_TIME);
            if (System.currentTimeMillis() > tomorrowDate.getTime()) {
                boolean open = ConfigUtil.isOutsideAdOpen();
                Logger2.log(TAG, open + "");
                if (open && AppForegroundUtil.isForeground(context)) {
                    int outsideMax = 2;
                    int outsideInteval = 300;
                    CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10030");
                    if(activityBean!=null && activityBean.getDetail()!=null && activityBean.getDetail().size()>4){
                        outsideMax = Integer.valueOf(activityBean.getDetail().get(4).getNum());
                        outsideInteval = Integer.valueOf(activityBean.getDetail().get(4).getCondition());
                    }

                    int curOutsideNum=PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_battery_major_num", 0);
                    long lastShowTime= PrefUtil.get(context, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY)+"_battery_major_time", 0L);
                    Logger2.log(TAG,outsideInteval+"电池优化页面弹出时间间隔："+(System.currentTimeMillis()-lastShowTime));
                    Logger2.log(TAG,outsideMax+"电池优化页面弹出次数："+curOutsideNum);
                    if(System.currentTimeMillis()-lastShowTime>outsideInteval*1000 && curOutsideNum<outsideMax ) {
                        if(!ScreenManager.isOutsidePageIntervalPassed(context)){
                            Logger2.log(TAG,"距离上次外部页面弹出必须大于300s：");
                            return;
                        }
                        Logger2.log(TAG, "test---------------jump to BatteryMajorAct---->");
                        if (ScreenManager.isAbTestUnset()) {
                            if (!WithdrawPrefs.hasWithdrawnToday(context)) {
                                Intent intent = new Intent(context, CommonNotice.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                intent.putExtra("outside_action", "battery");
                                ActivityUtils.aopJumpActivity(context, intent);
                            }
                        } else {
                            //启动引导界面
                            Intent intent = new Intent(context, CommonBatteryMajor.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("battery", battery);
                            ActivityUtils.aopJumpActivity(context, intent);
                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public static boolean hasWeChatInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        boolean lookflag = false;
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.tencent.mm")) {
                    lookflag = true;
                    break;
                }
            }
        }
        if (lookflag) {
            return true;
        } else {
            return false;
        }
    }

    public static long getAppInstallTime(Context context,String packageName) {
        long date = 0L;
        try {
            PackageManager packageManager = context.getPackageManager();
            String sourceDir = packageManager.getApplicationInfo(packageName, 0).sourceDir;
            File file = new File(sourceDir);
            date = file.lastModified(); //安装包文件的最后修改时间
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return  date;
    }

    public static void saveLastWithdrawTime(Context context, long startmillsns) {
        PrefUtil.put(context, "sp_userinfo_lastwithdraw", startmillsns);
    }

}
