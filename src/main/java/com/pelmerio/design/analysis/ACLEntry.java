/*
 * One access-list entry: an id with integer type, rights and role names.
 */
package com.pelmerio.design.analysis;

import java.util.Set;

public interface ACLEntry {
	int getType();
	String getId();
	int getRights();
	Set<String> getRoles();
}
