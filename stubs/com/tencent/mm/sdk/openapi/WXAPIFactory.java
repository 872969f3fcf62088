// Weixin SDK stand-in (see README)
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import com.tencent.mm.sdk.modelbase.*;
import com.tencent.mm.sdk.modelmsg.*;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			String registered;
			public boolean registerApp(String id) {
				registered = id;
				return true;
			}
			public boolean sendReq(BaseReq r) {
				SendMessageToWX.Req req = (SendMessageToWX.Req) r;
				WXMediaMessage m = req.message;
				// Unlike the real SDK, this stub always returns true and just starts an intent
				// that carries the request fields as extras.
				context.startActivity(new Intent().setPackage("com.tencent.mm").putExtra("appId", registered)
						.putExtra("transaction", req.transaction).putExtra("scene", req.scene)
						.putExtra("url", m.mediaObject.webpageUrl).putExtra("title", m.title)
						.putExtra("description", m.description).putExtra("thumbData", m.thumbData));
				return true;
			}
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra("errCode")) return false;
				handler.onResp(new BaseResp());
				return true;
			}
		};
	}
}
