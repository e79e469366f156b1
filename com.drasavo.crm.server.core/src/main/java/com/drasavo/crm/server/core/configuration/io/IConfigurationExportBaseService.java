package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Export runs in two calls: prepareExportConfiguration with a form that has no fields set, then
 * exportConfiguration with the user's settings.
 */
public interface IConfigurationExportBaseService extends IServerService {
  /**
   * @param formData
   *          The export form data with the settings made by the user.<br/>
   *          On prepareExport no fields should be set.
   * @throws ProcessingException
   */
  void prepareExportConfiguration(AbstractFormData formData) throws ProcessingException;

  /**
   * @param formData
   *          The export form data with the settings made by the user.
   * @throws ProcessingException
   */
  void exportConfiguration(AbstractFormData formData) throws ProcessingException;
}
