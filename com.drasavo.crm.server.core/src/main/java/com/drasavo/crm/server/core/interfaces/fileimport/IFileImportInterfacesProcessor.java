/*
 * Declares the contract for processors that import files, which is a source type plus two entry
 * points for running the import under a job run.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

import com.drasavo.crm.server.core.interfaces.IInterfacesProcessor;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;

public interface IFileImportInterfacesProcessor extends IInterfacesProcessor {
  Uid getSourceTypeUid();

  /**
   * This method performs the import.
   */
  void doImport(IJobRunDesc jobRunDesc, boolean processAll);

  /**
   * This method performs the import.
   */
  void doImport(InterfacesLoadKey interfaceLoadKey, IJobRunDesc jobRunDesc, boolean processAll);

}
