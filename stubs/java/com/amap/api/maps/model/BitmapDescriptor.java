/*
 * Stand-in for AMap's BitmapDescriptor: a marker's icon, which nothing draws here.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
