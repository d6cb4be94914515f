/*
 * Read-only view of an access list: entries, role names, modification time.
 */
package com.pelmerio.design.analysis;

import java.util.Date;
import java.util.List;

public interface ACL {
	List<ACLEntry> getEntries();
	List<String> getRoles();
	Date getLastModified();
}
