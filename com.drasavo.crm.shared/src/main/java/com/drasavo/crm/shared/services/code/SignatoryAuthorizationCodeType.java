/*
 * Declares the code type with public id 730400 and no codes, text or icon of its own.
 */
package com.drasavo.crm.shared.services.code;

@SuppressWarnings("localvariablename")
public class SignatoryAuthorizationCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 730400L;

  @Override
  public Long getId() {
    return ID;
  }
}
