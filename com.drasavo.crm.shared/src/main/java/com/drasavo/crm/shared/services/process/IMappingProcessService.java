/*
 * Declares prepareCreate, create, load and store for MappingFormData, each taking the form data
 * and returning form data; no remove call is offered here.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMappingProcessService extends IService {

  MappingFormData prepareCreate(MappingFormData formData) throws ProcessingException;

  MappingFormData create(MappingFormData formData) throws ProcessingException;

  MappingFormData load(MappingFormData formData) throws ProcessingException;

  MappingFormData store(MappingFormData formData) throws ProcessingException;
}
