/*
 * Names the business configuration code type and offers constants for three of its codes, Many,
 * None and One. Each nested class only holds a raw ID and a UID built from that ID and this type's
 * class; the classes are not code objects and cannot be instantiated.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business Configuration codes (maintained in the code table).
 */
public class BusinessConfigurationCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Identifies the code type itself, apart from the IDs of the codes inside it.
   */
  public static final long ID = 107827L;

  @Override
  public String getConfiguredText() {
    return "Business Configuration";
  }

  /**
   * Many.
   */
  public static final class ManyCode {
    public static final long ID = 506873920L;
    /**
     * Built once, when the nested class is initialized, so comparisons against it reuse the same
     * instance.
     */
    public static final Uid UID = Uid.create(ID, BusinessConfigurationCodeType.class);

    /**
     * Private so the class serves only as a holder of constants.
     */
    private ManyCode() {
    }
  }

  /**
   * None.
   */
  public static final class NoneCode {
    public static final long ID = 630607485L;
    public static final Uid UID = Uid.create(ID, BusinessConfigurationCodeType.class);

    private NoneCode() {
    }
  }

  /**
   * One.
   */
  public static final class OneCode {
    public static final long ID = 916213685L;
    public static final Uid UID = Uid.create(ID, BusinessConfigurationCodeType.class);

    private OneCode() {
    }
  }
}
