/*
 * Declares the server service for interface processors, each identified by a Uid. Through it
 * callers run a set of processors or rerun one processor for a given load and log key, and ask
 * which code types and source systems the registered processors use. It also loads and stores form
 * data and lists a processor's imported, not yet imported and again imported files. Several
 * operations come as overloads that differ by a dryRun flag or an added IJobRunDesc.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.GlobalInterfacesLogKey;
import com.drasavo.crm.shared.core.interfaces.InterfaceDynamicColumnDescriptor;
import com.drasavo.crm.shared.core.interfaces.InterfacesFormParam;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public interface IInterfacesBaseService extends IServerService {

  /**
   * The runInterfacesProcessors overloads all take the Uids of the processors to run. This one
   * adds a dryRun flag, and the others take an IJobRunDesc or nothing more.
   */
  void runInterfacesProcessors(Uid[] processorsToLoad, boolean dryRun) throws ProcessingException;

  void runInterfacesProcessors(Uid[] processorsToLoad) throws ProcessingException;

  void runInterfacesProcessors(Uid[] processorsToLoad, final IJobRunDesc jobRunDesc) throws ProcessingException;

  /**
   * Reruns a single processor for one load, addressed by an InterfacesLoadKey together with a
   * GlobalInterfacesLogKey. The next overload also takes an IJobRunDesc.
   */
  void rerunInterfacesProcessor(Uid processorUid, InterfacesLoadKey loadKey, GlobalInterfacesLogKey logKey) throws ProcessingException;

  void rerunInterfacesProcessor(Uid processorUid, InterfacesLoadKey loadKey, GlobalInterfacesLogKey logKey, final IJobRunDesc jobRunDesc) throws ProcessingException;

  List<InterfaceDynamicColumnDescriptor> getInterfacesProcessorBadTableDescriptors(Uid sourceSystemUid) throws ProcessingException;

  /**
   * The result maps a Uid to a set of code type classes, so one Uid can carry several code types.
   */
  Map<Uid, Set<Class<? extends ICodeType<?>>>> getInterfacesProcessorUsedCodeTypes(Uid processorUid);

  Map<Uid, Set<Class<? extends ICodeType<?>>>> getAllInterfacesProcessorUsedCodeTypes();

  Set<Uid> getAllInterfacesProcessorUsedSourceSystems();

  Collection<Uid> getSourceSystemRegisteredInterfacesProcessorUids(Uid sourceSystemUid);

  Collection<Uid> getAllRegisteredInterfacesProcessorUids();

  void load(InterfacesFormParam data, AbstractFormData dataT) throws ProcessingException;

  void store(AbstractFormData data) throws ProcessingException;

  /**
   * Imported and again-imported files come back as String values, while not yet imported files
   * come back as File objects.
   */
  Collection<String> getInterfacesProcessorImportedFiles(Uid processorUid);

  Collection<File> getInterfacesProcessorNotYetImportedFiles(Uid processorUid) throws ProcessingException;

  Collection<String> getInterfacesProcessorAgainImportedFiles(Uid processorUid) throws ProcessingException;

  boolean isFileImportInterfacesProcessor(Uid processorUid);

}
