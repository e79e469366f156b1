/*
 * Code type extending AbstractSqlCodeType with id 75986 and two Long codes, AvailableCode (75987,
 * order 10) and UnavailableCode (75988, order 20), whose ids directly follow the type id.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CommercialRegisterEntryCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 75986L;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Neither code declares a text, so both show the label from the inherited default.
   */
  @Order(10.0)
  public class AvailableCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75987L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class UnavailableCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75988L;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
