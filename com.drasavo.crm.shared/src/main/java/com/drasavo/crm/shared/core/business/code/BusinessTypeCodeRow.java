/*
 * Holds one business type row as loaded for the code type. Beyond the inherited code row data, it
 * carries one Uid per setting of the type and one boolean flag, each with a plain getter and
 * setter. BusinessTypeCodeType names this class as its row type and casts each loaded row to it
 * before building a code. Any row handed to that code type must therefore be of this class.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Code row of a business type with the settings of the type.
 */
public class BusinessTypeCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * Each Uid field stays null until set. No setter checks or converts its argument, so a null
   * passed in is stored as given.
   */
  private Uid m_customerUid;
  private Uid m_priceUid;
  private Uid m_endDateUid;
  private Uid m_projectActivityGroupUid;
  private Uid m_businessManagementUid;
  private Uid m_ticketManagementUid;
  private Uid m_ticketClassificationSchemaUid;
  private Uid m_ticketPhaseSchemaUid;
  private Uid m_productCountUid;
  private Uid m_deliveryCountUid;
  /**
   * This flag is a primitive, so it reads false rather than null when the loader never sets it.
   */
  private boolean m_hasCapturePlan;
  private Uid m_linkingUid;

  public Uid getCustomerUid() {
    return m_customerUid;
  }

  public void setCustomerUid(Uid customerUid) {
    m_customerUid = customerUid;
  }

  public Uid getPriceUid() {
    return m_priceUid;
  }

  public void setPriceUid(Uid priceUid) {
    m_priceUid = priceUid;
  }

  public Uid getEndDateUid() {
    return m_endDateUid;
  }

  public void setEndDateUid(Uid endDateUid) {
    m_endDateUid = endDateUid;
  }

  public Uid getProjectActivityGroupUid() {
    return m_projectActivityGroupUid;
  }

  public void setProjectActivityGroupUid(Uid projectActivityGroupUid) {
    m_projectActivityGroupUid = projectActivityGroupUid;
  }

  public Uid getBusinessManagementUid() {
    return m_businessManagementUid;
  }

  public void setBusinessManagementUid(Uid businessManagementUid) {
    m_businessManagementUid = businessManagementUid;
  }

  public Uid getTicketManagementUid() {
    return m_ticketManagementUid;
  }

  public void setTicketManagementUid(Uid ticketManagementUid) {
    m_ticketManagementUid = ticketManagementUid;
  }

  public Uid getTicketClassificationSchemaUid() {
    return m_ticketClassificationSchemaUid;
  }

  public void setTicketClassificationSchemaUid(Uid ticketClassificationSchemaUid) {
    m_ticketClassificationSchemaUid = ticketClassificationSchemaUid;
  }

  public Uid getTicketPhaseSchemaUid() {
    return m_ticketPhaseSchemaUid;
  }

  public void setTicketPhaseSchemaUid(Uid ticketPhaseSchemaUid) {
    m_ticketPhaseSchemaUid = ticketPhaseSchemaUid;
  }

  public Uid getProductCountUid() {
    return m_productCountUid;
  }

  public void setProductCountUid(Uid productCountUid) {
    m_productCountUid = productCountUid;
  }

  public Uid getDeliveryCountUid() {
    return m_deliveryCountUid;
  }

  public void setDeliveryCountUid(Uid deliveryCountUid) {
    m_deliveryCountUid = deliveryCountUid;
  }

  /**
   * With the is prefix plus the field name, Java Beans naming sees the property as hasCapturePlan,
   * which matches the setter.
   */
  public boolean isHasCapturePlan() {
    return m_hasCapturePlan;
  }

  public void setHasCapturePlan(boolean hasCapturePlan) {
    m_hasCapturePlan = hasCapturePlan;
  }

  public Uid getLinkingUid() {
    return m_linkingUid;
  }

  public void setLinkingUid(Uid linkingUid) {
    m_linkingUid = linkingUid;
  }
}
