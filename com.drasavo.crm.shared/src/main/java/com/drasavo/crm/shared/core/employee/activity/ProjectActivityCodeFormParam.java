/*
 * Parameter for the project activity code form, with nothing beyond CodeFormParam.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class ProjectActivityCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
