/*
 * Search data holding a single String field for a card number; callers fetch that field through
 * getCardNr and read or set its value there.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CardNrPersonWizardSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public CardNrPersonWizardSearchFormData() {
    super();
  }

  public CardNr getCardNr() {
    return getFieldByClass(CardNr.class);
  }

  public class CardNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
