/*
 * Stand-in for AMap's CameraUpdate: the camera position that AMap.moveCamera moves to.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
	final CameraPosition position;

	CameraUpdate(CameraPosition position) {
		this.position = position;
	}
}
