/*
 * Thin process service that creates ImportFilterFormData through DomainRegistry and forwards each
 * operation to the registered IImportFilterBaseService. The base service reads or fills form data
 * in place, and this layer decides what goes back to the caller.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.csvimport.GlobalImportFilterKey;
import com.drasavo.crm.shared.core.csvimport.IImportFilterProcessService;
import com.drasavo.crm.shared.core.csvimport.ImportFilterFormData;
import com.drasavo.crm.shared.core.csvimport.ImportFilterFormParam;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ImportFilterProcessService extends AbstractService implements IImportFilterProcessService {

  @Override
  public AbstractFormData load(ImportFilterFormParam param) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(ImportFilterFormData.class);
    SERVICES.getService(IImportFilterBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData inputData) throws ProcessingException {
    SERVICES.getService(IImportFilterBaseService.class).create(inputData);
    // The caller gets a fresh form data holding only the filter key from the input; if create
    // found an existing match, that is whatever key the input already carried.
    ImportFilterFormData formData = DomainRegistry.newFormData(ImportFilterFormData.class);
    formData.setFilterKey(((ImportFilterFormData) inputData).getFilterKey());
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData inputData) throws ProcessingException {
    SERVICES.getService(IImportFilterBaseService.class).store(inputData);
    // The result is a new, empty form data, so changes made to the input are not returned.
    AbstractFormData formData = DomainRegistry.newFormData(ImportFilterFormData.class);
    return formData;
  }

  @Override
  public void remove(GlobalImportFilterKey filterKey) throws ProcessingException {
    SERVICES.getService(IImportFilterBaseService.class).remove(filterKey);
  }
}
