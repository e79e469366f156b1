/*
 * Concrete type that inherits everything from AbstractCatalogClientIdCodeType and adds only a
 * serial version.
 */
package com.drasavo.crm.shared.services.code;

public class ClientIdCodeType extends AbstractCatalogClientIdCodeType {
  private static final long serialVersionUID = 1L;

}
