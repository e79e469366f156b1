package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Attribute dependent code form param.
 */
public class AttributeDependentCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
