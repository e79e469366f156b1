/*
 * Card-holder codes loaded from ORS_UC rows of type 609003 through AbstractSqlCodeType, whose
 * ORS_UCL lookup also supplies the type name. Two fixed codes are declared, and neither overrides
 * its text.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class AdditionalCardForCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * The field is private, so only this class and its inner codes can read it. The inner codes
   * expose the derived ids 609004 and 609005.
   */
  private static final long ID = 609003;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10)
  public class MainCardHolder extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = AdditionalCardForCodeType.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class ThirdParty extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = AdditionalCardForCodeType.ID + 2;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
