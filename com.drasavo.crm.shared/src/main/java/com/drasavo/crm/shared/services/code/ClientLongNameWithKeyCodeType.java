/*
 * Client details code type whose getId returns the string LONG_WITH_KEY, distinct from LONG.
 */
package com.drasavo.crm.shared.services.code;

public class ClientLongNameWithKeyCodeType extends AbstractCatalogClientDetailsCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    return "LONG_WITH_KEY";
  }

}
