// Stand-in for the game SDK's wake-up result.
package com.tencent.ysdk.module.user;

public class WakeupRet {
    /** 0 when signed in. */
    public int flag;
    public String msg;
    public String open_id = "";
}
