package com.drasavo.crm.shared.core.configuration.attribute;

/**
 * Connects a domain to the attribute code type holding the attributes of its items.
 */
public interface IAttributeDomainAdapter {

  /**
   * Returns the code type whose codes are the attributes of this domain's items.
   */
  IAttributeCodeType getAttributeCodeType();
}
