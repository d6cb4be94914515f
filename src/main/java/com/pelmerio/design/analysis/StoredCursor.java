/*
 * Named stored cursor: extract, query, category count, sort list, system flag.
 */
package com.pelmerio.design.analysis;

import java.util.List;

public interface StoredCursor extends AnalysisElementBase {
	String getExtract();
	String getQuery();
	int getCategoryCount();
	List<String> getOrderBy();
	boolean isSystemView();
}
