/*
 * Permission gate in front of the custom table base services. Each entry point checks a code
 * permission, throws a VetoException with a translated text when the check fails, and otherwise
 * delegates to ICustomTableCodeBaseService. Create is checked against the owner in the form data,
 * load against the requested key and store against the code uid. Remove and the table page are
 * checked for the current partition as a whole. The descriptor lookup combines the base table
 * descriptor with its custom column descriptors and runs without a permission check.
 */
package com.drasavo.crm.server.core.configuration.customtable;

import com.drasavo.crm.server.core.configuration.customcolumn.ICustomColumnCodeBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.DeleteCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.configuration.customcolumn.GlobalCustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeFormData;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeFormParam;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeTablePageParam;
import com.drasavo.crm.shared.core.configuration.customtable.GlobalCustomTableDescriptor;
import com.drasavo.crm.shared.core.configuration.customtable.ICustomTableCodeProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomTableCodeProcessService extends AbstractService implements ICustomTableCodeProcessService {

  @Override
  public GlobalCustomTableDescriptor getGlobalCustomTableDescriptor(Uid customTableUid) throws ProcessingException {
    // Column descriptors come from the custom column service, selected by the table uid with null
    // passed as the first argument.
    GlobalCustomTableDescriptor desc = SERVICES.getService(ICustomTableBaseService.class).loadGlobalCustomTableDescriptor(customTableUid);
    GlobalCustomColumnDescriptor[] customColumns = SERVICES.getService(ICustomColumnCodeBaseService.class).getGlobalCustomColumnDescriptors(null, customTableUid);
    desc.setColumnDescriptors(customColumns);
    return desc;
  }

  /**
   * Checks create rights against the partition in the parameter, then lets the base service fill
   * fresh form data, either empty or copied from a template.
   */
  @Override
  public AbstractFormData prepareCreate(CustomTableCodeFormParam param) throws ProcessingException {
    //check permissions
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    //set static values
    final CustomTableCodeFormData formData = DomainRegistry.newFormData(CustomTableCodeFormData.class);
    SERVICES.getService(ICustomTableCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  /**
   * Permission is checked against the owner field of the submitted form data, not the parameter
   * used in prepareCreate. The same form data object is returned after the base service has
   * written it.
   */
  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    CustomTableCodeFormData formData = (CustomTableCodeFormData) abstractFormData;
    //check permissions
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ICustomTableCodeBaseService.class).create(formData);
    return formData;
  }

  @Override
  public AbstractFormData load(CustomTableCodeFormParam param) throws ProcessingException {
    // Read permission is checked per code key before any data is loaded.
    Uid key = param.getKey();
    //check permissions
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    final CustomTableCodeFormData formData = DomainRegistry.newFormData(CustomTableCodeFormData.class);
    SERVICES.getService(ICustomTableCodeBaseService.class).load(param, formData);
    return formData;
  }

  /**
   * Update permission is checked for the code uid already held in the form data.
   */
  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    CustomTableCodeFormData formData = (CustomTableCodeFormData) abstractFormData;
    //check permissions
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ICustomTableCodeBaseService.class).store(formData);
    return formData;
  }

  /**
   * The check here covers the whole partition. The base service then also checks
   * DeleteCodePermission per uid and skips the uids that fail.
   */
  @Override
  public int remove(Uid[] customTableUids) throws ProcessingException {
    //check permissions
    if (!CoreAccess.quickCheck(DeleteCodePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    return SERVICES.getService(ICustomTableCodeBaseService.class).remove(customTableUids);
  }

  @Override
  public AbstractTablePageData getCustomTableCodeTableData(CustomTableCodeTablePageParam param, AbstractFormData abstractFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    //reading permission is global
    if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    // The page query checks the same partition-wide read permission again before it runs.
    return SERVICES.getService(ICustomTableCodeBaseService.class).getCustomTableCodeTableData(param, abstractFormData, customColumns);
  }
}
