/*
 * Sets mode to 0x0A and declares a native a taking many byte arrays, ints, longs and a map, all
 * handled in native code.
 */
package oicq.wlogin_sdk.a;

import com.tencent.ysdk.framework.hotfix.impl.Fix;

import java.util.Map;

public class f extends a {
	public f(){
		super.mode=0x0A;
		Class<Fix> fixClass = Fix.class;
	}
	public native byte[] a(byte[] buf1, byte[] buf2, byte[] buf3, int num1, int num2, int num3, long value1, long value2, byte[] buf4, byte[] buf5, byte[] buf6, byte[] buf7, long value3, byte[] buf8, byte[] buf9, byte[] buf10, Map extra);
	
}
