/*
 * Gives a code type the identifier 603010 and inherits everything else from its base class.
 */
package com.drasavo.crm.shared.services.code;

public class ForeignStatusCodeType extends AbstractTextWithExtKeySqlCodeType {

  private static final long serialVersionUID = 1L;
  private static final long ID = 603010L;

  @Override
  public Long getId() {
    return ID;
  }
}
