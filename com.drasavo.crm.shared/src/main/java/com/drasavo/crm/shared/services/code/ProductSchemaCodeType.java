/*
 * Declares the product schema code type, id 703060, with a Texts label.
 */
package com.drasavo.crm.shared.services.code;

import com.drasavo.crm.shared.Texts;

public class ProductSchemaCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  /**
   * This is a boxed Long, not a compile-time constant, so it cannot serve as a case label.
   */
  public static final Long ID = 703060L;

  @Override
  public String getConfiguredText() {
    return Texts.get("ProductSchema");
  }

  @Override
  public Long getId() {
    return ID;
  }

}
