// Stand-in for the game SDK's friend-relation result.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
    public int flag;
    public String msg;
}
