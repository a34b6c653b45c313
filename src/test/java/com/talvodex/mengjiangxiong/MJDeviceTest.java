/*
 * Robolectric tests that drive MJDevice's static helpers against an AppActivity built by
 * setupActivity. They check the device id, MAC address, package name and version, clipboard, back
 * and shutdown, QQ link launching and photo saving. Each test gets a fresh activity from the field
 * initializer. Values are seeded through secure settings or shadows before the helpers read them.
 */
package com.talvodex.mengjiangxiong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;

import java.io.FileOutputStream;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MJDeviceTest {
	/**
	 * setupActivity runs the lifecycle through onCreate, so AppActivity's static instance is set
	 * before any helper call.
	 */
	private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);

	@Test
	public void reportsDeviceAndPackage() {
		Settings.Secure.putString(activity.getContentResolver(), "android_id", "id4");
		shadowOf(activity.getSystemService(WifiManager.class).getConnectionInfo()).setMacAddress("02:11:22:33:44:55");
		MJDevice.copy("code7");
		assertEquals("id4", MJDevice.getDeviceId());
		assertEquals("02:11:22:33:44:55", MJDevice.getDeviceAddress());
		assertEquals("com.cytanex.mjxlb", MJDevice.getPackName());
		assertEquals("1.0", MJDevice.getPackVersion());
		assertEquals("code7", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
	}

	@Test
	public void shutDownAndBackKeyFinish() {
		MJDevice.onKeyBack();
		// The test runs on the main thread, so runOnUiThread calls onBackPressed immediately, and
		// that finishes the activity.
		assertTrue(activity.isFinishing());
		MJDevice.shutDown();
		// ShadowProcess records the kill instead of ending the test process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void joinQQGroupFailsWithoutQQ() {
		// By default Robolectric records started intents without resolving a handler, so the first
		// call returns true.
		assertTrue(MJDevice.joinQQGroup("k9", "s"));
		assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3Dk9",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// With checking on, an intent no activity resolves throws ActivityNotFoundException, so
		// the same call now returns false.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertFalse(MJDevice.joinQQGroup("k9", "s"));
	}

	@Test
	public void savesPhotoUnlessMissing() throws Exception {
		String path = activity.getCacheDir() + "/a.png";
		try (FileOutputStream out = new FileOutputStream(path)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// This call must not throw for a missing file and must insert nothing, so index 0 below is
		// the second call's row.
		MJDevice.savePhoto("/gone.png", "x");
		MJDevice.savePhoto(path, "pic");
		assertEquals("pic", shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().get("_display_name"));
	}
}
