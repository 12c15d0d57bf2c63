// Stand-in for the game SDK's url helper.
package com.tencent.ysdk.libware.util;

import android.webkit.URLUtil;

public class UrlUtil {
    public static boolean isInvalid(String url) {
        return !URLUtil.isValidUrl(url);
    }
}
