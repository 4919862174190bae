// Stand-in for the Tencent COS client config.
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSConfig {

    public void setEndPoint(COSEndPoint endPoint) {
    }
}
