/*
 * A reply row's identity rests on its "id" value alone, so rows can be matched in sets and lists.
 */
package com.telrodor.base.src;

import java.util.HashMap;
import java.util.Map;

/** One row of a reply: field name to value. Two rows are equal when their "id" entries are. */
public class EntityObj {
	public Map<String, Object> fieldContents = new HashMap<String, Object>();

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof EntityObj)) {
			return false;
		}
		Object id = fieldContents.get("id");
		return id == null ? ((EntityObj) o).fieldContents.get("id") == null
				: id.equals(((EntityObj) o).fieldContents.get("id"));
	}

	@Override
	public int hashCode() {
		// Agrees with equals; a row without an id hashes to 0.
		Object id = fieldContents.get("id");
		return id == null ? 0 : id.hashCode();
	}
}
