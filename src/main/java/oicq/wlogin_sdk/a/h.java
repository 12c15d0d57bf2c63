package oicq.wlogin_sdk.a;

/**
 * Result holder that the login SDK's native methods fill.
 */
public class h {
}
