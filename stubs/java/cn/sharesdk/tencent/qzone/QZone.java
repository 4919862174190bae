// Stand-in for ShareSDK's QZone platform class (only its NAME).
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
