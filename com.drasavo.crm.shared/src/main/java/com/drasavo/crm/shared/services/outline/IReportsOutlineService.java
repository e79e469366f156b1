/*
 * Declares the read contract behind the report tables: every method takes a SearchFilter, returns
 * an Object[][] grid of rows, and changes no data. Some reads add an int before the filter, a
 * permission or group level chosen by the caller. Others add a java.util.Date or a boxed Long id
 * after it. No call depends on another, so they can be made in any order.
 */
package com.drasavo.crm.shared.services.outline;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.Date;

public interface IReportsOutlineService extends IService
{
  Object[][] getCompanyReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getProjectReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getPersonReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getTicketReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getContactReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getTaskReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getMainAccountManagerReportTableData(SearchFilter filter) throws ProcessingException;

  /**
   * Adds a managedBy_id to the filter of the summary read above; as a boxed Long it may be null.
   */
  Object[][] getMainAccountManagerDetailReportTableData(SearchFilter filter, Long managedBy_id) throws ProcessingException;

  Object[][] getForecastTableData(int permission, SearchFilter filter) throws ProcessingException;

  Object[][] getProjectOverviewTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getProjectPipelineTableData(int projectPermission, SearchFilter filter) throws ProcessingException;

  Object[][] getDeliveryReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getProjectManagerReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getWIPTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getStatusTableData(int permission, SearchFilter filter) throws ProcessingException;

  Object[][] getProductReportTableData(int managementLevelGroup, SearchFilter filter, Long productposition_id) throws ProcessingException;

  /**
   * targetdate is a java.util.Date, which carries a time of day too, and this contract does not
   * say whether the implementation cuts it to the day.
   */
  Object[][] getBookingTableData(int timesheetPermission, SearchFilter filter, Date targetdate) throws ProcessingException;

  Object[][] getWorkloadTableData(SearchFilter filter, Date targetdate) throws ProcessingException;

  Object[][] getYearlyDataTableData(SearchFilter filter, Long filterId) throws ProcessingException;

  Object[][] getTimesheetReportStatisticTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getActivityTableData(SearchFilter filter) throws ProcessingException;

  /**
   * The only date parameter here named plainly date; like the other Date arguments it may be
   * passed as null.
   */
  Object[][] getClassificationTableData(SearchFilter filter, Date date) throws ProcessingException;

  Object[][] getTicketReportByProjectTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getPaymentReportTableData(int personPermission, SearchFilter filter) throws ProcessingException;

  Object[][] getTQMReportTableData(int qualityManagementGroup, SearchFilter filter, Date tqmdate) throws ProcessingException;

  Object[][] getRegistrationReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getContactReportByPersonTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getTaskReportByPersonTableData(SearchFilter filter) throws ProcessingException;

  /**
   * languagePermission follows the same pattern as the other leading ints: the caller decides the
   * value and the interface passes it on unchecked.
   */
  Object[][] getAnalysisTableData(int languagePermission, SearchFilter filter) throws ProcessingException;
}
