/*
 * Declares an AbstractSqlCodeType identified by 690020, with no inner code classes of its own.
 */
package com.drasavo.crm.shared.services.code;

public class BonusEnrollmentStatusCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 690020;

  @Override
  public Long getId() {
    return ID;
  }
}
