/*
 * Stores the hosting activity given at construction and adds no methods of its own.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime proxy that MainActivity hands to the engine; it keeps the hosting activity.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
	/**
	 * Final, so the proxy stays tied to the one activity it was built with.
	 */
	private final Activity mActivity;

	public RuntimeProxy(Activity activity) {
		mActivity = activity;
	}
}
