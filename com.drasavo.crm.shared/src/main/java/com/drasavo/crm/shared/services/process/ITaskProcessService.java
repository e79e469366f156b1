/*
 * Declares the task service. It offers prepareCreate, create, load and store on TaskFormData,
 * removal by varargs numbers, separate load and store of the documents table, a load-only changes
 * table and a report built from a task number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITaskProcessService extends IService{
  TaskFormData prepareCreate(TaskFormData formData) throws ProcessingException;
  TaskFormData create(TaskFormData formData) throws ProcessingException;
  TaskFormData load(TaskFormData formData) throws ProcessingException;
  TaskFormData store(TaskFormData formData) throws ProcessingException;
  /**
   * Accepts any count of numbers through varargs and returns an int.
   */
  int remove(Long... nrs) throws ProcessingException;
  TaskFormData loadDocumentsTable(TaskFormData formData) throws ProcessingException;
  TaskFormData storeDocumentsTable(TaskFormData formData) throws ProcessingException;
  /**
   * The changes table is load-only; no store counterpart is declared.
   */
  TaskFormData loadChangesTable(TaskFormData formData) throws ProcessingException;
  /**
   * Builds a TaskReportData from a single task number rather than from form data.
   */
  TaskReportData report(Long nr) throws ProcessingException;
}
