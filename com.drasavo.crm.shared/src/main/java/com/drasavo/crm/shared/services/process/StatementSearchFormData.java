/*
 * Statement search criteria made of five field-data entries looked up by class: a TEV date range,
 * a currency, and a balance range. No check ties the lower ends of the ranges to the upper ends.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class StatementSearchFormData extends AbstractFormData
{
  private static final long serialVersionUID = 1L;

  public TEVDateFrom getTEVDateFrom()
  {
    return getFieldByClass(TEVDateFrom.class);
  }

  public TEVDateTo getTEVDateTo()
  {
    return getFieldByClass(TEVDateTo.class);
  }

  public Currency getCurrency()
  {
    return getFieldByClass(Currency.class);
  }

  public BalanceFrom getBalanceFrom()
  {
    return getFieldByClass(BalanceFrom.class);
  }

  public BalanceTo getBalanceTo()
  {
    return getFieldByClass(BalanceTo.class);
  }

  /**
   * TEVDateFrom and TEVDateTo both hold java.util.Date values; they are paired only by name, not
   * by any check in this class.
   */
  public class TEVDateFrom extends AbstractValueFieldData<java.util.Date>
  {
    private static final long serialVersionUID = 1L;
  }

  public class TEVDateTo extends AbstractValueFieldData<java.util.Date>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The currency is kept as free text and is not validated here.
   */
  public class Currency extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * BalanceFrom and BalanceTo hold Doubles, so each end of the range can be left null on its own.
   */
  public class BalanceFrom extends AbstractValueFieldData<Double>
  {
    private static final long serialVersionUID = 1L;
  }

  public class BalanceTo extends AbstractValueFieldData<Double>
  {
    private static final long serialVersionUID = 1L;
  }
}
