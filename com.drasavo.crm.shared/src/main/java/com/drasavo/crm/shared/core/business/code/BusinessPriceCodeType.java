/*
 * Names the business price code type and declares a constant for one of its codes, Once, as a raw
 * ID and a UID built from that ID and this type's class.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business Price codes (maintained in the code table).
 */
public class BusinessPriceCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * Identifies the code type, not the Once code.
   */
  public static final long ID = 107821L;

  @Override
  public String getConfiguredText() {
    return "Business Price";
  }

  /**
   * Once.
   */
  public static final class OnceCode {
    public static final long ID = 923121904L;
    /**
     * Created once with the nested class and shared by all callers.
     */
    public static final Uid UID = Uid.create(ID, BusinessPriceCodeType.class);

    private OnceCode() {
    }
  }
}
