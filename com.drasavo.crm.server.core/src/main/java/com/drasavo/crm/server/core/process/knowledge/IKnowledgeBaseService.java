/*
 * Declares the server service behind the knowledge form: creating, loading and storing a knowledge
 * entry together with its question and answer, process and user tables, plus removal, uniqueness
 * checks, answer HTML and a validity check. Most methods take the generic AbstractFormData and
 * load or store it in place, so callers pass the form's own data object. Every method except
 * prepareCreate declares ProcessingException.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormParam;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IKnowledgeBaseService extends IServerService {

  /**
   * The keys are varargs, so one call can cover several entries, and the call returns an int.
   */
  int remove(KnowledgeKey... keys) throws ProcessingException;

  /**
   * prepareCreate is the only method that declares no ProcessingException.
   */
  void prepareCreate(KnowledgeFormParam formParam, AbstractFormData formData);

  void loadQuestionAnswerTable(KnowledgeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  RemoteFile getAnswerHtml(KnowledgeKey key, Uid answerTypeUid) throws ProcessingException;

  String checkUniqueIdentifier(KnowledgeKey key, String identifier) throws ProcessingException;

  void createKnowledgeData(AbstractFormData formData) throws ProcessingException;

  void storeQuestionAnswerTable(AbstractFormData formData) throws ProcessingException;

  void storeProcessTable(AbstractFormData formData) throws ProcessingException;

  void storeUserTable(AbstractFormData formData) throws ProcessingException;

  void storeKnowledgeData(AbstractFormData formData) throws ProcessingException;

  /**
   * The loadQuestions flag lets a caller load the entry with or without its questions in the same
   * call.
   */
  void loadKnowledgeData(KnowledgeFormParam formParam, AbstractFormData formData, boolean loadQuestions) throws ProcessingException;

  void loadUserTable(AbstractFormData formData) throws ProcessingException;

  /**
   * The locked flag is passed in by the caller. The service does not work it out from the form
   * data.
   */
  void loadProcessTable(AbstractFormData formData, boolean locked) throws ProcessingException;

  Object[][] loadQuestionTable(int numberOfRows, String sortColumn, Uid htmlPartTypeUid) throws ProcessingException;

  boolean checkUniqueProcessLeadStoryLink(String processKey) throws ProcessingException;

  String getPersonPosition(PersonKey key) throws ProcessingException;

  void checkKnowledgeValidity() throws ProcessingException;

  void loadWizardEmbededFormData(AbstractFormData formData, boolean loadHtmlBodyData) throws ProcessingException;

  String[][] getKnowledgeVariableDescriptors(Uid htmlPartTypeUid) throws ProcessingException;

  Object[][] loadAllKnowhowTable() throws ProcessingException;

}
