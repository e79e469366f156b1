/*
 * Only supplies the type id 750400 to its superclass; it declares no inner codes.
 */
package com.drasavo.crm.shared.services.code;

public class CardDestroyedSenderCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final Long ID = 750400L;

  @Override
  public Long getId() {
    return ID;
  }

}
