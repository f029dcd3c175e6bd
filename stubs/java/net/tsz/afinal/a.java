/*
 * Stand-in for afinal's cache facade under its obfuscated name: a(Context) gives the app's
 * instance and a(dirName) makes the disk cache folder of that name in the app's cache dir.
 */
package net.tsz.afinal;

import android.content.Context;

import java.io.File;

public class a {
	private static a instance;
	private final Context context;
	private File cacheDir;

	private a(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized a a(Context context) {
		if (instance == null) {
			instance = new a(context);
		}
		return instance;
	}

	public a a(String dirName) {
		cacheDir = new File(context.getCacheDir(), dirName);
		cacheDir.mkdirs();
		return this;
	}
}
