/*
 * Code type for interface error stages on AbstractSqlCodeType; getId returns the private constant
 * 601020.
 */
package com.drasavo.crm.shared.services.code;

public class InterfaceErrorStageCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  private static final long ID = 601020L;

  public InterfaceErrorStageCodeType() {
  }

  @Override
  public Long getId() {
    return ID;
  }

}
