/*
 * Gathers the string keys, type values and file suffixes that the design code shares into one
 * holder that cannot be instantiated. Nested holders cover forms, views, stored cursors,
 * navigators and the main app. Several constants carry the same text, so code comparing keys
 * treats, for instance, PROP_NAME and PROP_ELEMENT_NAME as equal. Nothing here ties a key to the
 * element it is read from.
 */
package com.pelmerio.design;

public final class DesignConstants {
	
	/**
	 * A binding is text wrapped between BINDING_START and BINDING_END, as in {{title}}. Both
	 * delimiters are two characters long.
	 */
	public static final String BINDING_START = "{{";
	public static final String BINDING_END = "}}";

	// Properties shared across several object
	public static final String PROP_TITLE = "title";
	/**
	 * PROP_NAME and PROP_ELEMENT_NAME carry the same text "name", so either constant reads the
	 * same key.
	 */
	public static final String PROP_NAME = "name";
	public static final String PROP_FORMS = "forms";
	public static final String PROP_SCHEMAS = "schemas";
	public static final String PROP_VIEWS = "views";
	public static final String PROP_NAVIGATORS = "navigators";
	public static final String PROP_STORED_CURSORS = "storedCursors";
	
	// Properties shared by various design elements
	public static final String PROP_ELEMENT_NAME = "name";
	public static final String PROP_ELEMENT_ALIASES = "aliases";
	public static final String PROP_ELEMENT_DESIGN = "design";
	
	// Application server path to Design Service
	public static final String DESIGN_SERVER_PATH = "pelmerio.ui";
	// Query Parameter for appName
	public static final String QUERY_PARAM_APPNAME = "dbpath";
	
	// Design file extensions
	public static final String EXT_FORM = "dwo-form";
	/**
	 * EXT_* are the suffixes for form, schema, view, navigator, stored-cursor and app designs.
	 * Only EXT_SCHEMA and EXT_STORED_CURSOR lack the dwo- prefix.
	 */
	public static final String EXT_SCHEMA = "jsonschema";
	public static final String EXT_VIEW = "dwo-view";
	public static final String EXT_NAVIGATOR = "dwo-navigator";
	public static final String EXT_STORED_CURSOR = "cursor";
	public static final String EXT_APP = "dwo-app";
	
	// Main App
	public static final String MAINAPP_NAME = "mainapp";
	
	/**
	 * APP_PROPERTIES names the app's default-properties file, and APP_PROP_DATABASE names one key
	 * in it.
	 */
	public static final String APP_PROPERTIES = "defaultproperties.json";
	public static final String APP_PROP_DATABASE = "database";
	
	////////////////////////////////////////////////////////////////////////////
	// Form
	////////////////////////////////////////////////////////////////////////////
	public static final class Form {	
		/**
		 * PROP_PAGE and TYPE_PAGE both hold the text "page", so the string alone cannot tell the
		 * key from the type value.
		 */
		public static final String PROP_DISPLAY = "display";
		public static final String DISPLAY_FORM = "form";
		public static final String PROP_PAGE = "page";
		public static final String PROP_TYPE = "type";
		public static final String TYPE_PAGE = "page";
		public static final String PROP_READONLY = "readOnly";
		public static final String PROP_COMPONENTS = "components";
		
		/**
		 * FIELD_PROP_* name keys on a single form field. FIELD_TYPE_* and CONTROL_BUTTON all share
		 * the form- prefix.
		 */
		public static final String FIELD_PROP_VALUETYPE = "valueType";
		public static final String FIELD_PROP_DISPLAYFORMAT = "displayFormat";
		public static final String FIELD_PROP_STYLE = "style";
		public static final String FIELD_PROP_LABEL = "label";
		public static final String FIELD_PROP_TYPE = "type";
		public static final String FIELD_PROP_VALUE = "value";
		
		public static final String FIELD_PROP_KEY = "key";
		public static final String FIELD_PROP_PLACEHOLDER = "placeholder";
		public static final String FIELD_PROP_SELECTEDVALUE = "selectedValue";
	
		/**
		 * FIELD_PROP_VALUES is the plural key and differs from FIELD_PROP_VALUE by one letter, so
		 * mixing them up reads a different key.
		 */
		public static final String FIELD_PROP_VALUES = "values";
		
		public static final String FIELD_TYPE_TEXTFIELD = "form-textfield";
		public static final String FIELD_TYPE_TEXTAREA = "form-textarea";
		public static final String FIELD_TYPE_RICHTEXT = "form-richtext";
		public static final String FIELD_TYPE_CHECKBOX = "form-checkbox";
		public static final String FIELD_TYPE_SELECT = "form-select";
		public static final String FIELD_TYPE_RADIO = "form-radio";
		
		public static final String CONTROL_BUTTON = "form-button";
		
		/**
		 * VALUE_PROP_VALUE and VALUE_PROP_LABEL repeat the text of FIELD_PROP_VALUE and
		 * FIELD_PROP_LABEL, so either pair reads the same keys.
		 */
		public static final String VALUE_PROP_VALUE = "value";
		public static final String VALUE_PROP_LABEL = "label";
		
		/**
		 * This private constructor, like those on the other holders, keeps the class from being
		 * instantiated; it exists only for its constants.
		 */
		private Form() {}
	}
	
	////////////////////////////////////////////////////////////////////////////
	// View
	////////////////////////////////////////////////////////////////////////////
	public static final class View {	
		public static final String PROP_TYPE = "type";
		/**
		 * TYPE_LIST has the same text as DesignView.TYPE_LIST, so the two must change together.
		 */
		public static final String TYPE_LIST = "view-list";
		
		public static final String PROP_TITLE = "title";
		public static final String PROP_LINE1EXPR = "line1Expr";
		public static final String PROP_LINE2EXPR = "line2Expr";
		public static final String PROP_LINE3EXPR = "line3Expr";
		
		public static final String PROP_AGGREGATE = "aggregate";
		public static final String PROP_CATEGORIES = "categories";
			/**
			 * displayCount sits under categories here only by layout; it is a plain key string
			 * with no nesting of its own.
			 */
			public static final String PROP_CATEGORY_DISPLAYCOUNT = "displayCount";
		public static final String PROP_FORM= "form";
		public static final String PROP_ORDERBY = "orderBy";
		public static final String PROP_USERFIELD = "userField";
		
		/**
		 * PROP_QUERY, PROP_NATIVEQUERY and PROP_CURSORNAME match the query, nativeQuery and
		 * cursorName fields of DesignView by text. PROP_NEWDOCUMENT, PROP_EDITPAGE,
		 * PROP_DETAILPAGE and PROP_CURSORNAME repeat constants that DesignView declares itself.
		 */
		public static final String PROP_QUERY = "query";
		public static final String PROP_NATIVEQUERY = "nativeQuery";
		public static final String PROP_CURSORNAME = "cursorName";
		
		public static final String PROP_NEWDOCUMENT = "newDocument";
		
		public static final String PROP_EDITPAGE = "editPage";
		public static final String PROP_DETAILPAGE = "detailPage";
		
		private View() {}
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Stored Cursor
	////////////////////////////////////////////////////////////////////////////
	public static final class StoredCursor {	
		public static final String PROP_OPTIONS = "options";
		
		private StoredCursor() {}
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Navigator
	////////////////////////////////////////////////////////////////////////////
	public static final class Navigator {	
		public static final String PROP_TYPE = "type";
		/**
		 * TYPE_NAV repeats DesignNavigator.TYPE_NAV.
		 */
		public static final String TYPE_NAV = "nav-navigator";
		
		public static final String PROP_CURRENTUSER = "currentUser";
		public static final String PROP_HOMEPAGE = "homePage";
		public static final String PROP_ABOUTPAGE = "aboutPage";
		/**
		 * PROP_ENTRIES holds the text "components", the same key that Form.PROP_COMPONENTS and
		 * DesignNavigator.PROP_COMPONENTS use, so navigator entries sit under a components key.
		 */
		public static final String PROP_ENTRIES = "components";

		public static final String ENTRY_PROP_TYPE = "type";
		public static final String ENTRY_TYPE_LINK = "nav-link";
		/**
		 * Entry titles are stored under the key "label", not "title".
		 */
		public static final String ENTRY_PROP_TITLE = "label";
		public static final String ENTRY_PROP_PAGE = "page";
		public static final String ENTRY_PROP_ICON = "icon";
		
		private Navigator() {}
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Main App container
	////////////////////////////////////////////////////////////////////////////
	public static final class App {
		public static final String PROP_TYPE = "type";
		/**
		 * App reuses the PROP_TYPE and PROP_TITLE texts of the other holders; its own type value
		 * is TYPE_APP.
		 */
		public static final String TYPE_APP = "app-application";
		
		public static final String PROP_MAINPAGE = "mainPage";
		public static final String PROP_NAVIGATOR = "navigator";
		public static final String PROP_TITLE = "title";
		
		private App() {}
	}
	
	private DesignConstants() {}
}
