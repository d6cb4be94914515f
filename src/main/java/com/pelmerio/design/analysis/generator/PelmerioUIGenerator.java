/*
 * Converts an analysis into one JSON object holding its name, its title, and arrays of forms,
 * schemas, views, navigators and stored cursors. process runs one step per kind. Each step fills a
 * case-insensitive TreeMap keyed by file name or title, so each array comes out sorted ignoring
 * case, and a later entry with an equal key replaces the earlier one. Every element first gets a
 * name and aliases header from processAnalysisElementBase. A Design* object is then filled from
 * the analysis and serialized under "design" by the shared annotation-based serializer. Stored
 * cursors appear as their own entries and also inside any view that is a StoredCursor.
 */
package com.pelmerio.design.analysis.generator;

import com.pelmerio.commons.json.JsonArray;
import com.pelmerio.commons.json.JsonObject;
import com.pelmerio.commons.json.binding.JsonObjectPojoSerializer;
import com.pelmerio.commons.model.PojoJsonIntrospectorAnotationImpl;
import com.pelmerio.commons.serialize.annotations.SerializeScope;
import com.pelmerio.commons.util.StringUtil;
import com.pelmerio.design.DesignAction;
import com.pelmerio.design.DesignForm;
import com.pelmerio.design.DesignFormComponent;
import com.pelmerio.design.DesignFormComponentValue;
import com.pelmerio.design.DesignNavigator;
import com.pelmerio.design.DesignNavigatorComponent;
import com.pelmerio.design.DesignStoredCursor;
import com.pelmerio.design.DesignView;
import com.pelmerio.design.DesignViewColumn;
import com.pelmerio.design.DesignViewComponent;
import com.pelmerio.design.analysis.Action;
import com.pelmerio.design.analysis.Analysis;
import com.pelmerio.design.analysis.AnalysisElementBase;
import com.pelmerio.design.analysis.AnalysisProcessor;
import com.pelmerio.design.analysis.Form;
import com.pelmerio.design.analysis.FormField;
import com.pelmerio.design.analysis.Navigator;
import com.pelmerio.design.analysis.NavigatorEntry;
import com.pelmerio.design.analysis.StoredCursor;
import com.pelmerio.design.analysis.View;
import com.pelmerio.design.analysis.ViewColumn;
import com.pelmerio.design.util.PelmerioDesignUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PelmerioUIGenerator implements AnalysisProcessor<JsonObject> {
	
	/**
	 * Used by processAnalysisElementBase whenever StringUtil.isEmpty accepts an element's name.
	 */
	public static final String BASENAME_UNTITIED = "(Untitled)";
	/**
	 * A case-insensitive map from field name to component type, consulted only for NORMAL fields
	 * of type NUMBER, TEXT or UNKNOWN. A field named "Picture" becomes "form-image" instead of
	 * "form-textfield".
	 */
	private static final Map<String, String> FIELD_TYPE_OVERRIDES = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
		private static final long serialVersionUID = 1L;
		{
			put("picture", "form-image");
		}
	};

	/**
	 * A single serializer instance converts every design object that this generator produces.
	 */
	private JsonObjectPojoSerializer serializer = new JsonObjectPojoSerializer(PojoJsonIntrospectorAnotationImpl.get());
  

	@Override
	public JsonObject process(Analysis analysis) throws Exception {
		JsonObject result = new JsonObject();
		result.put("name", analysis.getName());
		result.put("title", analysis.getTitle());
		processForms(analysis, result);
		processSchemas(analysis, result);
		processViews(analysis, result);
		processNavigators(analysis, result);
		processStoredCursors(analysis, result);
		return result;
	}
	
	private void processForms(Analysis analysis, JsonObject result) throws Exception {
		// Keys are compared ignoring case, so forms whose file names differ only in case collide
		// and the later one replaces the earlier.
		Map<String,Object> forms = new TreeMap<String,Object>( String.CASE_INSENSITIVE_ORDER );
		for(Form form : analysis.getForms()) {
			if( form.isSystemForm() ) {
			  continue;
			}
			JsonObject formObj = new JsonObject();
			processAnalysisElementBase(form, formObj);
			
			// The map stores this same formObj reference, so the "design" entry added at the end
			// of the loop body still reaches the output.
			forms.put( PelmerioDesignUtil.findFileName(form), formObj );

			DesignForm designForm = new DesignForm();
			designForm.setType("form-layout-doc");
			for( FormField field : form.getFields() ) {
			  DesignFormComponent designField = designForm.createComponent();
			  // Every component starts with an empty value type and display format.
			  designField.setValueType("");
			  designField.setDisplayFormat("");
			  
			  designField.setLabel( field.getLabel() );
			  designField.setPlaceholder( field.getPlaceholder() );
			  // The binding is the lowercased field name, so "Subject" becomes "subject".
			  designField.setValue( StringUtil.toString(field.getName()).toLowerCase() );
			  // Choice-based UI types (CHECKBOX, DIALOGLIST, DROPDOWN, LISTBOX, RADIO) also
			  // receive value choices. COLOR_PICKER, PASSWORD and TIMEZONE all become a plain text
			  // field.
			  switch( field.getUIType() ) {
			    case CHECKBOX:
			      designField.setType("form-checkbox");
			      appendValueChoices(designField,field);
			      break;
			    case COLOR_PICKER:
			      designField.setType("form-textfield");
			      break;
			    case DIALOGLIST:
			      // With the MULTIPLE flag the choices render as "form-checkbox"; without it they
			      // render as a single "form-select".
			      if( field.getFlags().contains(FormField.Flag.MULTIPLE) ) {
			        designField.setType("form-checkbox");
			      } else {
	          designField.setType("form-select");
			      }
			      appendValueChoices(designField,field);
			      break;
			    case DROPDOWN:
			      designField.setType("form-select");
			      appendValueChoices(designField,field);
			      break;
			    case LISTBOX:
	          if( field.getFlags().contains(FormField.Flag.MULTIPLE) ) {
              designField.setType("form-checkbox");
            } else {
              designField.setType("form-select");
            }
            appendValueChoices(designField,field);
			      break;
			    case NORMAL:
	          // NORMAL fields dispatch on the value type instead. Only NUMBER, TEXT and UNKNOWN
	          // consult FIELD_TYPE_OVERRIDES.
	          switch( field.getType() ) {
	            case BOOLEAN:
	              designField.setType("form-checkbox");
	              break;
	            case DATETIME:
	              designField.setType("form-datepicker");
	              break;
	            case NUMBER:
	            case TEXT:
	            case UNKNOWN:
	              if( FIELD_TYPE_OVERRIDES.containsKey(field.getName()) ) {
	                designField.setType(FIELD_TYPE_OVERRIDES.get(field.getName()));
	              } else {
	                designField.setType("form-textfield");
	              }
	              break;
	            case RICHTEXT:
	              designField.setType("form-richtext");
	              break;
	          }
			      break;
			    case PASSWORD:
			      designField.setType("form-textfield");
			      break;
			    case RADIO:
            designField.setType("form-radio");
            appendValueChoices(designField,field);
			      break;
			    case TEXTAREA:
            designField.setType("form-textarea");
			      break;
			    case TIMEZONE:
            designField.setType("form-textfield");
			      break;
			  }
			  // The input type is stored as its string form, and the four native scripts are
			  // copied for every field regardless of UI type.
			  designField.setInputType( StringUtil.toString(field.getInputType()) );
			  designField.setNativeDefaultValueScript(field.getNativeDefaultValueScript());
			  designField.setNativeTranslationScript(field.getNativeTranslationScript());
			  designField.setNativeValidationScript(field.getNativeValidationScript());
			  designField.setNativeValueChoicesScript(field.getNativeValueChoicesScript());
			}
			// A form action carries only its name and native script.
			for( Action action : form.getActions() ) {
			  DesignAction designAction = designForm.createAction();
		    designAction.setName( action.getName() );
        designAction.setNativeScript( action.getNativeScript() );
			}
			designForm.setHtmlTemplate( form.getHtmlTemplate() );
			// Serialization happens after all components, actions and the template are set, so
			// anything added later would be missing from the output.
			formObj.put("design", serializer.process2JSON(designForm, SerializeScope.BOTH));
			
			
		}

	    result.put("forms", new JsonArray(forms.values()));
	}
	
	private void processSchemas(Analysis analysis, JsonObject result) throws Exception {
		Map<String,Object> resultHolder = new TreeMap<String,Object>( String.CASE_INSENSITIVE_ORDER );
		
		JsonSchemaGenerator schemaGenerator = new JsonSchemaGenerator();
		// Schemas come from a fresh JsonSchemaGenerator run over the same analysis. Each one is
		// wrapped with its title as the name and an empty alias list.
		JsonArray schemas = schemaGenerator.process(analysis);
		for(int i = 0; i < schemas.size(); i++) {
			JsonObject schemaObj = schemas.getAsObject(i);
			JsonObject wrapper = new JsonObject();
			wrapper.put("name", schemaObj.getAsString("title"));
			wrapper.put("aliases", new JsonArray());
			wrapper.put("design", schemaObj);
			// Schemas are keyed by title (the form name), not by file name as forms are. Two forms
			// whose names differ only in case therefore leave a single schema.
			resultHolder.put( schemaObj.getAsString("title"), wrapper );
		}
		
		result.put("schemas", new JsonArray(resultHolder.values()));
	}

	private void processViews(Analysis analysis, JsonObject result) throws Exception {
		Map<String, Object> views = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
		for(View view : analysis.getViews()) {
			if( view.isSystemView() ) {
        continue;
      }
			JsonObject viewObj = new JsonObject();
			processAnalysisElementBase(view, viewObj);
			
			views.put( PelmerioDesignUtil.findFileName(view), viewObj );

			DesignView designView = new DesignView();
			designView.setType("view-list");
			designView.setTitle( view.getName() );
			designView.setQuery( view.getSelectionQuery() );
			designView.setNativeQuery( view.getNativeSelectionQuery() );
			designView.setDetailPage( view.getEntryDetailForm() );
			designView.setEditPage( view.getEntryEditForm() );
			// The cursor name is the last alias when there are any, otherwise the view name:
			// aliases ["All", "byDate"] give "byDate".
			List<String> aliases = view.getAliases();
			if( aliases != null && !aliases.isEmpty() ) {
			  designView.setCursorName( aliases.get(aliases.size()-1) );
			} else {
			  designView.setCursorName( view.getName() );
			}
			
			List<ViewColumn> columns = view.getColumns();
			
			StringBuilder orderBy = new StringBuilder();
			List<String> categories = new ArrayList<String>();
			List<String> displayLines = new ArrayList<String>();
			List<DesignViewColumn> designColumns = new ArrayList<DesignViewColumn>(columns.size());
			// Sorted columns feed categories or display lines and add to orderBy. Unsorted columns
			// can only fill display lines. Both lists are capped at three entries.
			for( ViewColumn col : columns ) {
         ViewColumn.SortOrder order = col.getSortOrder();
         if( null != order ) {
           
           // Add to categories or display lines, as appropriate
           
           if( !col.isHidden() ) {
             // Category keys are numbered by position, from keys[0] to keys[2]. A fourth
             // categorized sorted column falls through to the display lines if there is still
             // room.
             if( col.isCategorized() && categories.size() < 3 ) {
               String keyName = "keys[" + categories.size() + "]";
               // Creator and creation-date sort expressions get a formatting suffix: a first
               // categorized column sorted on "_cdate" yields "keys[0]|dateFromNow".
               if( "_cuser".equals( col.getSortExpression() ) ) {
                 keyName += "|userCn";
               } else if( "_cdate".equals( col.getSortExpression() ) ) {
                 keyName += "|dateFromNow";
               }
               categories.add( keyName );
             } else if( displayLines.size() < 3 ) {
               String valueExp = col.getValueExpression();
               if( StringUtil.isNotEmpty(valueExp) ) {
                 displayLines.add( cleanValueExpression(valueExp) );
               }
             }
           }
           
           // And handle sorting
           String orderByExp = col.getSortExpression();
           // Hidden sorted columns still contribute here. Columns sorted ascending on "a" and then
           // descending on "b" produce "a , b desc".
           if( StringUtil.isNotEmpty(orderByExp) ) {
             if( orderBy.length() > 0) {
               orderBy.append(" , ");
             }
             orderBy.append(orderByExp);
             if( order == ViewColumn.SortOrder.DESCENDING ) {
               orderBy.append(" desc");
             }
           }
         } else {
           // If it's not sorted and not hidden, then add its value expression, if any, to displayLines
           if( !col.isHidden() && displayLines.size() < 3 && null != col.getValueExpression() ) {
             displayLines.add( cleanValueExpression(col.getValueExpression()) );
           }
         }
         
         // Every column produces a design column, whether it is sorted, hidden or neither.
         DesignViewColumn designColumn = new DesignViewColumn();
         designColumn.setCategorized( col.isCategorized() );
         designColumn.setHidden( col.isHidden() );
         
         List<String> flags = new ArrayList<String>();
         for( ViewColumn.Flag flag : col.getFlags() ) {
           flags.add( flag.name().toLowerCase() );
         }
         // Column names are lowercased, the same way field bindings are.
         designColumn.setName( StringUtil.toString(col.getName()).toLowerCase() );
         designColumn.setNativeSortExpression( col.getNativeSortExpression() );
         designColumn.setNativeValueExpression( col.getNativeValueExpression() );
         designColumn.setSortExpression( col.getSortExpression() );
         designColumn.setTitle( col.getTitle() );
         designColumn.setValueExpression( col.getValueExpression() );
         designColumn.setFlags( flags );
         designColumns.add(designColumn);
			}
			designView.setColumns(designColumns);
			designView.setOrderBy( orderBy.toString() );
			if( displayLines.size() > 0 ) {
			  designView.setLine1( displayLines.get(0) );
			  if( displayLines.size() > 1 ) {
          designView.setLine2( displayLines.get(1) );
          if( displayLines.size() > 2 ) {
            designView.setLine3( displayLines.get(2) );
          }
        }
			}
			
			// A single category component carries up to three keys. When the first key is the
			// creator name, an image URL taken from the same key is added.
			if( !categories.isEmpty() ) {
			  DesignViewComponent cat = designView.createComponent();
        cat.setType("view-list-category");
        if( "keys[0]|userCn".equals( categories.get(0)) ) {
          cat.setImageUrl("keys[0]|userPhotoUrl");
        }
			  cat.setLine1( categories.get(0) );
			  if( categories.size() > 1 ) {
          cat.setLine2( categories.get(1) );
          if( categories.size() > 2 ) {
            cat.setLine3( categories.get(2) );
          }
        }
			}
			
			for( Action action : view.getActions() ) {
        DesignAction designAction = designView.createAction();
        designAction.setName( action.getName() );
        designAction.setNativeScript( action.getNativeScript() );
      }
			
			// A view that is also a stored cursor embeds the same cursor design that
			// processStoredCursors builds.
			if( view instanceof StoredCursor ) {
			  DesignStoredCursor designCursor = toDesignCursor( (StoredCursor)view );
			  designView.setCursor(designCursor);
			}
			designView.setNativeFormFormula( view.getNativeFormFormula() );
			
			viewObj.put("design", serializer.process2JSON(designView, SerializeScope.BOTH));
		}
		
	    result.put("views", new JsonArray(views.values()));
	}
	
	private void processNavigators(Analysis analysis, JsonObject result) throws Exception {
		Map<String, Object> navigators = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
		// Navigators are not filtered on any system flag, unlike forms, views and cursors.
		for(Navigator nav : analysis.getNavigators()) {
			JsonObject navObj = new JsonObject();
			processAnalysisElementBase(nav, navObj);
			
			navigators.put( PelmerioDesignUtil.findFileName(nav), navObj );
			
			DesignNavigator designNav = new DesignNavigator();
			
			// Every navigator gets these fixed defaults: empty about and home pages, currentUser
			// true and type "nav-navigator".
			designNav.setAboutPage("");
			designNav.setHomePage("");
			designNav.setCurrentUser(true);
			designNav.setType("nav-navigator");

			for( NavigatorEntry entry : nav.getEntries() ) {
			  DesignNavigatorComponent entryObj = designNav.createComponent();
			  entryObj.setIcon("");
			  entryObj.setLabel( entry.getTitle() );
			
			  String target = null;
			  // FORM and VIEW targets are resolved against all forms or views, system ones
			  // included. Any other entry type passes its target through unchanged.
			  switch( entry.getType() ) {
			    case FORM:
			      target = resolveAlias(analysis.getForms(), entry.getTarget());
			      break;
			    case VIEW:
			      target = resolveAlias(analysis.getViews(), entry.getTarget());
            break;
			    default:
			      target = entry.getTarget();
			  }
			
        // Every entry becomes a "nav-link", whatever its source type.
        entryObj.setType("nav-link");
			  entryObj.setPage(target);
			}
			
			navObj.put("design", serializer.process2JSON(designNav, SerializeScope.BOTH));
		}
		result.put("navigators", new JsonArray(navigators.values()));
	}
	
	/**
	 * Returns the file name of the first element that PelmerioDesignUtil.matchesName accepts for
	 * name. If none is accepted, name is returned unchanged.
	 */
	private static String resolveAlias(Collection<? extends AnalysisElementBase> elements, String name) {
	  for( AnalysisElementBase element : elements ) {
	    if( PelmerioDesignUtil.matchesName(element, name) ) {
	      return PelmerioDesignUtil.findFileName(element);
	    }
	  }
	  return name;
	}
	
	private void processStoredCursors(Analysis analysis, JsonObject result) throws Exception {
		Map<String, Object> cursors = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
		for(StoredCursor cursor : analysis.getStoredCursors()) {
			if( cursor.isSystemView() ) {
        continue;
      }
			JsonObject cursorObj = new JsonObject();
			processAnalysisElementBase(cursor, cursorObj);
			
			cursors.put( PelmerioDesignUtil.findFileName(cursor), cursorObj );
			
			DesignStoredCursor designCursor = toDesignCursor(cursor);
			
			cursorObj.put("design", this.serializer.process2JSON(designCursor, SerializeScope.BOTH));
			
		}
		result.put("storedCursors", new JsonArray(cursors.values()));
	}
	
	private void processAnalysisElementBase(AnalysisElementBase element, JsonObject result) throws Exception {
		String name = element.getName();
		if(StringUtil.isEmpty(name)) {
			name = BASENAME_UNTITIED;
		}
		
		result.put("name",name);
		// Aliases are copied as the element returns them.
		result.put("aliases", element.getAliases());
	}
	
	private static DesignStoredCursor toDesignCursor( StoredCursor cursor ) {
	  DesignStoredCursor designCursor = new DesignStoredCursor();
	  designCursor.setExtract(cursor.getExtract());
    designCursor.setQuery( cursor.getQuery() );
    designCursor.setCategoryCount( cursor.getCategoryCount() );
    designCursor.setOrderBy( cursor.getOrderBy() );
    // The same options value is set on every cursor.
    designCursor.setOptions(128);
    return designCursor;
	}

	private static void appendValueChoices(DesignFormComponent designField, FormField field) {
	  // A fresh list is set on every call, so choices never accumulate, and a field whose choices
	  // are null still gets an empty list.
	  designField.setValues(new ArrayList<DesignFormComponentValue>());
    List<String> values = field.getValueChoices();
    if( null != values ) {
      for( String val : values ) {
        String label;
        String value;
        // Choices may be written as "label|value"
        int pipeIndex = val.indexOf('|');
        // The split is at the first pipe: "Yes|1" gives label "Yes" and value "1", and "a|b|c"
        // gives label "a" and value "b|c". Without a pipe, label and value are the same string.
        if( pipeIndex > -1 ) {
          label = val.substring(0, pipeIndex);
          value = val.substring(pipeIndex+1);
        } else {
          label = val;
          value = val;
        }
        designField.getValues().add( new DesignFormComponentValue(value, label) );
      }
    }
	}
	
	private static String cleanValueExpression( String exp ) {
	  // Clean up expressions like: {key}
	  int open = exp.indexOf('{');
	  int close = exp.indexOf('}');
	  // Braces are stripped only when the first "{" is at the start and the first "}" is at the
	  // end. "{subject}" becomes "subject", while "{a}{b}" and "x{y}" stay unchanged.
	  if( open == 0 && close == exp.length()-1 ) {
	    return exp.substring(1, close);
	  } else {
	    return exp;
	  }
	}

}
