/*
 * Code type identified only by 650500, with no label override and no nested codes declared here.
 */
package com.drasavo.crm.shared.services.code;

public class PinStatusCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final Long ID = 650500L;

  @Override
  public Long getId() {
    return ID;
  }

}
