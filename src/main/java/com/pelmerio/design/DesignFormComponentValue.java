/*
 * An immutable pair: it has no setters or getters, and its fields are assigned only by the
 * constructor. Either part may be null.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

/**
 * One choice of a form component: the stored value and the label shown for it. It has no id.
 */
@SerializeObject(pojoObjectType="designFormComponentValue")
public class DesignFormComponentValue {
	@Serialize
	private String value;
	
	@Serialize
	private String label;
	
	public DesignFormComponentValue(String value, String label) {
		this.value = value;
		this.label = label;
	}
}
