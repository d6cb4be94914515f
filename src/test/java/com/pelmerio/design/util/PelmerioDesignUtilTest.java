/*
 * Checks how PelmerioDesignUtil turns a SampleNavigator's name and aliases into a file name, and
 * how it matches a searched name against an element's name and aliases.
 */
package com.pelmerio.design.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelmerio.design.example.Example.SampleNavigator;

import java.util.List;

import org.junit.jupiter.api.Test;

class PelmerioDesignUtilTest {

	@Test
	void fileNameIsTheLastAliasOrTheNameWithOneParenthesisPairShed() {
		// The last alias wins over the name, and "(Last)" sheds its parentheses.
		assertEquals("Last", PelmerioDesignUtil.findFileName(new SampleNavigator("Name", List.of("first", "(Last)"), List.of())));
		// Only the outer pair is shed, and an empty alias list falls back to the name.
		assertEquals("(Main)", PelmerioDesignUtil.findFileName("((Main))", List.of()));
		assertEquals("Main", PelmerioDesignUtil.findFileName("(Main)", null));
		// An unclosed parenthesis is kept as it stands.
		assertEquals("(Main", PelmerioDesignUtil.findFileName("(Main", null));
	}

	@Test
	void namesMatchByNameOrAliasIgnoringCaseAndParentheses() {
		SampleNavigator element = new SampleNavigator("(Main)", List.of("home", "(Start)"), List.of());
		assertTrue(PelmerioDesignUtil.matchesName(element, "MAIN"));
		assertTrue(PelmerioDesignUtil.matchesName(element, "(main)"));
		assertTrue(PelmerioDesignUtil.matchesName(element, "Home"));
		assertTrue(PelmerioDesignUtil.matchesName(element, "start"));
		assertFalse(PelmerioDesignUtil.matchesName(element, "other"));
		// Only one pair of parentheses is ignored, so a doubly wrapped search does not match.
		assertFalse(PelmerioDesignUtil.matchesName(element, "((main))"));
	}
}
