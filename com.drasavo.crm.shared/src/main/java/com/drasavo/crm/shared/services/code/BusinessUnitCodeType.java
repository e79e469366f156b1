/*
 * Declares a business unit code type with id 630000 that holds a single nested code with id 630001
 * and order 10.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

/**
 * Code type of business unit
 */
public class BusinessUnitCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  /**
   * Private, so callers get the type id only through getId(). The nested code's ID is public.
   */
  private static final long ID = 630000L;

  @Override
  public String getConfiguredText() {
    return Texts.get("BusinessUnit");
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class VisecaBusinessUnitCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public String getConfiguredText() {
      return Texts.get("Viseca");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 630001L;
  }
}
