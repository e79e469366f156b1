/*
 * Service contract for maintaining templates: preparing, loading, creating and storing template
 * form data, loading and storing template documents, deleting templates, and loading form data for
 * template bars, template sharing and assigned process or email rule templates. create and store
 * take ProcessingInstructions, which can carry the two boolean keys declared here to steer how a
 * store treats unfilled placeholders and document runtime descriptors. Every method declares
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.ProcessingInstructionFactory;
import com.drasavo.crm.shared.core.IProcessingInstructionKey;
import java.util.Set;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface ITemplateCodeProcessService extends IService {
  /**
   * store: placeholders the template's documents use but no source fills do not fail the store
   */
  IProcessingInstructionKey<Boolean> IGNORE_UNPROCESSED_PLACEHOLDERS = ProcessingInstructionFactory.createPrimitiveBoolean("ignoreUnprocessedPlaceholders");
  /**
   * store: the runtime descriptors of the template's documents are removed
   */
  IProcessingInstructionKey<Boolean> REMOVE_DOCUMENT_RUNTIME_DESCRIPTORS = ProcessingInstructionFactory.createPrimitiveBoolean("removeDocumentRuntimeDescriptors");

  /**
   * The template Uids are varargs, so a call with none is legal. What an empty selection does to
   * existing assignments is left to the implementation.
   */
  void assignTemplatesToProcess(String primaryProcessId, Uid... selectedTemplateUids) throws ProcessingException;

  AbstractFormData prepareCreate(TemplateCodeFormParam codeFormParam) throws ProcessingException;

  AbstractFormData load(TemplateCodeFormParam codeFormParam) throws ProcessingException;

  /**
   * Both create and store return form data, so callers should continue with the returned object
   * rather than the one they passed in.
   */
  AbstractFormData create(AbstractFormData codeFormData, ProcessingInstructions pi) throws ProcessingException;

  AbstractFormData store(AbstractFormData codeFormData, ProcessingInstructions pi) throws ProcessingException;

  /**
   * loadDocument and loadDocumentHtml take the same template, partition, language and fallback
   * arguments and differ in the method called. The fallback flag is handed to the implementation
   * unchanged.
   */
  RemoteFile loadDocument(Uid templateUid, Uid partitionUid, Uid languageUid, boolean fallback) throws ProcessingException;

  RemoteFile loadDocumentHtml(Uid templateUid, Uid partitionUid, Uid languageUid, boolean fallback) throws ProcessingException;

  DocumentBean[] loadDocuments(Uid templateUid) throws ProcessingException;

  AbstractFormData loadTemplateBarFormData(TemplateSearchBean templateSearchBean) throws ProcessingException;

  AbstractFormData loadTemplateSharingFormData(TemplateSearchBean templateSearchBean) throws ProcessingException;

  /**
   * Takes an array, so several templates can be deleted in one call. acquireLock is a flag passed
   * through to the implementation.
   */
  void deleteTemplate(Uid[] templateUids, boolean acquireLock) throws ProcessingException;

  AddressRequirementData loadAddressRequirementData(Uid templateUid) throws ProcessingException;

  AbstractFormData loadAssignedProcessTemplates(Uid processUid) throws ProcessingException;

  AbstractFormData loadAssignedEmailRuleOperationTemplates(Set<Uid> selectedTemplateUids) throws ProcessingException;

  /**
   * Stores one DocumentBean for a template, the same bean type that loadDocuments returns as an
   * array.
   */
  void storeDocument(Uid templateUid, DocumentBean documentBean) throws ProcessingException;

  String getSubjectFromTemplate(Uid templateUid, Uid partitionUid, Uid languageUid) throws ProcessingException;
}
