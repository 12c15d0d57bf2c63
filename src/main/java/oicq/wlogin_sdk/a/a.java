/*
 * Holds a mode number and fixed header fields, plus static and instance entry points implemented
 * in native code, which subclasses extend only by setting mode and adding natives. encryptWithKey
 * is the one Java routine: it prefixes the data with its length, replaces the key by its MD5
 * digest and passes both to cryptor.encrypt.
 */
package oicq.wlogin_sdk.a;

import com.tencent.ysdk.framework.hotfix.impl.Fix;

import oicq.wlogin_sdk.tools.MD5;
import oicq.wlogin_sdk.tools.cryptor;
import oicq.wlogin_sdk.tools.util;

public class a {
	public int version=0x0B;
	public int mode=0;
	public int variant=0x05;
	public int reserved=0;
	protected int level= 3;

	public a() {
		Class<Fix> fixClass = Fix.class;
	}

	public int getMode(){
		return mode;
	}
	
	private static native int[] b(byte[] data);
	
	public static native int b(byte[] data, h result);
	
	public static native int e(byte[] data, h result);
	
	public static native int c(byte[] data, h result);

	public static native int d(byte[] data, h result);
	
	public static native int a(int flag, byte[] data, h result);
	
	public static native int f(byte[] data, h result);
	
	/**
	 * Calls the native a with flag 0, leaving output in result.
	 */
	public static int encrypt(byte[] data, h result) {
		return a(0,data, result);
	}	
	
	public native byte[] a(byte[] data);
	
	public byte[] encryptWithKey(byte[] data, byte[] key){
	    byte[] buffer = new byte[data.length + 1];
	    // first byte holds the payload length
	    util.int8_to_buf(buffer, 0, data.length);
	    System.arraycopy(data, 0, buffer, 1, data.length);
	    // The MD5 digest stands in for the key, whatever the key's length.
	    key = MD5.toMD5Byte(key);
	    return cryptor.encrypt(buffer, 0, buffer.length, key);
	}

}
