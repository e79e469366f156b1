/*
 * Plain permission named "CreateCase" that can also carry a process uid. Its implies first applies
 * the usual class-and-name match, and then, when the requested CreateCasePermission has a uid, it
 * lets PermissionUtility decide by process group. Only the uid of the permission being checked is
 * used; the uid of the granting instance is never read.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.util.PermissionUtility;

import java.security.BasicPermission;
import java.security.Permission;

public class CreateCasePermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCasePermission.class);
  private static final long serialVersionUID = 1L;
  /**
   * Stays null for the no-argument form, which makes implies skip the process-group check.
   */
  private Long m_processUid;

  public CreateCasePermission() {
    super("CreateCase");
  }

  /**
   * The name is always "CreateCase", whatever the uid, so two instances of this class always pass
   * the name match.
   */
  public CreateCasePermission(Long processUid) {
    super("CreateCase");
    m_processUid = processUid;
  }

  @Override
  public boolean implies(Permission p) {
    // Same class and name are required first, so a permission of another class stays false.
    boolean result = super.implies(p);
    if (p instanceof CreateCasePermission) {
      // The utility is consulted only when the name match already succeeded and a uid is present.
      // For example, a granted "CreateCase" checked against one with uid 5 returns
      // checkProcessGroupPermission(5).
      if (((CreateCasePermission) p).m_processUid != null && result) {
        result = PermissionUtility.checkProcessGroupPermission(((CreateCasePermission) p).m_processUid);
      }
    }
    return result;
  }

}
