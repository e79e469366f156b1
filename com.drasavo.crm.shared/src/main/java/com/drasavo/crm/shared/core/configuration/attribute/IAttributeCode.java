/*
 * Attribute code that adds its attribute definition and narrows the inherited code type and child
 * code returns to attribute types, so tree walks need no casts.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Attribute (user defined field) code.
 */
public interface IAttributeCode extends ICoreCode {

  AttributeDefinition getAttributeDefinition();

  @Override
  IAttributeCodeType getCodeType();

  @Override
  IAttributeCode[] getChildCodes();

  @Override
  IAttributeCode[] getChildCodes(boolean activeOnly);
}
