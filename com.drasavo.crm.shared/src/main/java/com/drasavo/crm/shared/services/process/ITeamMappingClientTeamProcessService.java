/*
 * Declares create, remove and store for MappingClientTeamFormData, and each of the three returns
 * the form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITeamMappingClientTeamProcessService extends IService{
  MappingClientTeamFormData create(MappingClientTeamFormData formData) throws ProcessingException;
  /**
   * Unlike most remove calls in this package, this one takes form data and returns form data
   * instead of a count or void.
   */
  MappingClientTeamFormData remove(MappingClientTeamFormData formData) throws ProcessingException;
  MappingClientTeamFormData store(MappingClientTeamFormData formData) throws ProcessingException;
}
