/*
 * Form data for activating attribute codes; it adds no fields of its own.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AttributeActivateCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
