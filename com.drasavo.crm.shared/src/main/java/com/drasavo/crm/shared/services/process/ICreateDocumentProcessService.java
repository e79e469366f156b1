/*
 * Declares a Scout service for document creation, with load and store pairs for company and person
 * form data and a call that turns a template file into bytes.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.newinsurance.NewInsuranceWorkflowData;

import java.io.IOException;
import java.util.Map;

public interface ICreateDocumentProcessService extends IService {

  CreateDocumentFormData loadCompany(CreateDocumentFormData formData) throws ProcessingException;

  CreateDocumentFormData storeCompany(CreateDocumentFormData formData) throws ProcessingException;

  CreateDocumentFormData loadPerson(CreateDocumentFormData formData) throws ProcessingException;

  CreateDocumentFormData storePerson(CreateDocumentFormData formData) throws ProcessingException;

  /**
   * Takes a template file name, a map of named values and workflow data, and returns raw bytes;
   * callers must handle IOException here rather than ProcessingException.
   */
  byte[] getBytesByFile(String templateFileName, Map<String, Object> map, NewInsuranceWorkflowData workflowData) throws IOException;
}
