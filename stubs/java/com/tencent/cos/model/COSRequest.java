// Stand-in for the Tencent COS request base.
package com.tencent.cos.model;

public class COSRequest {
}
