/*
 * Declares the target person service, which offers a prepareCreate step ahead of create, load and
 * store on TargetPersonFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITargetPersonProcessService extends IService{
  TargetPersonFormData prepareCreate(TargetPersonFormData formData) throws ProcessingException;
  TargetPersonFormData create(TargetPersonFormData formData) throws ProcessingException;
  TargetPersonFormData load(TargetPersonFormData formData) throws ProcessingException;
  TargetPersonFormData store(TargetPersonFormData formData) throws ProcessingException;
  /**
   * Removal takes targetNr and personNr as two separate arrays and returns an int.
   */
  int remove(Long[] targetNr, Long[] personNr) throws ProcessingException;
}
