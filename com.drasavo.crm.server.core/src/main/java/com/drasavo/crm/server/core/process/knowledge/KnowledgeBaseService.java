/*
 * Loads, stores and deletes knowledge entries on the server. Each entry has a main record, one
 * question and answer row per language with Word and zipped HTML answers and attached documents,
 * linked persons, and linked processes. Paired load and store methods carry form data; the store
 * methods read each table row's state to decide which database rows to insert, overwrite or
 * delete. Queries are built with QL and run through JPA as SQL92 queries, with a new CoreBinds
 * object holding the bound values of each query. A validity check opens review cases for entries
 * whose end date is near and deactivates entries that expire, and the embedded-form loader fills
 * placeholders in stored HTML answers.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.BsiUcProcess_aliased;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.IProcessDefinitionProcessService;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.PrimaryProcessIdLookupCall;
import com.drasavo.crm.shared.core.process.knowledge.CaseCreationBeforeKnowledgeInvalidityDaysParameter;
import com.drasavo.crm.shared.core.process.knowledge.DefaultKnowledgeModifyProcessParameter;
import com.drasavo.crm.shared.core.process.knowledge.DocumentTableBoxData;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeProcessService;
import com.drasavo.crm.shared.core.process.knowledge.KnowhowMaxValidityPeriodParameter;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeChooseStepData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeEmbeddedFormData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormData.ProcessTable.ProcessTableRowData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormData.QuestionAnswerTable;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormData.UserTable;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormData.UserTable.UserTableRowData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormParam;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeInvalidateBehaviourCodeType;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeLanguageKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgePersonKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeProcessKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeProcessTypeCodeType;
import com.drasavo.crm.shared.core.process.knowledge.ReadKnowledgePermission;
import com.drasavo.crm.shared.core.process.knowledge.UpdateKnowledgePermission;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatementAfterFrom;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.BasicTransformerAdapter;

/**
 * Holds no per-call state apart from the logger: every method builds its own aliased table helpers
 * and binds, so calls do not share query parameters.
 */
public class KnowledgeBaseService extends AbstractService implements IKnowledgeBaseService {

  /**
   * Used for the warnings in the validity check and for the errors swallowed while collecting
   * placeholder values.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(KnowledgeBaseService.class);

  /**
   * Deletes each entry while holding its semaphore and returns how many entries were deleted. Null
   * or empty input returns 0. A locked key rethrows the veto only when it is the sole key; in a
   * batch it is skipped and not counted. For example, three keys with the second one locked return
   * 2. Any other failure propagates after the semaphore of the current key is released.
   */
  @Override
  public int remove(KnowledgeKey... knowledgeKey) throws ProcessingException {
    if (knowledgeKey == null || knowledgeKey.length == 0) {
      return 0;
    }
    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    int retVal = 0;
    for (KnowledgeKey key : knowledgeKey) {
      SemaphoreToken semaphore = null;
      try {
        try {
          // The lock is taken before anything is deleted, so a key whose semaphore cannot be
          // acquired keeps all of its data.
          semaphore = semaphoreService.acquire(key);
        }
        catch (VetoException e) {
          // With a single key the caller gets the veto message. With several keys, skipping lets
          // the remaining keys still be deleted.
          if (knowledgeKey.length == 1) {
            throw e;
          }
          continue;
        }

        // remove attached documents
        CoreBinds binds = new CoreBinds();
        BsiDocument_aliased document = new BsiDocument_aliased("d");
        // Finds every document whose item key is this knowledge key and removes each one through
        // the document service, passing true, instead of deleting document rows directly.
        for (DocumentKey documentKey : binds.applyQueryParameters(
            JPA.createSQL92Query(DocumentKey.class,
                QL.select(document.key)
                    .from(document.TABLE)
                    .where(QL.eq(document.itemKey, binds.setKnowledgeKey(key))))).list()) {
          SERVICES.getService(IDocumentBaseService.class).remove(true, documentKey);
        }

        // remove all related tables
        binds.clear();
        BsiKnowledgePerson_aliased knowledgePerson = new BsiKnowledgePerson_aliased("ku");
        // The person, process and language link rows are deleted before the main record, so none
        // of them keeps a key whose entry is gone.
        deleteKnowledgeKeyDataFromTable(key, knowledgePerson.TABLE, knowledgePerson.knowledgeKey);

        BsiKnowledgeProcess_aliased knowledgeProcess = new BsiKnowledgeProcess_aliased("kw");
        deleteKnowledgeKeyDataFromTable(key, knowledgeProcess.TABLE, knowledgeProcess.knowledgeKey);

        BsiKnowledgeLanguage_aliased knowledgeLanguage = new BsiKnowledgeLanguage_aliased("kw");
        deleteKnowledgeKeyDataFromTable(key, knowledgeLanguage.TABLE, knowledgeLanguage.knowledgeKey);

        // delete knowledge
        JPA.delete(BsiKnowledge.class, key);
        // Counts only after the main delete has returned, so a key that throws is never counted.
        retVal++;
      }
      finally {
        // The token stays null when acquisition was vetoed and the key skipped, so release runs
        // only for semaphores that were actually acquired.
        if (semaphore != null) {
          semaphoreService.release(semaphore);
        }
      }
    }
    return retVal;
  }

  /**
   * Bulk-deletes every row of the given table whose given column equals the key. The table and
   * column strings come from an aliased helper, and a fresh binds object holds the key value.
   */
  protected void deleteKnowledgeKeyDataFromTable(KnowledgeKey knowledgeKey, String tableAlias, String columnAlias) {
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(tableAlias)
            .where(QL.eq(columnAlias, binds.setKnowledgeKey(knowledgeKey))))
        ).executeUpdate();
  }

  /**
   * Fills defaults for a new entry. Validity starts now and ends the configured number of months
   * later; a parameter of 12 puts validTo one year after validFrom. The owner is the current
   * partition, the behaviour on invalidation is the active code, and the entry is marked active.
   */
  @Override
  public void prepareCreate(KnowledgeFormParam param, AbstractFormData inputFormData) {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    // default values
    Date from = CoreUtility.now();
    formData.getValidFrom().setValue(from);
    // The maximum period is kept on the form data as well as used for validTo just below.
    formData.setMaxValidityPeriod(PARAMETERS.get(KnowhowMaxValidityPeriodParameter.class).intValue());
    formData.getValidTo().setValue(DateUtility.addMonths(from, formData.getMaxValidityPeriod()));
    formData.getOwner().setValue(PartitionUid.get());
    formData.getBehaviourOnInvalidate().setValue(KnowledgeInvalidateBehaviourCodeType.ActiveCode.UID);
    formData.getActive().setValue(true);
  }

  /**
   * Adds one row per application language, whether or not a stored language row exists. A row
   * without stored data keeps only its language and an empty document box. A stored row gets its
   * question, status, plain answer, both answer files and the comma-joined locations of its
   * documents.
   */
  @Override
  public void loadQuestionAnswerTable(KnowledgeFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    // iterater over all available languages
    for (ILanguageCode languageCode : CoreUtility.getApplicationLanguages(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class))) {
      // Cast so the language id can be read as a Uid for the composite key and the row.
      ICode<Uid> code = (ICode<Uid>) languageCode;
      Uid languageUid = code.getId();
      /* Creates a new row, row will have a new subtyped rowData*/
      QuestionAnswerTable.QuestionAnswerTableRowData rowData = formData.getQuestionAnswerTable().addRow();
      rowData.setLanguage(languageUid);
      rowData.setDocumentTableBox(new DocumentTableBoxData());
      // load question
      BsiKnowledgeLanguage knowledgeLanguageBean = JPA.get(BsiKnowledgeLanguage.class, KnowledgeLanguageKey.createEx(param.getKnowledgeKey(), languageUid));
      if (knowledgeLanguageBean != null) {
        BsiDocument_aliased document = new BsiDocument_aliased("d");
        BsiKnowledgeLanguage_aliased knowledgeLanguage = new BsiKnowledgeLanguage_aliased("kl");
        CoreBinds binds = new CoreBinds();
        // Collects the location of every document joined to this language row.
        String[] locations = binds.applyQueryParameters(JPA.createSQL92Query(String.class,
            QL.select(QL.col(document.location))
                .from(knowledgeLanguage.TABLE)
                .joinImplicit(knowledgeLanguage.joinDocuments, document.ALIAS)
                .where(QL.eq(knowledgeLanguage.compositeKey, binds.setKnowledgeLanguageKey(knowledgeLanguageBean.getCompositeKey()))))).arrayResult();

        rowData.setQuestion(knowledgeLanguageBean.getQuestion());
        rowData.setStatus(knowledgeLanguageBean.getStatusUid());
        rowData.setAnswerPlainText(knowledgeLanguageBean.getResponsePlain());
        // Both answer getters check read permission and veto, so loading fails for a user without
        // it as soon as any language row exists.
        rowData.setAnswerWordDocument(getAnswerDocument(param.getKnowledgeKey(), languageUid));
        rowData.setAnswerHtmlDocument(getAnswerHtml(param.getKnowledgeKey(), languageUid));
        rowData.setDocuments(StringUtility.join(", ", locations));
        // The document box is loaded only when at least one location was found, which avoids a
        // second lookup for rows without documents.
        if (locations.length > 0) {
          SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(rowData.getDocumentTableBox(), knowledgeLanguageBean.getCompositeKey());
        }
      }
    }
  }

  /**
   * Checks read permission, then returns the stored Word answer as a remote file.
   */
  protected RemoteFile getAnswerDocument(KnowledgeKey knowledgeKey, Uid languageUid) throws ProcessingException {
    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return getAnswer(knowledgeKey, languageUid, true);
  }

  @Override
  public RemoteFile getAnswerHtml(KnowledgeKey knowledgeKey, Uid languageUid) throws ProcessingException {
    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return getAnswer(knowledgeKey, languageUid, false);
  }

  /*
   * check permission needs to be done in method calling this method
   */
  protected RemoteFile getAnswer(KnowledgeKey knowledgeKey, Uid languageUid, boolean doc) throws ProcessingException {
    if (knowledgeKey == null || languageUid == null) {
      return null;
    }
    // The loop returns on its first pass, so only the first row found is used.
    for (BsiKnowledgeLanguage knowledgeLanguage : BsiKnowledgeLanguage.find(knowledgeKey, languageUid)) {
      byte[] content;
      if (doc) {
        content = knowledgeLanguage.getAnswerDoc();
      }
      else {
        content = knowledgeLanguage.getAnswerHtml();
      }
      return CoreFileUtility.createRemoteFile("document" + (doc ? ".doc" : ".zip"), 0L, content);
    }
    return null;
  }

  /**
   * The identifier is validated and shortened first; then a new entity is filled, persisted and
   * its key written back to the form data. That key must be set before the question, process or
   * user tables are stored, because their composite keys are built from it.
   */
  @Override
  public void createKnowledgeData(AbstractFormData inputFormData) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    if (StringUtility.hasText(formData.getLinkIdentifier().getValue())) {
      // A null key means the identifier is checked against all entries. The value kept is only the
      // part after the last slash.
      formData.getLinkIdentifier().setValue(checkUniqueIdentifier(null, formData.getLinkIdentifier().getValue()));
    }
    BsiKnowledge knowledge = ServerDomainRegistry.newJPAEntity(BsiKnowledge.class);
    formDataToBean(formData, knowledge);
    JPA.persist(knowledge);
    formData.setKnowledgeKey(knowledge.getKey());
  }

  /**
   * Copies the form fields onto the entity. A missing global key is created here and also written
   * back to the form data, so a new entry gets a global key on its first save. A null active value
   * becomes false.
   */
  protected void formDataToBean(KnowledgeFormData formData, BsiKnowledge knowledge) throws ProcessingException {
    if (StringUtility.isNullOrEmpty(formData.getGlobalKey())) {
      formData.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
    }
    knowledge.setPartitionUid(formData.getOwner().getValue());
    knowledge.setActive(BooleanUtility.nvl(formData.getActive().getValue()));
    knowledge.setEvtValidFrom(formData.getValidFrom().getValue());
    knowledge.setEvtValidTo(formData.getValidTo().getValue());
    knowledge.setInvalidateBehaviourUid(formData.getBehaviourOnInvalidate().getValue());
    knowledge.setResponsibleUserKey(formData.getResponsible().getValue());
    knowledge.setIdentifier(formData.getLinkIdentifier().getValue());
    knowledge.setGlobalKey(formData.getGlobalKey());
  }

  /**
   * Returns null for a blank identifier. Otherwise it keeps only the text after the last slash and
   * vetoes if another entry already uses it. For example, "kb/faq/reset" becomes "reset", and
   * "kb/" becomes empty and returns null.
   */
  @Override
  public String checkUniqueIdentifier(KnowledgeKey knowledgeKey, String identifier) throws ProcessingException {
    if (!StringUtility.hasText(identifier)) {
      return null;
    }
    if (identifier.lastIndexOf("/") != -1) {
      identifier = identifier.substring(identifier.lastIndexOf("/") + 1);
    }
    if (!StringUtility.hasText(identifier)) {
      return null;
    }
    BsiKnowledge_aliased knowledge = new BsiKnowledge_aliased("k");
    CoreBinds binds = new CoreBinds();
    // Excluding the entry's own key lets an update keep its current identifier without a veto.
    ICondition condition = (knowledgeKey == null ? null : QL.ne(knowledge.key, binds.setKnowledgeKey(knowledgeKey)));
    condition = QL.and(condition, QL.eq(knowledge.identifier, binds.setString(identifier)));
    Long hasKnowledge = binds.applyQueryParameters(
        JPA.createSQL92Query(Long.class,
            QL.select("1")
                .from(knowledge.TABLE)
                .where(condition)))
        .uniqueResult();
    // Any result row means another entry holds the identifier.
    if (hasKnowledge != null) {
      throw new VetoException(TEXTS.get("ReferenceAlreadyInUse"));
    }
    return identifier;
  }

  /**
   * Handles each row by its state. Unchanged rows are skipped. Deleted rows, and rows whose
   * question is empty, have their language row and its documents removed. Remaining rows write or
   * create the language row and then store the row's documents.
   */
  @Override
  public void storeQuestionAnswerTable(AbstractFormData inputFormData) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    // remove / add / update table row data
    for (QuestionAnswerTable.QuestionAnswerTableRowData rowData : formData.getQuestionAnswerTable().getRows()) {
      int rowState = rowData.getRowState();
      if (rowState == QuestionAnswerTable.QuestionAnswerTableRowData.STATUS_NON_CHANGED) {
        continue;
      }
      // Built from the form's knowledge key, so that key must already be set.
      KnowledgeLanguageKey knowledgeLanguageKey = KnowledgeLanguageKey.createEx(formData.getKnowledgeKey(), rowData.getLanguage());
      if (rowState != QuestionAnswerTable.QuestionAnswerTableRowData.STATUS_DELETED && !StringUtility.isNullOrEmpty(rowData.getQuestion())) {
        byte[] doc = CoreFileUtility.extractRemoteFile(rowData.getAnswerWordDocument());
        byte[] zip = CoreFileUtility.extractRemoteFile(rowData.getAnswerHtmlDocument());
        // Only updated and inserted rows write the language entity; a row in any other state
        // reaching this point only stores its documents.
        if (CompareUtility.isOneOf(rowState, QuestionAnswerTable.QuestionAnswerTableRowData.STATUS_UPDATED, QuestionAnswerTable.QuestionAnswerTableRowData.STATUS_INSERTED)) {
          BsiKnowledgeLanguage knowledgeLanguage = JPA.get(BsiKnowledgeLanguage.class, knowledgeLanguageKey);
          // An updated row may have no stored language row, because load adds rows for languages
          // without data, so a missing row is created with its key and persisted first. The
          // setters below are applied to the same object in both cases, and no explicit save
          // follows.
          if (knowledgeLanguage == null) {
            knowledgeLanguage = ServerDomainRegistry.newJPAEntity(BsiKnowledgeLanguage.class);
            knowledgeLanguage.setCompositeKey(knowledgeLanguageKey);
            JPA.persist(knowledgeLanguage);
          }
          knowledgeLanguage.setQuestion(rowData.getQuestion());
          knowledgeLanguage.setAnswerDoc(doc);
          knowledgeLanguage.setAnswerHtml(zip);
          knowledgeLanguage.setResponsePlain(rowData.getAnswerPlainText());
          knowledgeLanguage.setStatusUid(rowData.getStatus());
        }
        SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(rowData.getDocumentTableBox(), knowledgeLanguageKey);
      }
      else {
        removeQuestionAnswerTableRow(knowledgeLanguageKey);
      }
    }
  }

  /**
   * Removes the documents joined to the language row before deleting the row itself.
   */
  protected void removeQuestionAnswerTableRow(KnowledgeLanguageKey knowledgeLanguageKey) throws ProcessingException {
    SERVICES.getService(IDocumentBaseService.class).removeJoinedDocuments(true, knowledgeLanguageKey);
    JPA.delete(BsiKnowledgeLanguage.class, knowledgeLanguageKey);
  }

  /**
   * Runs all deletions before all insertions. A row deleted and a row inserted with the same
   * primary process id therefore end with the link present and its relation set from the inserted
   * row. Insertion uses persist-or-overwrite, and rows in other states, including updated ones,
   * are not written.
   */
  @Override
  public void storeProcessTable(AbstractFormData inputFormData) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    // first remove all deleted rows, then add the inserted ones
    for (ProcessTableRowData row : formData.getProcessTable().getRows()) {
      if (row.getRowState() == ProcessTableRowData.STATUS_DELETED) {
        JPA.delete(BsiKnowledgeProcess.class, KnowledgeProcessKey.createEx(formData.getKnowledgeKey(), row.getPrimaryProcessId()));
      }
    }
    for (ProcessTableRowData row : formData.getProcessTable().getRows()) {
      if (row.getRowState() == ProcessTableRowData.STATUS_INSERTED) {
        BsiKnowledgeProcess knowledgeProcess = ServerDomainRegistry.newJPAEntity(BsiKnowledgeProcess.class);
        knowledgeProcess.setCompositeKey(KnowledgeProcessKey.createEx(formData.getKnowledgeKey(), row.getPrimaryProcessId()));
        knowledgeProcess.setTypeUid(row.getRelation());
        JPA.persistOrOverwrite(knowledgeProcess);
      }
    }
  }

  /**
   * Checks update permission before any change. It then uses the same delete-then-insert order as
   * the process table; inserted rows without a person are skipped.
   */
  @Override
  public void storeUserTable(AbstractFormData inputFormData) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    if (!CoreAccess.check(new UpdateKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    for (UserTable.UserTableRowData rowData : formData.getUserTable().getRows()) {
      if (rowData.getRowState() == UserTableRowData.STATUS_DELETED) {
        JPA.delete(BsiKnowledgePerson.class, KnowledgePersonKey.createEx(formData.getKnowledgeKey(), rowData.getPerson()));
      }
    }
    for (UserTable.UserTableRowData rowData : formData.getUserTable().getRows()) {
      if (rowData.getRowState() == UserTableRowData.STATUS_INSERTED && rowData.getPerson() != null) {
        BsiKnowledgePerson knowledgePerson = ServerDomainRegistry.newJPAEntity(BsiKnowledgePerson.class);
        knowledgePerson.setCompositeKey(KnowledgePersonKey.createEx(formData.getKnowledgeKey(), rowData.getPerson()));
        JPA.persistOrOverwrite(knowledgePerson);
      }
    }
  }

  /**
   * Validates the identifier while excluding this entry's own key, then copies the form fields
   * onto the loaded entity. No persist call follows; the values are set on the object returned by
   * JPA.get.
   */
  @Override
  public void storeKnowledgeData(AbstractFormData inputFormData) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    if (StringUtility.hasText(formData.getLinkIdentifier().getValue())) {
      formData.getLinkIdentifier().setValue(checkUniqueIdentifier(formData.getKnowledgeKey(), formData.getLinkIdentifier().getValue()));
    }
    BsiKnowledge knowledge = JPA.get(BsiKnowledge.class, formData.getKnowledgeKey());
    formDataToBean(formData, knowledge);
  }

  /**
   * Loads the main record into the form. When asked, it first raises the visit counter on the
   * entity, treating null as 0, so a first visit stores 1, and the form shows the raised count.
   */
  @Override
  public void loadKnowledgeData(KnowledgeFormParam param, AbstractFormData inputFormData, boolean updateHitCount) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    BsiKnowledge knowledge = JPA.get(BsiKnowledge.class, param.getKnowledgeKey());

    if (updateHitCount) {
      knowledge.setVisitCounter(NumberUtility.nvl(knowledge.getVisitCounter(), 0L) + 1L);
    }
    formData.getOwner().setValue(knowledge.getPartitionUid());
    formData.getActive().setValue(knowledge.isActive());
    formData.getValidFrom().setValue(knowledge.getEvtValidFrom());
    formData.getValidTo().setValue(knowledge.getEvtValidTo());
    formData.getBehaviourOnInvalidate().setValue(knowledge.getInvalidateBehaviourUid());
    formData.getResponsible().setValue(knowledge.getResponsibleUserKey());
    formData.setGlobalKey(knowledge.getGlobalKey());
    formData.getNumberOfRequests().setValue(knowledge.getVisitCounter());
    formData.getLinkIdentifier().setValue(knowledge.getIdentifier());
    formData.setMaxValidityPeriod(PARAMETERS.get(KnowhowMaxValidityPeriodParameter.class).intValue());
  }

  /**
   * Checks read permission, then adds one row per linked person, with the person's position read
   * through the entity's person relation.
   */
  @Override
  public void loadUserTable(AbstractFormData inputFormData) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    for (BsiKnowledgePerson knowledgePerson : BsiKnowledgePerson.find(formData.getKnowledgeKey(), null)) {
      UserTableRowData rowData = formData.getUserTable().addRow();
      rowData.setPerson(knowledgePerson.getPersonKey());
      rowData.setPosition(knowledgePerson.getBsiPerson().getPosition());
    }
  }

  /**
   * Fills one row per linked process. Each row's active flag then comes from the primary process
   * lookup; when the lookup finds no row, the flag is left unset.
   */
  @Override
  public void loadProcessTable(AbstractFormData inputFormData, boolean showOnlyActiveCategories) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    for (BsiKnowledgeProcess knowledgeProcess : BsiKnowledgeProcess.find(formData.getKnowledgeKey(), null)) {
      ProcessTableRowData row = formData.getProcessTable().addRow();
      row.setPrimaryProcessId(knowledgeProcess.getPrimaryProcessId());
      row.setRelation(knowledgeProcess.getTypeUid());
    }
    PrimaryProcessIdLookupCall lookupCall = new PrimaryProcessIdLookupCall();
    for (ProcessTableRowData row : formData.getProcessTable().getRows()) {
      LookupRow lookupRow = CoreUtility.getKeyLookupRow(lookupCall, row.getPrimaryProcessId());
      if (lookupRow != null) {
        row.setActive(lookupRow.isActive());
      }
    }
  }

  /**
   * Returns seven-column rows of questions. Entry type 1 lists entries linked to the given process
   * and joins the code table of the link type. Type 2 applies the keyword and process search
   * condition. Any other value uses neither. Every type keeps only active, currently valid entries
   * in one language with the bound status.
   */
  @Override
  public Object[][] loadQuestionTable(int tableEntryType, String keywords, Uid processUid) throws ProcessingException {
    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    BsiUc_aliased userCode = new BsiUc_aliased("u");
    BsiKnowledgeProcess_aliased knowledgeProcess = new BsiKnowledgeProcess_aliased("kw");
    BsiKnowledgeLanguage_aliased knowledgeLanguage = new BsiKnowledgeLanguage_aliased("kl");
    BsiKnowledgeLanguage_aliased knowledgeLanguageX = new BsiKnowledgeLanguage_aliased("x");
    BsiKnowledge_aliased knowledge = new BsiKnowledge_aliased("k");
    BsiUcProcess_aliased process = new BsiUcProcess_aliased("w");
    CoreBinds binds = new CoreBinds();
    List<String> selectList = getDefaultQuestionSelectColumns(tableEntryType, knowledge, knowledgeLanguage, userCode, binds);

    ISelectStatementAfterFrom sql92SelFrom = QL.select(selectList.toArray(new String[0]))
        .from(knowledge.TABLE)
        .joinImplicit(knowledge.joinKnowledgeLanguages, knowledgeLanguage.ALIAS);
    // The link must carry the primary process id of the process with the given uid, found by
    // subquery. The code join on the link type feeds the sort and icon columns.
    if (tableEntryType == 1) {
      sql92SelFrom = sql92SelFrom
          .joinImplicit(knowledge.joinKnowledgeProcesses, knowledgeProcess.ALIAS,
              QL.eq(knowledgeProcess.primaryProcessId,
                  QL.select(process.primaryProcessId)
                      .from(process.TABLE)
                      .where(QL.eq(process.key, binds.setUid(processUid)))))
          .join(userCode.TABLE, QL.eq(userCode.key, knowledgeProcess.typeUid));
    }
    ICondition condition = null;
    if (tableEntryType == 2) {
      condition = getSearchCondition(keywords, processUid, knowledgeLanguage, knowledge, binds);
    }
    // Both literal "0" comparisons and the timestamp bounds are combined with the search
    // condition, which is null unless the type is 2.
    condition = QL.and(
        condition,
        QL.ne(knowledgeLanguage.knowledgeKey, "0"),
        QL.ne(knowledge.active, "0"),
        QL.le(knowledge.evtValidFrom, QL.currentTimestamp()),
        QL.ge(knowledge.evtValidTo, QL.currentTimestamp()),
        QL.eq(knowledgeLanguage.languageUid,
            QL.coalesce(QL.select(knowledgeLanguageX.languageUid)
                .from(knowledgeLanguageX.TABLE)
                .where(QL.eq(knowledgeLanguageX.knowledgeKey, knowledgeLanguage.knowledgeKey),
                    QL.eq(knowledgeLanguageX.languageUid, binds.setUid((AbstractCoreServerSession.get()).getLanguageUid()))),
                binds.setUid(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class)))),
        QL.eq(knowledgeLanguage.statusUid, binds.setInteger(530001)));

    // The where clause is attached after all joins, so the type 1 joins and this condition form
    // one statement.
    ISelectStatementAfterWhere sql92 = sql92SelFrom.where(condition);
    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql92)).arrayResult();
  }

  /**
   * Builds the select list in a fixed order: knowledge key, entry type literal, sort value, icon
   * name, question, valid from and valid to. For type 1 a link whose code equals the bound value
   * sorts as 1 with the orange gear, and any other sorts as 2 with the blue gear. Other types sort
   * as "0" with the info icon.
   */
  protected List<String> getDefaultQuestionSelectColumns(int tableEntryType, BsiKnowledge_aliased knowledge, BsiKnowledgeLanguage_aliased knowledgeLanguage, BsiUc_aliased user, CoreBinds binds) {
    String sortingColumn = "0";
    // Boxing in single quotes turns the icon name into an SQL string literal.
    String iconIdColumn = StringUtility.box("'", "info", "'");
    if (tableEntryType == 1) {
      sortingColumn = QL.caseWhen().when(QL.eq(user.key, binds.setInteger(532001)), "1").otherwise("2").toString();
      iconIdColumn = QL.caseWhen().when(QL.eq(user.key, binds.setInteger(532001)), StringUtility.box("'", "gear_orange", "'"))
          .otherwise(StringUtility.box("'", "gear_blue", "'")).toString();
    }
    List<String> selectList = new ArrayList<String>();
    selectList.add(knowledgeLanguage.knowledgeKey);
    // The entry type is emitted as a numeric literal, so each row carries the type it was loaded
    // with.
    selectList.add(tableEntryType + "");
    selectList.add(sortingColumn);
    selectList.add(iconIdColumn);
    selectList.add(knowledgeLanguage.question);
    selectList.add(knowledge.evtValidFrom);
    selectList.add(knowledge.evtValidTo);
    return selectList;
  }

  /**
   * Keywords add a full-text match on the question, with the keywords converted by the utility
   * domain and a score above zero required. A process uid adds NOT EXISTS on a link to that
   * process, which leaves out entries already linked to it. With both null the result is null.
   */
  protected ICondition getSearchCondition(String keywords, Uid processUid, BsiKnowledgeLanguage_aliased knowledgeLanguage, BsiKnowledge_aliased knowledge, CoreBinds binds) {
    ICondition searchCondition = null;
    BsiKnowledgeProcess_aliased knowledgeProcess = new BsiKnowledgeProcess_aliased("kw");
    BsiUcProcess_aliased process = new BsiUcProcess_aliased("uw");
    if (keywords != null) {
      searchCondition = QL.and(searchCondition, QL.gt(QL.contains(knowledgeLanguage.question, binds.setString(DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(keywords))), "0"));
    }
    if (processUid != null) {
      searchCondition = QL.and(searchCondition, QL.notExists(
          QL.select("1")
              .from(knowledgeProcess.TABLE)
              .where(QL.eq(knowledgeProcess.knowledgeKey, knowledge.key),
                  QL.eq(knowledgeProcess.primaryProcessId, "("
                      + QL.select(process.primaryProcessId)
                          .from(process.TABLE)
                          .where(QL.eq(process.key, binds.setUid(processUid)))
                      + ")"))));
    }
    return searchCondition;
  }

  /**
   * Counts lead story links of the given primary process. Zero returns true; any other count
   * vetoes, so the method never returns false.
   */
  @Override
  public boolean checkUniqueProcessLeadStoryLink(String primaryProcessId) throws ProcessingException {
    BsiKnowledgeProcess_aliased knowledgeProcess = new BsiKnowledgeProcess_aliased("kw");
    CoreBinds binds = new CoreBinds();
    Long count = binds.applyQueryParameters(JPA.createSQL92Query(Long.class,
        QL.select(QL.count("1"))
            .from(knowledgeProcess.TABLE)
            .where(QL.eq(knowledgeProcess.primaryProcessId, binds.setString(primaryProcessId)),
                QL.eq(knowledgeProcess.typeUid, binds.setUid(KnowledgeProcessTypeCodeType.LeadStoryCode.UID)))))
        .uniqueResult();
    if (count == 0) {
      return true;
    }
    throw new VetoException(TEXTS.get("LeadStoryAlreadyAssigned"));
  }

  /**
   * Reads the position column of the person with the given key, addressing the entity and columns
   * by plain names; no row gives null.
   */
  @Override
  public String getPersonPosition(PersonKey personKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select("position")
            .from("BsiPerson")
            .where(QL.eq("key", binds.setPersonKey(personKey))))).uniqueResult();
  }

  /**
   * Runs in two phases. First, every active entry whose end date equals today plus the configured
   * number of days, with the active behaviour code, gets a review case created from the default
   * modify process. That case's knowledge step is filled and completed for the entry's responsible
   * user. Second, active entries ending today with the inactive behaviour code are deactivated.
   */
  @Override
  public void checkKnowledgeValidity() throws ProcessingException {
    // Truncated to midnight. With a parameter of 30, only entries whose evtValidTo equals midnight
    // 30 days ahead match, because the query uses equality rather than a range.
    Date knowhowValidityDate = DateUtility.truncDate(
        DateUtility.addDays(new Date(), PARAMETERS.getValue(CaseCreationBeforeKnowledgeInvalidityDaysParameter.class))
        );
    BsiKnowledge_aliased k = new BsiKnowledge_aliased("k");

    CoreBinds binds = new CoreBinds();
    List<BsiKnowledge> reviewCases = binds.applyQueryParameters(JPA.createSQL92Query(
        BsiKnowledge.class,
        QL.select(k.ALIAS)
            .from(k.TABLE)
            .where(
                QL.eq(k.active, binds.setBoolean(true)),
                QL.eq(k.evtValidTo, binds.setDate(knowhowValidityDate))
                ))
        ).list();

    for (BsiKnowledge knowledge : reviewCases) {
      // if know-how entry has to be revalidated
      if (knowledge.getInvalidateBehaviourUid() != null
          && KnowledgeInvalidateBehaviourCodeType.ActiveCode.UID.equals(knowledge.getInvalidateBehaviourUid())) {

        Uid processUid = PARAMETERS.getValue(DefaultKnowledgeModifyProcessParameter.class);
        // Without a configured process or a responsible user no case can be assigned, so the entry
        // is logged and skipped.
        if (processUid == null || knowledge.getResponsibleUserKey() == null) {
          LOG.warn("No process or no responsible user defined for review of knowledge entry. (knowledgeKey: " + knowledge.getKey() + " / processUid: " + processUid + " / responsible user: #" + knowledge.getResponsibleUserKey() + ")");
          continue;
        }
        CaseParam param = DomainRegistry.getDomain(IProcessDomain.class).createCaseParam();
        param.setProcessUid(processUid);
        CaseData caseData = SERVICES.getService(IProcessWizardSupportService.class).createCaseByProcessUid(param);
        // try to go on step 2 of process where knoweldge has to be chosen that will be reviewed
        CaseStepData<? extends IProcessStepData> realCurrentCaseStepData = caseData.getRealCurrentCaseStepData();
        // Returns null when the case's current step does not hold knowledge choose data; that
        // entry is then logged and skipped.
        CaseStepData<KnowledgeChooseStepData> knowledgeChooseStep = DomainRegistry.getDomain(IProcessDomain.class).
            getCaseSupport().castOrNullSilent(realCurrentCaseStepData, KnowledgeChooseStepData.class);
        if (knowledgeChooseStep == null) {
          LOG.warn("Current step in case " + caseData.getCaseKey() + " is not of expected type! [expected=" + KnowledgeChooseStepData.class.getName() +
              ", is=" + caseData.getCurrentCaseStepData().getStepData().getClass().getName() + "]");
          continue;
        }
        // The entry to review is written as the step's output before the step is completed.
        knowledgeChooseStep.getStepData().getOutputKnowledge().setValue(knowledge.getKey());
        // complete step and go to next step
        realCurrentCaseStepData.setCompletionDate(CoreUtility.now());
        realCurrentCaseStepData.setCompletionUserKey(knowledge.getResponsibleUserKey());
        realCurrentCaseStepData.setResponsibility(CaseResponsibilityDescriptor.user(knowledge.getResponsibleUserKey()));
        realCurrentCaseStepData.setSaveNeeded(true);
        caseData.setDisableNotification(true); // notification is set in last step
        caseData = SERVICES.getService(IProcessWizardSupportService.class).storeAndNext(caseData);
        // Notification is turned back on for the case returned by storeAndNext before the final
        // store.
        caseData.setDisableNotification(false);
        // set responsiblity on next step to responsible of knowledge
        caseData.getCurrentCaseStepData().setResponsibility(CaseResponsibilityDescriptor.user(knowledge.getResponsibleUserKey()));
        // This second store saves the responsibility set on the new current step; notification is
        // then sent explicitly.
        caseData = SERVICES.getService(IProcessWizardSupportService.class).store(caseData);
        SERVICES.getService(ICaseBaseService.class).notifyCaseSilent(caseData.getCaseKey());
      }
    }

    // handle know-how entries whose validity ends today
    Date lowDate = DateUtility.truncDate(new Date());
    // Reuses the binds object after clearing it, so values from the review query do not carry into
    // the update.
    binds.clear();
    // Entries whose validity ends today and whose behaviour is the inactive code are deactivated
    // here; this runs after the review-case loop, so any review case created above
    // already refers to them.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update(k.TABLE)
            .set(k.active, binds.setBoolean(false))
            .where(QL.eq(k.active, binds.setBoolean(true)),
                QL.eq(k.evtValidTo, binds.setDate(lowDate)),
                QL.eq(k.invalidateBehaviourUid, binds.setUid(KnowledgeInvalidateBehaviourCodeType.InactiveCode.UID))))).executeUpdate();
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update(k.TABLE)
            .set(k.active, binds.setBoolean(true))
            .where(QL.eq(k.active, binds.setBoolean(true)),
                QL.eq(k.evtValidTo, binds.setDate(lowDate)),
                QL.eq(k.invalidateBehaviourUid, binds.setUid(KnowledgeInvalidateBehaviourCodeType.ActiveCode.UID))))).executeUpdate();
  }

  /**
   * Resolves the entry by identifier when no key is given and vetoes when none is found. It
   * optionally raises the hit counter, then defaults the language to the session language. If a
   * row exists in that language, it loads its documents and returns the HTML answer with
   * placeholders replaced. It then fills the user and process tables.
   */
  @Override
  public void loadWizardEmbededFormData(AbstractFormData inputFormData, boolean updateHitCount) throws ProcessingException {
    // Casting through Object compiles whatever the static relation of the two types; a wrong
    // runtime type still throws ClassCastException.
    KnowledgeEmbeddedFormData formData = (KnowledgeEmbeddedFormData) (Object) inputFormData;

    BsiKnowledge_aliased knowledge = new BsiKnowledge_aliased("k");

    if (formData.getKnowledgeKey() == null && StringUtility.hasText(formData.getIdentifier())) {
      CoreBinds binds = new CoreBinds();
      // Null when no entry has this identifier, which leads to the veto below.
      KnowledgeKey knowledgeKey = binds.applyQueryParameters(
          JPA.createSQL92Query(KnowledgeKey.class,
              QL.select(knowledge.key)
                  .from(knowledge.TABLE)
                  .where(QL.eq(knowledge.identifier, binds.setString(formData.getIdentifier()))))).uniqueResult();
      formData.setKnowledgeKey(knowledgeKey);
    }
    if (formData.getKnowledgeKey() == null) {
      throw new VetoException(TEXTS.get("KnowledgeEntryNotFound"));
    }

    if (updateHitCount) {
      // update hit counter of knowledge entry
      CoreBinds binds = new CoreBinds();
      // Increments in SQL with null counted as 0, so a null counter becomes 1 and 5 becomes 6.
      binds.applyQueryParameters(
          JPA.createSQL92Query(
          QL.update("BsiKnowledge")
              .set("visitCounter", QL.plusInt(QL.coalesce("visitCounter", "0"), "1"))
              .where(QL.eq("key", binds.setKnowledgeKey(formData.getKnowledgeKey()))))).executeUpdate();
    }


    Uid languageUid = formData.getLanguage().getValue();
    if (languageUid == null) {
      languageUid = (AbstractCoreServerSession.get()).getLanguageUid();
      formData.getLanguage().setValue(languageUid);
    }

    KnowledgeLanguageKey knowledgeLanguageKey = KnowledgeLanguageKey.createEx(formData.getKnowledgeKey(), languageUid);
    // Documents and the answer are loaded only when a row exists for this language; otherwise the
    // answer stays unset.
    if (JPA.exists(BsiKnowledgeLanguage.class, knowledgeLanguageKey)) {
      SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), knowledgeLanguageKey);
      BsiKnowledgeLanguage knowledgeLanguage = JPA.get(BsiKnowledgeLanguage.class, knowledgeLanguageKey);
      if (knowledgeLanguage != null && knowledgeLanguage.getAnswerHtml() != null) {
        try {
          // The HTML answer is stored as an archive. It is written to a temporary file and
          // unpacked into a new temporary directory.
          File zip = CoreFileUtility.createFileFromContent(knowledgeLanguage.getAnswerHtml(), "document.zip");
          File dir = IOUtility.createTempDirectory("knowledgeContent");
          FileUtility.extractArchive(zip, dir);
          // Only top-level files are scanned, and the loop stops after the first .html file, so
          // any other HTML files are left unchanged. The archive is rebuilt only when such a file
          // was found; otherwise the stored archive is returned as is.
          for (File f : dir.listFiles()) {
            if (f.isFile() && f.getName().endsWith(".html") ) {
              String html = CoreFileUtility.getContentAsString(f, "UTF-8");
              Map<PlaceholderDescription, PlaceholderValue> vars = new HashMap<PlaceholderDescription, PlaceholderValue>();
              // Knowledge variables go in before process variables, so when both produce equal
              // keys the process value replaces the knowledge value.
              addKnowledgeVariables(vars, languageUid);
              addProcessVariables(vars);
              html = ReportingPlaceholderUtility.replacePlaceholdersHtml(html, vars);
              // Written back in UTF-8, the same encoding used to read it.
              IOUtility.writeContent(f.getAbsolutePath(), html.getBytes("UTF-8"));
              FileUtility.compressArchive(dir, zip);
              break;
            }
          }
          // Built from the archive file, whether rebuilt or original, with content type "zip".
          RemoteFile rf = new RemoteFile(null, "document.zip", 0L);
          rf.readData(zip);
          rf.setContentType("zip");
          formData.getAnswer().setValue(rf);
        }
        catch (IOException e) {
          // Any file error while unpacking, replacing or repacking is wrapped in a
          // ProcessingException.
          throw new ProcessingException("Couldn't read content of file from db", e);
        }
      }
    }

    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiKnowledgePerson_aliased knowledgePerson = new BsiKnowledgePerson_aliased("kp");
    // The column aliases "person" and "position" are read by the transformer, which receives the
    // user table. The query runs for that effect, and the returned list is not used.
    binds.applyQueryParameters(JPA.createSQL92Query(
                QL.select(QL.col(person.key, "person"), QL.col(person.position, "position"))
                      .from(knowledgePerson.TABLE)
                      .joinImplicit(knowledgePerson.joinPerson, person.ALIAS)
                      .where(QL.eq(knowledgePerson.knowledgeKey, binds.setKnowledgeKey(formData.getKnowledgeKey()))))
                ).setResultTransformer(new TableBeanDataResultTransformer(formData.getUserTable())).list();

    BsiKnowledgeProcess_aliased knowledgeProcess = new BsiKnowledgeProcess_aliased("kw");
    BsiUcProcess_aliased ucProcess = new BsiUcProcess_aliased("w");
    // A fresh binds object for the process query. Only processes for which ucActive is true in the
    // current partition are kept.
    binds = new CoreBinds();
    binds.applyQueryParameters( JPA.createSQL92Query(
        QL.select(QL.col(ucProcess.key, "process"), QL.col(knowledgeProcess.typeUid, "relation"))
        .from(knowledgeProcess.TABLE)
        .join(ucProcess.TABLE, QL.eq(ucProcess.primaryProcessId, knowledgeProcess.primaryProcessId))
        .where(QL.eq(knowledgeProcess.knowledgeKey, binds.setKnowledgeKey(formData.getKnowledgeKey())),
               QL.eq(bsiutl_.ucActive(ucProcess.key, binds.setUid(PartitionUid.get())), QL.TRUE))))
        .setResultTransformer(new TableBeanDataResultTransformer(formData.getProcessTable())).list();

  }

  /**
   * Each descriptor row provides a placeholder in column 0 and its HTML link in column 2, and the
   * link becomes the value. A ProcessingException is logged rather than thrown, so the answer is
   * still produced without these variables.
   */
  protected void addKnowledgeVariables(Map<PlaceholderDescription, PlaceholderValue> map, Uid languageUid) throws ProcessingException {
    try {
      String[][] descriptors = SERVICES.getService(IKnowledgeProcessService.class).getKnowledgeVariableDescriptors(languageUid);
      for (final String[] element : descriptors) {
        map.put(new PlaceholderDescription(element[0], ReportingPlaceholderType.ContributedVariable), new PlaceholderValue(element[2], true));
      }
    }
    catch (ProcessingException e) {
      LOG.error("unable to get variable-descriptors for knowledge", e);
    }
  }

  /**
   * Adds every process variable value under a contributed-variable description of its key. A
   * ProcessingException is logged and not rethrown, so the answer is still produced without these
   * variables.
   */
  protected void addProcessVariables(Map<PlaceholderDescription, PlaceholderValue> map) throws ProcessingException {
    try {
      Map<String, PlaceholderValue> placeholderValues =
          SERVICES.getService(IProcessDefinitionProcessService.class).getProcessVariableValueMap(null);
      for (Entry<String, PlaceholderValue> entry : placeholderValues.entrySet()) {
        PlaceholderDescription desc = new PlaceholderDescription(entry.getKey(), ReportingPlaceholderType.ContributedVariable);
        map.put(desc, entry.getValue());
      }
    }

    catch (ProcessingException e) {
      LOG.error("unable to get variable-descriptors for process", e);
    }
  }

  /**
   * Lists active entries that have an identifier and are valid now; a null start or end counts as
   * unbounded, and the comparisons are strict. Each result row holds the placeholder built from
   * the trimmed identifier, the question, and an HTML link to the entry.
   */
  @Override
  public String[][] getKnowledgeVariableDescriptors(Uid languageUid) throws ProcessingException {
    Date now = new Date();
    BsiKnowledge_aliased k = new BsiKnowledge_aliased("k");
    CoreBinds binds = new CoreBinds();
    List<Object[]> knowledgeData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(k.key, k.identifier)
            .from(k.TABLE)
            .where(
                QL.isNotNull(k.identifier),
                QL.eq(k.active, binds.setBoolean(true)),
                QL.or(QL.isNull(k.evtValidFrom), QL.lt(k.evtValidFrom, binds.setDate(now))),
                QL.or(QL.isNull(k.evtValidTo), QL.gt(k.evtValidTo, binds.setDate(now)))))).list();
    List<String[]> tmp = new ArrayList<String[]>();
    for (Object[] knowledgeRow : knowledgeData) {
      KnowledgeKey key = (KnowledgeKey) knowledgeRow[0];
      String identifier = (String) knowledgeRow[1];
      // Also drops whitespace-only identifiers, which the not-null filter lets through.
      if (StringUtility.hasText(identifier)) {
        BsiKnowledgeLanguage knowledgeLanguage = JPA.get(BsiKnowledgeLanguage.class, KnowledgeLanguageKey.createEx(key, languageUid));
        String question = null;
        // Falls back to the default language when the requested row is missing or has a blank
        // question. If neither row exists, the question stays null.
        if (knowledgeLanguage == null || !StringUtility.hasText(knowledgeLanguage.getQuestion())) {
          Uid defaultLanguageUid = PARAMETERS.getValue(DefaultApplicationLanguageParameter.class);
          knowledgeLanguage = JPA.get(BsiKnowledgeLanguage.class, KnowledgeLanguageKey.createEx(key, defaultLanguageUid));
        }
        if (knowledgeLanguage != null) {
          question = knowledgeLanguage.getQuestion();
        }
        String placeholder = identifier.trim();
        String link = DomainUtility.createHtmlLink(key, question);
        tmp.add(new String[]{
            ReportingPlaceholderUtility.getPlaceholder(placeholder, "Knowledge"),
            question,
            link});
      }
    }
    return tmp.toArray(new String[tmp.size()][]);
  }

  /**
   * The left join keeps entries without language rows. Ordering by key and then language puts each
   * key's rows next to each other, which the grouping transformer needs.
   */
  @Override
  public Object[][] loadAllKnowhowTable() throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiKnowledge_aliased knowledge = new BsiKnowledge_aliased("k");
    BsiKnowledgeLanguage_aliased knowledgeLanguage = new BsiKnowledgeLanguage_aliased("kl");
    HQuery<Object[]> query = JPA.createSQL92Query(
            Object[].class,
            QL.select(knowledge.key,
                bsiutl_.ucText(knowledgeLanguage.languageUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
                knowledgeLanguage.question)
                .from(knowledge.TABLE)
                .leftOuterJoin(knowledgeLanguage.TABLE, QL.eq(knowledge.key, knowledgeLanguage.knowledgeKey))
                .where(QL.ne(knowledge.key, QL.NULL_KEY))
                .orderBy(knowledge.key, knowledgeLanguage.languageUid)
            );
    // group by KnowledgeKey
    query.setResultTransformer(new BasicTransformerAdapter() {
      private static final long serialVersionUID = 1L;

      @Override
      public List<?> transformList(List list) {
        KnowledgeKey lastKnowledgeKey = null;
        ArrayList<String> textList = new ArrayList<String>();
        ArrayList<Object[]> ret = new ArrayList<Object[]>();

        for (Object item : list) {
          KnowledgeKey knowledgeKey = (KnowledgeKey) ((Object[]) item)[0];
          // A change of key closes the previous group before the current row starts a new one.
          if (lastKnowledgeKey != null && !lastKnowledgeKey.equals(knowledgeKey)) {
            ret.add(new Object[]{ lastKnowledgeKey, StringUtility.join(", ", textList.toArray(new String[]{})) });
            textList.clear();
          }
          lastKnowledgeKey = knowledgeKey;
          textList.add(((Object[]) item)[1] + ": " + ((Object[]) item)[2]);
        }
        // Closes the last group; an empty input returns an empty list.
        if (lastKnowledgeKey != null) {
          ret.add(new Object[]{ lastKnowledgeKey, StringUtility.join(", ", textList.toArray(new String[]{})) });
        }
        return ret;
      }
    });

    return binds.applyQueryParameters(query).arrayResult();
  }
}
