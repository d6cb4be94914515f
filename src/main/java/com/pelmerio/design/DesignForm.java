/*
 * Describes one form design: its layout type, a read-only flag, edit and delete switches, an edit
 * page, field components, actions and an HTML template, all on fields marked @Serialize.
 * Components and actions start as empty lists. createComponent and createAction append new items
 * whose id is one past the current list size.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

import java.util.ArrayList;
import java.util.List;

@SerializeObject(pojoObjectType="designForm")
public class DesignForm {
	/**
	 * TYPE_FORMLAYOUTDOC and TYPE_FORMLAYOUTPAGE are two type values. setType accepts any string,
	 * so nothing here limits type to them.
	 */
	public static final String TYPE_FORMLAYOUTDOC = "form-layout-doc";
	public static final String TYPE_FORMLAYOUTPAGE = "form-layout-page";
	
	/**
	 * These PROP_* constants hold the key text for the deleteDocument, editDocument and editPage
	 * fields.
	 */
	public static final String PROP_DELETEDOCUMENT = "deleteDocument";
	public static final String PROP_EDITDOCUMENT = "editDocument";
	public static final String PROP_EDITPAGE = "editPage";
	
	@Serialize private boolean readOnly;
	@Serialize private String type;
	@Serialize private List<DesignFormComponent> components = new ArrayList<DesignFormComponent>();
	
	@Serialize private boolean deleteDocument;
	@Serialize private boolean editDocument;
	@Serialize private String editPage;
	
	@Serialize private List<DesignAction> actions = new ArrayList<DesignAction>();
	@Serialize private String htmlTemplate;
	
	public boolean isReadOnly() {
		return readOnly;
	}
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<DesignFormComponent> getComponents() {
		return components;
	}
	/**
	 * Stores the list reference as given. Later changes to the caller's list show through
	 * getComponents, and createComponent appends to that same list.
	 */
	public void setComponents(List<DesignFormComponent> components) {
		this.components = components;
	}
	
	
	public boolean isDeleteDocument() {
		return deleteDocument;
	}
	public void setDeleteDocument(boolean deleteDocument) {
		this.deleteDocument = deleteDocument;
	}
	public boolean isEditDocument() {
		return editDocument;
	}
	public void setEditDocument(boolean editDocument) {
		this.editDocument = editDocument;
	}
	public String getEditPage() {
		return editPage;
	}
	public void setEditPage(String editPage) {
		this.editPage = editPage;
	}
	
	
	public List<DesignAction> getActions() {
		return actions;
	}
	public void setActions(List<DesignAction> actions) {
		this.actions = actions;
	}
	public String getHtmlTemplate() {
		return htmlTemplate;
	}
	public void setHtmlTemplate(String htmlTemplate) {
		this.htmlTemplate = htmlTemplate;
	}
	public DesignFormComponent createComponent() {
		DesignFormComponent component = new DesignFormComponent();
		// The id is taken before the add: on an empty list the first component gets 1 and the next
		// gets 2.
		component.setGeneratedId(components.size()+1);
		components.add(component);
		return component;
	}
	public DesignAction createAction() {
		DesignAction action = new DesignAction();
		action.setGeneratedId(actions.size()+1);
		actions.add(action);
		return action;
	}
}
