/*
 * Declares a Scout service contract that loads and stores the form data for creating a project
 * document, with each call returning form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICreateDocumentProjectProcessService extends IService {

  CreateDocumentProjectFormData load(CreateDocumentProjectFormData formData) throws ProcessingException;

  CreateDocumentProjectFormData store(CreateDocumentProjectFormData formData) throws ProcessingException;

}
