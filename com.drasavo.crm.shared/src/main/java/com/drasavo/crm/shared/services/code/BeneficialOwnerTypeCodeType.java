/*
 * Declares an AbstractSqlCodeType with id 730220 and four codes, ordered by @Order as person,
 * company, cardholder and toplevel. No texts or icons are configured here.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class BeneficialOwnerTypeCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  /**
   * Unlike the public ID constants of the sibling types, this one is private, so other classes can
   * reach this id only through getId().
   */
  private static final long ID = 730220;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10)
  public class PersonCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 730221;

    /**
     * The raw AbstractCode makes the return type Object, so callers receive the boxed Long 730221
     * typed as Object and must cast or compare with equals.
     */
    @Override
    public Object getId() {
      return ID;
    }
  }

  @Order(20)
  public class CompanyCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 730222;

    @Override
    public Object getId() {
      return ID;
    }
  }

  @Order(30)
  public class CardholderCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 730223;

    @Override
    public Object getId() {
      return ID;
    }
  }

  @Order(40)
  public class ToplevelCode extends AbstractCode {
    private static final long serialVersionUID = 1L;
    public static final long ID = 730224;

    @Override
    public Object getId() {
      return ID;
    }
  }

}
