/*
 * Holds three String fields of a wizard form, each reached through getFieldByClass with its own
 * nested class. There are no plain properties, so all data travels through these holders.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class KOCriterionWizardFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Explicit no-argument constructor with an empty body.
   */
  public KOCriterionWizardFormData() {
  }

  public RefusalCause getRefusalCause() {
    return (RefusalCause) getFieldByClass(RefusalCause.class);
  }

  public RefusalText getRefusalText() {
    return (RefusalText) getFieldByClass(RefusalText.class);
  }

  public PlaceHolder getPlaceHolder() {
    return (PlaceHolder) getFieldByClass(PlaceHolder.class);
  }

  /**
   * RefusalCause holds a String, just like RefusalText and PlaceHolder.
   */
  public class RefusalCause extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class RefusalText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PlaceHolder extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
