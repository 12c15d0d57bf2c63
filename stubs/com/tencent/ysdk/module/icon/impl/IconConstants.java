// Stand-in for the game SDK's icon constants.
package com.tencent.ysdk.module.icon.impl;

public class IconConstants {
    public static final String TAG = "YSDK_ICON";
}
