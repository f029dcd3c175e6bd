/*
 * Stand-in for AMap's Marker: a marker placed on the map.
 */
package com.amap.api.maps.model;

public class Marker {
}
