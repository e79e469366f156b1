/*
 * Form data for a product entry on a business. It carries an integer quantity, BigDecimal amounts,
 * a currency and a product as Uid values, and an exchange date; each is field data looked up by
 * class. A BusinessKey is kept as a plain property outside the field tree.
 */
package com.drasavo.crm.shared.core.business.product;

import java.math.BigDecimal;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

public class BusinessProductFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Integer allows null, so an empty quantity stays distinct from zero.
   */
  public static class Quantity extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }

  public static class Discount extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Discount getDiscount() {
    return getFieldByClass(Discount.class);
  }
  /**
   * This is a plain property, not field data, so getFieldByClass does not reach it. Its setter
   * sits at the end of the class.
   */
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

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
  private Date m_exchangeDate;

  public static class Product extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  /**
   * NetPrice and BasePrice are separate fields. Nothing here derives either one from the other or
   * from Discount.
   */
  public static class NetPrice extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public NetPrice getNetPrice() {
    return getFieldByClass(NetPrice.class);
  }

  public static class BasePrice extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public BasePrice getBasePrice() {
    return getFieldByClass(BasePrice.class);
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
