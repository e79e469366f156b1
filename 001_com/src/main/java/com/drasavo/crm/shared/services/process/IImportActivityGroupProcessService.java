package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Activity group import, with prepareCreate called before create.
 */
public interface IImportActivityGroupProcessService extends IService {

  ImportActivityGroupFormData prepareCreate(ImportActivityGroupFormData formData) throws ProcessingException;

  ImportActivityGroupFormData create(ImportActivityGroupFormData formData) throws ProcessingException;
}
