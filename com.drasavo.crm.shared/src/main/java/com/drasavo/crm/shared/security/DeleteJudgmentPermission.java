package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * A plain java.security permission named DeleteJudgment, with no level or data check.
 */
public class DeleteJudgmentPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public DeleteJudgmentPermission() {
    super("DeleteJudgment");
  }

}
