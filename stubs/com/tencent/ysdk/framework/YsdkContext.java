// Stand-in for the game SDK's context holder; the host hands it its context with init.
package com.tencent.ysdk.framework;

import android.content.Context;
import android.os.Looper;

public class YsdkContext {
    private static final YsdkContext instance = new YsdkContext();
    private Context context;

    public static YsdkContext getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Looper getLooper(int which) {
        return Looper.getMainLooper();
    }
}
