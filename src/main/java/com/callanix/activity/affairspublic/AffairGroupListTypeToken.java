package com.callanix.activity.affairspublic;

import com.callanix.vo.AffairGroup;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List<AffairGroup> for Gson, as b() of the obfuscated TypeToken.
 */
class AffairGroupListTypeToken extends TypeToken<List<AffairGroup>> {

	AffairGroupListTypeToken(AffairsPublicFragment fragment) {
	}

	Type b() {
		return getType();
	}
}
