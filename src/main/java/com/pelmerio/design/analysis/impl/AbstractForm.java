/*
 * Base for forms: it passes name and aliases to the shared element base and by default reports a
 * non-system form with no HTML template.
 */
package com.pelmerio.design.analysis.impl;

import com.pelmerio.design.analysis.Form;

import java.util.Collection;

public abstract class AbstractForm extends AbstractAnalysisElement implements Form {

	public AbstractForm(String name, Collection<String> aliases) {
		super(name, aliases);
	}
	
	@Override
	public boolean isSystemForm() {
		return false;
	}
	
	@Override
	public String getHtmlTemplate() {
		return null;
	}
}
