// Stand-in for the game SDK's icon module: it only records that the icon was hidden.
package com.tencent.ysdk.module.icon;

import com.tencent.ysdk.libware.file.YsdkLog;

public class IconApi {
    private static final IconApi instance = new IconApi();

    public static IconApi getInstance() {
        return instance;
    }

    public void hideIcon() {
        YsdkLog.log("YSDK_ICON", "hideIcon");
    }
}
