/*
 * Base for views: it forwards name and aliases to the shared element base and reports a non-system
 * view unless a subclass overrides isSystemView.
 */
package com.pelmerio.design.analysis.impl;

import com.pelmerio.design.analysis.View;

import java.util.Collection;

public abstract class AbstractView extends AbstractAnalysisElement implements View {

    public AbstractView(String name, Collection<String> aliases) {
        super(name, aliases);
    }
    @Override
    public boolean isSystemView() {
        return false;
    }
}
