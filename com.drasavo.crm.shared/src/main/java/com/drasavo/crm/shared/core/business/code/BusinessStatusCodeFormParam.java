/*
 * Form parameters of a business status code, adding nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class BusinessStatusCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
