/*
 * Checks PermissionUtility against two proxied services. The case service resolves a case number
 * to its workflow, and the permission service returns the user's view and create lists. A case is
 * allowed when its workflow is in the view list, and a process group when it is in the create
 * list. Both services are unregistered in finally.
 */
package com.drasavo.crm.shared.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.TestServices;
import com.drasavo.crm.shared.services.custom.workflow.IWorkflowPermissionService;
import com.drasavo.crm.shared.services.process.zalvovio.CaseBean;
import com.drasavo.crm.shared.services.process.zalvovio.ICaseService;

import org.eclipse.scout.service.SERVICES;
import org.junit.Test;

public class PermissionUtilityTest {

  /**
   * A case passes when its process is in the user's view list, a process when it is in the create list;
   * an unknown case is denied.
   */
  @Test
  public void checksProcessAgainstWorkflowAccessLists() throws Exception {
    // Only getCase for case 1 returns a case, with workflow 700; any other call gets null.
    Object cases = TestServices.register(ICaseService.class, (proxy, method, args) -> {
      if (!method.getName().equals("getCase") || !Long.valueOf(1L).equals(args[0])) {
        return null;
      }
      CaseBean bean = new CaseBean();
      bean.setCaseNr(1L);
      bean.setWorkflowUid(700L);
      return bean;
    });
    // The view list is [700]; any other method, such as the create list, returns [800].
    Object access = TestServices.register(IWorkflowPermissionService.class, (proxy, method, args) ->
        method.getName().equals("getWorkflowAccessViewList") ? new Long[]{700L} : new Long[]{800L});
    try {
      assertTrue(PermissionUtility.checkProcessPermissions(1L));
      // Case 2 resolves to null and is denied.
      assertFalse(PermissionUtility.checkProcessPermissions(2L));
      assertTrue(PermissionUtility.checkProcessGroupPermission(800L));
      // 700 is only in the view list, so it is not allowed as a process group.
      assertFalse(PermissionUtility.checkProcessGroupPermission(700L));
    }
    finally {
      SERVICES.unregister(cases);
      SERVICES.unregister(access);
    }
  }
}
