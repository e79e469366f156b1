/*
 * Marker parameter type for business type code forms; it adds nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class BusinessTypeCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
