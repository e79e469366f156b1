package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Communication Reaction Attribute codes (maintained in the code table).
 */
public class CommunicationReactionAttributeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108225L;

  @Override
  public String getConfiguredText() {
    return "Communication Reaction Attribute";
  }

  /**
   * Bounce Reason.
   */
  public static final class BounceReasonCode {
    public static final long ID = 839075105L;
    public static final Uid UID = Uid.create(ID, CommunicationReactionAttributeCodeType.class);

    private BounceReasonCode() {
    }
  }
}
