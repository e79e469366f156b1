/*
 * Declares the project service: the form lifecycle on ProjectFormData, load and store pairs for
 * the additional information, documents and winner tables, a load-only changes table, and a report
 * keyed by project number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProjectProcessService extends IService {

  ProjectFormData prepareCreate(ProjectFormData formData) throws ProcessingException;

  ProjectFormData create(ProjectFormData formData) throws ProcessingException;

  ProjectFormData load(ProjectFormData formData) throws ProcessingException;

  ProjectFormData store(ProjectFormData formData) throws ProcessingException;

  ProjectFormData loadAdditionalInformationTable(ProjectFormData formData) throws ProcessingException;

  ProjectFormData storeAdditionalInformationTable(ProjectFormData formData) throws ProcessingException;

  ProjectFormData loadDocumentsTable(ProjectFormData formData) throws ProcessingException;

  ProjectFormData storeDocumentsTable(ProjectFormData formData) throws ProcessingException;

  ProjectFormData loadWinnerTable(ProjectFormData formData) throws ProcessingException;

  ProjectFormData storeWinnerTable(ProjectFormData formData) throws ProcessingException;

  /**
   * The changes table has a load but no matching store.
   */
  ProjectFormData loadChangesTable(ProjectFormData formData) throws ProcessingException;

  /**
   * The report is keyed by a project number instead of form data and comes back as a separate
   * ProjectReportData type.
   */
  ProjectReportData report(Long projectNr) throws ProcessingException;

}
