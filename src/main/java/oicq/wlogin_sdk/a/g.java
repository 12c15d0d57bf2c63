/*
 * Sets mode to 0x05 and declares a native b over data and a key, done natively.
 */
package oicq.wlogin_sdk.a;

import com.tencent.ysdk.framework.hotfix.impl.Fix;

public class g extends a {
	public g(){
		super.mode=0x05;
		Class<Fix> fixClass = Fix.class;
	}
	public native byte[] b(byte[] data, byte[] key);
	
	
}
