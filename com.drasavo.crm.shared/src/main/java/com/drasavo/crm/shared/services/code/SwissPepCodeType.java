/*
 * Registers a SQL-backed code type with the boxed Long id 609300, labelled by the Texts key
 * SwissPep.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class SwissPepCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1l;
  public static final Long ID = 609300L;

  public String getConfiguredText() {
    return Texts.get("SwissPep");
  }

  public Long getId() {
    return ID;
  }
}
