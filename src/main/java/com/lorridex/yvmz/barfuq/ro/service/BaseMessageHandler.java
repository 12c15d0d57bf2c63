/*
 * A MessageHandler subclass that only passes the given IMessageHandler to the parent constructor.
 */
package com.lorridex.yvmz.barfuq.ro.service;

import com.lorridex.yvmz.barfuq.base.util.MessageHandler;

public class BaseMessageHandler extends MessageHandler{

    public BaseMessageHandler(IMessageHandler handler) {
        super(handler);
    }
}
