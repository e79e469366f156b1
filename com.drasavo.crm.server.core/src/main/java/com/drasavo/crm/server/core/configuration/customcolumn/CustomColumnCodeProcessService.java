/*
 * Offers the client-facing operations on custom column codes, each delegating to the server-side
 * ICustomColumnCodeBaseService. Operations that create, read, update or delete first check a code
 * permission and throw a localized VetoException when it is denied. Form-returning methods create
 * the form data through DomainRegistry, let the base service fill or persist it, and hand the same
 * instance back.
 */
package com.drasavo.crm.server.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.DeleteCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeFormData;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeFormParam;
import com.drasavo.crm.shared.core.configuration.customcolumn.GlobalCustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.customcolumn.ICustomColumnCodeProcessService;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTablePageParam;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomColumnCodeProcessService extends AbstractService implements ICustomColumnCodeProcessService {

  @Override
  public GlobalCustomColumnDescriptor[] getGlobalCustomColumnDescriptors(IDomainKeyDescriptor joinDomainKeyDescriptor) throws ProcessingException {
    // Passes null as custom table uid, asking the base service for descriptors not bound to one
    // specific custom table.
    return SERVICES.getService(ICustomColumnCodeBaseService.class).getGlobalCustomColumnDescriptors(joinDomainKeyDescriptor, null);
  }

  @Override
  public AbstractTablePageData getCustomTableData(CustomTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return SERVICES.getService(ICustomColumnCodeBaseService.class).getCustomTableData(param, formData, customColumns);
  }

  @Override
  public AbstractFormData prepareCreate(CustomColumnCodeFormParam param) throws ProcessingException {
    // Here the create permission is checked for the partition named in the parameter, while
    // create() below checks the current session partition.
    if(!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))){
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // Form data comes from DomainRegistry so that a registered subclass can be used; the base
    // service only fills it.
    CustomColumnCodeFormData formData = DomainRegistry.newFormData(CustomColumnCodeFormData.class);
    SERVICES.getService(ICustomColumnCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }
  
  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.quickCheck(CreateCodePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ICustomColumnCodeBaseService.class).create(formData);
    return formData;
  }

  @Override
  public AbstractFormData load(CustomColumnCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read access is checked for this specific code key, unlike the partition-wide quickCheck in
    // the page query.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    CustomColumnCodeFormData formData = DomainRegistry.newFormData(CustomColumnCodeFormData.class);
    SERVICES.getService(ICustomColumnCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    // The cast fails with a ClassCastException if a different form data type is passed, before any
    // permission check runs.
    CustomColumnCodeFormData customColumnFormData = (CustomColumnCodeFormData) formData;
    if (!CoreAccess.check(new UpdateCodePermission(customColumnFormData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // The same instance is returned after the base service stores it, so values the base service
    // sets on it are visible to the caller.
    SERVICES.getService(ICustomColumnCodeBaseService.class).store(customColumnFormData);
    return customColumnFormData;
  }

  @Override
  public void copyCustomTableColumnDefinitions(Uid oldCustomTableUid, Uid newCustomTableUid) throws ProcessingException {
    // Delegates directly; no permission check is made in this method.
    SERVICES.getService(ICustomColumnCodeBaseService.class).copyCustomTableColumnDefinitions(oldCustomTableUid, newCustomTableUid);
  }

  @Override
  public void removeCustomColumns(Uid customTableUid) throws ProcessingException {
    if (!CoreAccess.quickCheck(DeleteCodePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    SERVICES.getService(ICustomColumnCodeBaseService.class).removeCustomColumns(customTableUid);
  }

  @Override
  public int remove(Uid[] customColumnUids) throws ProcessingException {
    if (!CoreAccess.quickCheck(DeleteCodePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    // Returns the int reported by the base service unchanged.
    return SERVICES.getService(ICustomColumnCodeBaseService.class).remove(customColumnUids);
  }

  @Override
  public void addMissingAttributes(IDomainKeyDescriptor keyDesc, Uid customTableUid) throws ProcessingException {
    // Delegates directly; no permission check is made in this method.
    SERVICES.getService(ICustomColumnCodeBaseService.class).addMissingAttributes(keyDesc, customTableUid);
  }

}
