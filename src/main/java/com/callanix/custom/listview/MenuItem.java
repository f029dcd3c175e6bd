package com.callanix.custom.listview;

import android.graphics.drawable.Drawable;

/**
 * A row of the sections menu: its name and icon.
 */
public class MenuItem {
	public final String name;
	public final Drawable icon;

	public MenuItem(String name, Drawable icon) {
		this.name = name;
		this.icon = icon;
	}
}
