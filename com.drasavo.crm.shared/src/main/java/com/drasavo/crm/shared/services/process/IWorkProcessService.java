/*
 * Declares the work service. It offers prepareCreate, create, load and store on WorkFormData,
 * removal by varargs numbers, and a timesheet report for one employee and one month.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;

public interface IWorkProcessService extends IService{
  WorkFormData prepareCreate(WorkFormData formData) throws ProcessingException;
  WorkFormData create(WorkFormData formData) throws ProcessingException;
  WorkFormData load(WorkFormData formData) throws ProcessingException;
  WorkFormData store(WorkFormData formData) throws ProcessingException;
  int remove(Long... nrs) throws ProcessingException;
  /**
   * Takes an employee number and a java.util.Date month and returns a TimesheetReportData.
   */
  TimesheetReportData report(Long employeeNr, Date month) throws ProcessingException;
}
