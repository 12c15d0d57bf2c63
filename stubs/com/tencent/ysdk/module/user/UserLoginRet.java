// Stand-in for the game SDK's sign-in result.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    /** 0 when signed in. */
    public int flag;
    public String msg;
    public String open_id = "";
}
