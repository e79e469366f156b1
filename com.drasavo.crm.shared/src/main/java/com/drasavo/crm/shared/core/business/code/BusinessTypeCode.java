/*
 * Business type code that exposes the settings stored in its BusinessTypeCodeRow. Each getter
 * reads one field of that row through getRow, which narrows the base class row to
 * BusinessTypeCodeRow, so the code adds no state of its own.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business type with the settings of the type (what a business of this type has and how it is managed).
 */
public class BusinessTypeCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public BusinessTypeCode(BusinessTypeCodeRow row) {
    super(row);
  }

  @Override
  protected BusinessTypeCodeRow getRow() {
    // The cast holds as long as the base class returns the row given to the constructor, which
    // only accepts a BusinessTypeCodeRow.
    return (BusinessTypeCodeRow) super.getRow();
  }

  public Uid getCustomerUid() {
    return getRow().getCustomerUid();
  }

  public Uid getPriceUid() {
    return getRow().getPriceUid();
  }

  public Uid getEndDateUid() {
    return getRow().getEndDateUid();
  }

  public Uid getProjectActivityGroupUid() {
    return getRow().getProjectActivityGroupUid();
  }

  public Uid getBusinessManagementUid() {
    return getRow().getBusinessManagementUid();
  }

  public Uid getTicketManagementUid() {
    return getRow().getTicketManagementUid();
  }

  public Uid getTicketClassificationSchemaUid() {
    return getRow().getTicketClassificationSchemaUid();
  }

  public Uid getTicketPhaseSchemaUid() {
    return getRow().getTicketPhaseSchemaUid();
  }

  public Uid getProductCountUid() {
    return getRow().getProductCountUid();
  }

  public Uid getDeliveryCountUid() {
    return getRow().getDeliveryCountUid();
  }

  /**
   * Returns a primitive boolean, while the other getters return Uids.
   */
  public boolean isHasCapturePlan() {
    return getRow().isHasCapturePlan();
  }

  public Uid getLinkingUid() {
    return getRow().getLinkingUid();
  }
}
