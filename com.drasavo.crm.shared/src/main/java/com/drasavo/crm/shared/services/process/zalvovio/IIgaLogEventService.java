/*
 * Declares a Scout service contract for recording audit events about administrative changes. These
 * cover deputies, role and user permissions, codes, users, document sets and pages, parameters,
 * jobs, log levels, and login, login failure and logout. Most methods take the saved form data,
 * while delete events take ids and names instead. Some methods declare no ProcessingException,
 * such as logCreateUserEvent, the parameter and job events, and the session events, so callers
 * need no checked handling for them.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.data.model.logging.LoggingLevel;
import com.drasavo.crm.shared.services.process.CodeFormData;
import com.drasavo.crm.shared.services.process.DocumentSetFormData;
import com.drasavo.crm.shared.services.process.DocumentSetPageFormData;
import com.drasavo.crm.shared.services.process.JobFormData;
import com.drasavo.crm.shared.services.process.ParameterFormData;
import com.drasavo.crm.shared.services.process.ParameterValueFormData;
import com.drasavo.crm.shared.services.process.RolePermissionFormData;
import com.drasavo.crm.shared.services.process.SubstitutionRuleFormData;
import com.drasavo.crm.shared.services.process.UserFormData;

public interface IIgaLogEventService extends IService {

  public void logAddOrRemoveDeputy(SubstitutionRuleFormData substitutionRule) throws ProcessingException;

  public void logGrantRolePermission(RolePermissionFormData rolePermission) throws ProcessingException;

  /**
   * Takes role numbers and role names as two separate arrays, together with one permission name
   * that applies to all of them.
   */
  public void logRevokeRolePermission(Long[] roleNrs, String[] roleNames, String permissionName) throws ProcessingException;

  public void logCodeCreateEvent(CodeFormData data) throws ProcessingException;

  public void logCodeModifyEvent(CodeFormData data) throws ProcessingException;

  public void logCodeDeleteEvent(Long[] ids, String name) throws ProcessingException;

  /**
   * Unlike logModifyUserEvent, this declares no checked exception, so user creation can be logged
   * without handling ProcessingException.
   */
  public void logCreateUserEvent(UserFormData data);

  public void logModifyUserEvent(UserFormData data) throws ProcessingException;

  public void logGrantUserPermissionEvent(UserFormData data) throws ProcessingException;

  public void logRevokeUserPermissionEvent(UserFormData data) throws ProcessingException;

  public void logCreateDocumentSetEvent(DocumentSetFormData data) throws ProcessingException;

  public void logModifyDocumentSetEvent(DocumentSetFormData data) throws ProcessingException;

  public void logDeleteDocumentSetEvent(String[] names, String author) throws ProcessingException;

  public void logCreateOrModifyDocumentSetPageEvent(DocumentSetPageFormData data) throws ProcessingException;

  public void logDeleteDocumentSetPageEvent(Long docSetId, Long numPage, String name) throws ProcessingException;

  public void logCreateOrModifyParameterEvent(ParameterFormData data);

  public void logDeleteParameterEvent(ParameterFormData data);

  public void logModifyJobEvent(JobFormData data);

  /**
   * Records a level change for one named logger, together with the name of the node where it
   * happened.
   */
  public void logChangeLogLevel(String logger, LoggingLevel level, String nodeName);

  /**
   * The three session events take only the client IP and host, with no user argument.
   */
  public void logLoginEvent(String clientIp, String host);

  public void logLoginFailureEvent(String clientIp, String host);

  public void logLogoutEvent(String clientIp, String host);

  public void logModifyParameterValueEvent(ParameterValueFormData data);

}
