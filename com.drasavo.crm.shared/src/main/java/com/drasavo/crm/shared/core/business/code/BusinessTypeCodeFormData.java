/*
 * Holds the form data of a business type code. CodeFormData supplies the generic code fields, and
 * each nested class here adds one typed value with a getter that finds it by class through
 * getFieldByClass. Customer, price, product, delivery, end date, project activity group, business
 * and ticket management, the two ticket schemas and linking each hold a single Uid; only the
 * capture plan flag holds a Boolean.
 */
package com.drasavo.crm.shared.core.business.code;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

/**
 * A business type code: the generic code (names, owner, partitions) and what a business of the type has and how it is
 * managed.
 */
public class BusinessTypeCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each nested class is a typed value holder whose class doubles as the lookup key, so two fields
   * of one form data must not share a class.
   */
  public static class Customer extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Delegates to getFieldByClass rather than keeping a field, so the value lives in the form
   * data's own field registry.
   */
  public Customer getCustomer() {
    return getFieldByClass(Customer.class);
  }

  public static class Price extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Price getPrice() {
    return getFieldByClass(Price.class);
  }

  /**
   * Holds a Uid, like the other setting fields.
   */
  public static class Product extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public static class Delivery extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Delivery getDelivery() {
    return getFieldByClass(Delivery.class);
  }

  /**
   * A Boolean rather than a boolean, so the value can also be null, unlike isHasCapturePlan on the
   * business type code.
   */
  public static class CapturePlan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CapturePlan getCapturePlan() {
    return getFieldByClass(CapturePlan.class);
  }

  /**
   * Holds one Uid, the chosen management setting.
   */
  public static class BusinessManagement extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessManagement getBusinessManagement() {
    return getFieldByClass(BusinessManagement.class);
  }

  public static class TicketManagement extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TicketManagement getTicketManagement() {
    return getFieldByClass(TicketManagement.class);
  }

  public static class EndDate extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public EndDate getEndDate() {
    return getFieldByClass(EndDate.class);
  }

  public static class ProjectActivityGroup extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ProjectActivityGroup getProjectActivityGroup() {
    return getFieldByClass(ProjectActivityGroup.class);
  }

  /**
   * The two ticket schema fields are separate holders, each with its own Uid value.
   */
  public static class TicketPhaseSchema extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TicketPhaseSchema getTicketPhaseSchema() {
    return getFieldByClass(TicketPhaseSchema.class);
  }

  public static class TicketClassificationSchema extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TicketClassificationSchema getTicketClassificationSchema() {
    return getFieldByClass(TicketClassificationSchema.class);
  }

  /**
   * Holds one Uid for the linking setting.
   */
  public static class Linking extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Linking getLinking() {
    return getFieldByClass(Linking.class);
  }
}
