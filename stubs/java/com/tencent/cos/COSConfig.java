// Stand-in for the Tencent COS client config.
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSConfig {

    private COSEndPoint endPoint;

    public void setEndPoint(COSEndPoint endPoint) {
        this.endPoint = endPoint;
    }
}
