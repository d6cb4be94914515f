/*
 * Describes one extra block of a view design by a type, an image URL and three text lines. Each is
 * set through its setter and is null until set.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

/**
 * A component of a view design, such as its category. DesignView.createComponent gives it its id.
 */
@SerializeObject(pojoObjectType="designViewComponent")
public class DesignViewComponent extends AbstractDesignComponent {
	@Serialize private String type;
	@Serialize private String imageUrl;
	/**
	 * The UI tests put one category key per line, such as keys[0]|userCn, up to three.
	 */
	@Serialize private String line1;
	@Serialize private String line2;
	@Serialize private String line3;
	
	public void setType(String type) {
		this.type = type;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setLine1(String line1) {
		this.line1 = line1;
	}
	public void setLine2(String line2) {
		this.line2 = line2;
	}
	public void setLine3(String line3) {
		this.line3 = line3;
	}
}
