/*
 * Client details code type whose getId returns the string SHORT.
 */
package com.drasavo.crm.shared.services.code;

public class ClientShortNameCodeType extends AbstractCatalogClientDetailsCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    return "SHORT";
  }

}
