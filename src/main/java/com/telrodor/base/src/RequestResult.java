/*
 * Parsed replies expose their rows as EntityObj, compared by id.
 */
package com.telrodor.base.src;

import java.util.List;

/** A parsed reply as rows. */
public interface RequestResult {
	List<EntityObj> getObjs();
}
