/*
 * Defines a credit-indicator code type with two Long-keyed inner codes, Credit at order 10 and
 * Debit at order 20. No text or icon is configured for the type or for either code.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CreditIndicatorCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  /**
   * ID is declared as a boxed Long, unlike the primitive long IDs used elsewhere, so getId returns
   * this same object without autoboxing.
   */
  public static final Long ID = 756420l;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class Credit extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 756421l;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class Debit extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 756422l;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
