/*
 * Declares a service for planned work hours with the form lifecycle on PlannedWorkHoursFormData
 * and whole-year operations. prepareCreateNewYear takes no argument, and createNewYear takes the
 * year as a Long.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;

public interface IPlannedWorkHoursProcessService extends IService {

  PlannedWorkHoursFormData prepareCreate(PlannedWorkHoursFormData formData) throws ProcessingException;

  PlannedWorkHoursFormData create(PlannedWorkHoursFormData formData) throws ProcessingException;

  PlannedWorkHoursFormData load(PlannedWorkHoursFormData formData) throws ProcessingException;

  PlannedWorkHoursFormData store(PlannedWorkHoursFormData formData) throws ProcessingException;

  void prepareCreateNewYear() throws ProcessingException;

  void createNewYear(Long year) throws ProcessingException;

  /**
   * Both removals return an int; remove takes dates with employee numbers, and removeYear takes
   * years with employee numbers, each as two arrays.
   */
  int remove(Date[] dates, Long[] employeeNrs) throws ProcessingException;

  int removeYear(Long[] years, Long[] employeeNrs) throws ProcessingException;

}
