// Stand-in for the Youzan SDK's hybrid adapter passed to YouzanSDK.init.
package com.youzan.androidsdk.hybrid;

public class YouzanHybridSDKAdapter {
}
