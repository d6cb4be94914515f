/*
 * Common base for named design elements that may also carry aliases.
 */
package com.pelmerio.design.analysis;

import java.util.List;

public interface AnalysisElementBase {
	String getName();
	List<String> getAliases();
}
