/*
 * Describes one field of an analyzed form: its name, label, value type, how it is displayed and
 * entered, flags, value choices, placeholder, default and the original scripts behind validation,
 * translation, choices and default. The nested enums supply the fixed vocabularies that
 * JsonSchemaGenerator and PelmerioUIGenerator read through these getters.
 */
package com.pelmerio.design.analysis;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public interface FormField {
	public enum Type {
		UNKNOWN,
		TEXT,
		NUMBER,
		DATETIME,
		RICHTEXT,
		BOOLEAN
	}
	public enum UIType {
		NORMAL,
		CHECKBOX,
		RADIO,
		DROPDOWN,
		LISTBOX,
		DIALOGLIST,
		COLOR_PICKER,
		PASSWORD,
		TIMEZONE,
		TEXTAREA
	}
	public enum InputType {
		NORMAL,
		COMPUTED,
		COMPUTED_WHEN_COMPOSED,
		COMPUTED_FOR_DISPLAY
	}
	public enum Flag {
		NAMES,
		READERS(NAMES),
		AUTHORS(NAMES),
		MULTIPLE;
		
		/**
		 * Flags this flag implies: READERS and AUTHORS each imply NAMES, while NAMES and MULTIPLE
		 * imply nothing and get an empty array.
		 */
		private final Flag[] implies;
		private Flag() {
			this.implies = new Flag[0];
		}
		private Flag(Flag... implies) {
			this.implies = implies;
		}
		
		/**
		 * Builds a new EnumSet on every call, so a caller may change the result without touching
		 * the enum constant.
		 */
		public Set<Flag> getImplied() {
			Set<Flag> result = EnumSet.noneOf(Flag.class);
			for(Flag flag : implies) {
				result.add(flag);
			}
			return result;
		}
	}
	
	public String getName();
	public String getLabel();
	public UIType getUIType();
	public Type getType();
	public InputType getInputType();
	public Set<Flag> getFlags();
	public String getPlaceholder();
	public boolean isRequired();
	public List<String> getValueChoices();
	public boolean isAllowUserKeywords();
	public Object getDefaultValue();
	
	/**
	 * Retrieves the original validation script.
	 * 
	 * @return
	 */
	public String getNativeValidationScript();
	
	/**
	 * Retrieves the original translation script.
	 * 
	 * @return
	 */
	public String getNativeTranslationScript();
	
	/**
	 * Retrieves the original script for valid choices.
	 */
	public String getNativeValueChoicesScript();
	
	/**
	 * Retrieves the original script for the default value.
	 */
	public String getNativeDefaultValueScript();
}
