/*
 * Runs icon actions on the thread of the looper it is given, choosing the action by the message's
 * what code.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 dims the icon, message -1 slides it to the edge.
 */
class IconHandler extends Handler {

    private final FloatingIconView iconView;

    IconHandler(FloatingIconView view, Looper looper) {
        super(looper);
        iconView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        if (msg.what == 1) {
            iconView.dimIcon();
        } else if (msg.what == -1) {
            iconView.slideToEdge();
        }
    }
}
