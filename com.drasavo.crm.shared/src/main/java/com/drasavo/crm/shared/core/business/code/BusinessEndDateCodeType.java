/*
 * Names the business end date code type and gives constants for two of its codes, Invisible and
 * Mandatory. Each nested class holds the raw ID and a UID built from that ID and this code type's
 * class, and cannot be instantiated.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business End Date codes (maintained in the code table).
 */
public class BusinessEndDateCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Identifies the code type, separate from the IDs of its codes.
   */
  public static final long ID = 108022L;

  @Override
  public String getConfiguredText() {
    return "Business End Date";
  }

  /**
   * Invisible.
   */
  public static final class InvisibleCode {
    public static final long ID = 433592691L;
    public static final Uid UID = Uid.create(ID, BusinessEndDateCodeType.class);

    private InvisibleCode() {
    }
  }

  /**
   * Mandatory.
   */
  public static final class MandatoryCode {
    public static final long ID = 313357327L;
    public static final Uid UID = Uid.create(ID, BusinessEndDateCodeType.class);

    private MandatoryCode() {
    }
  }
}
