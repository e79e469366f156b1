/*
 * Code type backed by the code table. Three nested holders each pair a fixed numeric id with a Uid
 * built from that id and this code type class.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Action Address Selection Type codes (maintained in the code table).
 */
public class ActionAddressSelectionTypeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 1000934300L;

  @Override
  public String getConfiguredText() {
    // Fixed text returned as is; nothing here translates it.
    return "Action Address Selection Type";
  }

  /**
   * Interest.
   */
  public static final class InterestCode {
    public static final long ID = 633880542L;
    /**
     * Static final, so Uid.create runs once, when this holder class is first initialised.
     */
    public static final Uid UID = Uid.create(ID, ActionAddressSelectionTypeCodeType.class);

    /**
     * The private constructor leaves the class usable only for its constants, because no instance
     * can be created.
     */
    private InterestCode() {
    }
  }

  /**
   * Manual.
   */
  public static final class ManualCode {
    public static final long ID = 910468158L;
    public static final Uid UID = Uid.create(ID, ActionAddressSelectionTypeCodeType.class);

    private ManualCode() {
    }
  }

  /**
   * Presetting.
   */
  public static final class PresettingCode {
    public static final long ID = 719277365L;
    public static final Uid UID = Uid.create(ID, ActionAddressSelectionTypeCodeType.class);

    private PresettingCode() {
    }
  }
}
