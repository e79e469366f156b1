/*
 * Form data for dependent attribute codes. It adds one field to the inherited attribute code
 * fields: DependingOn, whose value is an array of code Uids, fetched by its class from the base
 * form data.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Attribute dependent code form data.
 */
public class AttributeDependentCodeFormData extends AttributeCodeFormData {
  private static final long serialVersionUID = 1L;

  public DependingOn getDependingOn() {
    return getFieldByClass(DependingOn.class);
  }

  public class DependingOn extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }
}
