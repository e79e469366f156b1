/*
 * Parameter object of the dwh index code form; it adds nothing to CodeFormParam.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class DwhIndexCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
