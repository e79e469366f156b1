/*
 * Builds the runtime descriptors of a document template for each of its documents, stores them,
 * and loads them back when a document is generated. createTemplateRuntimeDescriptors parses each
 * document for placeholders and reads the template row through getTemplateDocumentDescriptor. It
 * then has the reporting support service build one runtime descriptor per document, stores it on
 * the matching BsiUcTemplateLanguage row, and records which referenced templates fill template
 * placeholders. Finally it drops tables that no document uses from the stored document descriptor.
 * loadTemplateDocumentRtData reads the stored descriptors back, rebuilding all of them first when
 * none exists for the chosen partition and language. Descriptors are held in the database as byte
 * arrays converted with CoreUtility.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateRtTemplate;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateLanguageKey;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateRtTemplateKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.ContributionSharedUtility;
import com.drasavo.crm.shared.core.report.DocumentBean;
import com.drasavo.crm.shared.core.report.DocxReportingEngine;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;
import com.drasavo.crm.shared.core.report.ITemplateDocumentRuntimeService;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.TemplateSearchBean;
import com.drasavo.crm.shared.core.report.TemplateTypeCodeType;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentRtDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentTableDescriptor;
import com.drasavo.crm.shared.core.report.common.TemplateDocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.TemplateDocumentRtData;
import com.drasavo.crm.shared.core.report.common.TemplateDocumentTemplateReferenceDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.ByteArrayHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TemplateDocumentRuntimeService extends AbstractService implements ITemplateDocumentRuntimeService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TemplateDocumentRuntimeService.class);

  /**
   * Reads the template's domain key descriptor, type, partition, sender/recipient flag and
   * serialized document descriptor as one row, joining the template to its uc row for the
   * partition. It returns null when there is no row, no template type or no stored document
   * descriptor. Otherwise it returns the deserialized descriptor together with the set of
   * templates the template can reference.
   */
  public TemplateDocumentDescriptor getTemplateDocumentDescriptor(Uid templateUid) throws ProcessingException {
    TemplateDocumentDescriptor templateData = new TemplateDocumentDescriptor();
    ByteArrayHolder documentDescriptorHolder = new ByteArrayHolder();

    BsiUc_aliased uc = new BsiUc_aliased("u");
    BsiUcTemplate_aliased template = new BsiUcTemplate_aliased("t");
    CoreBinds binds = new CoreBinds();
    Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
        .select(template.itemKeyDescriptor, template.documentTypeUid, uc.partitionUid, template.senderRecipientRequired, template.documentDescriptor)
        .from(template.TABLE)
        .joinImplicit(template.joinUc, uc.ALIAS)
        .where(QL.eq(template.key, binds.setUid(templateUid)))))
        .uniqueResult();
    // The select lists five columns, so any other row length is rejected together with a missing
    // template type.
    if (data == null || data.length != 5 || data[1] == null) {
      return null;
    }
    if (data[4] == null /* missing document */) {
      return null;
    }

    templateData.setDomainKeyDescriptor((IDomainKeyDescriptor) data[0]);
    templateData.setTemplateTypeUid((Uid) data[1]);
    templateData.setPartitionUid((Uid) data[2]);
    templateData.setSenderAndRecipientRequired(TypeCastUtility.castValue(data[3], Boolean.class));
    documentDescriptorHolder.setValue(TypeCastUtility.castValue(data[4], byte[].class));

    if (templateData.getTemplateTypeUid() == null) {
      return null;
    }

    if (documentDescriptorHolder.getValue() == null) {
      return null;
    }

    DocumentDescriptor documentDescriptor = (DocumentDescriptor) CoreUtility.convertToObject(documentDescriptorHolder.getValue(), DocumentDescriptor.class);
    templateData.setDocumentDescriptor(documentDescriptor);

    // The search mirrors the template's own domain, type, partition and sender/recipient setting,
    // so only templates fitting this template are offered as references; admin extensions are
    // included.
    TemplateSearchBean searchBean = new TemplateSearchBean();
    searchBean.setTemplateUid(templateUid);
    searchBean.setTemplateTypeUid(templateData.getTemplateTypeUid());
    searchBean.setDomainKeyDescriptor(templateData.getDomainKeyDescriptor());
    searchBean.setPartitionUid(templateData.getPartitionUid());
    searchBean.setSenderAndRecipientAvailable(templateData.isSenderAndRecipientRequired());
    searchBean.setIncludeAdminExtensions(true);

    ITemplateCodeBaseService templateSvc = SERVICES.getService(ITemplateCodeBaseService.class);
    // text blocks and documents are loaded one after the other and merged
    searchBean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.TextblockCode.UID});
    Set<TemplateDocumentTemplateReferenceDescriptor> textblockDataSet = templateSvc.getTemplatesToBeReferenced(searchBean);
    searchBean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.DocumentCode.UID});
    Set<TemplateDocumentTemplateReferenceDescriptor> templateDataSet = templateSvc.getTemplatesToBeReferenced(searchBean);
    // The set returned for documents is extended in place with the text blocks, so one set holds
    // both kinds and becomes the template's referenced-template set.
    templateDataSet.addAll(textblockDataSet);

    templateData.setTemplateDataSet(templateDataSet);
    return templateData;
  }

  /**
   * Rebuilds every runtime descriptor and referenced-template row of the template. It returns, per
   * document, the placeholders still unprocessed when at least one document has any; otherwise it
   * returns null, which includes the case where the template row yields no descriptor.
   */
  @Override
  public Map<DocumentBean, Set<PlaceholderDescription>> createTemplateRuntimeDescriptors(Uid templateUid, List<DocumentBean> documents) throws ProcessingException {
    // A null list means all documents of the template are loaded and processed.
    if (documents == null) {
      documents = Arrays.asList(SERVICES.getService(ITemplateCodeProcessService.class).loadDocuments(templateUid));
    }
    Map<DocumentBean, Set<PlaceholderDescription>> placeholdersPerDocument = determinePlaceholdersOfDocuments(documents);

    TemplateDocumentDescriptor templateDocumentDescriptor = getTemplateDocumentDescriptor(templateUid);
    DocumentDescriptor docDescriptor = null;
    Uid templateTypeUid = null;
    IDomainKeyDescriptor domainKeyDescriptor = null;
    // These defaults only feed the search bean when the template descriptor is null; in that case
    // the loop below is skipped and nothing is stored.
    Uid partitionUid = PartitionUid.get();
    boolean senderAndRecipientRequired = false;
    if (templateDocumentDescriptor != null) {
      docDescriptor = templateDocumentDescriptor.getDocumentDescriptor();
      templateTypeUid = templateDocumentDescriptor.getTemplateTypeUid();
      domainKeyDescriptor = templateDocumentDescriptor.getDomainKeyDescriptor();
      partitionUid = templateDocumentDescriptor.getPartitionUid();
      senderAndRecipientRequired = templateDocumentDescriptor.isSenderAndRecipientRequired();

    }
    TemplateSearchBean searchBean = new TemplateSearchBean();
    searchBean.setTemplateUid(templateUid);
    searchBean.setTemplateTypeUid(templateTypeUid);
    searchBean.setDomainKeyDescriptor(domainKeyDescriptor);
    searchBean.setPartitionUid(partitionUid);
    searchBean.setSenderAndRecipientAvailable(senderAndRecipientRequired);
    searchBean.setIncludeAdminExtensions(true);

    // One bind data object is reused for all documents; its partition and language are overwritten
    // per document inside the loop.
    BindData bindData = ContributionSharedUtility.createBindDataDT(searchBean);

    IReportingSupportService reportingSvc = SERVICES.getService(IReportingSupportService.class);
    // Old referenced-template rows are deleted first, so the rows persisted below replace the
    // earlier ones instead of adding to them. Each row's key is template, partition, language and
    // placeholder.
    removeTemplateRuntimeDescriptors(templateUid);
    Set<String> usedTableBookmarks = new HashSet<String>();
    boolean hasUnprocessedPlaceholders = false;
    Map<DocumentBean, Set<PlaceholderDescription>> unprocessedPlaceholders = new HashMap<DocumentBean, Set<PlaceholderDescription>>();
    if (templateDocumentDescriptor != null) {
      for (Map.Entry<DocumentBean, Set<PlaceholderDescription>> entry : placeholdersPerDocument.entrySet()) {
        DocumentBean document = entry.getKey();
        Uid documentPartitionUid = document.getPartitionUid();
        Uid documentLanguageUid = document.getLanguageUid();
        // Bind data must carry this document's partition and language before its runtime
        // descriptor is built.
        bindData.setPartitionUid(documentPartitionUid);
        bindData.setLanguageUid(documentLanguageUid);
        Set<PlaceholderDescription> placeholders = entry.getValue();
        DocumentRtDescriptor documentRuntimeDescriptor = reportingSvc.createDocumentRuntimeDescriptor(docDescriptor, placeholders, bindData);

        // Table bookmarks used by any document are collected here; after the loop, descriptor
        // tables used by no document are pruned.
        usedTableBookmarks.addAll(documentRuntimeDescriptor.getTables().keySet());

        Set<TemplateDocumentTemplateReferenceDescriptor> referencedTemplates = new HashSet<TemplateDocumentTemplateReferenceDescriptor>();
        Map<String, TemplateDocumentTemplateReferenceDescriptor> templates = new HashMap<String, TemplateDocumentTemplateReferenceDescriptor>();
        // When two referenced templates share a placeholder, a warning is logged and the one
        // iterated last wins. The map is rebuilt identically for each document.
        for (TemplateDocumentTemplateReferenceDescriptor trd : templateDocumentDescriptor.getTemplateDataSet()) {
          if (templates.containsKey(trd.getPlaceholder())) {
            LOG.warn("Encountered two templates with the same placeholder " + trd.getPlaceholder() + " in template with key " + templateUid);
          }
          templates.put(trd.getPlaceholder(), trd);
        }
        // A template-type placeholder whose name matches a referenced template is resolved by that
        // template, so it is taken out of the unprocessed set; all other placeholders stay as the
        // reporting service left them.
        for (PlaceholderDescription pd : placeholders) {
          if (pd.getType() == ReportingPlaceholderType.Template && templates.containsKey(pd.getName())) {
            referencedTemplates.add(templates.get(pd.getName()));
            documentRuntimeDescriptor.getUnprocessedPlaceholders().remove(pd);
          }
        }
        // This only updates an existing language row and throws ProcessingException when no row
        // matches the template, partition and language.
        storeDocumentRuntimeDescriptor(templateUid, documentPartitionUid, documentLanguageUid, documentRuntimeDescriptor);
        storeReferencedTemplatesRt(templateUid, documentPartitionUid, documentLanguageUid, referencedTemplates);
        // The value is the descriptor's own unprocessed set, which may be empty for this document.
        unprocessedPlaceholders.put(document, documentRuntimeDescriptor.getUnprocessedPlaceholders());
        if (documentRuntimeDescriptor.getUnprocessedPlaceholders().size() > 0) {
          hasUnprocessedPlaceholders = true;
        }
      }
    }
    //prune unused tables from document descriptor
    boolean foundUnused = false;
    // Tables are removed in place through the entry iterator, and the descriptor is written back
    // only if at least one was dropped. For example, with tables A, B and C where the documents
    // used A and C, B is removed and the descriptor is stored again.
    if (templateDocumentDescriptor != null && docDescriptor != null) {
      Iterator<Map.Entry<String, DocumentTableDescriptor>> it = docDescriptor.getTables().entrySet().iterator();
      while (it.hasNext()) {
        if (!usedTableBookmarks.contains(it.next().getKey())) {
          foundUnused = true;
          it.remove();
        }
      }
      if (foundUnused) {
        storeDocumentDescriptor(templateUid, docDescriptor);
      }
    }
    if (hasUnprocessedPlaceholders) {
      return unprocessedPlaceholders;
    }
    else {
      return null;
    }
  }

  /**
   * Deletes the template's referenced-template rows for every partition and language at once.
   */
  @Override
  public void removeTemplateRuntimeDescriptors(Uid templateUid) {
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiUcTemplateRtTemplate")
        .where(QL.eq("templateUid", binds.setUid(templateUid)))))
        .executeUpdate();
  }

  /**
   * Each document's content is written to a file and parsed with a new engine, giving a map from
   * document to its placeholders. A document bean that appears twice keeps only the result of its
   * last parse.
   */
  protected Map<DocumentBean, Set<PlaceholderDescription>> determinePlaceholdersOfDocuments(List<DocumentBean> documents) throws ProcessingException {
    Map<DocumentBean, Set<PlaceholderDescription>> map = new HashMap<DocumentBean, Set<PlaceholderDescription>>();
    for (DocumentBean document : documents) {
      DocxReportingEngine engine = new DocxReportingEngine();
      File file = CoreFileUtility.createFileFromContent(document.getContent(), "documentdocx");
      Set<PlaceholderDescription> placeholders = engine.parseDocumentForPlaceholders(file);
      map.put(document, placeholders);
    }
    return map;
  }

  /**
   * Collects what generation needs: the deserialized document descriptor, the data loaded for its
   * runtime descriptor, and the placeholder-to-template references. It throws ProcessingException
   * when the template or its document descriptor is missing.
   */
  public TemplateDocumentRtData loadTemplateDocumentRtData(Uid templateUid, BindData bindData) throws ProcessingException {
    TemplateDocumentRtData templateData = new TemplateDocumentRtData();

    BsiUcTemplate template = JPA.get(BsiUcTemplate.class, templateUid);
    if (template == null || template.getDocumentDescriptor() == null) {
      throw new ProcessingException("Failed to generate document because document descriptor is missing.");
    }
    DocumentDescriptor documentDescriptor = (DocumentDescriptor) CoreUtility.convertToObject(template.getDocumentDescriptor(), DocumentDescriptor.class);

    UcTemplateLanguageKey matchingTemplateDocument = SERVICES.getService(ITemplateCodeBaseService.class).findMatchingTemplateDocument(templateUid, bindData.getPartitionUid(), bindData.getLanguageUid(), false);
    // When a matching document is found, the caller's bind data is switched to that document's
    // partition and language. The descriptors and references below are then read for that
    // document.
    if (matchingTemplateDocument != null) {
      bindData.setPartitionUid(matchingTemplateDocument.getPartitionUid());
      bindData.setLanguageUid(matchingTemplateDocument.getLanguageUid());
    }

    DocumentRtDescriptor documentRuntimeDescriptor = loadDocumentRuntimeDescriptor(templateUid, bindData.getPartitionUid(), bindData.getLanguageUid());
    // No stored runtime descriptor triggers a rebuild of all descriptors of the template, followed
    // by one more read. That read can still return null if the rebuild stored nothing for this
    // partition and language.
    if (documentRuntimeDescriptor == null) {
      createTemplateRuntimeDescriptors(templateUid, null);
      documentRuntimeDescriptor = loadDocumentRuntimeDescriptor(templateUid, bindData.getPartitionUid(), bindData.getLanguageUid());
    }

    templateData.setDocumentRtData(SERVICES.getService(IReportingSupportService.class).loadData(documentDescriptor, documentRuntimeDescriptor, bindData));
    templateData.setReferencedTemplates(loadReferencedTemplatesRtData(templateUid, bindData.getPartitionUid(), bindData.getLanguageUid()));
    return templateData;
  }

  /**
   * Maps each placeholder to the uid of the template referenced for it, for the given template,
   * partition and language. If placeholders repeat, the last row read wins.
   */
  protected Map<String, Uid> loadReferencedTemplatesRtData(Uid templateUid, Uid partitionUid, Uid languageUid) throws ProcessingException {
    Map<String, Uid> referencedTemplates = new HashMap<String, Uid>();
    List<BsiUcTemplateRtTemplate> referencedRtTemplates = BsiUcTemplateRtTemplate.find(templateUid, partitionUid, languageUid, null);
    for (BsiUcTemplateRtTemplate referencedRtTemplate : referencedRtTemplates) {
      referencedTemplates.put(referencedRtTemplate.getPlaceholder(), referencedRtTemplate.getRefTemplateUid());
    }
    return referencedTemplates;
  }

  /**
   * Persists one new entity per referenced template, keyed by template, partition, language and
   * placeholder. createTemplateRuntimeDescriptors deletes the existing rows before calling this.
   */
  protected void storeReferencedTemplatesRt(Uid templateUid, Uid partitionUid, Uid languageUid, Set<TemplateDocumentTemplateReferenceDescriptor> referencedTemplates) throws ProcessingException {
    for (TemplateDocumentTemplateReferenceDescriptor referencedTemplate : referencedTemplates) {
      BsiUcTemplateRtTemplate bean = ServerDomainRegistry.newJPAEntity(BsiUcTemplateRtTemplate.class);
      bean.setRefTemplateUid(referencedTemplate.getTemplateRefUid());
      bean.setCompositeKey(UcTemplateRtTemplateKey.createEx(templateUid, partitionUid, languageUid, referencedTemplate.getPlaceholder()));
      JPA.persist(bean);
    }
  }

  /**
   * Returns null when the template has no row or no stored descriptor; otherwise returns the
   * deserialized document descriptor.
   */
  public DocumentDescriptor loadDocumentDescriptor(Uid templateUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    byte[] byteArray = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class, ""
        + " SELECT documentDescriptor AS byteArrayHolder     FROM BsiUcTemplate  " +
        " WHERE key = " + binds.setUid(templateUid))).uniqueResult();
    if (byteArray == null) {
      return null;
    }

    return (DocumentDescriptor) CoreUtility.convertToObject(byteArray, DocumentDescriptor.class);
  }

  /**
   * Returns null when no language row matches all three uids or its runtime descriptor column is
   * empty.
   */
  protected DocumentRtDescriptor loadDocumentRuntimeDescriptor(Uid templateUid, Uid partitionUid, Uid languageUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    byte[] byteArray = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class,
        QL.select("documentRtDescriptor")
            .from("BsiUcTemplateLanguage")
            .where(QL.eq("templateUid", binds.setUid(templateUid)),
                QL.eq("partitionUid", binds.setUid(partitionUid)),
                QL.eq("languageUid", binds.setUid(languageUid)))))
        .uniqueResult();
    if (byteArray == null) {
      return null;
    }

    return (DocumentRtDescriptor) CoreUtility.convertToObject(byteArray, DocumentRtDescriptor.class);
  }

  /**
   * Serializes the descriptor and overwrites the template's stored copy. It throws
   * IllegalArgumentException for a null descriptor and ProcessingException when no template row
   * has this key.
   */
  @Override
  public void storeDocumentDescriptor(Uid templateUid, DocumentDescriptor desc) throws ProcessingException {
    if (desc == null) {
      throw new IllegalArgumentException("Document descriptor is null");
    }
    byte[] data = CoreUtility.convertToByte(desc);
    CoreBinds binds = new CoreBinds();
    int updated = binds.applyQueryParameters(JPA.createSQL92Query(QL
        .update("BsiUcTemplate")
        .set("documentDescriptor", binds.setBinary(data))
        .where(QL.eq("key", binds.setUid(templateUid)))))
        .executeUpdate();
    if (updated == 0) {
      throw new ProcessingException("Failed to store document descriptor for template " + templateUid + " (no row updated)");
    }
  }

  /**
   * Serializes the runtime descriptor onto an existing language row; no row is ever inserted, so
   * the row for this template, partition and language must already exist.
   */
  protected void storeDocumentRuntimeDescriptor(Uid templateUid, Uid partitionUid, Uid languageUid, DocumentRtDescriptor rtDesc) throws ProcessingException {
    if (rtDesc == null) {
      throw new IllegalArgumentException("Document rt descriptor is null");
    }
    byte[] data = CoreUtility.convertToByte(rtDesc);
    CoreBinds binds = new CoreBinds();
    int updated = binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiUcTemplateLanguage")
        .set("documentRtDescriptor", binds.setBinary(data))
        .where(QL.eq("templateUid", binds.setUid(templateUid)),
            QL.eq("partitionUid", binds.setUid(partitionUid)),
            QL.eq("languageUid", binds.setUid(languageUid)))))
        .executeUpdate();
    if (updated == 0) {
      throw new ProcessingException("Failed to store document runtime descriptor for template " + templateUid + ", partition " + partitionUid + ", language " + languageUid + " (no row updated)");
    }
  }

}
