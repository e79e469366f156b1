/*
 * A parameter for the team code form that inherits everything from CodeFormParam.
 */
package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

public class TeamCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
