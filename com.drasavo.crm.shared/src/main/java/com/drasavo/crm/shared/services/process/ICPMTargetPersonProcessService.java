/*
 * Contract for CPM target person forms, with create, load and store returning
 * CPMTargetPersonFormData and remove returning void. Failures surface as ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICPMTargetPersonProcessService extends IService {

  CPMTargetPersonFormData create(CPMTargetPersonFormData formData) throws ProcessingException;

  CPMTargetPersonFormData load(CPMTargetPersonFormData formData) throws ProcessingException;

  CPMTargetPersonFormData store(CPMTargetPersonFormData formData) throws ProcessingException;

  void remove(CPMTargetPersonFormData formData) throws ProcessingException;

}
