/*
 * Shared string comparators for natural ascending order and its reverse, built once and reusable.
 */
package com.telrodor.util;

import java.util.Collections;
import java.util.Comparator;

public class ComparatorRepo {
	public static final Comparator<String> stringKey = Comparator.naturalOrder();
	public static final Comparator<String> stringKeyReverse = Collections.reverseOrder();
}
