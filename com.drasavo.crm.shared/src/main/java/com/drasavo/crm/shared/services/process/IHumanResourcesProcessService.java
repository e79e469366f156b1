/*
 * Declares load and store for HumanResourcesFormData plus a separate load and store pair for each
 * of three tables: additional information, children and history. Each call takes the form data and
 * returns form data, so the table calls can be made apart from the main load and store.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IHumanResourcesProcessService extends IService {

  HumanResourcesFormData load(HumanResourcesFormData formData) throws ProcessingException;

  HumanResourcesFormData store(HumanResourcesFormData formData) throws ProcessingException;

  HumanResourcesFormData loadAdditionalInformationTable(HumanResourcesFormData formData) throws ProcessingException;

  HumanResourcesFormData storeAdditionalInformationTable(HumanResourcesFormData formData) throws ProcessingException;

  HumanResourcesFormData loadChildrenTable(HumanResourcesFormData formData) throws ProcessingException;

  HumanResourcesFormData storeChildrenTable(HumanResourcesFormData formData) throws ProcessingException;

  HumanResourcesFormData loadHistoryTable(HumanResourcesFormData formData) throws ProcessingException;

  HumanResourcesFormData storeHistoryTable(HumanResourcesFormData formData) throws ProcessingException;
}
