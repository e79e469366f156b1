/*
 * Declares six complaint phases as a code type with ID 754000, extending AbstractSqlCodeType, with
 * the phases placed by @Order from ReadyToBeProcessed to Complete. Only the first phase has a
 * literal ID. Each later phase adds 1 to the ID of the phase before it, which gives 754001 through
 * 754006.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class CustomerComplaintPhaseCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 754000;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10)
  public class ReadyToBeProcessed extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 754001;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class WriteAnswer extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Chained from the previous phase: 754001 + 1 = 754002. Inserting or reordering a phase in
     * this chain shifts the ID of every phase that follows it.
     */
    public static final long ID = ReadyToBeProcessed.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class ReviewAnswer extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = WriteAnswer.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class ValidateAnswer extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = ReviewAnswer.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class FinalActionRequired extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = ValidateAnswer.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class Complete extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Last link of the chain: 754005 + 1 = 754006.
     */
    public static final long ID = FinalActionRequired.ID + 1;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
