/*
 * Builds an in-memory contacts analysis from small subclasses of the analysis bases and prints
 * what each generator produces for it. sample assembles the data. The Sample classes only store
 * their constructor arguments and return them from the interface getters, with no checks or
 * copying beyond what the bases do. The generator tests call sample and reuse these classes to
 * build their inputs, so changing a value here changes what those tests expect.
 */
package com.pelmerio.design.example;

import com.pelmerio.design.analysis.ACL;
import com.pelmerio.design.analysis.ACLEntry;
import com.pelmerio.design.analysis.Action;
import com.pelmerio.design.analysis.Analysis;
import com.pelmerio.design.analysis.Form;
import com.pelmerio.design.analysis.FormField;
import com.pelmerio.design.analysis.Navigator;
import com.pelmerio.design.analysis.NavigatorEntry;
import com.pelmerio.design.analysis.StoredCursor;
import com.pelmerio.design.analysis.View;
import com.pelmerio.design.analysis.ViewColumn;
import com.pelmerio.design.analysis.generator.JsonSchemaGenerator;
import com.pelmerio.design.analysis.generator.PelmerioDesignACLGenerator;
import com.pelmerio.design.analysis.generator.PelmerioUIGenerator;
import com.pelmerio.design.analysis.impl.AbstractACLEntry;
import com.pelmerio.design.analysis.impl.AbstractAnalysisElement;
import com.pelmerio.design.analysis.impl.AbstractField;
import com.pelmerio.design.analysis.impl.AbstractForm;
import com.pelmerio.design.analysis.impl.AbstractNavigator;
import com.pelmerio.design.analysis.impl.AbstractNavigatorEntry;
import com.pelmerio.design.analysis.impl.AbstractView;
import com.pelmerio.design.analysis.impl.GenericAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

/**
 * The caller's part: a small Analysis built on the library's bases, handed to the three
 * generators, whose JSON is printed. The tests reuse these classes.
 */
public class Example {

	/**
	 * Every generator gets the same analysis object, and each result is printed through toString,
	 * the same text the tests parse as JSON.
	 */
	public static void main(String[] args) throws Exception {
		Analysis analysis = sample();
		System.out.println("UI design:");
		System.out.println(new PelmerioUIGenerator().process(analysis));
		System.out.println("JSON Schemas:");
		System.out.println(new JsonSchemaGenerator().process(analysis));
		System.out.println("ACL:");
		System.out.println(new PelmerioDesignACLGenerator().process(analysis));
	}

	/** A contacts application: two forms, a view, a navigator, a stored cursor and an ACL. */
	public static SampleAnalysis sample() {
		// The name contacts and title Contacts become the top-level name and title of the UI
		// output.
		SampleAnalysis analysis = new SampleAnalysis("contacts", "Contacts");
		// Contact exercises most field rules: a required text field, a date, a field named Picture
		// that becomes an image, a required dropdown with pipe-split choices, and a multiple
		// dialog list.
		analysis.forms.add(new SampleForm("Contact", List.of("(Person)"), false,
				List.of(new SampleField("FirstName", "First name", FormField.Type.TEXT, FormField.UIType.NORMAL, true, EnumSet.noneOf(FormField.Flag.class)),
						new SampleField("Birthday", "Birthday", FormField.Type.DATETIME, FormField.UIType.NORMAL, false, EnumSet.noneOf(FormField.Flag.class)),
						new SampleField("Picture", "Photo", FormField.Type.TEXT, FormField.UIType.NORMAL, false, EnumSet.noneOf(FormField.Flag.class)),
						new SampleField("Status", "Status", FormField.Type.TEXT, FormField.UIType.DROPDOWN, true, EnumSet.noneOf(FormField.Flag.class), "Active|A", "Retired|R"),
						new SampleField("Tags", "Tags", FormField.Type.TEXT, FormField.UIType.DIALOGLIST, false, EnumSet.of(FormField.Flag.MULTIPLE), "Friend", "Work")),
				List.of(new GenericAction("Save", "@Command([FileSave])"))));
		// Note has one rich text field and an empty action list rather than null.
		analysis.forms.add(new SampleForm("Note", List.of(), false,
				List.of(new SampleField("Body", "Body", FormField.Type.RICHTEXT, FormField.UIType.NORMAL, false, EnumSet.noneOf(FormField.Flag.class))),
				List.of()));
		// $Profile is marked as system, so every generator leaves it out.
		analysis.forms.add(new SampleForm("$Profile", List.of(), true, List.of(), List.of()));
		// The view is also a stored cursor. Its categorized Author column sorting on _cuser
		// produces the category component, and orderBy lists _cuser for the cursor block.
		analysis.views.add(new SampleView("By Author", List.of("byAuthor"), "Form = \"Contact\"", "SELECT Form = \"Contact\"", "Contact", "Contact",
				List.of(new SampleColumn("Author", "Author", "_cuser", "@Author", "_cuser", "@Author", ViewColumn.SortOrder.ASCENDING, true, false),
						new SampleColumn("LastName", "Last name", "{lastName}", "LastName", "lastName", "LastName", ViewColumn.SortOrder.DESCENDING, false, false),
						new SampleColumn("Status", "Status", "status", "Status", null, null, null, false, false, ViewColumn.Flag.COLOR)),
				List.of(new GenericAction("New Contact", "@Command([Compose]; \"Contact\")")),
				"author, lastName", 1, List.of("_cuser")));
		// The targets cover alias lookup that ignores case, a parenthesized view name, and a URL
		// left as it is.
		analysis.navigators.add(new SampleNavigator("Main", List.of(), List.of(
				new SampleNavigatorEntry("People", NavigatorEntry.Type.FORM, "person"),
				new SampleNavigatorEntry("By author", NavigatorEntry.Type.VIEW, "(By Author)"),
				new SampleNavigatorEntry("Help", NavigatorEntry.Type.URL, "https://example.com/help"))));
		// This is not a system cursor, so it is listed together with its alias activeContacts.
		analysis.storedCursors.add(new SampleStoredCursor("Active", List.of("activeContacts"), false, "lastName, status", "status = 'A'", 0, List.of("lastName")));
		// Two entries with roles, plus a role list. The ACL generator adds one entry per role
		// after the entries.
		analysis.acl = new SampleACL(
				List.of(new SampleACLEntry(1, "Admin", 6, List.of("[Editor]")), new SampleACLEntry(0, "-Default-", 2, List.of())),
				List.of("[Editor]", "[Reader]"));
		return analysis;
	}

	/**
	 * The lists are public and live: callers add elements directly, and the getters return those
	 * same lists, so any generator run afterwards sees the additions.
	 */
	public static class SampleAnalysis implements Analysis {
		public final List<Form> forms = new ArrayList<Form>();
		public final List<View> views = new ArrayList<View>();
		public final List<Navigator> navigators = new ArrayList<Navigator>();
		public final List<StoredCursor> storedCursors = new ArrayList<StoredCursor>();
		/**
		 * The constructor leaves this null. sample sets it, but the hand-built test analyses do
		 * not.
		 */
		public ACL acl;
		private final String name;
		private final String title;

		public SampleAnalysis(String name, String title) {
			this.name = name;
			this.title = title;
		}
		@Override public String getName() { return name; }
		@Override public String getTitle() { return title; }
		@Override public Collection<Form> getForms() { return forms; }
		@Override public Collection<View> getViews() { return views; }
		@Override public Collection<Navigator> getNavigators() { return navigators; }
		@Override public Collection<StoredCursor> getStoredCursors() { return storedCursors; }
		@Override public ACL getACL() { return acl; }
	}

	/**
	 * A field whose label and required flag are stored here, with every other setting passed up to
	 * AbstractField.
	 */
	public static class SampleField extends AbstractField {
		private final String label;
		private final boolean required;

		public SampleField(String name, String label, Type type, UIType uiType, boolean required, EnumSet<Flag> flags, String... choices) {
			// The placeholder is Enter plus the label, and a required field gets a validation
			// formula that fails on an empty value. The other settings passed up are constants,
			// and the choices become a fixed-size list backed by the array.
			super(name, type, uiType, InputType.NORMAL, flags, Arrays.asList(choices), "Enter " + label, false, null,
					null, null, required ? "@If(@ThisValue = \"\"; @Failure(\"Required\"); @Success)" : null, null);
			this.label = label;
			this.required = required;
		}
		@Override public String getLabel() { return label; }
		@Override public boolean isRequired() { return required; }
	}

	/**
	 * A form that keeps its fields and actions as the caller's lists, without copying them.
	 */
	public static class SampleForm extends AbstractForm {
		private final boolean system;
		private final List<FormField> fields;
		private final List<Action> actions;

		public SampleForm(String name, List<String> aliases, boolean system, List<FormField> fields, List<Action> actions) {
			super(name, aliases);
			this.system = system;
			this.fields = fields;
			this.actions = actions;
		}
		@Override public boolean isSystemForm() { return system; }
		@Override public List<FormField> getFields() { return fields; }
		@Override public List<Action> getActions() { return actions; }
	}

	/**
	 * A plain column value object: every getter returns exactly what the constructor received.
	 */
	public static class SampleColumn implements ViewColumn {
		private final String name, title, valueExpression, nativeValueExpression, sortExpression, nativeSortExpression;
		private final SortOrder sortOrder;
		private final boolean categorized, hidden;
		private final List<Flag> flags;

		public SampleColumn(String name, String title, String valueExpression, String nativeValueExpression, String sortExpression,
				String nativeSortExpression, SortOrder sortOrder, boolean categorized, boolean hidden, Flag... flags) {
			this.name = name;
			this.title = title;
			this.valueExpression = valueExpression;
			this.nativeValueExpression = nativeValueExpression;
			this.sortExpression = sortExpression;
			this.nativeSortExpression = nativeSortExpression;
			this.sortOrder = sortOrder;
			this.categorized = categorized;
			this.hidden = hidden;
			// List.of copies the flag array into an unmodifiable list and throws on a null flag.
			// Passing no flags gives an empty list.
			this.flags = List.of(flags);
		}
		@Override public String getName() { return name; }
		@Override public String getTitle() { return title; }
		@Override public String getNativeValueExpression() { return nativeValueExpression; }
		@Override public String getValueExpression() { return valueExpression; }
		@Override public String getNativeSortExpression() { return nativeSortExpression; }
		@Override public String getSortExpression() { return sortExpression; }
		@Override public boolean isCategorized() { return categorized; }
		@Override public boolean isHidden() { return hidden; }
		@Override public SortOrder getSortOrder() { return sortOrder; }
		@Override public Collection<Flag> getFlags() { return flags; }
	}

	/** A view that is also a stored cursor, so its cursor definition is carried inline. */
	public static class SampleView extends AbstractView implements StoredCursor {
		private final String selectionQuery, nativeSelectionQuery, editForm, detailForm, extract;
		private final List<ViewColumn> columns;
		private final List<Action> actions;
		private final int categoryCount;
		private final List<String> orderBy;

		public SampleView(String name, List<String> aliases, String selectionQuery, String nativeSelectionQuery, String editForm, String detailForm,
				List<ViewColumn> columns, List<Action> actions, String extract, int categoryCount, List<String> orderBy) {
			super(name, aliases);
			this.selectionQuery = selectionQuery;
			this.nativeSelectionQuery = nativeSelectionQuery;
			this.editForm = editForm;
			this.detailForm = detailForm;
			this.columns = columns;
			this.actions = actions;
			this.extract = extract;
			this.categoryCount = categoryCount;
			this.orderBy = orderBy;
		}
		@Override public List<ViewColumn> getColumns() { return columns; }
		@Override public String getNativeSelectionQuery() { return nativeSelectionQuery; }
		@Override public String getSelectionQuery() { return selectionQuery; }
		@Override public String getEntryEditForm() { return editForm; }
		@Override public String getEntryDetailForm() { return detailForm; }
		@Override public List<Action> getActions() { return actions; }
		/**
		 * This is always null in the sample.
		 */
		@Override public String getNativeFormFormula() { return null; }
		@Override public String getExtract() { return extract; }
		/**
		 * The StoredCursor query is the view's selection query, so both places in the design show
		 * the same text.
		 */
		@Override public String getQuery() { return selectionQuery; }
		@Override public int getCategoryCount() { return categoryCount; }
		@Override public List<String> getOrderBy() { return orderBy; }
	}

	/**
	 * Keeps the caller's entry list, whose order is the order the generator sees.
	 */
	public static class SampleNavigator extends AbstractNavigator {
		private final List<NavigatorEntry> entries;

		public SampleNavigator(String name, List<String> aliases, List<NavigatorEntry> entries) {
			super(name, aliases);
			this.entries = entries;
		}
		@Override public List<NavigatorEntry> getEntries() { return entries; }
	}

	/**
	 * Adds nothing to its base; it only makes the entry constructor reachable from here.
	 */
	public static class SampleNavigatorEntry extends AbstractNavigatorEntry {
		public SampleNavigatorEntry(String title, Type type, String target) {
			super(title, type, target);
		}
	}

	/**
	 * A cursor that is not a view. It extends the element base directly for its name and aliases,
	 * and answers isSystemView from its own flag.
	 */
	public static class SampleStoredCursor extends AbstractAnalysisElement implements StoredCursor {
		private final boolean system;
		private final String extract, query;
		private final int categoryCount;
		private final List<String> orderBy;

		public SampleStoredCursor(String name, List<String> aliases, boolean system, String extract, String query, int categoryCount, List<String> orderBy) {
			super(name, aliases);
			this.system = system;
			this.extract = extract;
			this.query = query;
			this.categoryCount = categoryCount;
			this.orderBy = orderBy;
		}
		@Override public String getExtract() { return extract; }
		@Override public String getQuery() { return query; }
		@Override public int getCategoryCount() { return categoryCount; }
		@Override public List<String> getOrderBy() { return orderBy; }
		@Override public boolean isSystemView() { return system; }
	}

	public static class SampleACLEntry extends AbstractACLEntry {
		/**
		 * The argument order is type, id, rights, roles, which matches the numbers in the ACL
		 * test's expected entries.
		 */
		public SampleACLEntry(int type, String id, int rights, Collection<String> roles) {
			super(type, id, rights, roles);
		}
	}

	/**
	 * Returns the entries and roles as given. The ACL generator writes the entries first and then
	 * one entry per role.
	 */
	public static class SampleACL implements ACL {
		private final List<ACLEntry> entries;
		private final List<String> roles;

		public SampleACL(List<ACLEntry> entries, List<String> roles) {
			this.entries = entries;
			this.roles = roles;
		}
		@Override public List<ACLEntry> getEntries() { return entries; }
		@Override public List<String> getRoles() { return roles; }
		/**
		 * No modification time is supplied.
		 */
		@Override public Date getLastModified() { return null; }
	}
}
