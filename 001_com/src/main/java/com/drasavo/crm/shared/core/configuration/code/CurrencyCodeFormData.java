package com.drasavo.crm.shared.core.configuration.code;

import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Currency code form data.
 */
public class CurrencyCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public BaseCurrency getBaseCurrency() {
    return getFieldByClass(BaseCurrency.class);
  }

  public ExchangeRate getExchangeRate() {
    return getFieldByClass(ExchangeRate.class);
  }

  public CurrencyDate getCurrencyDate() {
    return getFieldByClass(CurrencyDate.class);
  }

  public Shortcut getShortcut() {
    return getFieldByClass(Shortcut.class);
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public class BaseCurrency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class ExchangeRate extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public class CurrencyDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class Shortcut extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
