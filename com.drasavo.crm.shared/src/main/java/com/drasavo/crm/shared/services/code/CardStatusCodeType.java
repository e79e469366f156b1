/*
 * Defines code type 690020 with one fixed code, ActivCode, whose id is 690021 and whose text key
 * is "Active".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CardStatusCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  /**
   * CardLockedStatusCodeType queries ORS_UC rows with CODE_TYPE=690020, the same number as this
   * id.
   */
  public static final long ID = 690020L;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class ActivCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 690021L;

    @Override
    public String getConfiguredText() {
      return Texts.get("Active");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
