/*
 * Service contract for maintaining custom table codes: a descriptor lookup by uid, the prepare,
 * create, load and store steps on form data, bulk removal by uids, and the data for the code table
 * page. Form data goes in and out as AbstractFormData, so callers cast to the concrete form data
 * type in use. Every method may fail with ProcessingException.
 */
package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the custom table code process (implemented by CustomTableCodeProcessService).
 */
public interface ICustomTableCodeProcessService extends IService {
  GlobalCustomTableDescriptor getGlobalCustomTableDescriptor(Uid customTableUid) throws ProcessingException;

  AbstractFormData prepareCreate(CustomTableCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(CustomTableCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(Uid[] customTableUids) throws ProcessingException;

  AbstractTablePageData getCustomTableCodeTableData(CustomTableCodeTablePageParam param, AbstractFormData abstractFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
