/*
 * Declares an SQL-backed code type with the fixed ID 609050 and inherits everything else from
 * AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.services.code;

public class OrangeSuperproductCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final Long ID = 609050L;

  @Override
  public Long getId() {
    return ID;
  }

}
