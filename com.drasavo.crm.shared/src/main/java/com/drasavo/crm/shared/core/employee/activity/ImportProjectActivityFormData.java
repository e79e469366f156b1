/*
 * Form data in which a business key and an activity group Uid are plain properties, while currency
 * and exchange date are Scout value fields reached by class lookup. prepareCreate and create of
 * the import service exchange form data of this general kind.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ImportProjectActivityFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;
  private Uid m_activityGroup;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  /**
   * Currency holds a Uid and ExchangeDate holds a Date. Their values are read through the field
   * objects that getCurrency and getExchangeDate return, not through plain getters.
   */
  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public static class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  public Uid getActivityGroup() {
    return m_activityGroup;
  }

  public void setActivityGroup(Uid activityGroup) {
    m_activityGroup = activityGroup;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
