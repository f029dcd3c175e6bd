package com.callanix.activity.affairspublic;

import com.callanix.vo.AffairGroup;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List<AffairGroup> for Gson, as b() of the obfuscated TypeToken.
 */
class AsyncGroupListTypeToken extends TypeToken<List<AffairGroup>> {

	AsyncGroupListTypeToken(AffairsPublicFragment.XzxkLoadTask task) {
	}

	Type b() {
		return getType();
	}
}
