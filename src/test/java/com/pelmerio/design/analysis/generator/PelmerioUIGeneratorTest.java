/*
 * Runs the UI generator on the shared sample and on small hand-built analyses, parses its text
 * with Jackson and checks the result by JSON pointer. The helpers build non-system forms, a bare
 * view and plain columns with only the parts under test set, and texts flattens one key of an
 * array for list comparisons. The tests pin how component types are chosen, how choices split, and
 * how elements are ordered, named and filtered. They also pin how view columns turn into orderBy,
 * display lines and a category component, how navigator targets resolve, and that generated ids
 * restart in each list.
 */
package com.pelmerio.design.analysis.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelmerio.design.DesignConstants;
import com.pelmerio.design.analysis.Analysis;
import com.pelmerio.design.analysis.FormField.Flag;
import com.pelmerio.design.analysis.FormField.Type;
import com.pelmerio.design.analysis.FormField.UIType;
import com.pelmerio.design.analysis.NavigatorEntry;
import com.pelmerio.design.analysis.ViewColumn;
import com.pelmerio.design.analysis.ViewColumn.SortOrder;
import com.pelmerio.design.analysis.impl.GenericAction;
import com.pelmerio.design.example.Example;
import com.pelmerio.design.example.Example.SampleAnalysis;
import com.pelmerio.design.example.Example.SampleColumn;
import com.pelmerio.design.example.Example.SampleField;
import com.pelmerio.design.example.Example.SampleForm;
import com.pelmerio.design.example.Example.SampleNavigator;
import com.pelmerio.design.example.Example.SampleNavigatorEntry;
import com.pelmerio.design.example.Example.SampleStoredCursor;
import com.pelmerio.design.example.Example.SampleView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class PelmerioUIGeneratorTest {

	/**
	 * Parses the generator's text instead of inspecting objects, so each test sees exactly the
	 * serialized key names and nulls.
	 */
	static JsonNode ui(Analysis analysis) throws Exception {
		return new ObjectMapper().readTree(new PelmerioUIGenerator().process(analysis).toString());
	}

	/**
	 * The label equals the name, so the placeholder is Enter plus the name. required is false, so
	 * no validation script is set.
	 */
	static SampleField field(String name, Type type, UIType uiType, EnumSet<Flag> flags, String... choices) {
		return new SampleField(name, name, type, uiType, false, flags, choices);
	}

	/**
	 * Always a non-system form with no actions. Its aliases decide its file name and therefore its
	 * sort position.
	 */
	static SampleForm form(String name, List<String> aliases, SampleField... fields) {
		return new SampleForm(name, aliases, false, List.of(fields), List.of());
	}

	/**
	 * A view named v with no aliases, queries, forms, actions, extract, orderBy or categories, so
	 * only the columns vary.
	 */
	static SampleView view(ViewColumn... columns) {
		return new SampleView("v", List.of(), null, null, null, null, List.of(columns), List.of(), null, 0, null);
	}

	/**
	 * Name and title are both c, and there are no native expressions or flags. Callers vary only
	 * the value, sort expression, order, categorized and hidden.
	 */
	static SampleColumn column(String value, String sort, SortOrder order, boolean categorized, boolean hidden) {
		return new SampleColumn("c", "c", value, null, sort, null, order, categorized, hidden);
	}

	/**
	 * Puts the columns in the only view of a fresh analysis and returns that view's design node.
	 */
	static JsonNode viewDesign(ViewColumn... columns) throws Exception {
		SampleAnalysis analysis = new SampleAnalysis("a", "A");
		analysis.views.add(view(columns));
		return ui(analysis).at("/views/0/design");
	}

	static List<String> texts(JsonNode array, String key) {
		List<String> result = new ArrayList<String>();
		// asText(null) turns a missing or null value into null, so absent lines show up as null
		// entries rather than empty strings.
		array.forEach(node -> result.add(node.path(key).asText(null)));
		return result;
	}

	@Test
	void formsCarryTheirComponentsChoicesAndActions() throws Exception {
		JsonNode forms = ui(Example.sample()).path("forms");
		// Forms come sorted by file name. Contact's alias (Person) sorts as Person, which puts it
		// after Note.
		assertEquals(List.of("Note", "Contact"), texts(forms, "name"));
		JsonNode design = forms.at("/1/design");
		assertEquals("form-layout-doc", design.path("type").asText());
		JsonNode components = design.path("components");
		assertEquals(List.of("formComponent1", "formComponent2", "formComponent3", "formComponent4", "formComponent5"), texts(components, "id"));
		// Ids number the components from 1 in field order. The types trace as follows: a text
		// field, DATETIME to datepicker, the name Picture to image, DROPDOWN to select, and a
		// multiple dialog list to checkbox.
		assertEquals(List.of("form-textfield", "form-datepicker", "form-image", "form-select", DesignConstants.Form.FIELD_TYPE_CHECKBOX), texts(components, "type"));
		JsonNode status = components.get(3);
		// Status is the fourth component. Its label gives the Enter Status placeholder, and
		// inputType is the enum constant's name.
		assertEquals(List.of("status", "Status", "Enter Status", "NORMAL"),
				List.of(status.path("value").asText(), status.path("label").asText(), status.path("placeholder").asText(), status.path("inputType").asText()));
		// Each choice such as Active|A splits at the pipe into label Active and value A.
		assertEquals(List.of("Active", "Retired"), texts(status.path("values"), "label"));
		assertEquals(List.of("A", "R"), texts(status.path("values"), "value"));
		// Status is required in the sample, so SampleField supplies a validation formula, which
		// reaches the component unchanged.
		assertTrue(status.path("nativeValidationScript").asText().startsWith("@If"));
		// Actions keep their name, and their script appears under nativeScript.
		assertEquals("Save", design.at("/actions/0/name").asText());
		assertEquals("@Command([FileSave])", design.at("/actions/0/nativeScript").asText());
	}

	@Test
	void viewsCarryColumnsOrderLinesCategoryActionsAndCursor() throws Exception {
		// The sample's only view is also a stored cursor, so its design carries a cursor block.
		JsonNode view = ui(Example.sample()).at("/views/0");
		assertEquals("By Author", view.path("name").asText());
		JsonNode design = view.path("design");
		// Column names are lower-cased, so LastName becomes lastname.
		assertEquals(List.of("author", "lastname", "status"), texts(design.path("columns"), "name"));
		assertEquals("@Author", design.at("/columns/0/nativeValueExpression").asText());
		// The COLOR flag is written in lower case.
		assertEquals("[\"color\"]", design.at("/columns/2/flags").toString());
		// Author sorts ascending on _cuser and LastName descending on lastName, while Status has
		// no sort. That gives two terms joined by space, comma, space.
		assertEquals("_cuser , lastName desc", design.path("orderBy").asText());
		// Author is categorized, so the display lines start with LastName, whose {lastName} loses
		// its braces. Only two visible columns remain, which leaves line3 null.
		assertEquals(List.of("lastName", "status"), List.of(design.path("line1").asText(), design.path("line2").asText()));
		assertTrue(design.path("line3").isNull());
		JsonNode category = design.at("/components/0");
		// The single _cuser category becomes viewComponent1, with the user name key on line1 and
		// the photo key as its image.
		assertEquals(List.of("viewComponent1", "view-list-category", "keys[0]|userCn", "keys[0]|userPhotoUrl"),
				List.of(category.path("id").asText(), category.path("type").asText(), category.path("line1").asText(), category.path("imageUrl").asText()));
		assertEquals("New Contact", design.at("/actions/0/name").asText());
		// cursorName is the view's file name, taken from the alias byAuthor. The edit and detail
		// pages are the form names as given.
		assertEquals(List.of("byAuthor", "Contact", "Contact"),
				List.of(design.path("cursorName").asText(), design.path("editPage").asText(), design.path("detailPage").asText()));
		assertEquals("Form = \"Contact\"", design.path("query").asText());
		assertEquals("SELECT Form = \"Contact\"", design.path("nativeQuery").asText());
		// The cursor block repeats the extract, query, category count and orderBy from the view's
		// StoredCursor side.
		assertEquals("{\"extract\":\"author, lastName\",\"query\":\"Form = \\\"Contact\\\"\",\"categoryCount\":1,\"orderBy\":[\"_cuser\"],\"options\":128}",
				design.path("cursor").toString());
	}

	@Test
	void navigatorEntriesPointAtResolvedFileNames() throws Exception {
		JsonNode navigator = ui(Example.sample()).at("/navigators/0");
		assertEquals("Main", navigator.path("name").asText());
		JsonNode entries = navigator.at("/design/components");
		// Entries keep the navigator's order. FORM person reaches the Contact form through its
		// alias and shows as Person, VIEW (By Author) resolves to byAuthor, and the URL target
		// passes through unchanged.
		assertEquals(List.of("People", "By author", "Help"), texts(entries, "label"));
		assertEquals(List.of("Person", "byAuthor", "https://example.com/help"), texts(entries, "page"));
		assertEquals(List.of("nav-link", "nav-link", "nav-link"), texts(entries, "type"));
		assertEquals("nav-navigator", navigator.at("/design/type").asText());
	}

	@Test
	void storedCursorsAndSchemasAreListed() throws Exception {
		JsonNode result = ui(Example.sample());
		// The top level carries the analysis name and title beside the element lists.
		assertEquals("contacts", result.path("name").asText());
		assertEquals("Contacts", result.path("title").asText());
		JsonNode cursor = result.at("/storedCursors/0");
		// A stored cursor keeps its aliases, and its design holds the cursor fields directly
		// rather than under a view.
		assertEquals("[\"activeContacts\"]", cursor.path("aliases").toString());
		assertEquals("{\"extract\":\"lastName, status\",\"query\":\"status = 'A'\",\"categoryCount\":0,\"orderBy\":[\"lastName\"],\"options\":128}",
				cursor.path("design").toString());
		JsonNode schemas = result.path("schemas");
		// Schemas follow the order the forms were added in, and system forms are absent. Contact's
		// entry has an empty alias list even though the form has (Person).
		assertEquals(List.of("Contact", "Note"), texts(schemas, "name"));
		assertEquals("[]", schemas.at("/0/aliases").toString());
		// Each schema is the JSON Schema generator's output nested under design, so field labels
		// appear as descriptions.
		assertEquals("First name", schemas.at("/0/design/properties/FirstName/description").asText());
	}

	@Test
	void componentTypesFollowUiTypeFlagsDataTypeAndOverrides() throws Exception {
		EnumSet<Flag> none = EnumSet.noneOf(Flag.class);
		EnumSet<Flag> multiple = EnumSet.of(Flag.MULTIPLE);
		SampleAnalysis analysis = new SampleAnalysis("a", "A");
		// Most fields isolate one rule each. The multiple flag turns a dialog list or listbox from
		// select into checkbox. A name equal to picture in any case gives image whatever the data
		// type, but a TEXTAREA UI type wins over that name.
		analysis.forms.add(form("f", List.of(),
				field("d1", Type.TEXT, UIType.DIALOGLIST, multiple), field("d2", Type.TEXT, UIType.DIALOGLIST, none),
				field("l1", Type.TEXT, UIType.LISTBOX, multiple), field("l2", Type.TEXT, UIType.LISTBOX, none),
				field("PICTURE", Type.NUMBER, UIType.NORMAL, none), field("Picture", Type.TEXT, UIType.NORMAL, none),
				field("picture", Type.TEXT, UIType.TEXTAREA, none),
				field("b", Type.BOOLEAN, UIType.NORMAL, none), field("n", Type.NUMBER, UIType.NORMAL, none),
				field("r", Type.RICHTEXT, UIType.NORMAL, none), field("c", Type.TEXT, UIType.CHECKBOX, none),
				field("k", Type.TEXT, UIType.COLOR_PICKER, none), field("p", Type.TEXT, UIType.PASSWORD, none),
				field("o", Type.TEXT, UIType.RADIO, none), field("z", Type.TEXT, UIType.TIMEZONE, none)));
		// BOOLEAN becomes checkbox, RICHTEXT becomes richtext and RADIO becomes radio. Color
		// picker, password and timezone fall back to a text field, like a plain NUMBER.
		assertEquals(List.of("form-checkbox", "form-select", "form-checkbox", "form-select", "form-image", "form-image", "form-textarea",
				"form-checkbox", "form-textfield", "form-richtext", "form-checkbox", "form-textfield", "form-textfield", "form-radio", "form-textfield"),
				texts(ui(analysis).at("/forms/0/design/components"), "type"));
	}

	@Test
	void choicesSplitAtTheFirstPipeAndChoiceTypesAlwaysGetAList() throws Exception {
		SampleAnalysis analysis = new SampleAnalysis("a", "A");
		// a|b|c splits only at its first pipe, and a choice without a pipe is both the label and
		// the value.
		analysis.forms.add(form("f", List.of(),
				field("r", Type.TEXT, UIType.RADIO, EnumSet.noneOf(Flag.class), "Yes|y", "a|b|c", "plain"),
				field("c", Type.TEXT, UIType.CHECKBOX, EnumSet.noneOf(Flag.class))));
		JsonNode components = ui(analysis).at("/forms/0/design/components");
		assertEquals(List.of("Yes", "a", "plain"), texts(components.at("/0/values"), "label"));
		assertEquals(List.of("y", "b|c", "plain"), texts(components.at("/0/values"), "value"));
		// The checkbox has no choices, yet it still gets an empty values array rather than null.
		assertEquals("[]", components.at("/1/values").toString());
	}

	@Test
	void systemElementsAreLeftOutAndEmptyNamesAreUntitled() throws Exception {
		SampleAnalysis analysis = new SampleAnalysis("a", "A");
		// A system form, view or stored cursor is dropped entirely, including from the schemas.
		analysis.forms.add(new SampleForm("sys", List.of(), true, List.of(), List.of()));
		analysis.forms.add(form("", List.of("blank")));
		// SampleView's constructor takes no system flag, so an anonymous subclass overrides
		// isSystemView.
		analysis.views.add(new SampleView("sys", List.of(), null, null, null, null, List.of(), List.of(), null, 0, null) {
			@Override public boolean isSystemView() { return true; }
		});
		analysis.storedCursors.add(new SampleStoredCursor("sys", List.of(), true, null, null, 0, null));
		analysis.storedCursors.add(new SampleStoredCursor(null, List.of("c"), false, null, null, 0, null));
		JsonNode result = ui(analysis);
		// An empty form name and a null cursor name both display as (Untitled), even when the form
		// has an alias. The schema keeps the raw empty name.
		assertEquals(List.of("(Untitled)"), texts(result.path("forms"), "name"));
		assertEquals(List.of(""), texts(result.path("schemas"), "name"));
		assertEquals(0, result.path("views").size());
		assertEquals(List.of("(Untitled)"), texts(result.path("storedCursors"), "name"));
	}

	@Test
	void elementsAreOrderedByFileNameIgnoringCase() throws Exception {
		SampleAnalysis analysis = new SampleAnalysis("a", "A");
		// zeta's last alias, not its first, decides its place: (Alpha) sorts as Alpha, ahead of
		// beta and Gamma, and case is ignored. ((delta)) still starts with a parenthesis, which
		// sorts before letters.
		analysis.forms.add(form("zeta", List.of("first", "(Alpha)")));
		analysis.forms.add(form("beta", List.of()));
		analysis.forms.add(form("Gamma", List.of()));
		analysis.forms.add(form("((delta))", List.of()));
		assertEquals(List.of("((delta))", "zeta", "beta", "Gamma"), texts(ui(analysis).path("forms"), "name"));
	}

	@Test
	void orderByKeepsHiddenSortedColumnsAndMarksDescending() throws Exception {
		// a is hidden but still sorts, and b adds desc. c has an empty sort expression and d has
		// no sort order, so both are left out of orderBy.
		JsonNode design = viewDesign(column("a", "a", SortOrder.ASCENDING, false, true),
				column("b", "b", SortOrder.DESCENDING, false, false),
				column("c", "", SortOrder.ASCENDING, false, false),
				column("d", "d", null, false, false));
		assertEquals("a , b desc", design.path("orderBy").asText());
		// The display lines skip the hidden column a but keep c and d, even though those two have
		// no sorting.
		assertEquals(List.of("b", "c", "d"), List.of(design.path("line1").asText(), design.path("line2").asText(), design.path("line3").asText()));
	}

	@Test
	void categoriesAndDisplayLinesStopAtThree() throws Exception {
		// Three visible categorized columns with sort expressions fill the category slots. four is
		// a fourth category and falls through to a display line. hiddenCat is hidden and skipped,
		// and the column with an empty value takes no line.
		JsonNode design = viewDesign(column("u", "_cuser", SortOrder.ASCENDING, true, false),
				column("t", "_cdate", SortOrder.ASCENDING, true, false),
				column("k", "k", SortOrder.ASCENDING, true, false),
				column("four", "four", SortOrder.ASCENDING, true, false),
				column("hiddenCat", "h", SortOrder.ASCENDING, true, true),
				column("", "e", SortOrder.ASCENDING, false, false),
				column("five", null, null, false, false),
				column("six", null, null, false, false),
				column("seven", null, null, false, false));
		JsonNode category = design.at("/components/0");
		// The key index follows category position. The _cuser and _cdate sort expressions select
		// the formatted keys, while k gets a bare keys[2].
		assertEquals(List.of("keys[0]|userCn", "keys[1]|dateFromNow", "keys[2]"),
				List.of(category.path("line1").asText(), category.path("line2").asText(), category.path("line3").asText()));
		assertEquals("keys[0]|userPhotoUrl", category.path("imageUrl").asText());
		// All categories share one component. seven is cut because the display lines stop at
		// three.
		assertEquals(1, design.path("components").size());
		assertEquals(List.of("four", "five", "six"), List.of(design.path("line1").asText(), design.path("line2").asText(), design.path("line3").asText()));
		// Every column stays in the columns list, whatever its role.
		assertEquals(9, design.path("columns").size());
	}

	@Test
	void aCategoryNotOnTheAuthorHasNoPhotoAndNoCategoryMeansNoComponent() throws Exception {
		// With _cdate as the only category, the line gets the date key and there is no image. In
		// these tests the image appears only with a _cuser category.
		JsonNode design = viewDesign(column("t", "_cdate", SortOrder.ASCENDING, true, false));
		assertEquals("keys[0]|dateFromNow", design.at("/components/0/line1").asText());
		assertTrue(design.at("/components/0/imageUrl").isNull());
		// A categorized column with no sort expression does not count as a category. With no
		// category left, components is null rather than an empty array.
		assertTrue(viewDesign(column("x", null, null, true, false)).path("components").isNull());
	}

	@Test
	void bracesAreCleanedOnlyAroundAWholeExpressionAndNoExpressionTakesNoLine() throws Exception {
		// A null value takes no line, so subject fills line1. Braces are removed only when one
		// pair wraps the whole text, so a{b} and {a}{b} stay as they are.
		JsonNode design = viewDesign(column(null, null, null, false, false), column("{subject}", null, null, false, false),
				column("a{b}", null, null, false, false),
				column("{a}{b}", null, null, false, false));
		assertEquals(List.of("subject", "a{b}", "{a}{b}"), List.of(design.path("line1").asText(), design.path("line2").asText(), design.path("line3").asText()));
	}

	@Test
	void navigatorTargetsResolveByNameOrAliasIgnoringCaseAndParentheses() throws Exception {
		SampleAnalysis analysis = new SampleAnalysis("a", "A");
		analysis.forms.add(form("Contact", List.of("person")));
		analysis.forms.add(form("(Memo)", List.of()));
		analysis.views.add(view());
		// Lookup matches names or aliases and ignores case and surrounding parentheses. CONTACT
		// and (Person) both reach the form whose alias gives page person, memo reaches (Memo),
		// shown as Memo, and V reaches view v. The URL entry keeps its text even though it equals
		// a form name.
		analysis.navigators.add(new SampleNavigator("n", List.of(), List.of(
				new SampleNavigatorEntry("1", NavigatorEntry.Type.FORM, "CONTACT"),
				new SampleNavigatorEntry("2", NavigatorEntry.Type.FORM, "(Person)"),
				new SampleNavigatorEntry("3", NavigatorEntry.Type.FORM, "memo"),
				new SampleNavigatorEntry("4", NavigatorEntry.Type.VIEW, "V"),
				new SampleNavigatorEntry("5", NavigatorEntry.Type.FORM, "v"),
				new SampleNavigatorEntry("6", NavigatorEntry.Type.URL, "Contact"))));
		assertEquals(List.of("person", "person", "Memo", "v", "v", "Contact"), texts(ui(analysis).at("/navigators/0/design/components"), "page"));
	}

	@Test
	void generatedIdsCountFromOneInEachList() throws Exception {
		SampleAnalysis analysis = new SampleAnalysis("a", "A");
		// Two identical forms check that numbering restarts in each form, for both components and
		// actions, instead of running on across the analysis.
		for (String name : List.of("f1", "f2")) {
			analysis.forms.add(new SampleForm(name, List.of(), false,
					List.of(field("x", Type.TEXT, UIType.NORMAL, EnumSet.noneOf(Flag.class)), field("y", Type.TEXT, UIType.NORMAL, EnumSet.noneOf(Flag.class))),
					List.of(new GenericAction("a", "1"), new GenericAction("b", "2"))));
		}
		JsonNode forms = ui(analysis).path("forms");
		for (JsonNode form : forms) {
			assertEquals(List.of("formComponent1", "formComponent2"), texts(form.at("/design/components"), "id"));
			assertEquals(List.of("action1", "action2"), texts(form.at("/design/actions"), "id"));
		}
		// Guards against the loop above passing without checking anything on an empty forms list.
		assertFalse(forms.isEmpty());
	}
}
