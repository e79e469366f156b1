/*
 * Declares a text-with-external-key SQL code type that adds only its type ID 609110 to what the
 * superclass provides.
 */
package com.drasavo.crm.shared.services.code;

public class BAMResponseErrorCodesCodeType extends AbstractTextWithExtKeySqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final Long ID = 609110L;

  public BAMResponseErrorCodesCodeType() {
    super();
  }

  @Override
  public Long getId() {
    return ID;
  }

}
