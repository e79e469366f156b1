/*
 * Declares seven termination types as Long codes 753801 to 753807 under type 753800. None of the
 * codes overrides getConfiguredText, so this type sets no label for them. Each id is the type id
 * plus its position, e.g. ByCardExpiration 753804 = 753800 + 4.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CardTerminationTypeCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final long ID = 753800L;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class Immediate extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 753801L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class ByDate extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 753802L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class ByFeeExpiration extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 753803L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class ByCardExpiration extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 753804L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * The +1 run continues: ByTR 753805, ByTS 753806, ByRR 753807.
   */
  @Order(50.0)
  public class ByTR extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 753805L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class ByTS extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 753806L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Shares order 60.0 with ByTS, so the annotation alone does not fix which of the two is listed
   * first.
   */
  @Order(60.0)
  public class ByRR extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public static final long ID = 753807L;

    @Override
    public Long getId() {
      return ID;
    }
  }

}
