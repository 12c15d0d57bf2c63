// Stand-in for the game SDK's icon settings.
package com.tencent.ysdk.module.icon.impl;

import com.tencent.ysdk.framework.YsdkContext;
import com.tencent.ysdk.module.icon.impl.floatingviews.IconTouchListener;

public class IconConfigManager {
    private static final IconConfigManager instance = new IconConfigManager();
    private boolean dragging;

    public static IconConfigManager getInstance() {
        return instance;
    }

    public int getScreenWidth() {
        return YsdkContext.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public void setDragging(IconTouchListener listener, boolean isDragging) {
        dragging = isDragging;
    }
}
