/*
 * Stand-in for Gson under its obfuscated name (com.google.gson.k): the real, final
 * com.google.gson.Gson wrapped, with fromJson(String, Type) as a.
 */
package com.google.gson;

import java.lang.reflect.Type;

public class k {
	private final Gson gson = new Gson();

	public <T> T a(String json, Type type) {
		return gson.fromJson(json, type);
	}
}
