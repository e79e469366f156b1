/*
 * Search form data with two String fields, CardNo and GFNo, each fetched by its class through
 * getFieldByClass; it holds no other state.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CSVCaseGeneratorAdvancedLogSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public CSVCaseGeneratorAdvancedLogSearchFormData() {
  }

  public CardNo getCardNo() {
    return getFieldByClass(CardNo.class);
  }

  public GFNo getGFNo() {
    return getFieldByClass(GFNo.class);
  }

  /**
   * CSVCaseGeneratorLogSearchFormData declares the same two fields with the same types.
   */
  public class CardNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CardNo() {
    }
  }

  public class GFNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public GFNo() {
    }
  }
}
