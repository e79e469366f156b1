/*
 * Server contract for knowledge entries that covers loading, creating, storing and removing them,
 * lookups of question tables, uniqueness checks and variable descriptors. load and prepareCreate
 * take a KnowledgeFormParam and return form data. store and create take form data back and return
 * form data. Every method reports failures as ProcessingException.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.service.IService;

public interface IKnowledgeProcessService extends IService {
  String[][] getKnowledgeVariableDescriptors(Uid languageUid) throws ProcessingException;

  void checkKnowledgeValidity() throws ProcessingException;

  Object[][] loadAllKnowhowTable() throws ProcessingException;

  AbstractFormData load(KnowledgeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException;

  AbstractFormData prepareCreate(KnowledgeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException;

  /**
   * Varargs, so one call can pass a single key, several keys or a whole KnowledgeKey array.
   */
  int remove(KnowledgeKey... knowledgeKey) throws ProcessingException;

  Object[][] loadQuestionTable(String keywords, Uid processUid) throws ProcessingException;

  Object[][] loadQuestionTableForProcess(Uid processUid) throws ProcessingException;

  String checkUniqueIdentifier(KnowledgeKey knowledgeKey, String identifier) throws ProcessingException;

  boolean checkUniqueProcessLeadStoryLink(String primaryProcessId) throws ProcessingException;

  String getPersonPosition(PersonKey personKey) throws ProcessingException;

  /**
   * The updateHitCount flag matches the one KnowledgeFormParam carries through isUpdateHitCount.
   */
  AbstractFormData loadWizardEmbededFormData(AbstractFormData formData, boolean updateHitCount) throws ProcessingException;
}
