// Stand-in for the game SDK's icon statistics: no report server, so events are logged.
package com.tencent.ysdk.module.icon.impl;

import java.util.Map;

import com.tencent.ysdk.libware.file.YsdkLog;

public class IconReporter {
    public static void report(String event, int code, String msg, Map<String, String> extra) {
        YsdkLog.log(IconConstants.TAG, event + " " + code + " " + msg);
    }
}
