package com.callanix.vo;

import android.graphics.drawable.Drawable;

/**
 * A row of a menu list: its name and icon.
 */
public class MenuItem {
	public String name;
	public Drawable icon;

	public MenuItem(String name, Drawable icon) {
		this.name = name;
		this.icon = icon;
	}
}
