/*
 * Named navigator element holding an ordered list of navigation entries.
 */
package com.pelmerio.design.analysis;

import java.util.List;

public interface Navigator extends AnalysisElementBase {
	List<NavigatorEntry> getEntries();
}
