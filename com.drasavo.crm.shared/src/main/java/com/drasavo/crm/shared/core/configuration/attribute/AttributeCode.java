/*
 * Wraps an AttributeCodeRow as a code, exposes the row's attribute definition and narrows the code
 * type and child code results to attribute types.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Attribute code read from the code table with its definition.
 */
public class AttributeCode extends CoreCode implements IAttributeCode {
  private static final long serialVersionUID = 1L;

  public AttributeCode(AttributeCodeRow row) {
    super(row);
  }

  @Override
  public AttributeDefinition getAttributeDefinition() {
    // The cast holds because the only constructor takes an AttributeCodeRow; the definition is
    // null for rows converted by AbstractAttributeCodeType.createCode.
    return ((AttributeCodeRow) getRow()).getAttributeDefinition();
  }

  @Override
  public IAttributeCodeType getCodeType() {
    return (IAttributeCodeType) super.getCodeType();
  }

  @Override
  public AttributeCode[] getChildCodes() {
    return getChildCodes(true);
  }

  @Override
  public AttributeCode[] getChildCodes(boolean activeOnly) {
    ICoreCode[] codes = super.getChildCodes(activeOnly);
    AttributeCode[] a = new AttributeCode[codes.length];
    // The copy needs every child to be an AttributeCode; any other class would make arraycopy
    // throw ArrayStoreException.
    System.arraycopy(codes, 0, a, 0, codes.length);
    return a;
  }
}
