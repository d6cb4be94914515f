/*
 * Collects the settings of one form field for the annotation-driven serializer to write out. All
 * of them are plain strings except the choice list. Each setter stores its argument unchanged and
 * nothing is checked, so a setting that is never set stays null.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

import java.util.List;

/**
 * One field of a form design, serialized as designFormComponent. DesignForm.createComponent gives
 * it its id.
 */
@SerializeObject(pojoObjectType="designFormComponent")
public class DesignFormComponent extends AbstractDesignComponent {
	/**
	 * The UI tests read these back under the same names, for example inputType as NORMAL and type
	 * as form-select.
	 */
	@Serialize private String valueType;
	@Serialize private String displayFormat;
	@Serialize private String label;
	@Serialize private String placeholder;
	@Serialize private String value;
	@Serialize private String type;
	/**
	 * Choices in order. The setter keeps the caller's list, not a copy, so later changes to that
	 * list show up here as well.
	 */
	@Serialize private List<DesignFormComponentValue> values;
	@Serialize private String inputType;
	
	/**
	 * The script texts are held as opaque strings, and nothing here parses them.
	 */
	@Serialize private String nativeDefaultValueScript;
	@Serialize private String nativeTranslationScript;
	@Serialize private String nativeValidationScript;
	@Serialize private String nativeValueChoicesScript;
	
	public void setValueType(String valueType) {
		this.valueType = valueType;
	}
	public void setDisplayFormat(String displayFormat) {
		this.displayFormat = displayFormat;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<DesignFormComponentValue> getValues() {
		return values;
	}
	public void setValues(List<DesignFormComponentValue> values) {
		this.values = values;
	}
	public void setInputType(String inputType) {
		this.inputType = inputType;
	}
	public void setNativeDefaultValueScript(String nativeDefaultValueScript) {
		this.nativeDefaultValueScript = nativeDefaultValueScript;
	}
	public void setNativeTranslationScript(String nativeTranslationScript) {
		this.nativeTranslationScript = nativeTranslationScript;
	}
	public void setNativeValidationScript(String nativeValidationScript) {
		this.nativeValidationScript = nativeValidationScript;
	}
	public void setNativeValueChoicesScript(String nativeValueChoicesScript) {
		this.nativeValueChoicesScript = nativeValueChoicesScript;
	}
}
