// Stand-in for the Tencent COS result base.
package com.tencent.cos.model;

public class COSResult {

    public int code;
    public String msg;
}
