/*
 * Stores an access-control entry's type, id, rights and role names as values fixed at construction
 * and read back through getters.
 */
package com.pelmerio.design.analysis.impl;

import com.pelmerio.design.analysis.ACLEntry;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class AbstractACLEntry implements ACLEntry {
    private final int type;
    private final String id;
    private final int rights;
    private final Set<String> roles;

    public AbstractACLEntry(int type, String id, int rights, Collection<String> roles) {
        this.type = type;
        this.id = id;
        this.rights = rights;
        // The private copy drops duplicate role names and keeps later edits to the caller's
        // collection out of this entry; getRoles hands out only a read-only view of it, and a null
        // collection makes this copy throw.
        this.roles = new HashSet<String>(roles);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getRights() {
        return rights;
    }
    
    @Override
    public Set<String> getRoles() {
        return Collections.unmodifiableSet(roles);
    }
}
