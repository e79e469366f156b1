package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

import java.util.ArrayList;

/**
 * Workflow export and import exchange rows as Object arrays.
 */
public interface IImportExportWfProcessService extends IService {
  ArrayList<Object[]> exportWorkflowsData() throws ProcessingException;

  /**
   * The parameter name suggests spreadsheet rows, in the same Object array shape that
   * exportWorkflowsData returns.
   */
  void importWorkflowsData(ArrayList<Object[]> xlsx) throws ProcessingException;

  void createRightLinks() throws ProcessingException;

}
