package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for loading and storing the move-code form; both calls exchange the whole form
 * data object.
 */
public interface IMoveCodeProcessService extends IService {

  MoveCodeFormData load(MoveCodeFormData formData) throws ProcessingException;

  MoveCodeFormData store(MoveCodeFormData formData) throws ProcessingException;
}
