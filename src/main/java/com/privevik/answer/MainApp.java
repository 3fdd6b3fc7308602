/*
 * Application entry that, after BaseApp has run its process-specific startup, registers receivers
 * for system-dialog close, package install/remove/replace, connectivity and Wi-Fi, battery and
 * unlock broadcasts, and in the main process opens the idiom database. Every receiver hands its
 * event to ScreenManager; the home-key one passes the application itself rather than the delivered
 * context. The static instance is set first in onCreate so holder.get() returns the application
 * for the rest of startup; before that it returns null.
 */
package com.privevik.answer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import daemon.common.base.util.ProcessGuard;
import base.common.app.log.Logger2;

import com.privevik.answer.base.BaseApp;
import com.privevik.answer.db.IdiomDatabase;
import com.privevik.answer.ui.channel.PackageReceiver;
import com.privevik.answer.utils.ScreenManager;

public class MainApp extends BaseApp {
	private static MainApp instance;

	/**
	 * Gives read access to the instance without exposing the field; the private constructor makes
	 * this the only holder.
	 */
	public static final InstanceHolder holder = new InstanceHolder();

	public static boolean enabled = true;

	public static final class InstanceHolder {
		public final MainApp get() {
			return instance;
		}

		private InstanceHolder() {}
	}

	@Override
	public void onCreate() {
		// Assigned before super.onCreate so code run by BaseApp's initializers can already reach
		// the application through holder.
		instance = this;
		super.onCreate();
		// 注册 Home 键监听
		try {
			// A single try covers all the registrations, so a failure here skips the later ones;
			// the exception is only logged.
			registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
			//app安装卸载更新注册广播
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
			intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			intentFilter.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
			// Package broadcasts carry a package: URI, so without this data scheme the filter
			// would match none of them.
			intentFilter.addDataScheme("package");
			registerReceiver(new PackageReceiver(), intentFilter);
			//网络变化 wifi
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
			filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
			registerReceiver(wifiReceiver, filter);
			//电量变化
			registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			//解锁
			registerReceiver(userPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.log("ScreenManager", e.getMessage());
		}

		// Only the main process opens the database; other processes of the app never get a DAO
		// session.
		if (ProcessGuard.isMainProcess(this)) {
			IdiomDatabase.getInstance().init(this, "idiom.db");
		}
	}

	@Keep
	private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			//接收到广播时，相应模块更新最新状态
			if (intent != null) {
				Logger2.log("ScreenManager", "wifiReceiver:" + intent.getAction());
				// All three network actions lead to the same call; any other action is only
				// logged.
				if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
					//判断wifi状态
					ScreenManager.onNetworkChanged(context);
				} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
					ScreenManager.onNetworkChanged(context);
				} else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
					ScreenManager.onNetworkChanged(context);
				}
			}
		}
	};
	@Keep
	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// ACTION_BATTERY_CHANGED is sticky, so this runs once at registration with the current
			// level and again on each change; a missing level extra is passed as 0.
			ScreenManager.jumpToBatteryMajor(context, intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
		}
	};
	@Keep
	private BroadcastReceiver userPresentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ScreenManager.showMainActivityGuide(context);
		}
	};
	@Keep
	private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
		// Extra key and the two reason values looked for on ACTION_CLOSE_SYSTEM_DIALOGS.
		String SYSTEM_REASON = "reason";
		String SYSTEM_HOME_KEY = "homekey";
		String SYSTEM_RECENT_APPS = "recentapps";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				Logger2.log("ScreenManager", "SYSTEM_REASON:" + reason);
				System.out.println("ScreenManager, SYSTEM_REASON:" + reason);
				// TextUtils.equals accepts a null reason, which then matches neither branch; both
				// keys go to the same handler.
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					//表示按了home键,程序到了后台
					ScreenManager.onHomeKey(MainApp.this);
				} else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {
					//表示长按home键,显示最近使用的程序列表
					ScreenManager.onHomeKey(MainApp.this);
				}
			}
		}
	};
}
