/*
 * Exposes static helpers for device and package data, the clipboard, shutdown, back navigation, a
 * QQ group link and saving images, all routed through the most recently created activity. onCreate
 * stores that instance in a static field, so every helper requires onCreate to have run first;
 * before that, each one dereferences null.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.FileNotFoundException;

public class AppActivity extends Activity {
	/**
	 * Replaced by each new instance in onCreate and never cleared here.
	 */
	private static AppActivity app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
	}

	public static String getAndroidId() {
		return Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String macAddress() {
		return ((WifiManager) app.getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getMacAddress();
	}

	public static void copy(String data) {
		((ClipboardManager) app.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, data));
	}

	public static void shutDown() {
		// finish marks the activity as finishing before killProcess ends the whole process, so
		// nothing after that call should be expected to run.
		app.finish();
		Process.killProcess(Process.myPid());
	}

	public static String getPackName() {
		return app.getPackageName();
	}

	public static String getPackVersion() {
		try {
			// Flags of 0 request no extra package details; NameNotFoundException yields null, so
			// callers must handle a missing version.
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static boolean joinQQGroup(String key, String str) {
		try {
			// The key is appended as-is to an already percent-encoded URL, and str is not used.
			// When no installed app handles the scheme, ActivityNotFoundException turns into
			// false.
			app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key)));
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	public static void onKeyBack() {
		// runOnUiThread lets callers on any thread use this; on the UI thread it runs at once.
		app.runOnUiThread(app::onBackPressed);
	}

	public static void savePhoto(String path, String title) {
		try {
			MediaStore.Images.Media.insertImage(app.getContentResolver(), path, title, null);
		} catch (FileNotFoundException e) {
		}
	}
}
