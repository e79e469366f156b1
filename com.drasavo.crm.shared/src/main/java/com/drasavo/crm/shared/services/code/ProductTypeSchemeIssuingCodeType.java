/*
 * Declares an issuing code type identified by an IssuingCodeId for PRODTYPESCHEME, with no fixed
 * child codes.
 */
package com.drasavo.crm.shared.services.code;

public class ProductTypeSchemeIssuingCodeType extends AbstractIssuingCodeType {

  private static final long serialVersionUID = 1L;

  @Override
  public IssuingCodeId getId() {
    return new IssuingCodeId("PRODTYPESCHEME", IssuingCodeId.IdChoice.CODE_ID, IssuingCodeId.IdChoice.CODE_VALUE_1, IssuingCodeId.TextChoice.SHORT);
  }

}
