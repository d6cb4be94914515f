/*
 * Describes a navigator design: a type, home and about pages, a current-user flag and an ordered
 * list of navigator components. createComponent grows that list one entry at a time.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

import java.util.ArrayList;
import java.util.List;

@SerializeObject(pojoObjectType="designNavigator")
public class DesignNavigator {
	/**
	 * TYPE_NAV matches DesignConstants.Navigator.TYPE_NAV by text, and PROP_COMPONENTS matches
	 * Navigator.PROP_ENTRIES.
	 */
	public static final String TYPE_NAV = "nav-navigator";
	public static final String PROP_COMPONENTS = "components";

	@Serialize
	private boolean currentUser;
	
	@Serialize
	private String homePage;
	
	@Serialize
	private String aboutPage;
	
	@Serialize
	private String type;
	
	@Serialize
	private List<DesignNavigatorComponent> components = new ArrayList<DesignNavigatorComponent>();
	
	public boolean isCurrentUser() {
		return currentUser;
	}
	public void setCurrentUser(boolean currentUser) {
		this.currentUser = currentUser;
	}
	public String getHomePage() {
		return homePage;
	}
	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}
	public String getAboutPage() {
		return aboutPage;
	}
	public void setAboutPage(String aboutPage) {
		this.aboutPage = aboutPage;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<DesignNavigatorComponent> getComponents() {
		return components;
	}
	public void setComponents(List<DesignNavigatorComponent> components) {
		this.components = components;
	}
	
	public DesignNavigatorComponent createComponent() {
		DesignNavigatorComponent component = new DesignNavigatorComponent();
		// With three components already present, the new one gets id 4. getComponents returns the
		// live list, so items added through it skip this numbering.
		component.setGeneratedId(components.size()+1);
		components.add(component);
		return component;
	}
	
	
}
