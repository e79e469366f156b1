/*
 * Form data of a dependent code: the base code form fields plus one DependingOn field, which is
 * fetched by its class through getFieldByClass.
 */
package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Dependent code form data.
 */
public class DependentCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public DependingOn getDependingOn() {
    return getFieldByClass(DependingOn.class);
  }

  /**
   * Value is an array of code uids, the same type that DependentCodeRow.getDependingOn returns.
   */
  public class DependingOn extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }
}
