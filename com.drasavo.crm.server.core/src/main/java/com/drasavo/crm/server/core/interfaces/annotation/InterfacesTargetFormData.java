/*
 * Type annotation, kept at run time, that ties a class to a Scout AbstractFormData subclass and to
 * a numeric domain key id; neither value has a default.
 */
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface InterfacesTargetFormData {
  Class<? extends AbstractFormData> formDataClass();

  long domainKeyId();
}
