/*
 * Sets mode to 0x06 and adds a native a taking many buffers, numbers, a flag and a map, all
 * handled in native code.
 */
package oicq.wlogin_sdk.a;

import com.tencent.ysdk.framework.hotfix.impl.Fix;

import java.util.Map;

public class b extends a {
	public b(){
		super.mode=0x06;
		Class<Fix> fixClass = Fix.class;
	}
	public native byte[] a(byte[] buf1, byte[] buf2, byte[] buf3, byte[] buf4, int num1, byte[] buf5, byte[] buf6, boolean flag, byte[] buf7, long value, byte[] buf8, int num2, Map extra);
}
