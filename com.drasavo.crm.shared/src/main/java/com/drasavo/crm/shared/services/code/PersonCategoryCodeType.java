/*
 * Declares a code type identified by 619000 that defines no nested codes and only overrides getId.
 */
package com.drasavo.crm.shared.services.code;

public class PersonCategoryCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final Long ID = 619000L;

  @Override
  public Long getId() {
    return ID;
  }

}
