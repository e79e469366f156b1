/*
 * Parameter taken by the load and prepareCreate calls of the role code service. It adds nothing to
 * CodeFormParam.
 */
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class CompanyPersonRoleCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
