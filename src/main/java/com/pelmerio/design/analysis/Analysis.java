/*
 * Design analysis root giving name, title and throwing accessors for forms, views, navigators,
 * stored cursors and the ACL.
 */
package com.pelmerio.design.analysis;

import java.util.Collection;

public interface Analysis {
	String getName();
	String getTitle();
	
	Collection<Form> getForms() throws Exception;
	Collection<View> getViews() throws Exception;
	Collection<Navigator> getNavigators() throws Exception;
	Collection<StoredCursor> getStoredCursors() throws Exception;
	ACL getACL() throws Exception;
}
