/*
 * Names the business management code type and provides constants for three of its codes, Fixed,
 * None and Variable. Each nested class holds a raw ID and a UID formed from that ID and this
 * type's class; these are constant holders, not code instances, and their private constructors
 * stop anyone from creating them.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business Management codes (maintained in the code table).
 */
public class BusinessManagementCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Identifies this code type; the IDs of its codes live in the nested classes.
   */
  public static final long ID = 107831L;

  @Override
  public String getConfiguredText() {
    return "Business Management";
  }

  /**
   * Fixed.
   */
  public static final class FixedCode {
    public static final long ID = 278142656L;
    /**
     * Combines the code ID with this code type's class, so the same ID under another code type
     * gives a separate constant.
     */
    public static final Uid UID = Uid.create(ID, BusinessManagementCodeType.class);

    private FixedCode() {
    }
  }

  /**
   * None.
   */
  public static final class NoneCode {
    public static final long ID = 429010715L;
    public static final Uid UID = Uid.create(ID, BusinessManagementCodeType.class);

    private NoneCode() {
    }
  }

  /**
   * Variable.
   */
  public static final class VariableCode {
    public static final long ID = 709191933L;
    public static final Uid UID = Uid.create(ID, BusinessManagementCodeType.class);

    private VariableCode() {
    }
  }
}
