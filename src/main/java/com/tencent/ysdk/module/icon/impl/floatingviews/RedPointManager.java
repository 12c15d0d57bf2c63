/*
 * Process-wide holder of one flag telling whether a red point is shown, false until set;
 * getInstance is synchronized so only one instance is created.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

public class RedPointManager {

    private static RedPointManager instance;

    private boolean redPoint;

    public static synchronized RedPointManager getInstance() {
        if (instance == null) {
            instance = new RedPointManager();
        }
        return instance;
    }

    public boolean hasRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean hasRedPoint) {
        redPoint = hasRedPoint;
    }
}
