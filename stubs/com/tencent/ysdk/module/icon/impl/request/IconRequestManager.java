// Stand-in for the game SDK's icon requests: there is no server, so every request fails.
package com.tencent.ysdk.module.icon.impl.request;

import com.tencent.ysdk.module.icon.impl.floatingviews.IconHideRequestCallback;

public class IconRequestManager {
    private static final IconRequestManager instance = new IconRequestManager();

    public static IconRequestManager getInstance() {
        return instance;
    }

    public void sendHideRequest(IconHideRequestCallback callback) {
        callback.onResult(false, "no server");
    }
}
