/*
 * SQL-backed code type with ID 703050 that declares four due-date categories: no due date, today,
 * expired and future. Their literal IDs, 703051 to 703054, follow their @Order steps.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class DueDateCategoryCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(DueDateCategoryCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 703050;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10)
  public class NoDueDateCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Each code ID equals the type ID plus its position: 703050 + 1 = 703051 here, up to 703050 +
     * 4 = 703054 for FutureCode. The values are written as literals, not computed.
     */
    public static final long ID = 703051;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class TodayCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 703052;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class ExpiredCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 703053;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class FutureCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 703054;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
