/*
 * Row-level permission for reading the ticket management of one business: the base class gets the
 * permission name and a null partition, and the business key is kept for checks to read.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class ReadTicketManagementPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Final, so the key is fixed for the lifetime of the permission.
   */
  private final BusinessKey m_businessKey;

  public ReadTicketManagementPermission(BusinessKey businessKey) {
    super("ReadTicketManagementPermission", null);
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
