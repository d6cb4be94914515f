/*
 * Checks the JSON Schema output by running the generator and parsing its text back with Jackson,
 * so the assertions address nodes by JSON pointer. One test uses the shared sample; the others use
 * a single non-system form built by schemas. Together they pin one schema per form, each
 * property's keys and their order, the required list, and the errors raised for types that cannot
 * be mapped.
 */
package com.pelmerio.design.analysis.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelmerio.design.analysis.FormField.Flag;
import com.pelmerio.design.analysis.FormField.Type;
import com.pelmerio.design.analysis.FormField.UIType;
import com.pelmerio.design.example.Example;
import com.pelmerio.design.example.Example.SampleAnalysis;
import com.pelmerio.design.example.Example.SampleField;
import com.pelmerio.design.example.Example.SampleForm;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class JsonSchemaGeneratorTest {

	/**
	 * Wraps the given fields in one non-system form f with no aliases or actions, and returns the
	 * whole schema array. Callers take element 0 for that form's schema.
	 */
	static JsonNode schemas(SampleField... fields) throws Exception {
		SampleAnalysis analysis = new SampleAnalysis("a", "A");
		analysis.forms.add(new SampleForm("f", List.of(), false, List.of(fields), List.of()));
		return new ObjectMapper().readTree(new JsonSchemaGenerator().process(analysis).toString());
	}

	@Test
	void oneSchemaPerNonSystemForm() throws Exception {
		// The sample has three forms, but the system form $Profile gets no schema. Contact and
		// Note keep the order they were added in, unlike the UI forms list, which sorts them by
		// file name.
		JsonNode schemas = new ObjectMapper().readTree(new JsonSchemaGenerator().process(Example.sample()).toString());
		assertEquals(2, schemas.size());
		assertEquals("Contact", schemas.at("/0/title").asText());
		assertEquals("Note", schemas.at("/1/title").asText());
		// Each schema names draft-06 as its dialect and has the object type.
		assertEquals("http://json-schema.org/draft-06/schema#", schemas.at("/0/$schema").asText());
		assertEquals("object", schemas.at("/0/type").asText());
		List<String> names = new ArrayList<String>();
		schemas.at("/0/properties").fieldNames().forEachRemaining(names::add);
		// Property names follow the field order and use each field's name, not its label.
		assertEquals(List.of("FirstName", "Birthday", "Picture", "Status", "Tags"), names);
	}

	@Test
	void propertiesCarryTypeArraysEnumRequiredAndIndex() throws Exception {
		// The first field combines the special cases. A multiple NUMBER listbox becomes an array
		// with number items, and its raw choices go into enum unsplit, so a|1 stays whole. Its
		// flags come out as names then multiple, although MULTIPLE is passed first.
		JsonNode schema = schemas(
				new SampleField("tags", "Tags", Type.NUMBER, UIType.LISTBOX, true, EnumSet.of(Flag.MULTIPLE, Flag.NAMES), "a|1", "b"),
				new SampleField("when", "When", Type.DATETIME, UIType.NORMAL, false, EnumSet.noneOf(Flag.class)),
				new SampleField("ok", "OK", Type.BOOLEAN, UIType.CHECKBOX, true, EnumSet.noneOf(Flag.class)),
				new SampleField("n", "N", Type.NUMBER, UIType.NORMAL, false, EnumSet.noneOf(Flag.class))).get(0);
		JsonNode tags = schema.at("/properties/tags");
		// The whole text is compared, so key order matters: type, description from the label,
		// items, enum, then the extension keys. The placeholder comes from SampleField's Enter
		// prefix, defaultvalue is null, and fieldindex is 0 for the first field.
		assertEquals("{\"type\":\"array\",\"description\":\"Tags\",\"items\":{\"type\":\"number\"},\"enum\":[\"a|1\",\"b\"],"
				+ "\"dwo:uitype\":\"listbox\",\"dwo:flags\":[\"names\",\"multiple\"],\"dwo:placeholder\":\"Enter Tags\",\"dwo:defaultvalue\":null,\"dwo:fieldindex\":0}",
				tags.toString());
		// DATETIME maps to string, BOOLEAN to boolean and NUMBER to number. fieldindex counts
		// position, so when is 1.
		assertEquals("string", schema.at("/properties/when/type").asText());
		assertEquals(1, schema.at("/properties/when/dwo:fieldindex").asInt());
		assertEquals("boolean", schema.at("/properties/ok/type").asText());
		assertEquals("number", schema.at("/properties/n/type").asText());
		// A field without choices gets no enum key at all, not an empty array.
		assertEquals(true, schema.at("/properties/n/enum").isMissingNode());
		// Only tags and ok were built with required set to true, and required lists them in field
		// order.
		assertEquals("[\"tags\",\"ok\"]", schema.path("required").toString());
	}

	@Test
	void nullAndUnknownTypesFail() {
		// UNKNOWN and a null type both throw IllegalArgumentException, each with its own message.
		// The exception leaves schemas before any JSON is parsed.
		IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class,
				() -> schemas(new SampleField("u", "U", Type.UNKNOWN, UIType.NORMAL, false, EnumSet.noneOf(Flag.class))));
		assertEquals("Cannot map unknown type UNKNOWN", unknown.getMessage());
		IllegalArgumentException none = assertThrows(IllegalArgumentException.class,
				() -> schemas(new SampleField("u", "U", null, UIType.NORMAL, false, EnumSet.noneOf(Flag.class))));
		assertEquals("Cannot map null type", none.getMessage());
	}
}
