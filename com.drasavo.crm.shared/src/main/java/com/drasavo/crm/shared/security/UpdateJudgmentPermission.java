/*
 * Defines a java.security permission with the fixed name UpdateJudgment and no target id.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateJudgmentPermission extends BasicPermission {
  
  private static final long serialVersionUID = 1L;
  
  public UpdateJudgmentPermission() {
   super("UpdateJudgment");
  }
  
}
