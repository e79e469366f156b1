package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;

/**
 * Code type of the attributes (user defined fields) of a domain's items.
 */
public interface IAttributeCodeType extends ICoreCodeTypeWithConfiguration<IAttributeCode> {

  /**
   * These overrides narrow the returned codes to IAttributeCode. The id stays untyped, as in the
   * base interface.
   */
  @Override
  IAttributeCode getCode(Object id);

  @Override
  IAttributeCode[] getCodes();

  @Override
  IAttributeCode[] getCodes(boolean activeOnly);
}
