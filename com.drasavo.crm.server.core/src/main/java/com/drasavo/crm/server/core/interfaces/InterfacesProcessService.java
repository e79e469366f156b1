/*
 * Acts as the server entry point for interface processors: loading and storing their form, running
 * or rerunning them, and reading what they register. Loading, storing, running and rerunning first
 * check a permission for the current partition and raise a VetoException when it is missing. The
 * service then delegates to IInterfacesBaseService. Registry and descriptor lookups delegate
 * without any permission check. Each method looks up the base service again through SERVICES on
 * every call.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.interfaces.GlobalInterfacesLogKey;
import com.drasavo.crm.shared.core.interfaces.IInterfacesProcessService;
import com.drasavo.crm.shared.core.interfaces.InterfaceDynamicColumnDescriptor;
import com.drasavo.crm.shared.core.interfaces.InterfacesFormData;
import com.drasavo.crm.shared.core.interfaces.InterfacesFormParam;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.ReadInterfacesPermission;
import com.drasavo.crm.shared.core.interfaces.RunInterfacesPermission;
import com.drasavo.crm.shared.core.interfaces.UpdateInterfacesPermission;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@SuppressWarnings("deprecation")
public class InterfacesProcessService extends AbstractService implements IInterfacesProcessService {

  /**
   * Needs read permission. The form data is created through DomainRegistry and then filled by the
   * base service from the parameter.
   */
  @Override
  public AbstractFormData load(InterfacesFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadInterfacesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    InterfacesFormData formData = DomainRegistry.newFormData(InterfacesFormData.class);
    SERVICES.getService(IInterfacesBaseService.class).load(param, formData);
    return formData;
  }

  /**
   * Needs update permission. The cast means the caller must pass InterfacesFormData, and any other
   * form data type fails with a ClassCastException.
   */
  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateInterfacesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    InterfacesFormData interfacesFormData = (InterfacesFormData) formData;
    InterfacesFormParam param = DomainRegistry.newFormParam(InterfacesFormParam.class, PartitionUid.get());
    param.setInterfacesProcessorUid(interfacesFormData.getInterfacesProcessorUid());

    // The base service stores the form data, and this method returns that same object.
    SERVICES.getService(IInterfacesBaseService.class).store(interfacesFormData);

    return interfacesFormData;
  }

  /**
   * Needs run permission. The checkAlreadyImportedFiles flag goes to the base service unchanged.
   */
  @Override
  public void runInterfacesProcessors(Uid[] interfacesProcessorUid, boolean checkAlreadyImportedFiles) throws ProcessingException {
    if (!CoreAccess.check(new RunInterfacesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IInterfacesBaseService.class).runInterfacesProcessors(interfacesProcessorUid, checkAlreadyImportedFiles);
  }

  /**
   * Uses the same run permission as the overload above, but calls the base service's one-argument
   * variant, so whether imported files are checked is decided there.
   */
  @Override
  public void runInterfacesProcessors(Uid[] interfacesProcessorUids) throws ProcessingException {
    if (!CoreAccess.check(new RunInterfacesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IInterfacesBaseService.class).runInterfacesProcessors(interfacesProcessorUids);
  }

  /**
   * A rerun targets one processor, load and log entry, and it needs the same run permission as a
   * normal run.
   */
  @Override
  public void rerunInterfacesProcessor(Uid interfacesProcessorUid, InterfacesLoadKey loadKey, GlobalInterfacesLogKey logKey) throws ProcessingException {
    if (!CoreAccess.check(new RunInterfacesPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(IInterfacesBaseService.class).rerunInterfacesProcessor(interfacesProcessorUid, loadKey, logKey);
  }

  /**
   * Returns the same descriptors that the bad-rows page query uses to choose its columns, and it
   * performs no permission check.
   */
  @Override
  public List<InterfaceDynamicColumnDescriptor> getInterfacesProcessorBadTableDefinition(Uid interfacesProcessorUid) throws ProcessingException {
    return SERVICES.getService(IInterfacesBaseService.class).getInterfacesProcessorBadTableDescriptors(interfacesProcessorUid);
  }

  @Override
  public Map<Uid, Set<Class<? extends ICodeType<?>>>> getInterfacesProcessorUsedCodeTypes(Uid interfacesProcessorUid) {
    return SERVICES.getService(IInterfacesBaseService.class).getInterfacesProcessorUsedCodeTypes(interfacesProcessorUid);
  }

  @Override
  public Map<Uid, Set<Class<? extends ICodeType<?>>>> getAllInterfacesProcessorUsedCodeTypes() {
    return SERVICES.getService(IInterfacesBaseService.class).getAllInterfacesProcessorUsedCodeTypes();
  }

  @Override
  public Set<Uid> getAllInterfacesProcessorUsedSourceSystems() {
    return SERVICES.getService(IInterfacesBaseService.class).getAllInterfacesProcessorUsedSourceSystems();
  }

  @Override
  public Collection<Uid> getAllRegisteredInterfacesProcessorUids() {
    return SERVICES.getService(IInterfacesBaseService.class).getAllRegisteredInterfacesProcessorUids();
  }

  @Override
  public Collection<Uid> getSourceSystemRegisteredInterfacesProcessorUids(Uid sourceSystemUid) {
    return SERVICES.getService(IInterfacesBaseService.class).getSourceSystemRegisteredInterfacesProcessorUids(sourceSystemUid);
  }

  /**
   * Delegates directly and can propagate a ProcessingException from the base service.
   */
  @Override
  public Collection<String> getInterfacesProcessorAgainImportedFiles(Uid interfacesProcessorUid) throws ProcessingException {
    return SERVICES.getService(IInterfacesBaseService.class).getInterfacesProcessorAgainImportedFiles(interfacesProcessorUid);
  }

  /**
   * Reports whether the base service treats the processor as a file import processor; only such
   * processors have entries on the processed-files page.
   */
  @Override
  public boolean isFileImportInterfacesProcessor(Uid interfacesProcessorUid) {
    return SERVICES.getService(IInterfacesBaseService.class).isFileImportInterfacesProcessor(interfacesProcessorUid);
  }

}
