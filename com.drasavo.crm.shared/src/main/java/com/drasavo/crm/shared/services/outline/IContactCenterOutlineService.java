/*
 * Declares the contact center outline's remote operations, each allowed to throw
 * ProcessingException. Most return a two-dimensional Object array. Several definition and channel
 * tables take no arguments, while the case statistics getters combine a filter with an int and
 * numeric keys or bounds. closeTeamAllCases is the only method that returns an int instead of
 * table data.
 */
package com.drasavo.crm.shared.services.outline;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IContactCenterOutlineService extends IService {

  Object[][] getTeamTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getKnowledgeTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getProcessGroupDefinitionTableData() throws ProcessingException;

  Object[][] getProcessGroupDefinitionList() throws ProcessingException;

  Object[][] getProcessReasonsDefinitionTableData() throws ProcessingException;

  Object[][] getContactReasonsDefinitionTableData() throws ProcessingException;

  /**
   * Besides the filter, it takes a maximum priority value.
   */
  Object[][] getProcessDefinitionTableData(SearchFilter filter, Long maxPriority) throws ProcessingException;

  Object[][] getChannelTableData() throws ProcessingException;

  int closeTeamAllCases(Long teamNr) throws ProcessingException;

  Object[][] getCaseStatisticsRemainingTimeTableData(int mode, SearchFilter filter) throws ProcessingException;

  /**
   * Besides the filter, it takes an int, a year, and minimum and maximum remaining-time bounds.
   */
  Object[][] getCaseStatisticsOverviewTableData(SearchFilter filter, int more, Long year, Long minRemainingTime, Long maxRemainingTime) throws ProcessingException;

  Object[][] getCaseStatisticsStatusOverviewTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getCaseStatisticsClosedCasesTableData(SearchFilter filter, int mode, Long filterNr1, Long filterNr2) throws ProcessingException;

  Object[][] getCaseStatisticsMonitoringTableData(SearchFilter filter) throws ProcessingException;

  /**
   * Takes the most parameters in this contract: an int parent number, process and country strings,
   * an order number, a second process value as a Long and a user string.
   */
  Object[][] getEmissionMonitoringTableData(SearchFilter filter, int parentNr, String process, String country, Long orderNr, Long process1, String user) throws ProcessingException;

  Object[][] getCaseStatisticsCaseStatusTableData(SearchFilter filter, int mode, Long filterNr1) throws ProcessingException;

  Object[][] getCaseStatisticsUserCaseCloseTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getCompanyPasswordTableData() throws ProcessingException;
}
