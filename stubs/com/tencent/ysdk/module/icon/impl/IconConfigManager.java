// Stand-in for the game SDK's icon settings.
package com.tencent.ysdk.module.icon.impl;

import com.tencent.ysdk.framework.YsdkContext;
import com.tencent.ysdk.module.icon.impl.floatingviews.IconTouchListener;

public class IconConfigManager {
    private static final IconConfigManager instance = new IconConfigManager();

    public static IconConfigManager getInstance() {
        return instance;
    }

    public int getScreenWidth() {
        return YsdkContext.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** The SDK's hide area reacts to drags; this stand-in has none. */
    public void setDragging(IconTouchListener listener, boolean isDragging) {
    }
}
