package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for the person-company visualizer form. Each method takes the form data and
 * returns a form data object of the same type.
 */
public interface IPersonCompanyVisualizerProcessService extends IService {

  PersonCompanyVisualizerFormData create(PersonCompanyVisualizerFormData formData) throws ProcessingException;

  PersonCompanyVisualizerFormData load(PersonCompanyVisualizerFormData formData) throws ProcessingException;

  PersonCompanyVisualizerFormData prepareCreate(PersonCompanyVisualizerFormData formData) throws ProcessingException;

  PersonCompanyVisualizerFormData store(PersonCompanyVisualizerFormData formData) throws ProcessingException;

}
