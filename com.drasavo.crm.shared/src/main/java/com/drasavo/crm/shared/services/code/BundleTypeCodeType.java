/*
 * Declares a code type with id 756430 that holds one nested code, Combo, whose id is 756431.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BundleTypeCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Declared as a boxed Long, so getId returns this object directly, without autoboxing.
   */
  public static final Long ID = 756430L;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class Combo extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 756431;

  }
}
