/*
 * SQL-backed code type with ID 650400, held in a private constant, that declares nothing beyond
 * its ID.
 */
package com.drasavo.crm.shared.services.code;

public class DualCardCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  private static final long ID = 650400;

  @Override
  public Long getId() {
    return ID;
  }
}
