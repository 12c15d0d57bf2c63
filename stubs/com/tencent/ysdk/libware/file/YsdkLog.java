// Stand-in for the game SDK's logger.
package com.tencent.ysdk.libware.file;

import android.util.Log;

public class YsdkLog {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d("YSDK", msg);
    }
}
