/*
 * Builds one JSON Schema object for each non-system form of an analysis and returns them in an
 * array, in the order analysis.getForms() yields the forms. Each field becomes a property keyed by
 * its name, with its type chosen by mapType and wrapped as an array when the field has the
 * MULTIPLE flag. Each property also gets dwo:-prefixed extras for UI type, flags, placeholder,
 * default value and position. Required field names are collected into the schema's required list.
 * PelmerioUIGenerator.processSchemas runs this generator and wraps each schema it returns.
 */
package com.pelmerio.design.analysis.generator;

import com.pelmerio.commons.json.JsonArray;
import com.pelmerio.commons.json.JsonObject;
import com.pelmerio.design.analysis.Analysis;
import com.pelmerio.design.analysis.AnalysisProcessor;
import com.pelmerio.design.analysis.Form;
import com.pelmerio.design.analysis.FormField;

import java.util.List;
import java.util.Set;

public class JsonSchemaGenerator implements AnalysisProcessor<JsonArray> {
	public static final String JSONSCHEMA_PROP_SCHEMA = "$schema";
	public static final String JSONSCHEMA_SCHEMA = "http://json-schema.org/draft-06/schema#";
	public static final String JSONSCHEMA_PROP_TITLE = "title";
	public static final String JSONSCHEMA_PROP_TYPE = "type";
	public static final String JSONSCHEMA_PROP_ENUM = "enum";
	public static final String JSONSCHEMA_PROP_PROPERTIES = "properties";
	public static final String JSONSCHEMA_PROP_DESCRIPTION = "description";
	public static final String JSONSCHEMA_PROP_ITEMS = "items";
	public static final String JSONSCHEMA_PROP_REQUIRED = "required";
	
	public static final String JSONSCHEMA_TYPE_STRING = "string";
	public static final String JSONSCHEMA_TYPE_ARRAY = "array";
	public static final String JSONSCHEMA_TYPE_OBJECT = "object";
	public static final String JSONSCHEMA_TYPE_INTEGER = "integer";
	public static final String JSONSCHEMA_TYPE_NUMBER = "number";
	public static final String JSONSCHEMA_TYPE_BOOLEAN = "boolean";
	
	public static final String DWO_PROP_UITYPE = "dwo:uitype";
	public static final String DWO_PROP_PLACEHOLDER = "dwo:placeholder";
	public static final String DWO_PROP_DEFAULTVALUE = "dwo:defaultvalue";
	public static final String DWO_PROP_FLAGS = "dwo:flags";
	public static final String DWO_PROP_INDEX = "dwo:fieldindex";
	
	@Override
	public JsonArray process(Analysis analysis) throws Exception {
		JsonArray result = new JsonArray();
		for(Form form : analysis.getForms()) {
		  if( form.isSystemForm() ) {
	      continue;
	    }
			JsonObject schema = new JsonObject();
			schema.put(JSONSCHEMA_PROP_SCHEMA, JSONSCHEMA_SCHEMA);
			schema.put(JSONSCHEMA_PROP_TYPE, JSONSCHEMA_TYPE_OBJECT);
			schema.put(JSONSCHEMA_PROP_TITLE, form.getName());
			JsonArray required = new JsonArray();
			JsonObject props = new JsonObject();
			schema.put(JSONSCHEMA_PROP_PROPERTIES, props);
			// Counts every field in getFields order, so dwo:fieldindex is the zero-based position:
			// the third field gets 2.
			int i = 0;
			for(FormField field : form.getFields()) {
				JsonObject prop;
				// A MULTIPLE field becomes an array whose items carry the mapped type; for
				// example, a MULTIPLE NUMBER field yields type "array" with items of type
				// "number".
				if(field.getFlags().contains(FormField.Flag.MULTIPLE)) {
					prop = createArrayProperty(field.getLabel(), mapType(field.getType()));
				} else {
					prop = createProperty(field.getLabel(), mapType(field.getType()));
				}
				List<String> opts = field.getValueChoices();
				if(opts != null && !opts.isEmpty()) {
					// Choices are copied as whole strings, so a "label|value" choice is not split
					// here, unlike in PelmerioUIGenerator.
					JsonArray optsArray = JsonArray.asArray(opts);
					prop.put(JSONSCHEMA_PROP_ENUM, optsArray);
				}
				// The enum name is lowercased, so COLOR_PICKER is written as "color_picker".
				prop.put(DWO_PROP_UITYPE, field.getUIType().name().toLowerCase());
				Set<FormField.Flag> flags = field.getFlags();
				if(flags != null) {
					JsonArray flagsArray = new JsonArray();
					// Only the flags that getFlags returns are written, lowercased; getImplied is
					// not consulted, so a READERS field does not also list "names".
					for(FormField.Flag flag : flags) {
						flagsArray.add(flag.name().toLowerCase());
					}
					prop.put(DWO_PROP_FLAGS, flagsArray);
				}
				// Placeholder and default value are put on every property, whatever value the
				// field returns.
				prop.put(DWO_PROP_PLACEHOLDER, field.getPlaceholder());
				prop.put(DWO_PROP_DEFAULTVALUE, field.getDefaultValue());
				prop.put(DWO_PROP_INDEX, i++);
				// The property is keyed by the field name, while its description holds the label.
				props.put(field.getName(), prop);
				// The required list holds field names in field order.
				if(field.isRequired()) {
					required.add(field.getName());
				}
			}
			// Put on every schema, even when it is an empty array because no field is required.
			schema.put(JSONSCHEMA_PROP_REQUIRED, required);
			
			result.add(schema);
		}
		return result;
	}
	
	/**
	 * DATETIME and RICHTEXT map to string. UNKNOWN reaches default and throws, so a single UNKNOWN
	 * field makes the whole process call fail, including PelmerioUIGenerator.process.
	 */
	private static String mapType(FormField.Type type) {
		// A null type is rejected before the switch, with its own message.
		if(type == null) {
			throw new IllegalArgumentException("Cannot map null type");
		}
		switch(type) {
		case BOOLEAN:
			return JSONSCHEMA_TYPE_BOOLEAN;
		case DATETIME:
			return JSONSCHEMA_TYPE_STRING;
		case NUMBER:
			return JSONSCHEMA_TYPE_NUMBER;
		case RICHTEXT:
			return JSONSCHEMA_TYPE_STRING;
		case TEXT:
			return JSONSCHEMA_TYPE_STRING;
		default:
			throw new IllegalArgumentException("Cannot map unknown type " + type);
		}
	}
	
	/**
	 * The description slot receives the field label.
	 */
	private static JsonObject createProperty(String description, String type) {
		JsonObject prop = new JsonObject();
		prop.put(JSONSCHEMA_PROP_TYPE, type);
		prop.put(JSONSCHEMA_PROP_DESCRIPTION, description);
		return prop;
	}
	
	private static JsonObject createArrayProperty(String description, String subtype) {
		JsonObject prop = new JsonObject();
		prop.put(JSONSCHEMA_PROP_TYPE, JSONSCHEMA_TYPE_ARRAY);
		prop.put(JSONSCHEMA_PROP_DESCRIPTION, description);
		JsonObject items = new JsonObject();
		items.put(JSONSCHEMA_PROP_TYPE, subtype);
		prop.put(JSONSCHEMA_PROP_ITEMS, items);
		return prop;
	}
}
