/*
 * Declares an SQL-backed code type with the fixed ID 609500, labeled through the "SwissPep" text
 * key. Loading is inherited from AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class PepSportCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final Long ID = 609500L;

  @Override
  public String getConfiguredText() {
    return Texts.get("SwissPep");
  }

  @Override
  public Long getId() {
    return ID;
  }

}
