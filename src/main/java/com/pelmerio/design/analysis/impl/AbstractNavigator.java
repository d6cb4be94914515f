/*
 * Base for navigators that only forwards the name and aliases to the shared analysis element
 * constructor.
 */
package com.pelmerio.design.analysis.impl;

import com.pelmerio.design.analysis.Navigator;

import java.util.Collection;

public abstract class AbstractNavigator extends AbstractAnalysisElement implements Navigator {

    public AbstractNavigator(String name, Collection<String> aliases) {
        super(name, aliases);
    }
}
