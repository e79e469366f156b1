/*
 * Client details code type whose getId returns the string LONG.
 */
package com.drasavo.crm.shared.services.code;

public class ClientLongNameCodeType extends AbstractCatalogClientDetailsCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    return "LONG";
  }
}
