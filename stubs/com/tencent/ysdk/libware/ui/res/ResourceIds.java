// Stand-in for the game SDK's resource lookup: by name, in the app's package.
package com.tencent.ysdk.libware.ui.res;

import android.content.Context;

import com.tencent.ysdk.framework.YsdkContext;

public class ResourceIds {
    public static int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public static int getViewId(String name) {
        return getId(name, "id");
    }

    private static int getId(String name, String type) {
        Context context = YsdkContext.getInstance().getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
