// Stand-in for the game SDK's user module: no sign-in service, so nobody is signed in.
package com.tencent.ysdk.module.user;

public class UserApi {
    private static final UserApi instance = new UserApi();

    public static UserApi getInstance() {
        return instance;
    }

    public UserLoginRet getLoginRecord() {
        return new UserLoginRet();
    }
}
