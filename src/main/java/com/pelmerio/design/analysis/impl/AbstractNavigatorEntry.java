/*
 * Holds a navigator entry's title, type and target as values fixed by the constructor and returned
 * unchanged by the getters.
 */
package com.pelmerio.design.analysis.impl;

import com.pelmerio.design.analysis.NavigatorEntry;

public abstract class AbstractNavigatorEntry implements NavigatorEntry {
    private final String title;
    private final Type type;
    private final String target;
    /**
     * No argument is checked, so a null title, type or target is kept and later returned as null.
     */
    public AbstractNavigatorEntry(String title, Type type, String target) {
        super();
        this.title = title;
        this.type = type;
        this.target = target;
    }
    @Override
    public String getTarget() {
        return this.target;
    }
    @Override
    public String getTitle() {
        return this.title;
    }
    @Override
    public Type getType() {
        return this.type;
    }
}
