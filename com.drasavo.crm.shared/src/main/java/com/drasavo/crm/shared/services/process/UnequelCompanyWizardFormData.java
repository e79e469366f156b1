/*
 * Holds a single Boolean value field, IsUnequalEcoAuth, reached by looking it up through its inner
 * class; its value can be true, false, or null while unset.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class UnequelCompanyWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public IsUnequalEcoAuth getIsUnequalEcoAuth() {
    return getFieldByClass(IsUnequalEcoAuth.class);
  }

  public class IsUnequalEcoAuth extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
