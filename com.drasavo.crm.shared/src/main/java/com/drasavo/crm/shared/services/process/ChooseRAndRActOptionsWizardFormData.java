/*
 * Holds the values of a two-field wizard form in the Scout form-data pattern: ChooseOption and
 * Placeholder each carry a String, and each getter returns the instance that the AbstractFormData
 * base keeps for its class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChooseRAndRActOptionsWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public class ChooseOption extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ChooseOption getChooseOption() {
    return getFieldByClass(ChooseOption.class);
  }

  public class Placeholder extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Placeholder getPlaceholder() {
    return getFieldByClass(Placeholder.class);
  }
}
