/*
 * Declares an SQL-backed code type with the fixed ID 609400, labeled through the "SwissPep" text
 * key. Any code loading is inherited from AbstractSqlCodeType.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class PepInternationalCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final Long ID = 609400L;

  @Override
  public String getConfiguredText() {
    return Texts.get("SwissPep");
  }

  @Override
  public Long getId() {
    return ID;
  }

}
