/*
 * Describes a view design: title, type, three display lines, aggregate, image URL, query text, a
 * cursor name or an embedded stored cursor, edit and detail pages, and lists of components,
 * columns and actions. Actions start as an empty list, while components and columns start null.
 * createComponent makes the components list on first use, and setColumns turns null into an empty
 * list. createComponent and createAction number new entries one past the list size.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

import java.util.ArrayList;
import java.util.List;

@SerializeObject(pojoObjectType="designView")
public class DesignView {
	/**
	 * TYPE_LIST and these PROP_* values match DesignConstants.View.TYPE_LIST, PROP_NEWDOCUMENT,
	 * PROP_EDITPAGE, PROP_DETAILPAGE and PROP_CURSORNAME by text.
	 */
	public static final String TYPE_LIST = "view-list";
	
	public static final String PROP_NEWDOCUMENT = "newDocument";
	public static final String PROP_EDITPAGE = "editPage";
	public static final String PROP_DETAILPAGE = "detailPage";
	public static final String PROP_CURSORNAME = "cursorName";
	
	@Serialize private List<DesignViewComponent> components;
	@Serialize private List<DesignViewColumn> columns;
	@Serialize private String editPage;
	/**
	 * orderBy here is a single string, unlike the list of strings that DesignStoredCursor keeps.
	 */
	@Serialize private String orderBy;

	@Serialize private String title;
	
	@Serialize private String type;
	@Serialize private String aggregate;
	@Serialize private String imageUrl;
	@Serialize private String detailPage;
	@Serialize private String line3;
	@Serialize private String line2;
	@Serialize private String line1;
	@Serialize private boolean newDocument;
	
	@Serialize private String cursorName;
	
	@Serialize private List<DesignAction> actions = new ArrayList<DesignAction>();
	
	@Serialize private String query;
	@Serialize private String nativeQuery;
	
	@Serialize private String nativeFormFormula;
	
	/**
	 * cursor is set independently of cursorName, and nothing here keeps the two in step.
	 */
	@Serialize private DesignStoredCursor cursor;
	
	/**
	 * Returns null until setComponents or createComponent has supplied a list.
	 */
	public List<DesignViewComponent> getComponents() {
		return components;
	}
	public void setComponents(List<DesignViewComponent> components) {
		this.components = components;
	}
	public String getEditPage() {
		return editPage;
	}
	public void setEditPage(String editPage) {
		this.editPage = editPage;
	}
	public String getOrderBy() {
		return orderBy;
	}
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getAggregate() {
		return aggregate;
	}
	public void setAggregate(String aggregate) {
		this.aggregate = aggregate;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getDetailPage() {
		return detailPage;
	}
	public void setDetailPage(String detailPage) {
		this.detailPage = detailPage;
	}
	public String getLine3() {
		return line3;
	}
	public void setLine3(String line3) {
		this.line3 = line3;
	}
	public String getLine2() {
		return line2;
	}
	public void setLine2(String line2) {
		this.line2 = line2;
	}
	public String getLine1() {
		return line1;
	}
	public void setLine1(String line1) {
		this.line1 = line1;
	}
	
	public boolean isNewDocument() {
		return newDocument;
	}
	public void setNewDocument(boolean newDocument) {
		this.newDocument = newDocument;
	}
	public String getQuery() {
		return query;
	}
	public void setQuery(String query) {
		this.query = query;
	}
	public String getNativeQuery() {
		return nativeQuery;
	}
	public void setNativeQuery(String nativeQuery) {
		this.nativeQuery = nativeQuery;
	}
	public String getCursorName() {
		return cursorName;
	}
	public void setCursorName(String cursorName) {
		this.cursorName = cursorName;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes through the result reach the view. It
	 * is null until setColumns is called.
	 */
	public List<DesignViewColumn> getColumns() {
		return columns;
	}
	public void setColumns(List<DesignViewColumn> columns) {
		// Copying the argument keeps later edits to the caller's list from changing the view's
		// columns. A null argument becomes an empty list, not null.
		this.columns = columns==null ? new ArrayList<DesignViewColumn>() : new ArrayList<DesignViewColumn>(columns);
	}
	public List<DesignAction> getActions() {
		return actions;
	}
	public void setActions(List<DesignAction> actions) {
		this.actions = actions;
	}
	public DesignViewComponent createComponent() {
		// The null check and the list creation run under the view's lock, so two threads reaching
		// this block together see the same new list.
		synchronized(this) {
			if(components==null) {
				this.components = new ArrayList<DesignViewComponent>();
			}
		}
		DesignViewComponent component = new DesignViewComponent();
		// The id follows the list size at this moment, so the first component on a fresh view gets
		// 1.
		component.setGeneratedId(components.size()+1);
		components.add(component);
		return component;
	}
	
	public DesignAction createAction() {
		DesignAction action = new DesignAction();
		// With two actions present, the new action gets id 3, the same rule
		// DesignForm.createAction uses.
		action.setGeneratedId(actions.size()+1);
		actions.add(action);
		return action;
	}
	
	public DesignStoredCursor getCursor() {
		return cursor;
	}
	public void setCursor(DesignStoredCursor cursor) {
		this.cursor = cursor;
	}
	public String getNativeFormFormula() {
		return nativeFormFormula;
	}
	public void setNativeFormFormula(String nativeFormFormula) {
		this.nativeFormFormula = nativeFormFormula;
	}
	
	
}
