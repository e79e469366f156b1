/*
 * Parameter for the custom permission code form, with no fields beyond CodeFormParam.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class CustomPermissionCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
