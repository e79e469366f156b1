/*
 * SQL-backed code type with id 611000; the id is private, so other classes read it through getId.
 */
package com.drasavo.crm.shared.services.code;

/**
 * Kulanzarten
 */
public class WaiverTypeCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  private static final long ID = 611000L;

  @Override
  public Long getId() {
    return ID;
  }

}
