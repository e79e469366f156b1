/*
 * Declares a Scout service that lists, creates and loads database dumps. The dump listing comes
 * back as rows of Object cells.
 */
package com.drasavo.crm.shared.services.custom.maintenance;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDatabaseDumpService extends IService {

  Object[][] getDumpTableData() throws ProcessingException;

  void loadDump(String dumpName) throws ProcessingException;

  void createDump() throws ProcessingException;

}
