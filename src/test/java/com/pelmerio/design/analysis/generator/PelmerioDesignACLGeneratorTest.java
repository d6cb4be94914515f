/*
 * Pins the ACL text for the sample. Its two entries come first, unchanged, followed by one entry
 * per listed role with rights 0, type 3 and no roles key.
 */
package com.pelmerio.design.analysis.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pelmerio.design.example.Example;

import org.junit.jupiter.api.Test;

class PelmerioDesignACLGeneratorTest {

	@Test
	void entriesThenOneEntryPerRole() throws Exception {
		assertEquals("{\"entries\":[{\"id\":\"Admin\",\"rights\":6,\"type\":1,\"roles\":[\"[Editor]\"]},"
				+ "{\"id\":\"-Default-\",\"rights\":2,\"type\":0,\"roles\":[]},"
				+ "{\"id\":\"[Editor]\",\"rights\":0,\"type\":3},{\"id\":\"[Reader]\",\"rights\":0,\"type\":3}]}",
				new PelmerioDesignACLGenerator().process(Example.sample()).toString());
	}
}
