/*
 * Clears each listed private static instance field by reflection, so the next getInstance call
 * builds a new object.
 */
package com.EvmeNex.Pay;

import com.EvmeNex.Log.ConnectNetTask.ConnectNetMessage;
import com.EvmeNex.Log.PushRelaxUtils;
import com.EvmeNex.Plugins.PGPluginsController;
import com.EvmeNex.Utils.EvmeNexUtils;

/** Robolectric keeps classes loaded between tests: this drops the process-wide instances. */
public final class Singletons {
    public static void reset() throws Exception {
        // Names must match the fields exactly; a renamed field makes getDeclaredField throw
        // NoSuchFieldException in every setUp that calls this.
        Object[][] fields = {{EvmeNexPay.class, "mEvmeNexPay"}, {PGPluginsController.class, "mInstance"},
                {PushRelaxUtils.class, "mPushRelaxUtils"}, {EvmeNexUtils.class, "mEvmeNexUtils"},
                {ConnectNetMessage.class, "mConnectNetMessage"}};
        for (Object[] field : fields) {
            java.lang.reflect.Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            // A null target is allowed because each field is static.
            f.set(null, null);
        }
    }
}
