/*
 * Parameter type for the email rule code form; it adds nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class EmailRuleCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
