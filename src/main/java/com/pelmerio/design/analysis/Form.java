/*
 * Form element: its fields, actions, HTML template and a system-form flag.
 */
package com.pelmerio.design.analysis;

import java.util.List;

public interface Form extends AnalysisElementBase {
	List<FormField> getFields();
	boolean isSystemForm();
	List<Action> getActions();
	String getHtmlTemplate();
}
