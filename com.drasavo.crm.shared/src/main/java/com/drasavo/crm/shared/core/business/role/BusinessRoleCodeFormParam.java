/*
 * Parameter for loading a business role code form or preparing a new one; it adds nothing to
 * CodeFormParam.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class BusinessRoleCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
