// Stand-in for the com.pelmerio.commons library, which no registry serves: see README.
package com.pelmerio.commons.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.NopAnnotationIntrospector;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.pelmerio.commons.serialize.annotations.Serialize;

/**
 * Picks the fields marked @Serialize, inherited ones included, and nothing else: no getter or
 * public field is detected on its own.
 */
public class PojoJsonIntrospectorAnotationImpl extends NopAnnotationIntrospector {
	private static final long serialVersionUID = 1L;
	private static final PojoJsonIntrospectorAnotationImpl INSTANCE = new PojoJsonIntrospectorAnotationImpl();

	public static PojoJsonIntrospectorAnotationImpl get() {
		return INSTANCE;
	}

	@Override
	public VisibilityChecker<?> findAutoDetectVisibility(AnnotatedClass ac, VisibilityChecker<?> checker) {
		return checker.with(Visibility.NONE);
	}

	@Override
	public PropertyName findNameForSerialization(Annotated a) {
		return a.hasAnnotation(Serialize.class) ? PropertyName.USE_DEFAULT : null;
	}
}
