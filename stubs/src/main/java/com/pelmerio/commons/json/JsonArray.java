// Stand-in for the com.pelmerio.commons library, which no registry serves: see README.
package com.pelmerio.commons.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A JSON array: its items are kept by reference. toString gives the JSON text.
 */
public class JsonArray extends ArrayList<Object> {
	private static final long serialVersionUID = 1L;

	public JsonArray() {
	}

	public JsonArray(Collection<?> items) {
		super(items);
	}

	public static JsonArray asArray(List<?> items) {
		return new JsonArray(items);
	}

	public JsonObject getAsObject(int index) {
		return (JsonObject) get(index);
	}

	@Override
	public String toString() {
		return JsonObject.toJson(this);
	}
}
