/*
 * Holds the values of one product entry for a project as a serializable form data object. The
 * project number is a plain member read and written directly. Product, description, prices,
 * quantity, discount, currency and exchange date live in inner value field data classes, reached
 * through getFieldByClass and ranked by @Order.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ProjectProductFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectProductFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Boxed, so it may be null; it is not part of the field lookup and must be set on its own with
   * setProject.
   */
  private Long m_project;

  public Long getProject() {
    return m_project;
  }

  public void setProject(Long value) {
    m_project = value;
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public BasePrice getBasePrice() {
    return getFieldByClass(BasePrice.class);
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }

  public DiscountPercent getDiscountPercent() {
    return getFieldByClass(DiscountPercent.class);
  }

  public FinalPrice getFinalPrice() {
    return getFieldByClass(FinalPrice.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  @Order(10.0)
  public class Product extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(20.0)
  public class Description extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * BasePrice, DiscountPercent and FinalPrice are independent Double fields; nothing in this class
   * computes the final price from base price, quantity and discount.
   */
  @Order(30.0)
  public class BasePrice extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Quantity holds a Long, so only whole units fit, and no lower bound is enforced here.
   */
  @Order(40.0)
  public class Quantity extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(50.0)
  public class DiscountPercent extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  @Order(60.0)
  public class FinalPrice extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Currency is a Long value kept beside ExchangeDate; neither is checked against the other here.
   */
  @Order(70.0)
  public class Currency extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(80.0)
  public class ExchangeDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

}
