// Stand-in for the game SDK's config file reader: no config file here, so every key has its default.
package com.tencent.ysdk.framework.config;

public class Config {
    public static int readConfig(String key, int defaultValue) {
        return defaultValue;
    }
}
