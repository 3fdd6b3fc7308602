/*
 * attachBaseContext runs before any onCreate, so the ads helper and AppContext are set up before
 * BaseApp and MainApp start; super runs first so the base context exists when they get the
 * application.
 */
package com.privevik.answer.base;

import android.app.Application;
import android.content.Context;

import base.common.app.log.Logger2;

import com.lannevo.ads.AdsHelperNew;
import com.lannevo.ads.AppContext;

public class MultiDexApplication extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Logger2.debug("keepalive---------common-attachBaseContext--->");
		AdsHelperNew.init(this);
		AppContext.set(this);
	}
}
