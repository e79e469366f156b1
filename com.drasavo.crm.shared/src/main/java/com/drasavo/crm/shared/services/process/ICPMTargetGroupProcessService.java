/*
 * Service contract for CPM target group forms. create, load and store each return
 * CPMTargetGroupFormData, remove returns void, and every operation may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICPMTargetGroupProcessService extends IService {

  CPMTargetGroupFormData create(CPMTargetGroupFormData formData) throws ProcessingException;

  CPMTargetGroupFormData load(CPMTargetGroupFormData formData) throws ProcessingException;

  CPMTargetGroupFormData store(CPMTargetGroupFormData formData) throws ProcessingException;

  void remove(CPMTargetGroupFormData formData) throws ProcessingException;

}
