/*
 * Declares the human resources outline's remote table queries, each returning a two-dimensional
 * Object array and allowed to throw ProcessingException. Every one takes a SearchFilter. Paired
 * main and detail getters, such as yearly data, courses and menus, take an extra parent key in the
 * detail form.
 */
package com.drasavo.crm.shared.services.outline;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.Date;

public interface IHumanResourcesOutlineService extends IService {

  /* Tables */

  Object[][] getPrivateAdressesTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getEmployeeTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getMonthlyTimesheetTableData(SearchFilter filter, Long nr1) throws ProcessingException;

  /**
   * Narrows by a timesheet Date and a job group number rather than by a parent number.
   */
  Object[][] getMonthlyUserTimesheetTableData(SearchFilter filter, Date timesheetDate, Long timesheetJobGroupNr) throws ProcessingException;

  /* Tables */

  Object[][] getYearlyDataTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getYearlyDataDetailTableData(SearchFilter filter, Long yearOrderNr) throws ProcessingException;

  /* Tables */

  Object[][] getCourseAllTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getCoursePersonTableData(SearchFilter filter, Long courseNr) throws ProcessingException;

  /* Tables */

  Object[][] getMenusTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getMenusDetailTableData(SearchFilter filter, Long parentNr) throws ProcessingException;
}
