/*
 * Turns a whole Analysis into a result of type T; may throw.
 */
package com.pelmerio.design.analysis;

public interface AnalysisProcessor<T> {
	T process(Analysis analysis) throws Exception;
}
