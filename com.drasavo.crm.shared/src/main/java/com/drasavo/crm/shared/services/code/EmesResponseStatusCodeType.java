/*
 * Declares a code type with identifier 703020 and six fixed status codes numbered 703021 to
 * 703026, listed in that order by their @Order values 10 to 60. Each code overrides only getId, so
 * this class configures no display text for the type or its codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class EmesResponseStatusCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  /**
   * The type ID sits one block above EmesResponseCodeType's 703010, and the two sets of code IDs
   * do not overlap.
   */
  public static final long ID = 703020;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class IncorrectCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * Each code's ID is the type ID plus its position: IncorrectCode at order 10 is 703020 + 1,
     * FinishedCode at order 60 is 703020 + 6.
     */
    public static final long ID = 703021;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class OpenCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703022;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class CanceledCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703023;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class InProcessCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703024;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class PendentCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703025;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class FinishedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703026;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
