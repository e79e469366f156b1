/*
 * Scout service contract for report data in which most calls take a SearchFilter and return rows
 * as Object[][], while the team statistics report returns a String-keyed map. The other calls take
 * process ids, a presentation type with a user id, or a filter together with a date.
 */
package com.drasavo.crm.shared.services.custom.tablepage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.Date;
import java.util.Map;

public interface IReportTablePageService extends IService {

  public Object[][] getProcessDueDateStatisticTableData(Long[] processIds) throws ProcessingException;

  Object[][] getQaAgentsTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getQualityControlReasonTableData(QualityControlReasonPresentationType presentationType, Long userId) throws ProcessingException;

  Object[][] getQualityControlProcessResultsTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getCaseStatisticsQaNokReason(SearchFilter filter) throws ProcessingException;

  Object[][] getBookingAdjustmentReport(SearchFilter filter, Date date) throws ProcessingException;

  Map<String, Object> getTeamStatisticsReport(SearchFilter filter) throws ProcessingException;

  /**
   * Has a single constant, USER, which is passed to the quality-control reason query.
   */
  enum QualityControlReasonPresentationType {
    USER,
  }
}
