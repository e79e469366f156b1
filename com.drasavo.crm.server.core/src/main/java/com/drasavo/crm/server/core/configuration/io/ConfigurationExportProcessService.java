/*
 * Exposes configuration export to callers by delegating to the base service registered under
 * IConfigurationExportBaseService. Preparation returns form data filled with the exportable item
 * tree; the export call schedules the job and returns a fresh form data object that carries only
 * the scheduling result.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationExportFormData;
import com.drasavo.crm.shared.core.configuration.io.IConfigurationExportProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ConfigurationExportProcessService extends AbstractService implements IConfigurationExportProcessService {

  @Override
  public AbstractFormData prepareExportConfiguration() throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(ConfigurationExportFormData.class);

    SERVICES.getService(IConfigurationExportBaseService.class).prepareExportConfiguration(formData);

    return formData;
  }

  @Override
  public AbstractFormData exportConfiguration(AbstractFormData formData0) throws ProcessingException {
    SERVICES.getService(IConfigurationExportBaseService.class).exportConfiguration(formData0);

    ConfigurationExportFormData formData = (ConfigurationExportFormData) formData0;
    // A new form data is returned instead of the incoming one, so only the scheduled flag goes
    // back to the caller and not the submitted selections.
    ConfigurationExportFormData newFormData = DomainRegistry.newFormData(ConfigurationExportFormData.class);
    newFormData.setExportScheduled(formData.isExportScheduled());

    return newFormData;
  }
}
