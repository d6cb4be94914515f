/*
 * Holds the full description of a form field: its name, value type, UI and input types, flags,
 * value choices, placeholder and default value, plus the native scripts for the default value,
 * translation, validation and value choices. The constructor sets every value once and copies the
 * two collections. The getters return the values as stored, wrapping those collections in
 * read-only views.
 */
package com.pelmerio.design.analysis.impl;

import com.pelmerio.design.analysis.FormField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractField implements FormField {
    private final String name;
    private final FormField.Type type;
    private final FormField.UIType uiType;
    private final FormField.InputType inputType;
    private final Set<FormField.Flag> flags;
    private final List<String> valueOptions;
    private final String placeholder;
    private final boolean allowUserKeywords;
    private final Object defaultValue;
    private final String nativeDefaultValueScript;
    private final String nativeTranslationScript;
    private final String nativeValidationScript;
    private final String nativeValueChoicesScript;

    public AbstractField(String name, FormField.Type type, FormField.UIType uiType, FormField.InputType inputType,
            Collection<FormField.Flag> flags, List<String> valueOptions, String placeholder,
            boolean allowUserKeywords, Object defaultValue,
            String nativeDefaultValueScript, String nativeTranslationScript, String nativeValidationScript, String nativeValueChoicesScript) {

        super();
        this.name = name;
        this.type = type;
        this.uiType = uiType;
        this.inputType = inputType;
        // EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not
        // itself an EnumSet, so a field with no flags must be given an EnumSet such as
        // EnumSet.noneOf; a null collection also throws.
        this.flags = EnumSet.copyOf(flags);
        // Copying the choices keeps their order and duplicates but detaches them from the caller's
        // list.
        this.valueOptions = new ArrayList<String>(valueOptions);
        this.placeholder = placeholder;
        this.allowUserKeywords = allowUserKeywords;
        this.defaultValue = defaultValue;
        this.nativeDefaultValueScript = nativeDefaultValueScript;
        this.nativeTranslationScript = nativeTranslationScript;
        this.nativeValidationScript = nativeValidationScript;
        this.nativeValueChoicesScript = nativeValueChoicesScript;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public FormField.Type getType() {
        return type;
    }


	@Override
	public FormField.UIType getUIType() {
		return this.uiType;
	}

	@Override
	public InputType getInputType() {
		return this.inputType;
	}
    
    @Override
    public Set<FormField.Flag> getFlags() {
        return Collections.unmodifiableSet(flags);
    }

    @Override
    public List<String> getValueChoices() {
        // Callers get a read-only view; the list never changes after construction, so the view
        // always matches what was passed in.
        return Collections.unmodifiableList(this.valueOptions);
    }

    @Override
    public String getPlaceholder() {
        return this.placeholder;
    }

    @Override
    public boolean isAllowUserKeywords() {
        return this.allowUserKeywords;
    }

    @Override
    public Object getDefaultValue() {
        // Returned as stored and not copied, so a mutable default object stays shared with whoever
        // passed it in.
        return this.defaultValue;
    }

    @Override
    public String getNativeDefaultValueScript() {
        return this.nativeDefaultValueScript;
    }

    @Override
    public String getNativeTranslationScript() {
        return this.nativeTranslationScript;
    }

    @Override
    public String getNativeValidationScript() {
        return this.nativeValidationScript;
    }

    @Override
    public String getNativeValueChoicesScript() {
        return this.nativeValueChoicesScript;
    }
}
