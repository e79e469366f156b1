/*
 * Declares the server calls behind the interfaces form and the interfaces processors. load and
 * store exchange AbstractFormData. The run methods start processors by Uid, and one overload takes
 * a flag about already imported files. rerun targets one processor together with a load key and a
 * log key. The remaining calls describe processors: bad-table column definitions, the code types
 * and source systems they use, registered processor Uids, re-imported file names, and whether a
 * processor imports files. Only some methods declare ProcessingException.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.IService;

/**
 * Service of the interfaces form and processors (implemented by InterfacesProcessService).
 */
public interface IInterfacesProcessService extends IService {
  AbstractFormData load(InterfacesFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  void runInterfacesProcessors(Uid[] interfacesProcessorUid, boolean checkAlreadyImportedFiles) throws ProcessingException;

  void runInterfacesProcessors(Uid[] interfacesProcessorUids) throws ProcessingException;

  void rerunInterfacesProcessor(Uid interfacesProcessorUid, InterfacesLoadKey loadKey, GlobalInterfacesLogKey logKey) throws ProcessingException;

  List<InterfaceDynamicColumnDescriptor> getInterfacesProcessorBadTableDefinition(Uid interfacesProcessorUid) throws ProcessingException;

  Map<Uid, Set<Class<? extends ICodeType<?>>>> getInterfacesProcessorUsedCodeTypes(Uid interfacesProcessorUid);

  Map<Uid, Set<Class<? extends ICodeType<?>>>> getAllInterfacesProcessorUsedCodeTypes();

  Set<Uid> getAllInterfacesProcessorUsedSourceSystems();

  Collection<Uid> getAllRegisteredInterfacesProcessorUids();

  Collection<Uid> getSourceSystemRegisteredInterfacesProcessorUids(Uid sourceSystemUid);

  Collection<String> getInterfacesProcessorAgainImportedFiles(Uid interfacesProcessorUid) throws ProcessingException;

  boolean isFileImportInterfacesProcessor(Uid interfacesProcessorUid);
}
