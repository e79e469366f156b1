/*
 * Declares the knowledge form calls plus separate load and store pairs for its documents table and
 * user table, all taking and returning KnowledgeFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IKnowledgeProcessService extends IService {

  KnowledgeFormData loadDocumentsTable(KnowledgeFormData formData) throws ProcessingException;

  KnowledgeFormData storeDocumentsTable(KnowledgeFormData formData) throws ProcessingException;

  KnowledgeFormData loadUserTable(KnowledgeFormData formData) throws ProcessingException;

  KnowledgeFormData storeUserTable(KnowledgeFormData formData) throws ProcessingException;

  KnowledgeFormData prepareCreate(KnowledgeFormData formData) throws ProcessingException;

  KnowledgeFormData create(KnowledgeFormData formData) throws ProcessingException;

  KnowledgeFormData load(KnowledgeFormData formData) throws ProcessingException;

  KnowledgeFormData store(KnowledgeFormData formData) throws ProcessingException;

  /**
   * Varargs: a single Long can be passed directly, and a call with no arguments passes an empty
   * array.
   */
  int remove(Long... nr) throws ProcessingException;
}
