/*
 * Builds file names and case-insensitive name matches for analysis elements, first stripping one
 * enclosing pair of parentheses from each name or alias; file names prefer the last alias, while
 * matching tries the name and then every alias.
 */
package com.pelmerio.design.util;

import com.pelmerio.commons.util.StringUtil;
import com.pelmerio.design.analysis.AnalysisElementBase;

import java.util.List;

public enum PelmerioDesignUtil {
	/**
	 * The empty constant list leaves no instances, so the enum only holds static helpers.
	 */
	;
	
	public static String findFileName(String name, List<String> aliases) {
		// Use the last of the aliases rather than the canonical name, if the aliases exist - otherwise use the name
		if(aliases != null && !aliases.isEmpty()) {
			return shedParens(aliases.get(aliases.size()-1));
		} else {
			return shedParens(name);
		}
	}
	
	public static String findFileName(AnalysisElementBase element) {
		return findFileName(element.getName(), element.getAliases());
	}
	
	public static boolean matchesName(AnalysisElementBase element, String name) {
		final String baseName = shedParens(name);
		String elName = shedParens(element.getName());
		if(StringUtil.equalsIgnoreCase(baseName, elName)) {
			return true;
		}
		for(String alias : element.getAliases()) {
			String elAlias = shedParens(alias);
			if(StringUtil.equalsIgnoreCase(baseName, elAlias)) {
				return true;
			}
		}
		return false;
	}
	
	private static String shedParens(String value) {
		if(StringUtil.isEmpty(value)) { return value; }
		// Only one outer pair is removed: "((x))" becomes "(x)", "()" becomes an empty string, and
		// "(a)(b)" becomes "a)(b".
		if(value.startsWith("(") && value.endsWith(")")) {
			return value.substring(1, value.length()-1);
		} else {
			return value;
		}
	}
}
