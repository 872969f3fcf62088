/*
 * Robolectric tests of the share flow. YXSReaderClient.WeixinShare starts WXEntryActivity, and
 * that activity's request is captured as the intent the stub API starts. Other tests check that a
 * Weixin reply closes WXEntryActivity and that nothing is sent when no share is pending.
 */
package org.cocos2dx.yxsreaderclient;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import java.io.FileOutputStream;
import org.cocos2dx.yxsreaderclient.wxapi.WXEntryActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
	{ WXEntryActivity.inited = false; }

	@Test
	public void launcherOpens() {
		assertFalse(Robolectric.buildActivity(YXSReaderClient.class).setup().get().isFinishing());
	}

	@Test
	public void sharesToTimelineThenSession() throws Exception {
		var thumb = java.io.File.createTempFile("thumb", ".png");
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(thumb));
		Robolectric.buildActivity(YXSReaderClient.class).setup();
		// The loop runs scene 1 (timeline, so to_timeline is true) and then scene 0 (session), so
		// both values of the flag are checked in one test.
		for (int scene = 1; scene >= 0; scene--) {
			YXSReaderClient.WeixinShare("u" + scene, "T", "D", thumb.getPath(), scene == 1);
			// The first started intent is the one WeixinShare launched, and it is handed to
			// WXEntryActivity. The next one is what the stub's sendReq started.
			var wx = Robolectric.buildActivity(WXEntryActivity.class, app.getNextStartedActivity()).setup().get();
			var sent = app.getNextStartedActivity();
			assertEquals("com.tencent.mm", sent.getPackage());
			assertEquals("u" + scene + "TD", sent.getStringExtra("url") + sent.getStringExtra("title") + sent.getStringExtra("description"));
			assertEquals(scene, sent.getIntExtra("scene", -1));
			assertNotNull(sent.getByteArrayExtra("thumbData"));
			assertFalse(WXEntryActivity.call_from_yxsreaderclient);
			assertTrue(wx.isFinishing());
		}
	}

	@Test
	public void answerFromWeixinCloses() {
		var wx = Robolectric.buildActivity(WXEntryActivity.class).setup();
		// setup can already finish the activity, so the flag is reset to show that the reply
		// intent alone causes finishing.
		ReflectionHelpers.setField(wx.get(), "mFinished", false);
		wx.newIntent(new Intent().putExtra("errCode", 0));
		assertTrue(wx.get().isFinishing());
	}

	@Test
	public void nothingPendingSendsNothing() {
		WXEntryActivity.call_from_yxsreaderclient = false;
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
		assertNull(app.getNextStartedActivity());
	}
}
