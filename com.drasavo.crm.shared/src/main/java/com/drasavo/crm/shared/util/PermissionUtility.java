package com.drasavo.crm.shared.util;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.shared.services.custom.workflow.IWorkflowPermissionService;
import com.drasavo.crm.shared.services.process.zalvovio.CaseBean;
import com.drasavo.crm.shared.services.process.zalvovio.ICaseService;

/**
 * Process checks of the case permissions. They run inside {@link java.security.Permission#implies}, which can
 * neither throw nor report a reason, so every failure (no service, no case, no process, a failed lookup) denies.
 * Which processes (workflows) the user may view or create comes from {@link IWorkflowPermissionService}.
 */
public final class PermissionUtility {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PermissionUtility.class);

  private PermissionUtility() {
  }

  /**
   * @return true if the process of the case is one of the workflows the user may view
   *         ({@link IWorkflowPermissionService#getWorkflowAccessViewList()}); false for an unknown case or a
   *         case without a process.
   */
  public static boolean checkProcessPermissions(Long caseNr) {
    // A null case is denied without any service lookup.
    if (caseNr == null) {
      return false;
    }
    try {
      ICaseService caseService = SERVICES.getService(ICaseService.class);
      IWorkflowPermissionService permissionService = SERVICES.getService(IWorkflowPermissionService.class);
      // Either service missing denies, so a partly started system grants nothing.
      if (caseService == null || permissionService == null) {
        LOG.warn("no case or workflow permission service; case " + caseNr + " denied");
        return false;
      }
      CaseBean crmCase = caseService.getCase(caseNr);
      // A case without a workflow uid cannot match any allowed workflow, so it is denied.
      if (crmCase == null || crmCase.getWorkflowUid() == null) {
        return false;
      }
      // The cast hands over the array itself as the varargs list instead of wrapping it as a
      // single element.
      return CompareUtility.isOneOf(crmCase.getWorkflowUid(), (Object[]) permissionService.getWorkflowAccessViewList());
    }
    catch (ProcessingException e) {
      // Only ProcessingException is caught; runtime exceptions from the lookups propagate to the
      // caller.
      LOG.error("process check of case " + caseNr + " failed; denied", e);
      return false;
    }
  }

  /**
   * @return true if the process is one of the workflows the user may create cases of
   *         ({@link IWorkflowPermissionService#getWorkflowAccessCreateList()}).
   */
  public static boolean checkProcessGroupPermission(Long processUid) {
    // A null process is denied without asking the permission service.
    if (processUid == null) {
      return false;
    }
    try {
      IWorkflowPermissionService permissionService = SERVICES.getService(IWorkflowPermissionService.class);
      if (permissionService == null) {
        LOG.warn("no workflow permission service; process " + processUid + " denied");
        return false;
      }
      // Uses the create list, not the view list that checkProcessPermissions uses.
      return CompareUtility.isOneOf(processUid, (Object[]) permissionService.getWorkflowAccessCreateList());
    }
    catch (ProcessingException e) {
      LOG.error("process check of process " + processUid + " failed; denied", e);
      return false;
    }
  }
}
