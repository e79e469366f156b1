/*
 * Identifies a code type by the number 750210 and declares no fixed codes.
 */
package com.drasavo.crm.shared.services.code;

public class EmploymentLevelCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 750210L;

  @Override
  public Long getId() {
    return ID;
  }
}
