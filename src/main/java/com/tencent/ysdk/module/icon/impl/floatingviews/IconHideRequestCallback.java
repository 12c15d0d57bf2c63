/*
 * Logs, under the YSDK_ICON_VIEW tag, whether a hide request succeeded, together with the icon's y
 * position at the moment the result arrives.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import com.tencent.ysdk.libware.file.YsdkLog;

/**
 * Told the result of the hide request that a drop on the hide area sends.
 */
public class IconHideRequestCallback {

    private final FloatingIconView iconView;

    IconHideRequestCallback(FloatingIconView view) {
        iconView = view;
    }

    public void onResult(boolean success, String msg) {
        YsdkLog.log("YSDK_ICON_VIEW", "hide request at y=" + iconView.getIconY() + ": " + (success ? "ok" : "failed") + " " + msg);
    }
}
