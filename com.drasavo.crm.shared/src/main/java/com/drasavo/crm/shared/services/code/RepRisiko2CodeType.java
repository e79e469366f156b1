/*
 * Declares a code type with fixed id 609700, label from Texts key SwissPep, and no codes of its
 * own.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

@SuppressWarnings("localvariablename")
public class RepRisiko2CodeType extends AbstractSqlCodeType {
  private static final long        serialVersionUID = 1L;
  public static final          Long ID = 609700L;

  public String getConfiguredText() {
    return Texts.get("SwissPep");
  }

  @Override
  public Long getId() {
    return ID;
  }

}
