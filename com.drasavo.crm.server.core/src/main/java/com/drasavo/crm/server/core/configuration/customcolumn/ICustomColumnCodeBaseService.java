/*
 * Declares the server-side custom column code operations that ICustomColumnCodeProcessService
 * delegates to after its permission checks. Form methods fill or persist form data the caller
 * supplies rather than creating their own.
 */
package com.drasavo.crm.server.core.configuration.customcolumn;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeFormParam;
import com.drasavo.crm.shared.core.configuration.customcolumn.GlobalCustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTablePageParam;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public interface ICustomColumnCodeBaseService extends IServerService {

  /**
   * Fills the given form data for a new code; the caller owns and returns that instance.
   */
  void prepareCreate(CustomColumnCodeFormParam param, AbstractFormData formData) throws ProcessingException;
  
  void create(AbstractFormData formData) throws ProcessingException;
  
  void load(CustomColumnCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(Uid[] customColumnUids) throws ProcessingException;

  /**
   * customTableUid may be null, as the process service passes when asking for descriptors without
   * a custom table.
   */
  GlobalCustomColumnDescriptor[] getGlobalCustomColumnDescriptors(IDomainKeyDescriptor joinDomainKeyDescriptor, Uid customTableUid) throws ProcessingException;

  void copyCustomTableColumnDefinitions(Uid oldCustomTableUid, Uid newCustomTableUid) throws ProcessingException;

  void removeCustomColumns(Uid customTableUid) throws ProcessingException;

  /**
   * Called by the process service with a domain key descriptor and custom table uid, without a
   * permission check of its own.
   */
  void addMissingAttributes(IDomainKeyDescriptor domainKeyDescriptor, Uid customTableUid) throws ProcessingException;

  AbstractTablePageData getCustomTableData(CustomTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
