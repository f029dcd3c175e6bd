package com.callanix.activity.affairspublic;

import java.lang.reflect.Type;

/**
 * The type List<AffairGroup> for Gson, as b() of the obfuscated TypeToken; AffairGroupListTypeToken
 * holds it (Gson takes only direct subclasses of TypeToken).
 */
class AsyncGroupListTypeToken {

	AsyncGroupListTypeToken(AffairsPublicFragment.XzxkLoadTask task) {
	}

	Type b() {
		return new AffairGroupListTypeToken(null).b();
	}
}
