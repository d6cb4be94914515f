// Stand-in for the com.pelmerio.commons library, which no registry serves: see README.
package com.pelmerio.commons.serialize.annotations;

/**
 * The scope a pojo is serialized for; BOTH is the only one that callers use.
 */
public enum SerializeScope {
	BOTH
}
