// Weixin SDK stand-in (see README)
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
}
