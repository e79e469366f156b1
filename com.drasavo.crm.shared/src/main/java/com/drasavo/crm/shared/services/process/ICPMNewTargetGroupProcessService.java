/*
 * Create, load, store and remove for new CPM target group forms. The first three return
 * CPMNewTargetGroupFormData for the caller to continue with, while remove returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICPMNewTargetGroupProcessService extends IService {

  CPMNewTargetGroupFormData create(CPMNewTargetGroupFormData formData) throws ProcessingException;

  CPMNewTargetGroupFormData load(CPMNewTargetGroupFormData formData) throws ProcessingException;

  CPMNewTargetGroupFormData store(CPMNewTargetGroupFormData formData) throws ProcessingException;

  void remove(CPMNewTargetGroupFormData formData) throws ProcessingException;

}
