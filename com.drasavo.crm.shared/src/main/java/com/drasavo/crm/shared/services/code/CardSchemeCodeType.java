/*
 * Declares a raw AbstractCodeType with Long id 650000 and text key "CardScheme"; it has no inner
 * codes.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class CardSchemeCodeType extends AbstractCodeType {

  private static final long serialVersionUID = 1L;

  public static final Long ID = 650000L;

  @Override
  public String getConfiguredText() {
    return Texts.get("CardScheme");
  }

  @Override
  public Long getId() {
    return ID;
  }

}
