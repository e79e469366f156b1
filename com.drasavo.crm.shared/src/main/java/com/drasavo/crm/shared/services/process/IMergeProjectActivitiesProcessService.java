/*
 * Declares load and store for MergeProjectActivitiesFormData; unlike the other merge services it
 * also offers load.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMergeProjectActivitiesProcessService extends IService {

  MergeProjectActivitiesFormData load(MergeProjectActivitiesFormData formData) throws ProcessingException;

  MergeProjectActivitiesFormData store(MergeProjectActivitiesFormData formData) throws ProcessingException;
}
