/*
 * Declares create, load, prepareCreate and store for SentOnEDoksFormData. Every call takes and
 * returns that form data type and may throw ProcessingException, and no remove is declared.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISentOnEDoksProcessService extends IService {

  SentOnEDoksFormData create(SentOnEDoksFormData formData) throws ProcessingException;

  SentOnEDoksFormData load(SentOnEDoksFormData formData) throws ProcessingException;

  SentOnEDoksFormData prepareCreate(SentOnEDoksFormData formData) throws ProcessingException;

  SentOnEDoksFormData store(SentOnEDoksFormData formData) throws ProcessingException;
}
