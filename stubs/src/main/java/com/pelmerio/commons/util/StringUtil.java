// Stand-in for the com.pelmerio.commons library, which no registry serves: see README.
package com.pelmerio.commons.util;

import org.apache.commons.lang3.StringUtils;

import java.util.Objects;

public final class StringUtil {

	public static boolean isEmpty(String value) {
		return StringUtils.isEmpty(value);
	}

	public static boolean isNotEmpty(String value) {
		return StringUtils.isNotEmpty(value);
	}

	public static boolean equalsIgnoreCase(String a, String b) {
		return StringUtils.equalsIgnoreCase(a, b);
	}

	/**
	 * Never null: null gives an empty string.
	 */
	public static String toString(Object value) {
		return Objects.toString(value, "");
	}

	private StringUtil() {}
}
