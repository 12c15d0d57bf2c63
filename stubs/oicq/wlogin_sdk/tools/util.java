// Stand-in for the login SDK's buffer tools.
package oicq.wlogin_sdk.tools;

public class util {
    public static void int8_to_buf(byte[] buf, int pos, int value) {
        buf[pos] = (byte) value;
    }
}
