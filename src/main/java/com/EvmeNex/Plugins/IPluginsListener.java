/*
 * Receives a plugin result together with the target and method names it is meant for.
 */
package com.EvmeNex.Plugins;

public interface IPluginsListener {
	void onResult(String target, String method, String result);
}
