// Stand-in for the game SDK's message-box store: a map in memory.
package com.tencent.ysdk.module.msgbox.impl;

import java.util.HashMap;
import java.util.Map;

public class MsgBoxStore {
    private static final Map<String, Object> store = new HashMap<String, Object>();

    public static Object get(String key) {
        return store.get(key);
    }

    public static void put(String key, Object value) {
        store.put(key, value);
    }
}
