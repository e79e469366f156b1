/*
 * Service contract of the configuration import. It takes the filled form data, returns form data,
 * and may fail with ProcessingException.
 */
package com.drasavo.crm.shared.core.configuration.io;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the configuration import process (implemented by ConfigurationImportProcessService).
 */
public interface IConfigurationImportProcessService extends IService {
  AbstractFormData importConfiguration(AbstractFormData abstractFormData) throws ProcessingException;
}
