package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Process service for creating a new CPM target group, with create, load, store and remove.
 */
public interface ICPMNewTargetGroupProcessService extends IService {

  CPMNewTargetGroupFormData create(CPMNewTargetGroupFormData formData) throws ProcessingException;

  CPMNewTargetGroupFormData load(CPMNewTargetGroupFormData formData) throws ProcessingException;

  CPMNewTargetGroupFormData store(CPMNewTargetGroupFormData formData) throws ProcessingException;

  void remove(CPMNewTargetGroupFormData formData) throws ProcessingException;

}
