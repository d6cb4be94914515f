/*
 * Builds a JSON object whose "entries" array lists each ACL entry, then one object per role name.
 */
package com.pelmerio.design.analysis.generator;

import com.pelmerio.commons.json.JsonArray;
import com.pelmerio.commons.json.JsonObject;
import com.pelmerio.design.analysis.ACL;
import com.pelmerio.design.analysis.ACLEntry;
import com.pelmerio.design.analysis.Analysis;
import com.pelmerio.design.analysis.AnalysisProcessor;

public class PelmerioDesignACLGenerator implements AnalysisProcessor<JsonObject> {
	public static final String UNID_ACL_DOCUMENT = "acl";
	public static final String JSON_PROP_ENTRY_ROLES = "roles";

	@Override
	public JsonObject process(Analysis analysis) throws Exception {
		JsonObject resultAcl = new JsonObject();
		
		JsonArray entries = new JsonArray();
		
		// A failure in getACL propagates, so no partial result is returned.
		ACL acl = analysis.getACL();
		
		for(ACLEntry entry : acl.getEntries()) {
			JsonObject e = new JsonObject();
			e.put("id", entry.getId());
			e.put("rights", entry.getRights());
			e.put("type", entry.getType());
			// Each entry's role set becomes a JSON array under this key.
			e.put(JSON_PROP_ENTRY_ROLES, new JsonArray(entry.getRoles()));
			
			entries.add(e);
		}
		
		// Roles are emitted as entries of type 3 without rights
		for(String role : acl.getRoles()) {
			// Role objects omit the roles key, so readers must tolerate its absence.
			JsonObject e = new JsonObject();
			e.put("id", role);
			e.put("rights", 0);
			e.put("type", 3);
			
			entries.add(e);
		}
		
		// Entries precede roles: two entries and one role yield a three-element array.
		resultAcl.put("entries", entries);
		
		return resultAcl;
	}

}
