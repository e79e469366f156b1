/*
 * Server-side contract for import filters: load fills form data for the key in the parameter,
 * create and store write form data back, and remove deletes a filter by key.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.csvimport.GlobalImportFilterKey;
import com.drasavo.crm.shared.core.csvimport.ImportFilterFormParam;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IImportFilterBaseService extends IServerService {
  void load(ImportFilterFormParam param, AbstractFormData formData);

  void create(AbstractFormData formData);

  void store(AbstractFormData formData);

  void remove(GlobalImportFilterKey filterKey);
}
