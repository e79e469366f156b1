/*
 * Declares a Scout service that returns which workflow numbers may be viewed and which may be
 * created.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IWorkflowPermissionService extends IService {

  /**
   * Each key string spells out the name of the getter it pairs with, view or create.
   */
  public static final String WORKFLOW_ACCESS_VIEW_LIST_KEY = "IWorkflowPermissionService.getWorkflowAccessViewList()";

  public static final String WORKFLOW_ACCESS_CREATE_LIST_KEY = "IWorkflowPermissionService.getWorkflowAccessCreateList()";

  Long[] getWorkflowAccessViewList() throws ProcessingException;

  Long[] getWorkflowAccessCreateList() throws ProcessingException;

}
