/*
 * Form parameter of a dependent code; it adds nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Dependent code form param.
 */
public class DependentCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
