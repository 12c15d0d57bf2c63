// Stand-in for the ad SDK's setup: keeps the app's ids (no ad server here).
package com.analytics.sdk;

import android.content.Context;

public class AdxTool {
    public static String appId;
    public static String channelId;

    public static void instance(Context context, String appId, String channelId) {
        AdxTool.appId = appId;
        AdxTool.channelId = channelId;
    }
}
