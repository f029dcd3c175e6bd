/*
 * Stand-in for AMap's MapView (com.amap.api.maps), whose renderer can't be had: a plain View
 * holding the AMap that keeps the markers and the camera the app sets. The lifecycle calls that
 * the real view needs forwarded have nothing to do here.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final AMap map = new AMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMap getMap() {
		return map;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}
}
