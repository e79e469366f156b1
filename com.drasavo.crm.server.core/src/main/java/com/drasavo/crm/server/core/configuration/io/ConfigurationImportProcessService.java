/*
 * Starts a configuration import through IConfigurationImportBaseService, which schedules the job
 * and sets importScheduled on the given form data. The method then returns a new form data that
 * carries only that flag.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationImportFormData;
import com.drasavo.crm.shared.core.configuration.io.IConfigurationImportProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Imports a configuration by delegating to the {@link IConfigurationImportBaseService}.
 */
public class ConfigurationImportProcessService extends AbstractService implements IConfigurationImportProcessService {

  @Override
  public AbstractFormData importConfiguration(AbstractFormData abstractFormData) throws ProcessingException {
    // schedule the import job via the base service
    SERVICES.getService(IConfigurationImportBaseService.class).importConfiguration(abstractFormData);

    // The cast comes after delegation, so a wrong form data type already fails in the base
    // service.
    ConfigurationImportFormData formData = (ConfigurationImportFormData) abstractFormData;

    // A new, empty form data is returned, so none of the input fields go back to the caller.
    ConfigurationImportFormData newFormData = DomainRegistry.newFormData(ConfigurationImportFormData.class);
    newFormData.setImportScheduled(formData.isImportScheduled());
    return newFormData;
  }

}
