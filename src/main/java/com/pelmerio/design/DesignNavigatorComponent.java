/*
 * Holds one navigator entry's icon, label, type and page as strings, set through setters and null
 * until set. The UI tests expect type nav-link, and page holding the resolved file name or the raw
 * URL.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

/**
 * One entry of a navigator design. DesignNavigator.createComponent gives it its id.
 */
@SerializeObject(pojoObjectType="designNavigatorComponent")
public class DesignNavigatorComponent extends AbstractDesignComponent {
	@Serialize private String icon;
	@Serialize private String label;
	@Serialize private String type;
	@Serialize private String page;
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setPage(String page) {
		this.page = page;
	}
}
