/*
 * Permission for one invoiceNoId, or named UpdateInvoiceNo.* with a null id, checked through
 * ORS_UTIL.COMPANY_PRIV with that id as the second argument. Binding this object gives
 * :invoiceNoId from getInvoiceNoId.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class UpdateInvoiceNoPermission extends BasicCrmPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateInvoiceNoPermission.class);
  private static final long serialVersionUID = 1L;

  private Long m_invoiceNoId;

  public UpdateInvoiceNoPermission() {
    super("UpdateInvoiceNo.*", -1);
  }

  /**
   * As an example, 100L yields the name UpdateInvoiceNo.100, and null yields UpdateInvoiceNo.null.
   */
  public UpdateInvoiceNoPermission(Long invoiceNoId) {
    super("UpdateInvoiceNo." + invoiceNoId, -1);
    m_invoiceNoId = invoiceNoId;
  }

  public Long getInvoiceNoId() {
    return m_invoiceNoId;
  }

  /**
   * Both branches select one COMPANY_PRIV value from DUAL and differ only in the level argument.
   * Other levels return null without a query.
   */
  @Override
  public Object[][] execCheckLevelData(int level) throws ProcessingException {
    if (level == LEVEL_OWN) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN), :invoiceNoId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    if (level == LEVEL_OWN_OE) {
      return
        SQL.select(""
          + "SELECT  ORS_UTIL.COMPANY_PRIV(::level(BasicCrmPermission.LEVEL_OWN_OE), :invoiceNoId, :userNr, :organisationUid) "
          + "FROM    DUAL"
          , new Object[] { this });
    }
    return null;
  }

}
