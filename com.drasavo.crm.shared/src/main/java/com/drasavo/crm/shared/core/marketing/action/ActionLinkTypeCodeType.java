/*
 * Code type for action link types, with one code constant, ExternalWebElementCode, that holds its
 * id and uid.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Action Link Type codes (maintained in the code table).
 */
public class ActionLinkTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 106715L;

  @Override
  public String getConfiguredText() {
    return "Action Link Type";
  }

  /**
   * External Web Element.
   */
  public static final class ExternalWebElementCode {
    public static final long ID = 189590658L;
    /**
     * The uid is built once, from the code id and this code type class, when the holder class is
     * initialised.
     */
    public static final Uid UID = Uid.create(ID, ActionLinkTypeCodeType.class);

    private ExternalWebElementCode() {
    }
  }
}
