/*
 * Titled navigation entry whose target is a form, view or URL.
 */
package com.pelmerio.design.analysis;

public interface NavigatorEntry {
	public enum Type {
		FORM,
		VIEW,
		URL
	}
	Type getType();
	String getTitle();
	String getTarget();
}
