/*
 * One view column: name, title, native and non-native value and sort expressions, categorized and
 * hidden flags, sort order.
 */
package com.pelmerio.design.analysis;

import java.util.Collection;

public interface ViewColumn {
	public enum SortOrder {
		ASCENDING,
		DESCENDING
	}
	
	public enum Flag {
		COLOR
	}

	String getName();
	String getTitle();
	String getNativeValueExpression();
	String getValueExpression();
	String getNativeSortExpression();
	String getSortExpression();
	boolean isCategorized();
	boolean isHidden();
	SortOrder getSortOrder();
	Collection<Flag> getFlags();
}
