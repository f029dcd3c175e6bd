/*
 * Stand-in for the hidden PolicyManager, removed from Android in API 23: hands on to the
 * platform's PhoneWindow, which it used to create.
 */
package com.android.internal.policy;

import android.content.Context;
import android.view.Window;

public final class PolicyManager {
	public static Window makeNewWindow(Context context) {
		return new PhoneWindow(context);
	}
}
