/*
 * Holds the settings of a stored cursor: extract and query strings, a category count, an options
 * value and an order-by list of strings. Only orderBy is copied on the way in and on the way out.
 */
package com.pelmerio.design;

import com.pelmerio.commons.serialize.annotations.Serialize;
import com.pelmerio.commons.serialize.annotations.SerializeObject;

import java.util.ArrayList;
import java.util.List;

@SerializeObject(pojoObjectType="designStoredCursor")
public class DesignStoredCursor {
	@Serialize private String extract;
	@Serialize private String query;
	
	@Serialize private int categoryCount;
	@Serialize private List<String> orderBy;
	@Serialize private int options;
	
	public String getExtract() {
		return extract;
	}
	public void setExtract(String extract) {
		this.extract = extract;
	}
	public String getQuery() {
		return query;
	}
	public void setQuery(String query) {
		this.query = query;
	}

	public int getCategoryCount() {
		return categoryCount;
	}
	public void setCategoryCount(int categoryCount) {
		this.categoryCount = categoryCount;
	}
	public void setOrderBy(List<String> orderBy) {
		// A null list stays null rather than becoming empty, so callers can tell an unset order
		// from an empty one. Otherwise the copy keeps the caller's later edits out.
		if(orderBy==null) {
			this.orderBy = null;
		} else {
			this.orderBy = new ArrayList<String>(orderBy);
		}
	}
	public List<String> getOrderBy() {
		if(orderBy==null) {
			return null;
		}
		// Each call returns a fresh copy, so adding to the result leaves the cursor's order
		// unchanged.
		return new ArrayList<String>(orderBy);
	}
	public void setOptions(int options) {
		this.options = options;
	}
	public int getOptions() {
		return options;
	}
	
}
