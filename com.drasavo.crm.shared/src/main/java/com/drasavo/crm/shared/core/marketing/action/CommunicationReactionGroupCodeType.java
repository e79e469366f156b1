/*
 * Code type for communication reaction groups; its codes come from the code table through
 * AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Communication Reaction Group codes (maintained in the code table).
 */
public class CommunicationReactionGroupCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Code type id that ties this type to its rows in the code table.
   */
  public static final long ID = 71080L;

  @Override
  public String getConfiguredText() {
    return "Communication Reaction Group";
  }
}
