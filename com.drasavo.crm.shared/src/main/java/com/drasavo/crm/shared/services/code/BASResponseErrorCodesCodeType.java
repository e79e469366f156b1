package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class BASResponseErrorCodesCodeType extends AbstractTextWithExtKeySqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final Long ID = 609100L;

  public BASResponseErrorCodesCodeType() {
    super();
  }

  /**
   * Overrides the TextWithExtKey Mechanism to provide a freely defined text for this Code type
   */
  public String getConfiguredText() {
    return Texts.get("BASResponseErrorCodes");
  }

  @Override
  public Long getId() {
    return ID;
  }

}
