package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.commons.security.BasicHierarchyPermission;

/**
 * Hierarchy permission built with the name-only constructor.
 */
public class ReadOnlineApplicantOutilinePermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  private static IBsiLogger logger = BsiLogManager.getLogger(ReadOnlineApplicantOutilinePermission.class);

  /**
   * The name keeps the spelling "Outiline", so the stored grants must use exactly this string.
   */
  public ReadOnlineApplicantOutilinePermission() {
    super("ReadOnlineApplicantOutiline");
  }
}
