/*
 * Keeps the name and aliases that named design elements share. Both are fixed at construction, and
 * readers only ever get a read-only view of the aliases.
 */
package com.pelmerio.design.analysis.impl;

import com.pelmerio.design.analysis.AnalysisElementBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Name and aliases shared by forms, views and navigators. The aliases are copied when it is
 * built, and a null collection throws.
 */
public abstract class AbstractAnalysisElement implements AnalysisElementBase {
    private final String name;
    private final List<String> aliases;

    /**
     * The name is stored unchecked and may be null or empty. The aliases keep the iteration order
     * of the given collection.
     */
    public AbstractAnalysisElement(String name, Collection<String> aliases) {
        this.name = name;
        this.aliases = new ArrayList<String>(aliases);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getAliases() {
        // Read-only view, so callers can't change the aliases.
        return Collections.unmodifiableList(aliases);
    }
}
