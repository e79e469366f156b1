/*
 * Adds server-side processing of imported emails under a job run, in two overloads. Both take a
 * forceProcess flag, and the second also takes a maxCount.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IProcessEmailSupportServerService extends IServerService, IProcessEmailSupportService {

  void processEmails(IJobRunDesc jobRunDesc, boolean forceProcess) throws ProcessingException;

  void processEmails(IJobRunDesc jobRunDesc, int maxCount, boolean forceProcess) throws ProcessingException;

}
