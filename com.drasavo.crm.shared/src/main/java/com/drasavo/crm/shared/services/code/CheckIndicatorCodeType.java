/*
 * Code type extending AbstractSqlCodeType with id 609200 and the Texts label CheckIndicator; it
 * declares no inner codes.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class CheckIndicatorCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 609200L;

  @Override
  public String getConfiguredText() {
    return Texts.get("CheckIndicator");
  }

  @Override
  public Long getId() {
    return ID;
  }
}
