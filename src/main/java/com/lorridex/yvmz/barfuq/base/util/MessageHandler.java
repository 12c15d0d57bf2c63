/*
 * Handler that forwards every message to a supplied IMessageHandler, so a class can receive
 * messages without subclassing Handler; it uses the looper of the thread that creates it.
 */
package com.lorridex.yvmz.barfuq.base.util;

import android.os.Handler;
import android.os.Message;

public class MessageHandler extends Handler {

    public interface IMessageHandler {
        void handleMessage(Message msg);
    }

    private final IMessageHandler handler;

    public MessageHandler(IMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        handler.handleMessage(msg);
    }
}
