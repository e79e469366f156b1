package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Process service for CPM target group templates, following the create, load, store and remove
 * pattern.
 */
public interface ICPMTargetGroupTemplateProcessService extends IService {

  CPMTargetGroupTemplateFormData create(CPMTargetGroupTemplateFormData formData) throws ProcessingException;

  CPMTargetGroupTemplateFormData load(CPMTargetGroupTemplateFormData formData) throws ProcessingException;

  CPMTargetGroupTemplateFormData store(CPMTargetGroupTemplateFormData formData) throws ProcessingException;

  void remove(CPMTargetGroupTemplateFormData formData) throws ProcessingException;

}
