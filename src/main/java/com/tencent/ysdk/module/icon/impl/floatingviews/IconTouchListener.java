/*
 * Gives the icon a hide area's bounds and lets it mark that area active.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.graphics.Rect;

/**
 * The hide area that the icon may be dropped on.
 */
public interface IconTouchListener {
    Rect getBounds();

    void setActive(boolean active);
}
