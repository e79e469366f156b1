/*
 * Service contract of the configuration export. prepareExportConfiguration returns initial form
 * data for an export, and exportConfiguration takes the filled form data and returns form data
 * back.
 */
package com.drasavo.crm.shared.core.configuration.io;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the configuration export process (implemented by ConfigurationExportProcessService).
 */
public interface IConfigurationExportProcessService extends IService {
  AbstractFormData prepareExportConfiguration() throws ProcessingException;

  AbstractFormData exportConfiguration(AbstractFormData formData0) throws ProcessingException;
}
