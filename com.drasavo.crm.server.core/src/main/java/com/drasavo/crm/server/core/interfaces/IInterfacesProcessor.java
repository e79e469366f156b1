/*
 * Declares the import entry point through four doImport overloads, which take an
 * InterfacesLoadKey, an IJobRunDesc, both, or neither.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;

public interface IInterfacesProcessor {

  void doImport();

  void doImport(IJobRunDesc jobRunDesc);

  void doImport(InterfacesLoadKey loadKey);

  void doImport(InterfacesLoadKey loadKey, IJobRunDesc jobRunDesc);

}
