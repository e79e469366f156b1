/*
 * Code form parameter with no fields beyond those inherited from CodeFormParam.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class ActionTargetGroupTypeCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
