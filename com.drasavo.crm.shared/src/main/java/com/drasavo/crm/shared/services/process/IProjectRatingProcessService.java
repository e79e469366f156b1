/*
 * Declares a project rating service with a store on ProjectRatingFormData and a remove that takes
 * a packageSize and an elementNr as boxed Longs.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProjectRatingProcessService extends IService {

  ProjectRatingFormData store(ProjectRatingFormData formData) throws ProcessingException;

  void remove(Long packageSize, Long elementNr) throws ProcessingException;
}
