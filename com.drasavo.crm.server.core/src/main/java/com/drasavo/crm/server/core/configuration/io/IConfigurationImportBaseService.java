package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Server service that imports configuration using the form data from the import dialog, including
 * the sub forms already set to its fields.
 */
public interface IConfigurationImportBaseService extends IServerService {

  /**
   * @param formData
   *          The data form, response of configuration import dialog (user giving); also sub forms already set to the
   *          fields (user selection). - ConfigurationImportFormData
   * @throws ProcessingException
   */
  void importConfiguration(AbstractFormData formData) throws ProcessingException;

}
