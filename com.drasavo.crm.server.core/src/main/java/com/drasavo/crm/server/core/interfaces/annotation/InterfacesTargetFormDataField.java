/*
 * Run-time annotation for fields and methods with one name string and no default, so every use of
 * it must give a name.
 */
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface InterfacesTargetFormDataField {
	/**
	 * Columname the relevant column of the formdata
	 */
	String name();
}
