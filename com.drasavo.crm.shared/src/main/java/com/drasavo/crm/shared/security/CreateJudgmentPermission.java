/*
 * Fixed-name java.security permission "CreateJudgment"; any two instances imply each other.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateJudgmentPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public CreateJudgmentPermission() {
    super("CreateJudgment");
  }
}
