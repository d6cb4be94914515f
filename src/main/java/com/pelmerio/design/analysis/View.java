/*
 * View element: columns, native and non-native selection queries, entry edit and detail forms,
 * actions, system flag.
 */
package com.pelmerio.design.analysis;

import java.util.List;

public interface View extends AnalysisElementBase {
	List<ViewColumn> getColumns();
	String getNativeSelectionQuery();
	String getSelectionQuery();
	String getEntryEditForm();
	String getEntryDetailForm();
	boolean isSystemView();
	List<Action> getActions();
	String getNativeFormFormula();
}
