/*
 * CPM target group template forms are handled through this Scout service. create, load and store
 * take and return CPMTargetGroupTemplateFormData, and remove takes the same form data but returns
 * nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICPMTargetGroupTemplateProcessService extends IService {

  CPMTargetGroupTemplateFormData create(CPMTargetGroupTemplateFormData formData) throws ProcessingException;

  CPMTargetGroupTemplateFormData load(CPMTargetGroupTemplateFormData formData) throws ProcessingException;

  CPMTargetGroupTemplateFormData store(CPMTargetGroupTemplateFormData formData) throws ProcessingException;

  void remove(CPMTargetGroupTemplateFormData formData) throws ProcessingException;

}
