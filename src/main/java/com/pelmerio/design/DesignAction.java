/*
 * Holds one named action and its native script text as a design component. DesignForm.createAction
 * and DesignView.createAction build it with the no-argument constructor, assign a generated id and
 * append it to their action lists.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

@SerializeObject(pojoObjectType="designAction")
public class DesignAction extends AbstractDesignComponent {
	@Serialize
	private String name;
	
	@Serialize
	private String nativeScript;
	
	public DesignAction() {
	}
	public DesignAction(String name, String nativeScript) {
		this.name = name;
		this.nativeScript = nativeScript;
	}
		
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	public String getNativeScript() {
		return nativeScript;
	}
	public void setNativeScript(String nativeScript) {
		this.nativeScript = nativeScript;
	}
	
	
}
