// Stand-in for the game SDK's pay result.
package com.tencent.ysdk.module.pay;

public class PayRet {
    /** 0 when paid. */
    public int flag;
    public String msg;
}
