/*
 * Scout hierarchy permission under the name "ReadOnlineApplicantOutiline", spelled exactly as in
 * the class name. It is created through the name-only BasicHierarchyPermission constructor, so
 * checks compare against that exact spelling.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ReadOnlineApplicantOutilinePermission extends BasicHierarchyPermission {
  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadOnlineApplicantOutilinePermission.class);

  public ReadOnlineApplicantOutilinePermission() {
    super("ReadOnlineApplicantOutiline");
  }
}
