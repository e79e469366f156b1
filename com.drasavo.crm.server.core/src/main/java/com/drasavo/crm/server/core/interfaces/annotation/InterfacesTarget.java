package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime on fields or methods; names the domain column a stage 2 value is written to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface InterfacesTarget {
	/**
	 * Column name of the relevant domain entity for the stage 2 relation
	 * mapping
	 */
	String column();

	/**
	 * Marks the target column as mandatory
	 */
	boolean isMandatory() default false;
}
