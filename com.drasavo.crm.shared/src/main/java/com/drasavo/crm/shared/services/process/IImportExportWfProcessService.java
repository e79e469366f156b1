/*
 * Declares workflow data export and import plus createRightLinks, which takes and returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.ArrayList;

public interface IImportExportWfProcessService extends IService {
  /**
   * Rows are Object arrays in an ArrayList, the same shape importWorkflowsData accepts.
   */
  ArrayList<Object[]> exportWorkflowsData() throws ProcessingException;

  void importWorkflowsData(ArrayList<Object[]> xlsx) throws ProcessingException;

  void createRightLinks() throws ProcessingException;

}
