// Stand-in for the Youzan SDK's Glide image loader factory.
package com.youzan.androidsdk.hybrid.image.adapter.glide;

public class GlideFactory {
}
