// Stand-in for ShareSDK's WechatMoments platform class (only its NAME).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
