/*
 * Service contract for red flags, following a prepareCreate, create, load and store cycle on form
 * data. remove is variadic, so one key, several keys or an array can be passed. Two further
 * methods take and return form data for communication and task tables.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ITargetPlanRedFlagProcessService extends IService {
  AbstractFormData prepareCreate(TargetPlanRedFlagFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(TargetPlanRedFlagFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  int remove(TargetPlanRedFlagKey... redFlagKey) throws ProcessingException;

  AbstractFormData loadCommunicationTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadTasksTable(AbstractFormData formData) throws ProcessingException;
}
