/*
 * Carries one view column into the serialized view design. Each setter stores its value unchanged,
 * so the booleans default to false and the strings and flag list stay null until set.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

import java.util.List;

/**
 * One column of a view design, with its expressions in plain and native form and its flags in
 * lower case.
 */
@SerializeObject(pojoObjectType="designViewColumn")
public class DesignViewColumn extends AbstractDesignComponent {
	@Serialize private String name;
	@Serialize private String title;
	@Serialize private String valueExpression;
	/**
	 * The plain and native expressions sit side by side, and nothing keeps them in step; either
	 * may be null.
	 */
	@Serialize private String nativeValueExpression;
	@Serialize private String sortExpression;
	@Serialize private String nativeSortExpression;
	/**
	 * In the UI tests every column stays in the columns list whatever these flags say. The flags
	 * only steer orderBy, the display lines and the category component.
	 */
	@Serialize private boolean categorized;
	@Serialize private boolean hidden;
	@Serialize private List<String> flags;
	
	public void setName(String name) {
		this.name = name;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setValueExpression(String valueExpression) {
		this.valueExpression = valueExpression;
	}
	public void setNativeValueExpression(String nativeValueExpression) {
		this.nativeValueExpression = nativeValueExpression;
	}
	public void setSortExpression(String sortExpression) {
		this.sortExpression = sortExpression;
	}
	public void setNativeSortExpression(String nativeSortExpression) {
		this.nativeSortExpression = nativeSortExpression;
	}
	public void setCategorized(boolean categorized) {
		this.categorized = categorized;
	}
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	public void setFlags(List<String> flags) {
		this.flags = flags;
	}
}
