/*
 * Server service contract for custom table codes that follows the form lifecycle. prepareCreate
 * and load take a form parameter together with the form data they work on. create, store and
 * storeCustomTableData take only form data, and remove works on a batch of Uids. A separate query
 * returns table page data for a page parameter and search form data, with the custom columns
 * passed in by the caller.
 */
package com.drasavo.crm.server.core.configuration.customtable;

import java.util.List;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeFormParam;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeTablePageParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Persistence-level operations for custom table codes; the process service performs the
 * permission checks before calling them.
 */
public interface ICustomTableCodeBaseService extends IServerService {

  void prepareCreate(CustomTableCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException;

  void create(AbstractFormData abstractFormData) throws ProcessingException;

  void load(CustomTableCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException;

  void store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * @return number of deleted custom tables
   */
  int remove(Uid[] customTableUids) throws ProcessingException;

  void storeCustomTableData(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * The custom column descriptors come in as their own argument, apart from the page parameter and
   * the search form data.
   */
  AbstractTablePageData getCustomTableCodeTableData(CustomTableCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
