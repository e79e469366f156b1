/*
 * Adds nothing to the code form parameter; it gives the company type service its own parameter
 * type.
 */
package com.drasavo.crm.shared.core.company.code;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class CompanyTypeCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
