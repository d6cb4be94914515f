// Stand-in for the com.pelmerio.commons library, which no registry serves: see README.
package com.pelmerio.commons.json.binding;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelmerio.commons.json.JsonObject;
import com.pelmerio.commons.serialize.annotations.SerializeScope;

/**
 * Turns a pojo into a JsonObject through Jackson, writing the properties that the introspector
 * picks; nested pojos and lists are written the same way.
 */
public class JsonObjectPojoSerializer {
	private final ObjectMapper mapper;

	public JsonObjectPojoSerializer(AnnotationIntrospector introspector) {
		this.mapper = new ObjectMapper().setAnnotationIntrospector(introspector);
	}

	public JsonObject process2JSON(Object pojo, SerializeScope scope) {
		return mapper.convertValue(pojo, JsonObject.class);
	}
}
