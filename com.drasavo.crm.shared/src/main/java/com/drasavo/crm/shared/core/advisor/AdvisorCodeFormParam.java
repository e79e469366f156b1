/*
 * Subclass of CodeFormParam that adds no fields or methods.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class AdvisorCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
