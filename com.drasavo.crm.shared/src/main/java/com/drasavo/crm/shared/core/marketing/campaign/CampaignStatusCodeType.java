/*
 * Defines the campaign status code type, backed by AbstractSqlCodeType. ActiveCode and
 * CompletedCode each expose a numeric ID and a Uid built from that ID together with this type's
 * class.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Campaign Status codes (maintained in the code table).
 */
public class CampaignStatusCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 100878L;

  @Override
  public String getConfiguredText() {
    return "Campaign Status";
  }

  /**
   * Active.
   */
  public static final class ActiveCode {
    public static final long ID = 100897L;
    public static final Uid UID = Uid.create(ID, CampaignStatusCodeType.class);

    /**
     * The private constructor leaves the nested class as a holder of constants only.
     */
    private ActiveCode() {
    }
  }

  /**
   * Completed.
   */
  public static final class CompletedCode {
    public static final long ID = 100899L;
    public static final Uid UID = Uid.create(ID, CampaignStatusCodeType.class);

    private CompletedCode() {
    }
  }
}
