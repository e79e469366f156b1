/*
 * Declares the read contract for one outline's tables, plus a few actions. Every method except
 * four takes a SearchFilter, and each read returns an Object[][] grid in which each inner array is
 * one row. The column order is not fixed here, so the implementation and the table that shows the
 * rows must agree on it. Besides the reads there is an argument-less refresh next to a filter-less
 * count read, and an enable/disable pair acting on arrays of ids. The interface fixes no order of
 * calls between any of them.
 */
package com.drasavo.crm.shared.services.outline;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

/**
 * Extending IService makes this a Scout service contract, so callers obtain the implementation
 * through the service lookup rather than constructing it. Every method declares
 * ProcessingException, so callers must handle it even on the void methods.
 */
public interface IInterfacesOutlineService extends IService
{
  /**
   * systeme_id_from is a boxed Long, as are the other single ids below, so callers may pass null;
   * what a null does to the result is left to the implementation.
   */
  Object[][] getSystemeDetailTableData(SearchFilter filter, Long systeme_id_from) throws ProcessingException;

  /**
   * importStepPermission is an int level handed in by the caller rather than read here, and the
   * same parameter appears on two more reads further down, so a change to its meaning affects all
   * three.
   */
  Object[][] getStage1TableData(int importStepPermission, SearchFilter filter) throws ProcessingException;

  Object[][] getStageRejectedTableData(int importStepPermission, SearchFilter filter) throws ProcessingException;

  Object[][] getRecordCountTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getUngueltigeUIDTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getImportLogTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getDebugTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getSysteme2TableData(SearchFilter filter) throws ProcessingException;

  Object[][] getSysteme2DetailTableData(SearchFilter filter, Long systeme_id) throws ProcessingException;

  Object[][] getExportLogTableData(SearchFilter filter) throws ProcessingException;

  /**
   * mode is a plain int with no declared range; which values are valid is decided only by the
   * implementation.
   */
  Object[][] getAllgemeineParameterTableData(int mode, SearchFilter filter) throws ProcessingException;

  Object[][] getSchnittstellenParameterTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getSchnittstellenParameterDetailTableData(SearchFilter filter, Long parent) throws ProcessingException;

  Object[][] getSchnittstellenParameterDetailDetailTableData(SearchFilter filter, Long parent) throws ProcessingException;

  Object[][] getSysteme3TableData(SearchFilter filter) throws ProcessingException;

  Object[][] getSysteme3DetailTableData(SearchFilter filter, Long systeme_id_from) throws ProcessingException;

  Object[][] getErrorLogTableData(SearchFilter filter) throws ProcessingException;

  /**
   * stageId is a String, unlike every other id in this interface, which are all Long.
   */
  Object[][] getDynamicStageTableData(SearchFilter filter, String stageId) throws ProcessingException;

  Object[][] getExistingStagesTableData(SearchFilter filter, Long interfaceId) throws ProcessingException;

  Object[][] getInterfacesTableData(SearchFilter filter, Long interfaceId) throws ProcessingException;

  Object[][] getTemporaryClientTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getTemporarySuperproductTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getEmesDelivererTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getEmesValidationRuleTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getEmesRoutingTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getEmesRequestTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getLocksTableData(SearchFilter filter) throws ProcessingException;

  /**
   * This is the only read without a SearchFilter, so the caller cannot narrow its rows. The
   * refresh below takes no arguments and returns nothing.
   */
  Object[][] getImportRecordCounts() throws ProcessingException;

  void refreshImportRecordCounts() throws ProcessingException;

  Object[][] getSiebelCases(SearchFilter filter) throws ProcessingException;

  Object[][] getSiebelFields(int importStepPermission, SearchFilter filter) throws ProcessingException;

  Object[][] getSiebelSteps(SearchFilter filter) throws ProcessingException;

  Object[][] getEmesLogTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getEmesResponseTableData(SearchFilter filter, Long parent) throws ProcessingException;

  Object[][] getFDICoordinatorTableData(SearchFilter filter) throws ProcessingException;

  /**
   * Takes an array so several ids are switched in one call. This contract does not say how null,
   * empty or duplicate entries are treated, or whether a failure part way leaves earlier ids
   * changed.
   */
  void enableInterfaces(Long[] interfaceIds) throws ProcessingException;

  void disableInterfaces(Long[] interfaceIds) throws ProcessingException;

  Object[][] getRejectedFdiRecordsTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getIndexingTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getBAMOverviewTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getBASOverviewTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getWebProspectOverviewTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getWebProspectReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getWebProspectReportTotalTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getWeMESControlTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getOnlineApplicantReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getMobileReportTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getEmesStatusExceptionTableData(SearchFilter filter) throws ProcessingException;
}
