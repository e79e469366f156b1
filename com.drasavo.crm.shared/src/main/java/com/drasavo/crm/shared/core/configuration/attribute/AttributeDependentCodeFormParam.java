package com.drasavo.crm.shared.core.configuration.attribute;


/**
 * Attribute dependent code form param.
 */
public class AttributeDependentCodeFormParam extends AttributeCodeFormParam {
  /**
   * Adds nothing to AttributeCodeFormParam. Only the type itself sets dependent codes apart.
   */
  private static final long serialVersionUID = 1L;
}
