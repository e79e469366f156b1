/*
 * Declares a Scout service contract whose four operations each take a
 * PersonCompanyVisualizerFormData and return one of that type, signalling failure with
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPersonCompanyVisualizerProcessService extends IService {

  PersonCompanyVisualizerFormData create(PersonCompanyVisualizerFormData formData) throws ProcessingException;

  PersonCompanyVisualizerFormData load(PersonCompanyVisualizerFormData formData) throws ProcessingException;

  PersonCompanyVisualizerFormData prepareCreate(PersonCompanyVisualizerFormData formData) throws ProcessingException;

  PersonCompanyVisualizerFormData store(PersonCompanyVisualizerFormData formData) throws ProcessingException;

}
