/*
 * Creates one filled Word document per action recipient and collects them into merged documents
 * that are then stored. The constructor loads the action's per-language docx templates, chooses a
 * default language, parses each template once into a runtime descriptor, and prepares the sender
 * and base bind data. For each executed recipient, processExecutedItem fills a fresh copy of the
 * template for that recipient's language and appends it to a collecting document. The collecting
 * document is chosen by the grouping column values, or is a single shared one when there are no
 * grouping columns. afterProcessing saves each collected document to the database under the action
 * and records the new keys.
 */
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.address.BsiDefaultAddressView;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.DocxReportingEngine;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentRtData;
import com.drasavo.crm.shared.core.report.common.DocumentRtDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class WordExportActionProcessor extends ExecuteActionBaseService.AbstractActionExecutionProcessor implements ExecuteActionBaseService.IAllExecutedItemsProcessor {

  private final IReportingSupportService m_reportingService;
  private final CustomColumnContributor m_groupingColumnsContributor;
  private final BindData m_baseBindData;
  private final RecipientAddressBean m_sender;
  /**
   * Filled only in afterProcessing.
   */
  private final List<DocumentKey> m_createdDocumentKeys;

  private final DocumentDescriptor m_documentDescriptor;
  private final Map<Uid, byte[]> m_documentTemplates;
  private final Map<Uid, DocumentRtDescriptor> m_documentRtDescriptors;
  /**
   * Keyed by group name; without grouping columns it holds at most one entry.
   */
  private final Map<String, DocxMailMergeReportingEngine> m_documents;
  private final Uid m_defaultLanguageUid;

  public WordExportActionProcessor(ExecuteActionBaseService.CoreActionExecutor parent, String[] groupingAttributeExternalIds) throws ProcessingException {
    super(parent);
    m_reportingService = SERVICES.getService(IReportingSupportService.class);
    m_createdDocumentKeys = new ArrayList<DocumentKey>();
    m_documentTemplates = new HashMap<Uid, byte[]>();
    m_documentRtDescriptors = new HashMap<Uid, DocumentRtDescriptor>();
    m_documents = new HashMap<String, DocxMailMergeReportingEngine>();
    // Null means no grouping columns, so all recipients end up in one document.
    if (groupingAttributeExternalIds == null) {
      groupingAttributeExternalIds = new String[0];
    }

    m_groupingColumnsContributor = new CustomColumnContributor();
    m_groupingColumnsContributor.addColumns(groupingAttributeExternalIds);
    // Shared template bind data; createBindDataForValues clones it for each recipient.
    m_baseBindData = SERVICES.getService(IMailMergeBaseService.class).createMarketingBindDataForDescriptors(getAction(), false, null);

    PersonKey senderKey = getAction().getUserKey().toPersonKey();
    // The sender is the action's user as a person, with that person's default postal address.
    m_sender = new RecipientAddressBean(senderKey, JPA.get(BsiDefaultAddressView.class, senderKey).getPostalAddressKey());

    Uid defaultLanguageUid = null;
    CoreBinds b = new CoreBinds();
    List<Object[]> data = b.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select("languageUid", "defaultLanguage", "contentDoc").from("BsiActionLanguage")
        .where(QL.eq("actionKey", b.setActionKey(getAction().getKey())))))
        .list();
    // Each row holds a language uid, a default flag and the docx bytes. If several rows are
    // flagged as default, the last one read wins.
    for (Object[] dataRow : data) {
      Uid languageUid = (Uid) dataRow[0];
      if (TypeCastUtility.castValue(dataRow[1], boolean.class)) {
        defaultLanguageUid = languageUid;
      }
      byte[] wordDocument = TypeCastUtility.castValue(dataRow[2], byte[].class);
      getDocumentTemplates().put(languageUid, wordDocument);
    }
    // If no row is flagged, the first key in the HashMap's iteration order is used, so the choice
    // among several languages is arbitrary.
    if (defaultLanguageUid == null && getDocumentTemplates().size() > 0) {
      defaultLanguageUid = getDocumentTemplates().keySet().iterator().next();
    }
    if (defaultLanguageUid == null) {
      // No template rows for the action at all.
      throw new VetoException(TEXTS.get("TheDocumentsNeededForTheExecutionOfTheActionAreNotDefined"));
    }
    m_defaultLanguageUid = defaultLanguageUid;

    // A null or empty serialized descriptor yields a fresh, empty DocumentDescriptor.
    if (getAction().getDocumentDescriptor() != null && getAction().getDocumentDescriptor().length > 0) {
      m_documentDescriptor = (DocumentDescriptor) CoreUtility.convertToObject(getAction().getDocumentDescriptor(), DocumentDescriptor.class);
    }
    else {
      m_documentDescriptor = new DocumentDescriptor();
    }
    // Must come last, because it reads both the templates and the document descriptor set above.
    loadDocumentRtDescriptors();
  }

  protected BindData createBindDataForValues(BsiActionRecipient recipient, Uid languageUid) {
    // Clones so that per-recipient settings never change the shared base bind data. Person target
    // groups use the person key; all others use the company key.
    BindData bindData = getBaseBindData().clone();
    bindData.setRuntime(true);
    bindData.setSender(getSender());
    bindData.setLanguageUid(languageUid);
    if (ActionTargetGroupTypeCodeType.isPerson(getAction().getTargetGroupTypeUid())) {
      bindData.setRecipient(new RecipientAddressBean(recipient.getPersonKey(), recipient.getAddressKey()));
      bindData.setDomainKey(recipient.getPersonKey());
    }
    else {
      bindData.setRecipient(new RecipientAddressBean(recipient.getCompanyKey(), recipient.getAddressKey()));
      bindData.setDomainKey(recipient.getCompanyKey());
    }
    // A communication key is set only when the recipient's item is one.
    if (recipient.getItemKey() instanceof CommunicationKey) {
      bindData.setCommunicationKey((CommunicationKey) recipient.getItemKey());
    }

    return bindData;
  }

  protected void loadDocumentRtDescriptors() throws ProcessingException {
    try {
      for (Map.Entry<Uid, byte[]> entry : getDocumentTemplates().entrySet()) {
        // Each template is parsed once here; the resulting descriptor is reused for every
        // recipient of that language.
        WordprocessingMLPackage wordMl = WordprocessingMLPackage.load(new ByteArrayInputStream(entry.getValue()));
        DocxReportingEngine engine = new DocxReportingEngine(wordMl);
        Set<PlaceholderDescription> placeholders = engine.parseDocumentForPlaceholders();

        DocumentRtDescriptor documentRtDescriptor = getReportingService().createDocumentRuntimeDescriptor(getDocumentDescriptor(), placeholders, getBaseBindData());
        getDocumentRtDescriptors().put(entry.getKey(), documentRtDescriptor);
      }
    }
    catch (Docx4JException e) {
      throw new ProcessingException("Preparing document cache failed", e);
    }
  }

  protected IReportingSupportService getReportingService() {
    return m_reportingService;
  }

  public CustomColumnContributor getGroupingColumnsContributor() {
    return m_groupingColumnsContributor;
  }

  public BindData getBaseBindData() {
    return m_baseBindData;
  }

  public RecipientAddressBean getSender() {
    return m_sender;
  }

  public Map<Uid, byte[]> getDocumentTemplates() {
    return m_documentTemplates;
  }

  public DocumentDescriptor getDocumentDescriptor() {
    return m_documentDescriptor;
  }

  public Map<Uid, DocumentRtDescriptor> getDocumentRtDescriptors() {
    return m_documentRtDescriptors;
  }

  public Map<String, DocxMailMergeReportingEngine> getDocuments() {
    return m_documents;
  }

  public List<DocumentKey> getCreatedDocumentKeys() {
    return m_createdDocumentKeys;
  }

  protected void appendWordDocument(ExecuteActionBaseService.DataView view, DocxReportingEngine newDocument) throws ProcessingException, Docx4JException {
    String groupName = null;
    DocxMailMergeReportingEngine collectingDocument = null;

    // With no grouping columns, the first (and only) collected document is reused, if one exists.
    if (getGroupingColumnsContributor().size() == 0) {
      if (getDocuments().size() > 0) {
        collectingDocument = getDocuments().values().iterator().next();
      }
    }
    else {
      // Recipients whose concatenated grouping values match share one document.
      groupName = getGroupingColumnsContributor().getConcatDisplayValue(view);
      collectingDocument = getDocuments().get(groupName);
    }

    if (collectingDocument == null) {
      // The first document of a group is saved to a temp file and reloaded, so the collecting
      // document is built from its own copy of the bytes rather than from newDocument's package.
      File mergingFile = CoreFileUtility.createTempFile("merging.docx");
      newDocument.saveAs(mergingFile.getAbsolutePath());
      byte[] content = CoreFileUtility.getContentAsByteArray(mergingFile);
      collectingDocument = new DocxMailMergeReportingEngine(WordprocessingMLPackage.load(new ByteArrayInputStream(content)));
      if (groupName == null) {
        // Without grouping, the document is named after the message channel's code text, made into
        // a valid file name.
        groupName = CoreFileUtility.toValidFilename(CoreUtility.getCodeText(getAction().getMessageChannelUid()));
      }
      getDocuments().put(groupName, collectingDocument);
    }
    else {
      collectingDocument.insertDocumentAtEnd(newDocument, true);
    }
  }

  @Override
  public void contribute(IContribution contribution) throws ProcessingException {
    // Adds the grouping columns to the parent's query builder, so the view supplies the values
    // that appendWordDocument groups by.
    getGroupingColumnsContributor().contribute(getParent().getBuilder(), contribution);
  }

  @Override
  public void prepareProcessing(ExecuteActionBaseService.DataView initializedView) throws ProcessingException {
    // Only the languages that have a template are offered, along with the default chosen in the
    // constructor.
    initializedView.setAvailableLanguages(getDocumentTemplates().keySet());
    initializedView.setDefaultLanguageUid(m_defaultLanguageUid);
  }

  @Override
  public void processExecutedItem(BsiActionRecipient recipient, ExecuteActionBaseService.DataView view) throws ProcessingException {
    // This language is used as the key into both the templates map and the descriptors map.
    Uid languageUid = view.getLanguageUid();
    BindData bindData = createBindDataForValues(recipient, languageUid);
    try {
      // Loads a fresh package from the stored bytes for each recipient, because substitution
      // changes the document.
      DocxReportingEngine newDocument = new DocxReportingEngine(WordprocessingMLPackage.load(
          new ByteArrayInputStream(getDocumentTemplates().get(languageUid))));
      DocumentRtData valueData = getReportingService().loadData(getDocumentDescriptor(), getDocumentRtDescriptors().get(languageUid), bindData);
      newDocument.substitutePlaceholders(valueData);
      appendWordDocument(view, newDocument);
    }
    catch (Docx4JException e) {
      throw new ProcessingException("failed to create docx4j document", e);
    }
  }

  @Override
  public void afterProcessing() throws ProcessingException {
    IDocumentBaseService documentService = SERVICES.getService(IDocumentBaseService.class);
    // Each group becomes one stored document, named after the group key with a .docx suffix.
    for (Map.Entry<String, DocxMailMergeReportingEngine> entry : getDocuments().entrySet()) {
      DocxMailMergeReportingEngine document = entry.getValue();
      File mergedFile = CoreFileUtility.createTempFile("merged.docx");
      document.saveAs(mergedFile.getAbsolutePath());

      DocumentData doc = new DocumentData();
      doc.setItemKey(getAction().getKey());
      doc.setName(CoreUtility.cleanStringForFileName(entry.getKey() + ".docx"));
      doc.setDocumentTypeUid(DocumentTypeCodeType.DocumentInDatabaseCode.UID);
      doc.setContent(CoreFileUtility.getContentAsByteArray(mergedFile));
      documentService.create(doc, false);
      // The keys are collected so callers can read them through getCreatedDocumentKeys.
      getCreatedDocumentKeys().add(doc.getDocumentKey());
    }
  }
}
