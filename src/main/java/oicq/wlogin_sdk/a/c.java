/*
 * Sets mode to 0x07 and adds a native a over a type, data and a long.
 */
package oicq.wlogin_sdk.a;

import com.tencent.ysdk.framework.hotfix.impl.Fix;

public class c extends a {
	public c(){
		super.mode=0x07;
		Class<Fix> fixClass = Fix.class;
	}
	public native byte[] a(int type, byte[] data, long value);
}
