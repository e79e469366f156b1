/*
 * Code type for interface log stages on AbstractSqlCodeType; getId returns the private constant
 * 601010.
 */
package com.drasavo.crm.shared.services.code;

public class InterfaceLogStageCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  private static final long ID = 601010L;

  public InterfaceLogStageCodeType() {
  }

  @Override
  public Long getId() {
    return ID;
  }

}
