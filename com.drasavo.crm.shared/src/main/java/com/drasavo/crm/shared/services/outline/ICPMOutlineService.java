/*
 * Declares the CPM outline's remote table queries, each returning a two-dimensional Object array
 * and allowed to throw ProcessingException. Top-level tables take only a SearchFilter, while the
 * numbered and detail variants narrow the result by one to three parent or filter numbers.
 * getDepartmentTableData also takes an int mode first.
 */
package com.drasavo.crm.shared.services.outline;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface ICPMOutlineService extends IService {

  /* Tables */
  Object[][] getFigureTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getTargetGroupTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getModelTableData(SearchFilter filter) throws ProcessingException;

  Object[][] getFigure2TableData(SearchFilter filter, Long parentNr) throws ProcessingException;

  Object[][] getTargetGroup2TableData(SearchFilter filter, Long parentNr) throws ProcessingException;

  Object[][] getTargetGroup2DetailTableData(SearchFilter filter, Long parentNr) throws ProcessingException;

  Object[][] getEvaluationTableData(SearchFilter filter) throws ProcessingException;

  /**
   * The only method in this contract with an int mode parameter.
   */
  Object[][] getDepartmentTableData(int mode, SearchFilter filter, Long filterNr1, Long filterNr2) throws ProcessingException;

  Object[][] getPersonReportTableData(SearchFilter filter, Long parentNr) throws ProcessingException;

  Object[][] getPerson5DetailTableData(SearchFilter filter, Long filterNr1, Long filterNr2) throws ProcessingException;

  /**
   * Takes one more filter number than getPerson5DetailTableData.
   */
  Object[][] getPerson5DetailDetailTableData(SearchFilter filter, Long filterNr1, Long filterNr2, Long filterNr3) throws ProcessingException;

  Object[][] getTargetGroup3TableData(SearchFilter filter, Long parentNr) throws ProcessingException;

  Object[][] getPerson6TableData(SearchFilter filter, Long filterNr1, Long filterNr2) throws ProcessingException;

  /**
   * Takes one more filter number than getPerson6TableData.
   */
  Object[][] getPerson6DetailTableData(SearchFilter filter, Long filterNr1, Long filterNr2, Long filterNr3) throws ProcessingException;
}
