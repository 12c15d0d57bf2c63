/*
 * Sets mode to 0x03 and declares a native b over data and a key.
 */
package oicq.wlogin_sdk.a;

import com.tencent.ysdk.framework.hotfix.impl.Fix;

public class d extends a {
	public d(){
		super.mode=0x03;
		Class<Fix> fixClass = Fix.class;
	}
	public native byte[] b(byte[] data, byte[] key);
}
