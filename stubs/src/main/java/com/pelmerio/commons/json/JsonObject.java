// Stand-in for the com.pelmerio.commons library, which no registry serves: see README.
package com.pelmerio.commons.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;

/**
 * A JSON object: its values are kept by reference, so an object or array filled after it is put
 * still shows its later content. toString gives the JSON text, written by Jackson.
 */
public class JsonObject extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = 1L;
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public String getAsString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	@Override
	public String toString() {
		return toJson(this);
	}

	static String toJson(Object value) {
		try {
			return MAPPER.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			throw new IllegalStateException(e);
		}
	}
}
