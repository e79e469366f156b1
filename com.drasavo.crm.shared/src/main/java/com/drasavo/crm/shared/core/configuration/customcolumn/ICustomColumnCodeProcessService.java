/*
 * Service contract for custom column codes: reading the global descriptors for a domain key,
 * loading custom table data, the form cycle of prepareCreate or load followed by create or store,
 * and bulk operations that copy, remove or add to the columns of a custom table. Every method may
 * throw ProcessingException.
 */
package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTablePageParam;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the custom column code process (implemented by CustomColumnCodeProcessService).
 */
public interface ICustomColumnCodeProcessService extends IService {
  /**
   * Returns an array, unlike the table data methods, which return AbstractTablePageData.
   */
  GlobalCustomColumnDescriptor[] getGlobalCustomColumnDescriptors(IDomainKeyDescriptor joinDomainKeyDescriptor) throws ProcessingException;

  AbstractTablePageData getCustomTableData(CustomTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractFormData prepareCreate(CustomColumnCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(CustomColumnCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * Takes the source table uid first and the target second; swapping them copies in the wrong
   * direction.
   */
  void copyCustomTableColumnDefinitions(Uid oldCustomTableUid, Uid newCustomTableUid) throws ProcessingException;

  void removeCustomColumns(Uid customTableUid) throws ProcessingException;

  int remove(Uid[] customColumnUids) throws ProcessingException;

  void addMissingAttributes(IDomainKeyDescriptor keyDesc, Uid customTableUid) throws ProcessingException;
}
