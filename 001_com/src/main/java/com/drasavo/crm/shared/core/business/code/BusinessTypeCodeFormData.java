package com.drasavo.crm.shared.core.business.code;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BusinessTypeCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }
  private Uid m_childUid;

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }

  public static class Customer extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Customer getCustomer() {
    return getFieldByClass(Customer.class);
  }

  public static class Price extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Price getPrice() {
    return getFieldByClass(Price.class);
  }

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

  public static class CapturePlan extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CapturePlan getCapturePlan() {
    return getFieldByClass(CapturePlan.class);
  }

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

  public Uid getCodeUid() {
    return m_codeUid;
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

  public static class Linking extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Linking getLinking() {
    return getFieldByClass(Linking.class);
  }

  public static class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }
}
