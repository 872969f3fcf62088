/*
 * Runs as a short-lived activity that sends a web-page share request through the IWXAPI SDK and
 * then closes. Another part of the app fills the static share fields on YXSReaderClient and sets
 * call_from_yxsreaderclient before starting it. onCreate builds and registers the shared API
 * object once, consumes the flag, picks the timeline or chat scene from is_to_timeline, and
 * finishes. Intents delivered later go through onNewIntent to handleIntent, which calls back
 * onResp.
 */
package org.cocos2dx.yxsreaderclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.yxsreaderclient.YXSReaderClient;

public class WXEntryActivity extends Cocos2dxActivity implements IWXAPIEventHandler{
	
	/**
	 * One-shot flag, set before this activity starts and cleared in onCreate, so a later creation
	 * without a fresh request sends nothing.
	 */
	public static boolean call_from_yxsreaderclient;
	
	/**在整个APP生存期间，只需要存储一个 IWXAPI 对象的实例变量，全局使用它就可以了。*/
	private static IWXAPI wx_api;
	
	private static Activity me = null;
	/**
	 * Guards the single createWXAPI and registerApp call; being static it stays true for the life
	 * of the process, so later instances reuse wx_api.
	 */
	public static boolean inited = false;

	
	private final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Log.i("asd", "wx onCreate");
        
        me = this;
        
        if(!inited){
        	inited = true;
        	wx_api = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
	        wx_api.registerApp(WEIXIN_APP_ID);
        }
        
        if(call_from_yxsreaderclient){
        	call_from_yxsreaderclient = false;
        	if(YXSReaderClient.is_to_timeline){
        		WeixinShareToTimeLine(YXSReaderClient.to_share_url,YXSReaderClient.to_share_title,
        				YXSReaderClient.to_share_description,YXSReaderClient.to_share_thumb_filename);
        	}else{
        		WeixinShareToSession(YXSReaderClient.to_share_url,YXSReaderClient.to_share_title,
        				YXSReaderClient.to_share_description,YXSReaderClient.to_share_thumb_filename);
        	}
        }
        
		// Finishes whether or not a share was requested, after sendReq has already been issued.
		finish();
        
    }
	
	private void WeixinShareToTimeLine(String url,String title,String description,String thumb_filename){
		WXWebpageObject webpage = new WXWebpageObject();
    	webpage.webpageUrl = url;
    	WXMediaMessage msg = new WXMediaMessage(webpage);
    	msg.title = title;
    	msg.description = description;
    	// decodeFile reads the thumbnail from a local path and returns null when the file is
    	// missing or cannot be decoded.
    	Bitmap thumb = BitmapFactory.decodeFile(thumb_filename);
    	msg.setThumbImage(thumb);
    	SendMessageToWX.Req req = new SendMessageToWX.Req();
    	// Appending the current millisecond time makes each transaction id differ between
    	// requests.
    	req.transaction = "url" + System.currentTimeMillis();
    	req.message = msg;
    	// Differs from WeixinShareToSession only in this scene constant and the missing log line.
    	req.scene = SendMessageToWX.Req.WXSceneTimeline;
    	wx_api.sendReq(req);
	}
	
	private void WeixinShareToSession(String url,String title,String description,String thumb_filename){
		WXWebpageObject webpage = new WXWebpageObject();
    	webpage.webpageUrl = url;
    	WXMediaMessage msg = new WXMediaMessage(webpage);
    	msg.title = title;
    	msg.description = description;
    	Bitmap thumb = BitmapFactory.decodeFile(thumb_filename);
    	msg.setThumbImage(thumb);
    	SendMessageToWX.Req req = new SendMessageToWX.Req();
    	req.transaction = "url" + System.currentTimeMillis();
    	req.message = msg;
    	req.scene = SendMessageToWX.Req.WXSceneSession;
    	wx_api.sendReq(req);
    	Log.i("asd", "wx WeixinShareToSession wx_api.sendReq");
	}
	
	
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it rather than the one that first started the
        // activity.
        setIntent(intent);
        wx_api.handleIntent(intent, this);
    }
	
	@Override
	public void onReq(BaseReq req) {
	}
	
	@Override
	public void onResp(BaseResp resp) {
		// Closes the activity once the SDK reports any result, whatever its error code.
		finish();
	}
	
	private void goToGetMsg() {
	}
	
	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
	}
    
}
