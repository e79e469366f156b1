/*
 * Parameter for the capture plan code form, adding nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class CapturePlanCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
