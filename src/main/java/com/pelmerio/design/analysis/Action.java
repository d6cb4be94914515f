/*
 * Named action exposing its script as a string in native form.
 */
package com.pelmerio.design.analysis;

public interface Action {
	String getName();
	String getNativeScript();
}
