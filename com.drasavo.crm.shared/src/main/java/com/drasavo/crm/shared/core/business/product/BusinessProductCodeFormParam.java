/*
 * Business product code form parameter that adds nothing to the generic code parameter.
 */
package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class BusinessProductCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
