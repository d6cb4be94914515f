/*
 * Pairs an action's name with its native script text, both fixed at construction and returned
 * unchanged; the class is concrete, so it can be used without a subclass.
 */
package com.pelmerio.design.analysis.impl;

import com.pelmerio.design.analysis.Action;

public class GenericAction implements Action {
    private final String name;
    private final String nativeScript;
    
    public GenericAction(String name, String nativeScript) {
        super();
        this.name = name;
        this.nativeScript = nativeScript;
    }
    @Override
    public String getName() {
        return this.name;
    }
    @Override
    public String getNativeScript() {
        return this.nativeScript;
    }
}
