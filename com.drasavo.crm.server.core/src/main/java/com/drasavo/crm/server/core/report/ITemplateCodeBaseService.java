/*
 * Declares the server-side operations for report templates. It prepares, loads, creates and stores
 * the template form, and it loads and stores template documents by language and address usage,
 * with an optional fallback. It also assigns templates to processes and email rule operations,
 * deletes templates, and works out address requirements and subjects. Most methods fill the passed
 * form data in place and return nothing.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateLanguageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.AddressRequirementData;
import com.drasavo.crm.shared.core.report.DocumentBean;
import com.drasavo.crm.shared.core.report.TemplateCodeFormParam;
import com.drasavo.crm.shared.core.report.TemplateSearchBean;
import com.drasavo.crm.shared.core.report.common.TemplateDocumentTemplateReferenceDescriptor;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Unlike the quick-search and quick-capture base services, most methods here return void and write
 * their results into the form data they are given.
 */
public interface ITemplateCodeBaseService extends IServerService {

  /**
   * Both prepareCreate and load take a form parameter that tells them which template to prepare or
   * load into the form data.
   */
  void prepareCreate(TemplateCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void load(TemplateCodeFormParam formParam, AbstractFormData formData) throws ProcessingException;

  /**
   * Both create and store take ProcessingInstructions along with the form data to write.
   */
  void create(AbstractFormData formData, ProcessingInstructions pi) throws ProcessingException;

  void store(AbstractFormData formData, ProcessingInstructions pi) throws ProcessingException;

  Uid[] loadAssignedProcessTemplateUids(Uid processUid) throws ProcessingException;

  Set<TemplateDocumentTemplateReferenceDescriptor> getTemplatesToBeReferenced(TemplateSearchBean searchBean) throws ProcessingException;

  /**
   * @param withFallback
   *          true indicates, that the methods shall look for the next matching document in case no
   *          exact matching document is available. e.g. if document with languageUid not available
   *          use the default document
   */
  RemoteFile loadDocument(Uid templateUid, Uid languageUid, Uid addressUsageUid, boolean withFallback) throws ProcessingException;

  /**
   * Takes the same arguments as loadDocument, including the fallback flag, but returns the
   * document's HTML form.
   */
  RemoteFile loadDocumentHtml(Uid templateUid, Uid languageUid, Uid addressUsageUid, boolean withFallback) throws ProcessingException;

  DocumentBean[] loadDocuments(Uid templateUid) throws ProcessingException;

  void loadTemplateBarFormData(TemplateSearchBean searchBean, AbstractFormData formData) throws ProcessingException;

  void loadTemplateSharingFormData(TemplateSearchBean searchBean, AbstractFormData formData) throws ProcessingException;

  /**
   * Both overloads of deleteTemplate take an admin flag. The second one also has a flag for
   * whether references to the templates are deleted too.
   */
  void deleteTemplate(Uid[] templateUids, boolean admin) throws ProcessingException;

  void deleteTemplate(Uid[] templateUids, boolean admin, boolean deleteReferences) throws ProcessingException;

  AddressRequirementData loadAddressRequirementData(Uid templateUid) throws ProcessingException;

  void loadAssignedProcessTemplates(Uid processUid, AbstractFormData formData) throws ProcessingException;

  /**
   * The process is given here by name, whereas loadAssignedProcessTemplates and
   * loadAssignedProcessTemplateUids take its Uid.
   */
  void assignTemplatesToProcess(String procName, Uid... processTemplateUids) throws ProcessingException;

  void loadAssignedEmailRuleOperationTemplates(Set<Uid> emailTemplateUids, AbstractFormData formData) throws ProcessingException;

  void storeDocument(Uid templateUid, DocumentBean document) throws ProcessingException;

  /**
   * These last two methods declare no ProcessingException, unlike the rest of the interface. Their
   * fallback flag plays the same role as in loadDocument.
   */
  UcTemplateLanguageKey findMatchingTemplateDocument(Uid templateUid, Uid preferredDocumentLanguageUid, Uid selectedAddressUsageUid, boolean fallback);

  String getSubjectFromTemplate(Uid templateUid, Uid selectedDocumentLanguageUid, Uid selectedAddressUsageUid);
}
