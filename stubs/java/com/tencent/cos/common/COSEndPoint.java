// Stand-in for the Tencent COS region end points.
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_GZ
}
