/*
 * Declares a two-step creation for ImportActivityGroupFormData, prepareCreate then create, each
 * taking and returning the form data; there is no load, store or remove.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IImportActivityGroupProcessService extends IService {

  ImportActivityGroupFormData prepareCreate(ImportActivityGroupFormData formData) throws ProcessingException;

  ImportActivityGroupFormData create(ImportActivityGroupFormData formData) throws ProcessingException;
}
