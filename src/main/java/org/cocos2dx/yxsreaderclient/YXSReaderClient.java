/*
 * Launcher activity that passes a Weixin share request to WXEntryActivity through static fields.
 * WeixinShare stores the url, title, description, thumbnail path and scene flag, raises
 * WXEntryActivity's pending flag, and then starts that activity from the most recently created
 * instance.
 */
package org.cocos2dx.yxsreaderclient;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.yxsreaderclient.wxapi.WXEntryActivity;

public class YXSReaderClient extends Cocos2dxActivity{
	
	public static boolean is_to_timeline;
	public static String to_share_url, to_share_title, to_share_description, to_share_thumb_filename;
	
	private static YXSReaderClient me;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
	}
	
	public static void WeixinShare(String url,String title,String description,String thumb_filename,boolean to_timeline){
		to_share_url = url;
		to_share_title = title;
		to_share_description = description;
		to_share_thumb_filename = thumb_filename;
		is_to_timeline = to_timeline;
		WXEntryActivity.call_from_yxsreaderclient = true;
		// me is assigned only in onCreate, so WeixinShare must not run before an instance of this
		// activity has been created.
		me.startActivity(new Intent(me, WXEntryActivity.class));
	}
}
