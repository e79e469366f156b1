/*
 * Creates, copies, loads, stores and deletes document templates, where each template is a code
 * entry with a template detail row, per-partition and per-language documents, sharing links to
 * other templates and links to primary processes. Loading runs through loadInternal: code entry
 * and documents first, then details (from the database or, for a contribution, from its document
 * model extension), process links, incoming references, template bars, sharing tables and
 * attachments. Storing runs through createAndStore: storeTemplateUid settles the uid, then
 * details, documents, process links and sharing links are written, and runtime descriptors are
 * rebuilt or removed. getTemplatesToBeReferenced is the single candidate search that feeds the
 * bars, the sharing tables and the process and email rule forms. Every query gets its own
 * CoreBinds, and state passes between steps only through the form data objects.
 */
package com.drasavo.crm.server.core.report;

import static com.drasavo.crm.server.core.domain.ServerDomainRegistry.newJPAEntity;
import static org.eclipse.scout.ql.QL.FALSE;
import static org.eclipse.scout.ql.QL.NULL_LONG;
import static org.eclipse.scout.ql.QL.NULL_STRING;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.as;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.castInt;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.deleteFrom;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.isNotNull;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.selectDistinct;
import static org.eclipse.scout.ql.QL.update;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateLanguage;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateProcess;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateRtTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateTemplate;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.common.text.TranslatableText;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICodeDomain;
import com.drasavo.crm.shared.core.configuration.code.ICodeObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateLanguageKey;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateProcessKey;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateTemplateKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationFormData;
import com.drasavo.crm.shared.core.emailimport.IEmailRuleOperationObjectFacade;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.report.AbstractTemplateOverviewGroupBoxData.TemplatePartitionGroupBox.TemplatePartitionTable.TemplatePartitionTableRowData;
import com.drasavo.crm.shared.core.report.AbstractTemplateSharingGroupBoxData.TemplateTable;
import com.drasavo.crm.shared.core.report.AbstractTemplateSharingGroupBoxData.TemplateTable.TemplateTableRowData;
import com.drasavo.crm.shared.core.report.AddressRequirementData;
import com.drasavo.crm.shared.core.report.ContributionSharedUtility;
import com.drasavo.crm.shared.core.report.DocumentBean;
import com.drasavo.crm.shared.core.report.DocumentTemplateCodeType;
import com.drasavo.crm.shared.core.report.IProcessTemplatesObjectFacade;
import com.drasavo.crm.shared.core.report.ITemplateBarObjectFacade;
import com.drasavo.crm.shared.core.report.ITemplateBarTemplateItemFacade;
import com.drasavo.crm.shared.core.report.ITemplateBarTemplateItemsFacade;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;
import com.drasavo.crm.shared.core.report.ITemplateDocumentRuntimeService;
import com.drasavo.crm.shared.core.report.ITemplateSharingTemplateItemFacade;
import com.drasavo.crm.shared.core.report.ITemplateSharingTemplateItemsFacade;
import com.drasavo.crm.shared.core.report.ProcessTemplatesFormData;
import com.drasavo.crm.shared.core.report.ReadTemplatePermission;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.TemplateBarFormData;
import com.drasavo.crm.shared.core.report.TemplateCodeFormData;
import com.drasavo.crm.shared.core.report.TemplateCodeFormData.TemplateReferencesTable;
import com.drasavo.crm.shared.core.report.TemplateCodeFormData.TemplateReferencesTable.TemplateReferencesTableRowData;
import com.drasavo.crm.shared.core.report.TemplateCodeFormParam;
import com.drasavo.crm.shared.core.report.TemplateDocumentBean;
import com.drasavo.crm.shared.core.report.TemplateLanguageFormData;
import com.drasavo.crm.shared.core.report.TemplateSearchBean;
import com.drasavo.crm.shared.core.report.TemplateTypeCodeType;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.TemplateDocumentTemplateReferenceDescriptor;
import com.drasavo.crm.shared.core.report.extension.IDocumentModelExtension;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanResultTransformer;

/**
 * The class has no fields, so calls share nothing. Each public method builds its own binds,
 * facades and search beans, and it fills or reads the form data passed in.
 */
public class TemplateCodeBaseService extends AbstractService implements ITemplateCodeBaseService {

  /**
   * A template code uid on the parameter means the form is a copy of that template. Without one, a
   * blank template is prepared from the code service defaults.
   */
  @Override
  public void prepareCreate(TemplateCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // Copying reuses the full load path, so the copy starts with every value the source template
    // holds.
    if (param.getTemplateCodeUid() != null) {
      prepareCreateCopy(param, abstractFormData);
    }
    else {
      prepareCreateNew(param, abstractFormData);
    }
  }

  /**
   * Loads the source template into the form, then clears its uid so that the store path creates a
   * new code instead of updating the source. Names get a translated copy prefix, and attachments
   * are turned into new documents. loadForCopy is true, so the source's incoming references are
   * not loaded into the copy.
   */
  protected void prepareCreateCopy(TemplateCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    TemplateCodeFormData formData = (TemplateCodeFormData) abstractFormData;
    // Load the origin template
    TemplateCodeFormParam loadParam = DomainRegistry.newFormParam(TemplateCodeFormParam.class, param.getPartitionUid());
    loadParam.setKey(param.getTemplateCodeUid());
    // The source is only read here, so no semaphore is taken. Another user editing the source does
    // not block the copy.
    loadParam.setAcquireLock(false);
    loadInternal(loadParam, formData, true);
    // Set uid to null
    formData.setTemplateUid(null);
    // Prefix the names with the translated copy text
    for (TemplateLanguageFormData templateLanguage : formData.getOverviewGroupBox().getTemplateLanguages()) {
      // Empty or null names stay as they are, so a language without a name does not end up with a
      // bare prefix.
      String name = templateLanguage.getName().getValue();
      if (!StringUtility.isNullOrEmpty(name)) {
        TranslatableText copy = new TranslatableText("CopyOf");
        // The prefix is translated into the row's own language, not the session language. For
        // example, an English row "Invoice" becomes the English CopyOf text, a space, then
        // "Invoice".
        name = copy.translate(templateLanguage.getLanguage().getValue()) + " " + name;
        templateLanguage.getName().setValue(name);
      }
    }
    // Each attachment row is marked as inserted and given a fresh DocumentData that copies only
    // content, description, type and name. Registration is set to the current user and time, so no
    // identity of the source attachment is carried into the copy.
    for (DocumentTableRowData row : formData.getAttachmentsDocumentsBox().getDocumentTable().getRows()) {
      row.setRowState(DocumentTableRowData.STATUS_INSERTED);
      DocumentData newDocData = new DocumentData();
      newDocData.setContent(row.getDocumentData().getContent());
      newDocData.setDescription(row.getDocumentData().getDescription());
      newDocData.setDocumentTypeUid(row.getDocumentData().getDocumentTypeUid());
      newDocData.setName(row.getDocumentData().getName());
      newDocData.setRegisteredByUserKey(AbstractCoreServerSession.get().getUserKey());
      newDocData.setRegisteredOn(CoreUtility.now());

      row.setDocumentData(newDocData);
    }
  }

  /**
   * Asks the code service to prepare a new code over the active languages, then takes its owner
   * and partitions into the template form. Type defaults to a document template that does not
   * require sender and recipient, and one empty language entry is added per language. Bars and
   * sharing tables are then loaded for a template that has no uid yet.
   */
  protected void prepareCreateNew(TemplateCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // Load new code
    CodeFormParam codeParam = DomainRegistry.newFormParam(CodeFormParam.class, param.getPartitionUid());
    codeParam.setCodeTypeClass(param.getCodeTypeClass());
    // Only active languages are offered on create, while loadTemplateUid asks for all languages so
    // that existing names in inactive languages still show.
    codeParam.setLanguageUids(getLanguageUids(true));

    AbstractFormData codeFormData = DomainRegistry.newFormData(CodeFormData.class);
    ICodeObjectFacade codeFacade = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, codeFormData);
    SERVICES.getService(ICodeBaseService.class).prepareCreate(codeParam, codeFormData);

    TemplateCodeFormData formData = (TemplateCodeFormData) abstractFormData;
    // The owner partition comes from the defaults the code service put into the code form data.
    formData.getOverviewGroupBox().getOwner().setValue(codeFacade.getOwnerUid());
    formData.getOverviewGroupBox().getTemplateType().setValue(TemplateTypeCodeType.DocumentCode.UID);
    // With this false, the bar searches below leave out templates that require sender and
    // recipient.
    formData.getOverviewGroupBox().getSenderAndRecipientRequired().setValue(false);
    List<TemplateLanguageFormData> templateLanguages = new ArrayList<>();
    // One language entry per prepared language uid, with only the language set; name and
    // description stay empty for the user to fill.
    for (Uid languageUid : codeParam.getLanguageUids()) {
      TemplateLanguageFormData templateLanguage = DomainRegistry.newFormData(TemplateLanguageFormData.class);
      templateLanguage.getLanguage().setValue(languageUid);
      templateLanguages.add(templateLanguage);
    }
    formData.getOverviewGroupBox().setTemplateLanguages(templateLanguages);
    // The partition table is filled from the prepared code, and storeTemplateByLanguage later
    // attaches documents to its rows.
    codeFacade.getPartitions(formData.getOverviewGroupBox().getTemplatePartitionGroupBox().getTemplatePartitionTable());
    // An empty descriptor is set so that createAndStore has a descriptor to hand to the runtime
    // service on the first store.
    formData.setDocumentDescriptor(new DocumentDescriptor());

    // Load templates bars
    TemplateSearchBean searchBean = new TemplateSearchBean();
    // A new template has no uid, so there is nothing to exclude as itself in the candidate search.
    searchBean.setTemplateUid(null);
    searchBean.setDomainKeyDescriptor(param.getTemplateDomainKeyDescriptor());
    searchBean.setTemplateTypeUid(formData.getOverviewGroupBox().getTemplateType().getValue());
    searchBean.setPartitionUid(formData.getOverviewGroupBox().getOwner().getValue());
    // Candidates are filtered by whether this template supplies sender and recipient; with false,
    // templates that need them are dropped.
    searchBean.setSenderAndRecipientAvailable(formData.getOverviewGroupBox().getSenderAndRecipientRequired().getValue());
    // Admin extensions are included for the bars only; the sharing search at the end switches them
    // off again.
    searchBean.setIncludeAdminExtensions(true);

    // Each bar works on a clone, so setting its type filter does not leak into the other bar or
    // into the sharing search that reuses searchBean.
    TemplateSearchBean bean = searchBean.clone();
    // The textblock bar lists only textblock templates.
    bean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.TextblockCode.UID});
    AbstractFormData textblockBarFormData = DomainRegistry.newFormData(TemplateBarFormData.class);
    loadTemplateBarFormData(bean, textblockBarFormData);
    formData.getDocumentGroupBox().setWrappedTextblockBarFormData(textblockBarFormData);

    bean = searchBean.clone();
    // The template bar lists only document templates.
    bean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.DocumentCode.UID});
    AbstractFormData templateBarFormData = DomainRegistry.newFormData(TemplateBarFormData.class);
    loadTemplateBarFormData(bean, templateBarFormData);
    formData.getDocumentGroupBox().setWrappedTemplateBarFormData(templateBarFormData);

    // Load template sharing data
    searchBean.setIncludeAdminExtensions(false);
    // The sharing tables are loaded with the same bean, now without admin extensions, and each
    // table sets its own type filter on a clone.
    loadTemplateSharingFormData(formData, searchBean);
  }

  /**
   * Opens an existing template with the lock behaviour requested in the parameter. loadForCopy is
   * false, so templates that reference this one are listed.
   */
  @Override
  public void load(TemplateCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    TemplateCodeFormData formData = (TemplateCodeFormData) abstractFormData;
    loadInternal(param, formData, false);
  }

  /**
   * Create and store share one path and differ only in the create flag passed on to
   * storeTemplateUid.
   */
  @Override
  public void create(AbstractFormData abstractFormData, ProcessingInstructions pi) throws ProcessingException {
    TemplateCodeFormData formData = (TemplateCodeFormData) abstractFormData;
    createAndStore(formData, pi, true);
  }

  /**
   * Updates an existing template; storeTemplateUid loads the current code first so its child uid
   * is kept.
   */
  @Override
  public void store(AbstractFormData abstractFormData, ProcessingInstructions pi) throws ProcessingException {
    TemplateCodeFormData formData = (TemplateCodeFormData) abstractFormData;
    createAndStore(formData, pi, false);
  }

  /**
   * Template links are stored against a primary process id, not a process uid. The given process
   * is first mapped to its primary id, so every process sharing that id sees the same templates.
   * Distinct keeps one uid per template.
   */
  @Override
  public Uid[] loadAssignedProcessTemplateUids(Uid processUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    String primaryProcessId = SERVICES.getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(processUid);
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, selectDistinct("templateUid")
        .from("BsiUcTemplateProcess")
        .where(eq("primaryProcessId", binds.setString(primaryProcessId)))))
        .arrayResult();
  }

  /**
   * Collects templates that another form may reference, from two sources: database templates
   * joined to their code rows and filtered by exclusion, sender and recipient, domain, type,
   * activity and partition, and document model extensions that validate for one of the domains.
   * Results land in a set, so equal descriptors appear once.
   */
  @Override
  public Set<TemplateDocumentTemplateReferenceDescriptor> getTemplatesToBeReferenced(TemplateSearchBean searchBean) throws ProcessingException {
    Set<TemplateDocumentTemplateReferenceDescriptor> templates = new HashSet<TemplateDocumentTemplateReferenceDescriptor>();

    // u is the template's own code row, uc is used in the subquery for child codes, and t is the
    // template detail row.
    BsiUc_aliased u = new BsiUc_aliased("u");
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    BsiUcTemplate_aliased template = new BsiUcTemplate_aliased("t");
    // The description column is the text of the highest-keyed child code of the template with the
    // same code type. It falls back to key "0" when no child exists. Names and descriptions are in
    // the session language.
    CoreBinds binds = new CoreBinds();
    // Load referenced templates
    IContribution queryContribution = select(col(template.key, "templateRefUid"),
        col(bsiutl_.ucText(template.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
        col(bsiutl_.ucText(coalesce(select(max(uc.key))
            .from(uc.TABLE)
            .where(
                eq(uc.parentUid, template.key),
                eq(uc.codeType, u.codeType)),
            "0"), binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), "description"),
        col(template.placeholder, "placeholder"),
        col(castInt(CodeBuilderParts.getSelectSortCode(template.key)), "sortIndex"))
            .from(template.TABLE)
            .join(u.TABLE, eq(template.key, u.key))
            .toContribution();

    // Process searches skip both filters. A process may reference any template, and no template is
    // being edited that would need excluding.
    if (!searchBean.isReferencableByProcess()) {
      queryContribution.where(ne(template.key, binds.setUid(searchBean.getTemplateUid())));
      // Templates that require sender and recipient are dropped when the caller cannot provide
      // them.
      if (!searchBean.isSenderAndRecipientAvailable()) {
        queryContribution.where(eq(template.senderRecipientRequired, FALSE));
      }
    }

    // An explicit filter list takes precedence over the single domain descriptor. For example, the
    // process form passes person, company, business and case descriptors, while the email rule
    // form sets only the email message descriptor.
    Set<IDomainKeyDescriptor> keyDescsToCheck = new HashSet<>();
    if (searchBean.getFilterDomainKeyDescriptors() != null && searchBean.getFilterDomainKeyDescriptors().length > 0) {
      for (IDomainKeyDescriptor keyDesc : searchBean.getFilterDomainKeyDescriptors()) {
        keyDescsToCheck.add(keyDesc);
      }
    }
    else {
      // Without a filter list, the template's own domain descriptor is the only one checked.
      keyDescsToCheck.add(searchBean.getDomainKeyDescriptor());
    }

    // Restricts results to templates whose item key descriptor is one of the collected ones.
    if (!keyDescsToCheck.isEmpty()) {
      queryContribution.where(in(template.itemKeyDescriptor, binds.setList(keyDescsToCheck, IDomainKeyDescriptor.class)));
    }
    // A null type filter means all template types; an empty array would still add an in-condition.
    if (searchBean.getFilterTemplateTypeUids() != null) {
      queryContribution.where(in(template.documentTypeUid, binds.setList(searchBean.getFilterTemplateTypeUids())));
    }
    // Only codes active for the session partition are kept.
    queryContribution.where(eq(bsiutl_.ucActive(template.key, binds.setUid(PartitionUid.get())), 1L));
    // The case expression yields 1 when the code's partition is 1 or equals the search partition
    // (or "0" when that is null), and 0 otherwise. Only rows yielding 1 pass. With search
    // partition P, codes owned by P or by 1 stay, and a code owned by another partition Q is
    // dropped.
    queryContribution.where(eq(caseWhen(u.partitionUid)
        .when(1L, 1L)
        .when(coalesce(binds.setUid(searchBean.getPartitionUid()), "0"), 1L)
        .otherwise(0L),
        1L));

    // The contribution is rendered to SQL text; the column aliases templateRefUid, name,
    // description, placeholder and sortIndex become bean properties through the alias-to-bean
    // transformer.
    HQuery<TemplateDocumentTemplateReferenceDescriptor> query = JPA.createSQL92Query(TemplateDocumentTemplateReferenceDescriptor.class, queryContribution.toString());
    templates.addAll(binds.applyQueryParameters(query)
        .setResultTransformer(new AliasToBeanResultTransformer(TemplateDocumentTemplateReferenceDescriptor.class))
        .list());

    // Load contribution templates
    Set<Uid> contributionUids = new HashSet<>();
    // Each extension is added at most once. The inner loop stops at the first descriptor the
    // extension validates for, and the set removes duplicate template uids.
    for (IDocumentModelExtension extension : DomainRegistry.getAllDocumentModelExtensions()) {
      for (IDomainKeyDescriptor keyDesc : keyDescsToCheck) {
        boolean valid = ContributionSharedUtility.validateExtension(extension, keyDesc, searchBean.isSenderAndRecipientAvailable(), searchBean.isIncludeAdminExtensions(), false);
        if (valid) {
          contributionUids.add(extension.getTemplateUid());
          break;
        }
      }
    }
    // The first query's parameters are dropped, so the second query binds only the session
    // language and the contribution list.
    binds.clear();
    String sessionLanguageUidBind = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());

    // The query runs only with at least one contribution uid, so no empty in-list is built.
    if (contributionUids.size() > 0) {
      List<TemplateDocumentTemplateReferenceDescriptor> beanArray = binds.applyQueryParameters(JPA.createSQL92Query(TemplateDocumentTemplateReferenceDescriptor.class, select(
          col(u.key, "templateRefUid"),
          col(bsiutl_.ucText(u.key, sessionLanguageUidBind), "name"),
          col(bsiutl_.ucText(coalesce(select(max(uc.key))
              .from(uc.TABLE)
              .where(
                  eq(uc.parentUid, u.key),
                  eq(uc.codeType, u.codeType)),
              "0"), sessionLanguageUidBind), "description"),
          col(castInt(u.sortcode), "sortIndex"))
              .from(u.TABLE)
              .where(
                  in(u.key, binds.setList(contributionUids)),
                  eq(bsiutl_.ucActive(u.key, u.partitionUid), 1L))))
                      .setResultTransformer(new AliasToBeanResultTransformer(TemplateDocumentTemplateReferenceDescriptor.class))
                      .list();
      // The type of a contribution is known only from its extension, so the type filter is applied
      // here after the query, not in SQL.
      for (TemplateDocumentTemplateReferenceDescriptor templateData : beanArray) {
        IDocumentModelExtension extension = ContributionSharedUtility.getModelExtension(templateData.getTemplateRefUid());
        // Contributions are checked against the type filter; with a null filter all of them are
        // kept.
        if (searchBean.getFilterTemplateTypeUids() != null && !CompareUtility.isOneOf(extension.getTemplateTypeUid(), searchBean.getFilterTemplateTypeUids())) {
          continue;
        }
        // A contribution's placeholder comes from the extension, because the query does not select
        // one for these rows.
        templateData.setPlaceholder(extension.getPlaceholder());
        templates.add(templateData);
      }
    }

    return templates;
  }

  /**
   * Tries the requested language first. If nothing is found and fallback is set, it searches again
   * starting from the default application language. Both searches walk the partition path upward.
   */
  @Override
  public RemoteFile loadDocument(Uid templateUid, Uid partitionUid, Uid languageUid, boolean fallback) throws ProcessingException {
    RemoteFile document = loadDocumentInternal(templateUid, partitionUid, languageUid, false);

    // Runs only when the first search found nothing and the caller allows fallback; otherwise null
    // is returned.
    if (document == null && fallback) {
      document = loadDocumentInternal(templateUid, partitionUid, PARAMETERS.getValue(DefaultApplicationLanguageParameter.class), false);
    }

    return document;
  }

  /**
   * Same search as loadDocument, but it reads the HTML column and returns the file with a zip
   * extension.
   */
  @Override
  public RemoteFile loadDocumentHtml(Uid templateUid, Uid partitionUid, Uid languageUid, boolean fallback) throws ProcessingException {
    RemoteFile document = loadDocumentInternal(templateUid, partitionUid, languageUid, true);

    if (document == null && fallback) {
      document = loadDocumentInternal(templateUid, partitionUid, PARAMETERS.getValue(DefaultApplicationLanguageParameter.class), true);
    }

    return document;
  }

  /**
   * Returns one bean per stored partition and language of the template, with the raw document
   * content. No fallback or partition walk is applied.
   */
  @Override
  public DocumentBean[] loadDocuments(Uid templateUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(DocumentBean.class, select(
        col("document", "content"),
        col("partitionUid", "partitionUid"),
        col("languageUid", "languageUid"))
            .from("BsiUcTemplateLanguage")
            .where(eq("templateUid", binds.setUid(templateUid)))))
                .setResultTransformer(new AliasToBeanResultTransformer(DocumentBean.class))
                .list()
                .toArray(new DocumentBean[0]);
  }

  /**
   * Turns the candidate set into bar items. The set has no defined order, so each item carries the
   * sort index read with the candidate.
   */
  @Override
  public void loadTemplateBarFormData(TemplateSearchBean searchBean, AbstractFormData abstractFormData) throws ProcessingException {
    TemplateBarFormData formData = (TemplateBarFormData) abstractFormData;
    ITemplateBarObjectFacade facade = DomainRegistry.newObjectFacade(ITemplateBarObjectFacade.class, formData);
    ITemplateBarTemplateItemsFacade templatesFacade = facade.getTemplateItems();
    // The search bean decides which templates appear; see getTemplatesToBeReferenced for the
    // filters.
    for (TemplateDocumentTemplateReferenceDescriptor textblockData : getTemplatesToBeReferenced(searchBean)) {
      ITemplateBarTemplateItemFacade templateFacade = templatesFacade.addItem();
      templateFacade.setTemplateUid(textblockData.getTemplateRefUid());
      templateFacade.setName(textblockData.getName());
      templateFacade.setDescription(textblockData.getDescription());
      templateFacade.setPlaceholder(textblockData.getPlaceholder());
      templateFacade.setSortIndex(textblockData.getSortIndex());
    }
  }

  /**
   * Public entry that reuses the protected loader; the form data must be a TemplateCodeFormData.
   */
  @Override
  public void loadTemplateSharingFormData(TemplateSearchBean searchBean, AbstractFormData abstractFormData) throws ProcessingException {
    TemplateCodeFormData formData = (TemplateCodeFormData) abstractFormData;
    loadTemplateSharingFormData(formData, searchBean);
  }

  /**
   * The default deletion also removes links in which other templates reference the deleted one.
   */
  @Override
  public void deleteTemplate(Uid[] templateUids, boolean acquireLock) throws ProcessingException {
    deleteTemplate(templateUids, acquireLock, true);
  }

  /**
   * Deletes each template in turn: its code entry, texts and partitions, then those of its child
   * codes, then links, the detail row, language documents, runtime references, process links and
   * joined documents. Each template is deleted under its own semaphore when acquireLock is set,
   * and that semaphore is released in the finally block even if a step fails.
   */
  @Override
  public void deleteTemplate(Uid[] templateUids, boolean acquireLock, boolean deleteRefs) throws ProcessingException {
    for (Uid templateUid : templateUids) {
      // Stays null when no lock is requested, so the finally block releases nothing.
      SemaphoreToken semaphore = null;
      if (acquireLock) {
        semaphore = SERVICES.getService(ISemaphoreBaseService.class).acquire(templateUid);
      }

      try {
        CoreBinds binds = new CoreBinds();
        String bindTemplateUid = binds.setUid(templateUid);

        // Child codes of the document template code type whose parent is this template are
        // collected first, so their texts, codes and partitions can be removed by key below.
        List<Uid> childUids = binds
            .applyQueryParameters(JPA.createSQL92Query(Uid.class, select("key")
                .from("BsiUc")
                .where(
                    eq("codeType", DocumentTemplateCodeType.ID),
                    eq("parentUid", bindTemplateUid))))
                        .list();

        // Delete the template code with its texts and partitions
        binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcText")
            .where(
                eq("ucUid", bindTemplateUid)))).executeUpdate();
        // The code row and its partition rows are removed using the same template bind as the text
        // delete.
        binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUc")
            .where(
                eq("key", bindTemplateUid)))).executeUpdate();
        binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcPartition")
            .where(
                eq("ucUid", bindTemplateUid)))).executeUpdate();

        // Delete child templates
        if (childUids != null && childUids.size() > 0) {
          // The template bind is dropped so that the child statements carry only the list bind.
          // The template uid is bound again afterwards.
          binds.clear();
          String bindChildUid = binds.setList(childUids);
          binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcText")
              .where(
                  in("ucUid", bindChildUid)))).executeUpdate();
          binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUc")
              .where(
                  in("key", bindChildUid)))).executeUpdate();
          binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcPartition")
              .where(
                  in("ucUid", bindChildUid)))).executeUpdate();
        }

        binds.clear();
        bindTemplateUid = binds.setUid(templateUid);
        // With deleteRefs set, links are removed on both sides, where the template is the owner
        // and where it is referenced. Otherwise only the links it owns go, and templates pointing
        // at it keep their link rows.
        binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcTemplateTemplate")
            .where(
                deleteRefs ? or(eq("templateUid", bindTemplateUid), eq("refTemplateUid", bindTemplateUid))
                    : eq("templateUid", bindTemplateUid)))).executeUpdate();
        binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcTemplate")
            .where(
                eq("key", bindTemplateUid)))).executeUpdate();
        binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcTemplateLanguage")
            .where(
                eq("templateUid", bindTemplateUid)))).executeUpdate();
        // Runtime template references follow the same rule as the sharing links above.
        binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcTemplateRtTemplate")
            .where(
                deleteRefs ? or(eq("templateUid", bindTemplateUid), eq("refTemplateUid", bindTemplateUid))
                    : eq("templateUid", bindTemplateUid)))).executeUpdate();
        binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcTemplateProcess")
            .where(
                eq("templateUid", bindTemplateUid)))).executeUpdate();

        // Remove joined document
        SERVICES.getService(IDocumentBaseService.class).removeJoinedDocuments(true, templateUid);
      }
      finally {
        // Only a semaphore acquired in this iteration is released.
        if (semaphore != null) {
          SERVICES.getService(ISemaphoreBaseService.class).release(semaphore);
        }
      }
    }
  }

  /**
   * Reads whether the template requires sender and recipient and its preferred address usage. The
   * unique result is null when no detail row exists, for example for a contribution.
   */
  @Override
  public AddressRequirementData loadAddressRequirementData(Uid templateUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(AddressRequirementData.class, select("senderRecipientRequired", "preferredAddressUsageUid")
        .from("BsiUcTemplate")
        .where(eq("key", binds.setUid(templateUid))))).setResultTransformer(new AliasToBeanResultTransformer(AddressRequirementData.class)).uniqueResult();
  }

  /**
   * Fills the process form's two sharing tables: textblocks, then letter, email, fax and document
   * templates. Rows already linked to the process are marked shared. The same search bean is
   * reused, with only its type filter changed between the two searches.
   */
  @Override
  public void loadAssignedProcessTemplates(Uid processUid, AbstractFormData abstractFormData) throws ProcessingException {
    ProcessTemplatesFormData formData = (ProcessTemplatesFormData) abstractFormData;
    // Assigned uids are looked up through the process's primary process id.
    Uid[] assignedTemplateUids = loadAssignedProcessTemplateUids(processUid);
    Set<Uid> selectedTemplates = CollectionUtility.hashSet(assignedTemplateUids);
    IProcessTemplatesObjectFacade facade = DomainRegistry.newObjectFacade(IProcessTemplatesObjectFacade.class, formData);
    // Load the templates to be referenced
    TemplateSearchBean searchBean = new TemplateSearchBean();
    // A process search skips self-exclusion and the sender and recipient filter in
    // getTemplatesToBeReferenced.
    searchBean.setReferencableByProcess(true);
    // The candidates must belong to one of these four domains.
    searchBean.setFilterDomainKeyDescriptors(new IDomainKeyDescriptor[]{PersonKey.DESCRIPTOR, CompanyKey.DESCRIPTOR, BusinessKey.DESCRIPTOR, CaseKey.DESCRIPTOR});
    searchBean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.TextblockCode.UID});
    fillTemplateTable(facade.getTextblockSharingTemplateItems(), getTemplatesToBeReferenced(searchBean), selectedTemplates);
    // The second table covers every correspondence-like type plus document templates.
    searchBean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.DocumentCode.UID, TemplateTypeCodeType.EmailCode.UID, TemplateTypeCodeType.LetterCode.UID, TemplateTypeCodeType.FaxCode.UID});
    fillTemplateTable(facade.getTemplateSharingTemplateItems(), getTemplatesToBeReferenced(searchBean), selectedTemplates);
  }

  /**
   * Replaces all template links of a primary process id. Existing links are deleted first, then
   * one row per distinct template uid is inserted. A null array leaves the process with no links.
   */
  @Override
  public void assignTemplatesToProcess(String primaryProcessId, Uid... templateUids) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Deleting first makes the call a full replacement, so leaving a template out removes its
    // link.
    binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcTemplateProcess")
        .where(eq("primaryProcessId", binds.setString(primaryProcessId))))).executeUpdate();
    if (templateUids != null) {
      // Duplicate uids are collapsed, so the same composite key is never persisted twice.
      HashSet<Uid> uniqueTemplateUids = new HashSet<>(Arrays.asList(templateUids));
      for (Uid templateUid : uniqueTemplateUids) {
        BsiUcTemplateProcess bean = newJPAEntity(BsiUcTemplateProcess.class);
        bean.setCompositeKey(UcTemplateProcessKey.createEx(templateUid, primaryProcessId));
        JPA.persist(bean);
      }
    }
  }

  /**
   * Fills the email rule operation form with all templates of the email message domain. Those in
   * the given set are marked shared.
   */
  @Override
  public void loadAssignedEmailRuleOperationTemplates(Set<Uid> selectedTemplateUids, AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleOperationFormData formData = (EmailRuleOperationFormData) abstractFormData;
    IEmailRuleOperationObjectFacade facade = DomainRegistry.newObjectFacade(IEmailRuleOperationObjectFacade.class, formData);
    // Load the templates to be referenced
    TemplateSearchBean searchBean = new TemplateSearchBean();
    // An email rule cannot supply sender and recipient, so templates that require them are left
    // out.
    searchBean.setSenderAndRecipientAvailable(false);
    searchBean.setDomainKeyDescriptor(EmailMessageKey.DESCRIPTOR);
    fillTemplateTable(facade.getTemplateSharingTemplateItems(), getTemplatesToBeReferenced(searchBean), selectedTemplateUids);
  }

  /**
   * Overwrites the document content of an existing language row matched by template, partition and
   * language. When no such row exists, nothing is updated and no row is created.
   */
  @Override
  public void storeDocument(Uid templateUid, DocumentBean bean) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(update("BsiUcTemplateLanguage")
        .set("document", binds.setBinary(bean.getContent()))
        .where(
            eq("templateUid", binds.setUid(templateUid)),
            eq("partitionUid", binds.setUid(bean.getPartitionUid())),
            eq("languageUid", binds.setUid(bean.getLanguageUid()))))).executeUpdate();
  }

  /**
   * Finds the best stored document key by walking the partition path from the start partition to
   * the root, with the start language before the default language. It fetches all candidate rows
   * that have content in the requested column, then picks the first match in that order, so
   * partition closeness beats language. For a path [P3, P2, root] and languages [de, en], with
   * rows (P2, de) and (P3, en), the result is (P3, en). The result is null when no row matches.
   */
  @Override
  public UcTemplateLanguageKey findMatchingTemplateDocument(Uid templateUid, Uid startPartitionUid, Uid startLanguageUid, boolean asHtml) {
    // The path lists the start partition first and the root last, which sets the search order.
    Uid[] partitionPathToRoot = CODES.getCodeType(PartitionCodeType.class).getPathToRoot(startPartitionUid);
    Uid defaultLanguageUid = PARAMETERS.getValue(DefaultApplicationLanguageParameter.class);
    Uid[] languageUids = new Uid[]{startLanguageUid};
    // The default language is added only when it differs from the start language, so a language is
    // never listed twice.
    if (startLanguageUid != defaultLanguageUid) {
      languageUids = new Uid[]{startLanguageUid, defaultLanguageUid};
    }

    CoreBinds binds = new CoreBinds();
    // Only rows with content in the requested column qualify, so a row holding only a Word
    // document is not returned for an HTML request.
    List<UcTemplateLanguageKey> templateDocuments = binds.applyQueryParameters(JPA.createSQL92Query(UcTemplateLanguageKey.class, select("compositeKey")
        .from("BsiUcTemplateLanguage")
        .where(
            eq("templateUid", binds.setUid(templateUid)),
            in("partitionUid", binds.setList(partitionPathToRoot)),
            in("languageUid", binds.setList(languageUids)),
            isNotNull(asHtml ? "documentHtml" : "document"))))
                .list();
    // Stays null when no candidate matches, which callers treat as "no document".
    UcTemplateLanguageKey matchingTemplateDocument = null;
    // The labelled break leaves all three loops at the first hit, keeping the partition-first
    // order.
    partition_loop: for (Uid partitionUid : partitionPathToRoot) {
      for (Uid languageUid : languageUids) {
        for (UcTemplateLanguageKey templateLanguageKey : templateDocuments) {
          if (templateLanguageKey.getPartitionUid() == partitionUid &&
              templateLanguageKey.getLanguageUid() == languageUid) {
            matchingTemplateDocument = templateLanguageKey;
            break partition_loop;
          }
        }
      }
    }
    return matchingTemplateDocument;
  }

  /**
   * Vetoes without read permission for the session partition. It takes the lock if asked, then
   * loads the code entry and documents, details, process links, references, bars, sharing and
   * attachments. The search bean is built only after the details, because it reads type, owner and
   * the sender and recipient flag from the form.
   */
  protected void loadInternal(TemplateCodeFormParam param, TemplateCodeFormData formData, boolean loadForCopy) throws ProcessingException {
    // Check permission
    if (!CoreAccess.check(new ReadTemplatePermission(PartitionUid.get()))) {
      // Stops before any lock is taken or data is read.
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    // Lock
    if (param.isAcquireLock()) {
      // A lock failure does not abort the load; the form is filled without a semaphore.
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getKey()));

      }
      catch (VetoException e) {
        // Clears any semaphore left on the form data, so no lock held elsewhere is taken as this
        // form's lock.
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }

    // Details
    loadTemplateUid(param, formData);

    // Contributions have no detail row, so their type and address settings come from the model
    // extension.
    if (!ContributionSharedUtility.isContribution(param.getKey())) {
      loadTemplateDetails(param, formData);
    }
    else {
      loadTemplateDetailsContribution(param, formData);
    }
    // Load details for contact center
    loadDetailsForContactCenter(param, formData);
    // Load dynamic bars
    formData.getDocumentGroupBox().setWrappedTextblockBarFormData(DomainRegistry.newFormData(TemplateBarFormData.class));
    // Both bars start empty, so a contribution, which skips the bar search below, keeps empty bars
    // instead of stale ones.
    formData.getDocumentGroupBox().setWrappedTemplateBarFormData(DomainRegistry.newFormData(TemplateBarFormData.class));
    // Load all references that target this template; not loaded on copy
    if (!loadForCopy) {
      loadTemplateReferencesTable(param, formData);
    }

    // The template's own uid is set so that the candidate search excludes the template from its
    // own bars and tables.
    TemplateSearchBean searchBean = new TemplateSearchBean();
    searchBean.setTemplateUid(param.getKey());
    searchBean.setDomainKeyDescriptor(formData.getTemplateDomainKeyDescriptor());
    searchBean.setTemplateTypeUid(formData.getOverviewGroupBox().getTemplateType().getValue());
    searchBean.setPartitionUid(formData.getOverviewGroupBox().getOwner().getValue());
    searchBean.setSenderAndRecipientAvailable(formData.getOverviewGroupBox().getSenderAndRecipientRequired().getValue());
    searchBean.setIncludeAdminExtensions(true);

    // Bars are only loaded for database templates.
    if (!ContributionSharedUtility.isContribution(param.getKey())) {
      // Reference Bar
      TemplateSearchBean bean = searchBean.clone();
      bean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.TextblockCode.UID});
      AbstractFormData textblockBarFormData = DomainRegistry.newFormData(TemplateBarFormData.class);
      loadTemplateBarFormData(bean, textblockBarFormData);
      formData.getDocumentGroupBox().setWrappedTextblockBarFormData(textblockBarFormData);

      bean = searchBean.clone();
      bean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.DocumentCode.UID});
      AbstractFormData templateBarFormData = DomainRegistry.newFormData(TemplateBarFormData.class);
      loadTemplateBarFormData(bean, templateBarFormData);
      formData.getDocumentGroupBox().setWrappedTemplateBarFormData(templateBarFormData);
    }

    // Template Sharing
    searchBean.setIncludeAdminExtensions(false);
    // Admin extensions are excluded from sharing, unlike the bars.
    loadTemplateSharingFormData(formData, searchBean);

    // Attachments are loaded by template uid after everything else.
    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getAttachmentsDocumentsBox(), formData.getTemplateUid());
  }

  /**
   * Loads up to three sharing tables, depending on the template type. Types that allow appendices
   * get a table of document templates, and correspondence types get a textblock table. A textblock
   * gets a reverse table listing the letter, email and fax templates that use it.
   */
  protected void loadTemplateSharingFormData(TemplateCodeFormData formData, TemplateSearchBean searchBean) throws ProcessingException {
    // The template helper decides by type whether appendices and textblock sharing apply.
    if (DomainRegistry.getDomain(ICodeDomain.class).getTemplateHelper().isAttachAppendixAllowed(searchBean.getTemplateTypeUid())) {
      TemplateSearchBean bean = searchBean.clone();
      bean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.DocumentCode.UID});
      loadTemplateSharingTable(formData.getAppendixDocumentGroupBox().getTemplateTable(), bean, false);
    }
    // The checks are independent, so a type may get more than one table.
    if (DomainRegistry.getDomain(ICodeDomain.class).getTemplateHelper().isCorrespondence(searchBean.getTemplateTypeUid())) {
      TemplateSearchBean bean = searchBean.clone();
      bean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.TextblockCode.UID});
      loadTemplateSharingTable(formData.getTextblockSharingGroupBox().getTemplateTable(), bean, false);
    }
    // A textblock lists the correspondence templates that reference it, so the association is
    // loaded in reverse.
    if (searchBean.getTemplateTypeUid() == TemplateTypeCodeType.TextblockCode.UID) {
      TemplateSearchBean bean = searchBean.clone();
      // Correspondence templates usually need sender and recipient, so this filter is switched off
      // to keep them in the list.
      bean.setSenderAndRecipientAvailable(true);
      bean.setFilterTemplateTypeUids(new Uid[]{TemplateTypeCodeType.LetterCode.UID, TemplateTypeCodeType.EmailCode.UID, TemplateTypeCodeType.FaxCode.UID});
      loadTemplateSharingTable(formData.getTextblockTemplateSharingGroupBox().getTemplateTable(), bean, true);
    }
  }

  /**
   * Reads the existing link rows for the template, maps each linked uid to its default selection,
   * then loads all candidates. Each candidate gets its default from the map or false, and counts
   * as shared when its uid is a map key.
   */
  protected void loadTemplateSharingTable(TemplateTable templateTable, TemplateSearchBean searchBean, boolean reverseAssociation) throws ProcessingException {
    CoreBinds binds = new CoreBinds();

    ISelectStatementAfterWhere query;
    // In the reverse case, links are found where the template is the referenced side. The owning
    // template uid is returned with a literal "0" in place of the default selection.
    if (reverseAssociation) {
      query = select(
          "templateUid", "0")
              .from("BsiUcTemplateTemplate")
              .where(eq("refTemplateUid", binds.setUid(searchBean.getTemplateUid())));
    }
    else {
      query = select(
          "refTemplateUid", "defaultSelection")
              .from("BsiUcTemplateTemplate")
              .where(eq("templateUid", binds.setUid(searchBean.getTemplateUid())));
    }

    // Each row holds the linked uid at index 0 and the selection value at index 1.
    List<Object[]> data = binds
        .applyQueryParameters(JPA.createSQL92Query(Object[].class, query))
        .list();
    // Duplicate link rows for one uid keep the last value read.
    Map<Uid, Boolean> dataMap = new HashMap<Uid, Boolean>();
    for (Object[] row : data) {
      // The selection is cast to a primitive boolean, so the literal "0" of the reverse query
      // reads as false.
      dataMap.put((Uid) row[0], TypeCastUtility.castValue(row[1], boolean.class));
    }

    Set<TemplateDocumentTemplateReferenceDescriptor> templateDataList = getTemplatesToBeReferenced(searchBean);
    // Linked templates that are no longer candidates are left out of the table, even though they
    // are in the map.
    for (TemplateDocumentTemplateReferenceDescriptor templateData : templateDataList) {
      if (dataMap.containsKey(templateData.getTemplateRefUid())) {
        templateData.setDefaultSelection(dataMap.get(templateData.getTemplateRefUid()));
      }
      else {
        templateData.setDefaultSelection(false);
      }
    }

    // The facade wraps the table and adds one row per candidate through fillTemplateTable.
    ITemplateSharingTemplateItemsFacade templateFacade = DomainRegistry.newItemsFacade(ITemplateSharingTemplateItemsFacade.class, templateTable);
    fillTemplateTable(templateFacade, templateDataList, dataMap.keySet());

  }

  /**
   * Rewrites the sharing links from the form. The side that the form edits is deleted, then shared
   * rows are inserted again, so unchecking a row removes its link. For a textblock the links
   * pointing at it are replaced; for other types the links it owns are replaced.
   */
  protected TemplateCodeFormData storeTemplateSharingFormData(TemplateCodeFormData formData) throws ProcessingException {
    // Correspondent is the parent and child is the referenced object
    if (CompareUtility.equals(formData.getOverviewGroupBox().getTemplateType().getValue(), TemplateTypeCodeType.TextblockCode.UID)) {
      // The template sits in the second position of find, which is where storeTemplateSharingTable
      // puts it in the reverse case.
      for (BsiUcTemplateTemplate t : BsiUcTemplateTemplate.find(null, formData.getTemplateUid())) {
        JPA.delete(t);
      }
      storeTemplateSharingTable(formData.getTextblockTemplateSharingGroupBox().getTemplateTable(), formData.getTemplateUid(), true);
    }
    // Correspondent is the child and parent is the referenced object
    else {
      // Here the template sits in the first position, matching the forward case of
      // storeTemplateSharingTable.
      for (BsiUcTemplateTemplate t : BsiUcTemplateTemplate.find(formData.getTemplateUid(), null)) {
        JPA.delete(t);
      }
      // The same type checks as loading decide which tables are written, so a table not shown for
      // this type is never stored.
      if (DomainRegistry.getDomain(ICodeDomain.class).getTemplateHelper().isAttachAppendixAllowed(formData.getOverviewGroupBox().getTemplateType().getValue())) {
        storeTemplateSharingTable(formData.getAppendixDocumentGroupBox().getTemplateTable(), formData.getTemplateUid(), false);
      }
      if (DomainRegistry.getDomain(ICodeDomain.class).getTemplateHelper().isCorrespondence(formData.getOverviewGroupBox().getTemplateType().getValue())) {
        storeTemplateSharingTable(formData.getTextblockSharingGroupBox().getTemplateTable(), formData.getTemplateUid(), false);
      }
    }
    return formData;
  }

  /**
   * Persists one link per row marked shared. The key is (owner, referenced); the reverse flag
   * swaps which side this template takes. A letter L sharing textblock T and textblock T listing
   * letter L both produce the key (L, T).
   */
  protected void storeTemplateSharingTable(TemplateTable templateTable, Uid templateUid, boolean reverseAssociation) throws ProcessingException {
    for (TemplateTableRowData rowData : templateTable.getRows()) {
      // A null shared flag counts as not shared.
      if (BooleanUtility.nvl(rowData.getShared())) {
        BsiUcTemplateTemplate bean = newJPAEntity(BsiUcTemplateTemplate.class);
        // The first argument is the owning template and the second is the referenced template.
        bean.setCompositeKey(UcTemplateTemplateKey.createEx(reverseAssociation ? rowData.getTemplateRefKey() : templateUid, reverseAssociation ? templateUid : rowData.getTemplateRefKey()));
        // A missing default selection is stored as false.
        bean.setDefaultSelection(BooleanUtility.nvl(rowData.getDefaultSelection(), false));
        JPA.persist(bean);
      }
    }
  }

  /**
   * Rebuilds the table of templates that reference this one, both through runtime references and
   * through sharing links. The query returns nine columns in fixed order: uid, name, description,
   * active, type, owner partition, document list, runtime flag and sharing flag.
   */
  protected void loadTemplateReferencesTable(TemplateCodeFormParam param, TemplateCodeFormData formData) throws ProcessingException {
    TemplateReferencesTable table = formData.getTemplateReferencesTable();
    table.clearRows();
    ICodeDomain codeDomain = DomainRegistry.getDomain(ICodeDomain.class);

    TemplateReferencesTableQuery query = new TemplateReferencesTableQuery();
    // A new query object per call, so its shared binds start empty.
    List<Object[]> data = query.create(param.getKey()).list();

    // Each union row becomes one table row, with columns read by position.
    for (Object[] d : data) {
      TemplateReferencesTableRowData row = table.addRow();
      row.setTemplateUid((Uid) d[0]);
      row.setName(TypeCastUtility.castValue(d[1], String.class));
      row.setDescription(TypeCastUtility.castValue(d[2], String.class));
      row.setActive(TypeCastUtility.castValue(d[3], Boolean.class));
      row.setType((Uid) d[4]);
      row.setOwnerPartition((Uid) d[5]);
      // Runtime rows carry "partition language" pairs joined by ";". Sharing-link rows carry null
      // here and get no document list.
      String templateDetails = TypeCastUtility.castValue(d[6], String.class);
      if (templateDetails != null) {
        StringBuilder newTemplateDetails = new StringBuilder();
        // For "10 20;11 20", each pair is split on the space and both numbers become uids. Their
        // display names are joined with ", ".
        for (String templateDetail : templateDetails.split(";")) {
          String[] templateDetailParts = templateDetail.split(" ");
          // Both parts must be numeric longs; otherwise Long.valueOf throws NumberFormatException.
          Uid partitionUid = Uid.create(Long.valueOf(templateDetailParts[0]), PartitionCodeType.class);
          Uid languageUid = Uid.create(Long.valueOf(templateDetailParts[1]), LanguageCodeType.class);
          if (newTemplateDetails.length() > 0) {
            newTemplateDetails.append(", ");
          }
          // Display names are built relative to the referencing template's owner partition.
          newTemplateDetails.append(codeDomain.getTemplateDocumentDisplayName(row.getOwnerPartition(), partitionUid, languageUid));
        }
        templateDetails = newTemplateDetails.toString();
      }
      row.setDocuments(templateDetails);
      // The two flags tell whether a row came from the runtime part (templateRef) or the sharing
      // part (listBoxRef).
      row.setTemplateRef(TypeCastUtility.castValue(d[7], Boolean.class));
      row.setAvailabilityAppendixRef(TypeCastUtility.castValue(d[8], Boolean.class));
    }
  }

  /**
   * Builds a union-all query of the templates referencing a given template: first the runtime
   * references, then the sharing links. One CoreBinds instance serves both parts, so bind names
   * stay unique across the union. An instance is meant for one create call.
   */
  protected static class TemplateReferencesTableQuery {
    /**
     * These are the same separators that loadTemplateReferencesTable splits on between pairs and
     * inside a pair.
     */
    protected static final String DELIMITER_TEMPLATE = ";";
    protected static final String DELIMITER_TEMPLATE_DETAIL = " ";

    /**
     * Holds column names qualified by an optional alias: alias "tr" gives "tr.templateUid" and
     * "tr.refTemplateUid". UNALIASED gives the bare names used as column aliases inside the
     * derived table.
     */
    protected static class TemplateReferenceSubQueryAlias {
      /**
       * With a null alias the prefix is empty, so the names are the plain column names.
       */
      protected final static TemplateReferenceSubQueryAlias UNALIASED = new TemplateReferenceSubQueryAlias(null);

      public final String ALIAS;
      public final String templateUid;
      public final String refTemplateUid;

      /**
       * A null alias yields unqualified names; any other alias is joined to the names with a dot.
       */
      public TemplateReferenceSubQueryAlias(String alias) {
        String attributePrefix = (alias != null ? alias + "." : "");
        this.ALIAS = alias;
        this.templateUid = attributePrefix + "templateUid";
        this.refTemplateUid = attributePrefix + "refTemplateUid";
      }
    }

    /**
     * "tr" is the alias of the derived table in createBaseContribution. The outer columns and the
     * inner selects refer to the reference columns through it.
     */
    private final TemplateReferenceSubQueryAlias m_templateReference = new TemplateReferenceSubQueryAlias("tr");
    /**
     * Shared by both union parts; the bind names come from this one instance.
     */
    private final CoreBinds binds = new CoreBinds();

    protected TemplateReferenceSubQueryAlias getTemplateReference() {
      return m_templateReference;
    }

    protected CoreBinds getBinds() {
      return binds;
    }

    /**
     * Binds the template, session language and session partition once, builds both parts with
     * those names, and appends the sharing part to the runtime part with union all.
     */
    public HQuery<Object[]> create(Uid templateUid) {
      // All binds are set before the parts are built, so both parts refer to the same bind names.
      String bindTemplateUid = getBinds().setUid(templateUid);
      String bindSessionLanguageUid = getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());
      String bindSessionPartitionUid = getBinds().setUid(PartitionUid.get());

      IContribution rtTemplateReferencesBaseQuery = createRtTemplateReferencesContribution(bindTemplateUid, bindSessionLanguageUid, bindSessionPartitionUid);
      IContribution templateReferencesBaseQuery = createTemplateReferencesContribution(bindTemplateUid, bindSessionLanguageUid, bindSessionPartitionUid);

      // Union all keeps duplicates, so a template referencing this one both ways appears twice,
      // once with each flag.
      rtTemplateReferencesBaseQuery.unionAll().add(templateReferencesBaseQuery);

      return getBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, rtTemplateReferencesBaseQuery.toString()));
    }

    /**
     * The runtime table is grouped by owner and referenced template, so each referencing template
     * yields one row. Its partitions and languages are collected into the language column by an
     * inner select.
     */
    protected IContribution createRtTemplateReferencesContribution(String bindTemplateUid, String bindSessionLanguageUid, String bindSessionPartitionUid) {
      BsiUcTemplateRtTemplate_aliased rtTemplateReference = new BsiUcTemplateRtTemplate_aliased("rt");
      // The grouped columns are marked aggregated so that the builder accepts them next to the
      // group by.
      ISelectStatement rtTemplateRoot = select(
          col(rtTemplateReference.templateUid, TemplateReferenceSubQueryAlias.UNALIASED.templateUid, AggregationType.AGGREGATED),
          col(rtTemplateReference.refTemplateUid, TemplateReferenceSubQueryAlias.UNALIASED.refTemplateUid, AggregationType.AGGREGATED))
              .from(rtTemplateReference.TABLE)
              .where(eq(rtTemplateReference.refTemplateUid, bindTemplateUid))
              .groupBy(rtTemplateReference.templateUid, rtTemplateReference.refTemplateUid);

      // The grouped select becomes the derived table "tr" with the common first six columns.
      IContribution rtTemplateReferencesBaseQuery = createBaseContribution(rtTemplateRoot, bindSessionLanguageUid, bindSessionPartitionUid);

      // A separate alias keeps the inner select from colliding with the outer runtime alias.
      BsiUcTemplateRtTemplate_aliased innerRtTemplate = new BsiUcTemplateRtTemplate_aliased("innerRt");
      // The inner statement text uses the $joinNr and $join2Nr placeholders. They are passed here
      // with the outer refTemplateUid and templateUid columns, ';' as the separator and a null
      // long, and the result becomes the language column.
      rtTemplateReferencesBaseQuery.select(col(
          bsiutl_
              .innerSelect(getBinds().setString(JPA.createSQL92Text(
                  select(
                      getBinds().printf("%s %s", innerRtTemplate.partitionUid, innerRtTemplate.languageUid))
                          .from(innerRtTemplate.TABLE)
                          .where(
                              eq(innerRtTemplate.refTemplateUid, "$joinNr"),
                              eq(innerRtTemplate.templateUid, "$join2Nr")

                          ), false)),
                  getTemplateReference().refTemplateUid, getTemplateReference().templateUid, bindSessionLanguageUid, bindSessionPartitionUid,
                  "';'", NULL_LONG), "language"));

      // Constant flags mark runtime rows: templateRef 1 and listBoxRef 0.
      rtTemplateReferencesBaseQuery.select(col("1", "templateRef"));
      rtTemplateReferencesBaseQuery.select(col("0", "listBoxRef"));

      return rtTemplateReferencesBaseQuery;
    }

    /**
     * Sharing links have no per-document detail, so the language column is null. The flags are
     * reversed against the runtime part.
     */
    protected IContribution createTemplateReferencesContribution(String bindTemplateUid, String bindSessionLanguageUid, String bindSessionPartitionUid) {
      BsiUcTemplateTemplate_aliased templateReference = new BsiUcTemplateTemplate_aliased("tb");
      // No grouping is needed here; each link row is one owner-referenced pair.
      ISelectStatement templateRoot = select(
          col(templateReference.templateUid, TemplateReferenceSubQueryAlias.UNALIASED.templateUid),
          col(templateReference.refTemplateUid, TemplateReferenceSubQueryAlias.UNALIASED.refTemplateUid))
              .from(templateReference.TABLE)
              .where(eq(templateReference.refTemplateUid, bindTemplateUid));

      IContribution templateReferencesBaseQuery = createBaseContribution(templateRoot, bindSessionLanguageUid, bindSessionPartitionUid);
      // The null string keeps the column count and type equal to the runtime part, as union all
      // needs.
      templateReferencesBaseQuery.select(col(NULL_STRING, "language"));

      // Sharing rows: templateRef 0, listBoxRef 1.
      templateReferencesBaseQuery.select(col("0", "templateRef"));
      templateReferencesBaseQuery.select(col("1", "listBoxRef"));
      // Orders by the second column position, the name.
      templateReferencesBaseQuery.orderBy("2");

      return templateReferencesBaseQuery;
    }

    /**
     * Produces the common first six columns for both parts: referencing template uid, name and
     * description in the session language, active flag, type and owner partition. The root select
     * is wrapped as derived table "tr" and joined to the template detail and code rows.
     */
    protected IContribution createBaseContribution(ISelectStatement rootSelect, String bindSessionLanguageUid, String bindSessionPartitionUid) {
      BsiUc_aliased uc = new BsiUc_aliased("u");
      BsiUcTemplate_aliased ucTemplate = new BsiUcTemplate_aliased("t");
      // Description uses the text of the highest-keyed child code of the same code type, or key
      // "0" when there is none.
      return select(
          col(getTemplateReference().templateUid, "templateUid"),
          col(bsiutl_.ucText(ucTemplate.key, bindSessionLanguageUid), "name"),
          col(bsiutl_
              .ucText(
                  coalesce(select(max("key"))
                      .from("BsiUc")
                      .where(
                          eq("parentUid", uc.key),
                          eq("codeType", uc.codeType)),
                      "0"),
                  bindSessionLanguageUid),
              "description"),
          col(bsiutl_.ucActive(uc.key, uc.partitionUid), "active"),
          col(ucTemplate.documentTypeUid, "type"),
          col(uc.partitionUid, "partition"))
              .from(as(rootSelect, getTemplateReference().ALIAS))
              .join(ucTemplate.TABLE, eq(getTemplateReference().templateUid, ucTemplate.key))
              .join(uc.TABLE, eq(ucTemplate.key, uc.key))
              .toContribution();
    }
  }

  /**
   * Runs every store step in a fixed order. The uid is settled first, because creating a template
   * assigns it in storeTemplateUid and all later steps write rows keyed by it. The two processing
   * instructions must carry Boolean values, because they are cast and unboxed.
   */
  protected void createAndStore(TemplateCodeFormData formData, ProcessingInstructions pi, boolean create) throws ProcessingException {
    // The returned form data holds the uid assigned by the code service.
    formData = storeTemplateUid(formData, create);
    // Details
    if (!ContributionSharedUtility.isContribution(formData.getTemplateUid())) {
      // The detail row must exist before the language documents and descriptor of the same
      // template are written.
      formData = storeTemplateDetails(formData);
      formData = storeTemplateByLanguage(formData);
      // The descriptor is handed to the runtime service only for database templates.
      SERVICES.getService(ITemplateDocumentRuntimeService.class).storeDocumentDescriptor(formData.getTemplateUid(), formData.getDocumentDescriptor());
    }
    // Details for Contact Center
    formData = storeDetailsForContactCenter(formData);

    // Sharing links are rewritten for contributions as well.
    formData = storeTemplateSharingFormData(formData);

    // When removal is requested, existing runtime descriptors are dropped and storeRT is skipped,
    // so no placeholder veto can occur.
    if ((Boolean) pi.get(ITemplateCodeProcessService.REMOVE_DOCUMENT_RUNTIME_DESCRIPTORS)) {
      SERVICES.getService(ITemplateDocumentRuntimeService.class).removeTemplateRuntimeDescriptors(formData.getTemplateUid());
    }
    else {
      storeRT(formData, (Boolean) pi.get(ITemplateCodeProcessService.IGNORE_UNPROCESSED_PLACEHOLDERS));
    }

    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getAttachmentsDocumentsBox(), formData.getTemplateUid());
  }

  /**
   * Reads the detail row into the form: domain descriptor, type, sender and recipient flag and
   * preferred address usage. A missing document descriptor vetoes the load.
   */
  protected void loadTemplateDetails(TemplateCodeFormParam param, TemplateCodeFormData formData) throws ProcessingException {
    BsiUcTemplate bean = JPA.get(BsiUcTemplate.class, param.getKey());
    formData.setTemplateDomainKeyDescriptor(bean.getItemKeyDescriptor());
    formData.getOverviewGroupBox().getTemplateType().setValue(bean.getDocumentTypeUid());
    formData.getOverviewGroupBox().getSenderAndRecipientRequired().setValue(bean.isSenderRecipientRequired());
    formData.getOverviewGroupBox().getPreferredAddressUsageUid().setValue(bean.getPreferredAddressUsageUid());
    // The descriptor is required; without it the form could not show or store document settings.
    if (bean.getDocumentDescriptor() == null) {
      throw new VetoException("No document descriptor defined for this template.");
    }
    // The stored descriptor value is converted back into a DocumentDescriptor object.
    formData.setDocumentDescriptor((DocumentDescriptor) CoreUtility.convertToObject(bean.getDocumentDescriptor(), DocumentDescriptor.class));
  }

  /**
   * Fills type, sender and recipient flag and address usage from the model extension registered
   * under the template uid. The last two depend on the domain descriptor already on the form.
   */
  protected void loadTemplateDetailsContribution(TemplateCodeFormParam param, TemplateCodeFormData formData) throws ProcessingException {
    TemplateCodeFormData.OverviewGroupBox detailFormData = formData.getOverviewGroupBox();
    IDocumentModelExtension extension = ContributionSharedUtility.getModelExtension(param.getKey());
    detailFormData.getTemplateType().setValue(extension.getTemplateTypeUid());
    // The extension decides per domain whether sender and recipient are required.
    detailFormData.getSenderAndRecipientRequired().setValue(extension.isSenderAndRecipientRequired(formData.getTemplateDomainKeyDescriptor()));
    detailFormData.getPreferredAddressUsageUid().setValue(extension.getPreferredAddressUsageUid(formData.getTemplateDomainKeyDescriptor()));
  }

  /**
   * Updates the detail row in place. If no row was updated, a new row is inserted whose
   * placeholder comes from the default-language name, cleaned and made unique against every
   * existing placeholder. The placeholder is set only on insert, so renaming a template keeps its
   * placeholder.
   */
  protected TemplateCodeFormData storeTemplateDetails(TemplateCodeFormData formData) throws ProcessingException {
    // Save detail data
    TemplateCodeFormData.OverviewGroupBox detailFormData = formData.getOverviewGroupBox();

    CoreBinds binds = new CoreBinds();
    // A null sender and recipient flag is written as "0" through coalesce.
    int updatedRows = binds.applyQueryParameters(JPA.createSQL92Query(update("BsiUcTemplate")
        .set("itemKeyDescriptor", binds.setDomainKeyDescriptor(formData.getTemplateDomainKeyDescriptor()))
        .set("documentTypeUid", binds.setUid(detailFormData.getTemplateType().getValue()))
        .set("senderRecipientRequired", coalesce(binds.setBoolean(detailFormData.getSenderAndRecipientRequired()), "0"))
        .set("preferredAddressUsageUid", binds.setUid(detailFormData.getPreferredAddressUsageUid()))
        .where(
            eq("key", binds.setUid(formData.getTemplateUid()))))).executeUpdate();

    // Zero updated rows means the template has no detail row yet, as after a create or for a
    // former contribution uid.
    if (updatedRows == 0) {
      String placeholder = null;
      Map<Uid, String> languageMap = getLanguageMapForDocumentName(detailFormData);
      // Only the default application language's name is used; a template without a name in that
      // language starts from a null placeholder.
      placeholder = languageMap.get(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class));
      placeholder = ReportingPlaceholderUtility.cleanPlaceholder(placeholder);

      // Reads every placeholder in use by any template, so the new one cannot clash. The 1 = 1
      // condition only gives the builder a where clause.
      List<String> illegalNames = JPA
          .createSQL92Query(String.class, select("placeholder")
              .from("BsiUcTemplate")
              .where(
                  eq(1L, 1L),
                  isNotNull("placeholder")))
          .list();
      // The set of existing placeholders is passed as names to avoid.
      placeholder = ReportingPlaceholderUtility.getUniqueName(placeholder, new HashSet<String>(illegalNames));

      BsiUcTemplate bean = newJPAEntity(BsiUcTemplate.class);
      bean.setKey(formData.getTemplateUid());
      bean.setItemKeyDescriptor(formData.getTemplateDomainKeyDescriptor());
      bean.setDocumentTypeUid(detailFormData.getTemplateType().getValue());
      bean.setSenderRecipientRequired(BooleanUtility.nvl(detailFormData.getSenderAndRecipientRequired().getValue()));
      bean.setPreferredAddressUsageUid(detailFormData.getPreferredAddressUsageUid().getValue());
      // The placeholder is fixed once here; the update branch above never changes it.
      bean.setPlaceholder(placeholder);
      JPA.persist(bean);
    }

    return formData;
  }

  /**
   * Upserts one language row per partition and language that holds a non-empty document, then
   * deletes the template's other language rows. Removing a document in the form therefore removes
   * its stored row. For stored pairs (P1, de) and (P1, en), the delete covers rows of the template
   * matching neither pair.
   */
  protected TemplateCodeFormData storeTemplateByLanguage(TemplateCodeFormData formData) throws ProcessingException {
    // Save all new documents
    List<PartitionLanguagePair> partitionLanguagePairs = new ArrayList<>();
    // Each partition row may carry a document bean with documents per language.
    for (TemplatePartitionTableRowData partitionRow : formData.getOverviewGroupBox().getTemplatePartitionGroupBox().getTemplatePartitionTable().getRows()) {
      TemplateDocumentBean templateDocument = partitionRow.getTemplateDocumentBean();
      // Rows without a bean or without documents contribute nothing and so lose their stored rows
      // in the delete below.
      if (templateDocument != null && templateDocument.hasDocuments()) {
        for (Uid languageUid : templateDocument.getLanguageUids()) {
          byte[] document = CoreFileUtility.getContentAsByteArray(templateDocument.getDocument(languageUid));
          // Empty content counts as no document, so its pair is not kept.
          if (document != null && document.length > 0) {
            partitionLanguagePairs.add(PartitionLanguagePair.of(partitionRow.getPartition(), languageUid));

            UcTemplateLanguageKey templateLanguageKey = UcTemplateLanguageKey.createEx(formData.getTemplateUid(), partitionRow.getPartition(), languageUid);
            // An existing row is loaded so that the update keeps fields not set here.
            BsiUcTemplateLanguage bean = JPA.get(BsiUcTemplateLanguage.class, templateLanguageKey);
            if (bean == null) {
              bean = newJPAEntity(BsiUcTemplateLanguage.class);
              bean.setCompositeKey(templateLanguageKey);
            }
            bean.setDocument(document);
            // The HTML content is overwritten only when supplied, so an existing HTML rendition
            // survives a store that sends only the Word document.
            RemoteFile htmlDocument = templateDocument.getHtmlDocument(languageUid);
            if (htmlDocument != null) {
              bean.setDocumentHtml(CoreFileUtility.getContentAsByteArray(htmlDocument));
            }
            // The subject is always written and may be null.
            bean.setSubject(templateDocument.getSubject(languageUid));

            JPA.persist(bean);
          }
        }
      }
    }
    // Delete all removed documents
    CoreBinds binds = new CoreBinds();
    // Each kept pair becomes an (partition and language) condition, and the delete removes rows
    // matching none of them.
    List<ICondition> storedPartitionLanguageConditions = new ArrayList<ICondition>();
    for (PartitionLanguagePair partitionLanguagePair : partitionLanguagePairs) {
      ICondition cond = and(
          eq("partitionUid", binds.setUid(partitionLanguagePair.m_partitionUid)),
          eq("languageUid", binds.setUid(partitionLanguagePair.m_languageUid)));
      storedPartitionLanguageConditions.add(cond);
    }
    // The delete is limited to this template's rows.
    binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcTemplateLanguage")
        .where(
            eq("templateUid", binds.setUid(formData.getTemplateUid())),
            not(or(storedPartitionLanguageConditions.toArray(new ICondition[storedPartitionLanguageConditions.size()])))))).executeUpdate();
    return formData;
  }

  /**
   * Plain holder of a partition and language, used only to build the delete conditions; it defines
   * no equality of its own.
   */
  protected static class PartitionLanguagePair {
    private Uid m_partitionUid;
    private Uid m_languageUid;

    /**
     * Factory setting both fields directly.
     */
    public static PartitionLanguagePair of(Uid partitionUid, Uid languageUid) {
      PartitionLanguagePair pair = new PartitionLanguagePair();
      pair.m_partitionUid = partitionUid;
      pair.m_languageUid = languageUid;
      return pair;
    }
  }

  /**
   * Vetoes if no code row exists for the key. It loads the code through the code service over all
   * languages and copies owner, order, names, descriptions and partitions. For database templates,
   * it then attaches each stored language document to its partition row as remote files.
   */
  protected void loadTemplateUid(TemplateCodeFormParam param, TemplateCodeFormData formData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Only the key is selected; a null result means the code does not exist.
    Object data = binds
        .applyQueryParameters(JPA.createSQL92Query(Object.class, select("key")
            .from("BsiUc")
            .where(eq("key", binds.setUid(param.getKey())))))
                .uniqueResult();
    // The veto message names the template as the entity that could not be loaded.
    if (data == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Template")));
    }

    // The code is loaded in the partition given on the template parameter.
    CodeFormParam codeParam = DomainRegistry.newFormParam(CodeFormParam.class, param.getPartitionUid());
    codeParam.setKey(param.getKey());
    AbstractFormData codeFormData = DomainRegistry.newFormData(CodeFormData.class);
    ICodeObjectFacade codeFacade = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, codeFormData);
    // All languages, active or not, so names held in an inactive language still load.
    codeParam.setLanguageUids(getLanguageUids(false));
    // Loading fills the code form data that codeFacade reads from below.
    SERVICES.getService(ICodeBaseService.class).load(codeParam, codeFormData);

    formData.setTemplateUid(param.getKey());
    TemplateCodeFormData.OverviewGroupBox detailFormData = formData.getOverviewGroupBox();

    detailFormData.getOwner().setValue(codeFacade.getOwnerUid());
    detailFormData.getOrder().setValue(codeFacade.getSortcode());
    List<TemplateLanguageFormData> templateLanguages = new ArrayList<>();
    for (Uid languageUid : codeParam.getLanguageUids()) {
      TemplateLanguageFormData templateLanguage = DomainRegistry.newFormData(TemplateLanguageFormData.class);
      templateLanguage.getLanguage().setValue(languageUid);
      templateLanguage.getName().setValue(codeFacade.getNames().get(languageUid));
      templateLanguage.getDescription().setValue(codeFacade.getNamesRelation().get(languageUid));
      templateLanguages.add(templateLanguage);
    }
    detailFormData.setTemplateLanguages(templateLanguages);
    // The partition rows must exist before the document loop below matches documents to them.
    codeFacade.getPartitions(detailFormData.getTemplatePartitionGroupBox().getTemplatePartitionTable());

    // Load the documents
    if (!ContributionSharedUtility.isContribution(param.getKey())) {
      // Null arguments leave partition and language open, so every language row of the template is
      // read.
      List<BsiUcTemplateLanguage> templates = BsiUcTemplateLanguage.find(formData.getTemplateUid(), null, null);
      for (BsiUcTemplateLanguage template : templates) {
        // Documents whose partition has no row in the table are skipped.
        partition_loop: for (TemplatePartitionTableRowData row : detailFormData.getTemplatePartitionGroupBox().getTemplatePartitionTable().getRows()) {
          // The first row with the document's partition gets it, and the labelled break moves on
          // to the next document.
          if (row.getPartition() == template.getPartitionUid()) {
            TemplateDocumentBean templateDocuments = row.getTemplateDocumentBean();
            if (templateDocuments == null) {
              templateDocuments = new TemplateDocumentBean();
              row.setTemplateDocumentBean(templateDocuments);
            }
            // The file name is built from the unwrapped partition and language values joined by an
            // underscore, for example document10_20.
            String fileNameIdentifier = new StringBuilder().append(template.getPartitionUid().unwrap()).append("_").append(template.getLanguageUid().unwrap()).toString();
            RemoteFile document = getAsRemoteFile("document" + fileNameIdentifier, false, template.getDocument());
            // A null HTML column yields a null remote file.
            RemoteFile htmlDocument = getAsRemoteFile("htmldocument" + fileNameIdentifier, false, template.getDocumentHtml());
            templateDocuments.putDocuments(template.getLanguageUid(), document, htmlDocument);
            templateDocuments.putSubject(template.getLanguageUid(), template.getSubject());
            break partition_loop;
          }
        }
      }
    }
  }

  /**
   * Returns the uids of the language code type, restricted to active codes when asked.
   */
  protected Uid[] getLanguageUids(boolean activeOnly) {
    List<Uid> languages = new ArrayList<>();
    // The order follows the code type's getCodes result.
    for (ICode<Uid> languageCode : CODES.getCodeType(LanguageCodeType.class).getCodes(activeOnly)) {
      languages.add(languageCode.getId());
    }
    return languages.toArray(new Uid[languages.size()]);
  }

  /**
   * Reads the primary process ids linked to the template and expands each into all process uids
   * that share it. The form shows every such process, even though only the primary id is stored.
   */
  protected void loadDetailsForContactCenter(TemplateCodeFormParam param, TemplateCodeFormData formData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Read by the template key from the parameter, not from the form's uid.
    List<String> primaryProcessIds = binds
        .applyQueryParameters(JPA.createSQL92Query(String.class, select("primaryProcessId")
            .from("BsiUcTemplateProcess")
            .where(eq("templateUid", binds.setUid(param.getKey())))))
        .list();
    IProcessDefinitionBaseService srv = SERVICES.getService(IProcessDefinitionBaseService.class);
    List<Uid> processUidList = new ArrayList<>();
    for (String primaryProcessId : primaryProcessIds) {
      // Several processes may map to one primary id, so the list can be longer than the number of
      // links.
      processUidList.addAll(srv.getProcessUidsForPrimaryProcessId(primaryProcessId));
    }
    Uid[] processes = processUidList.toArray(new Uid[processUidList.size()]);
    formData.getProcesses().getProcess().setValue(processes);
  }

  /**
   * Replaces the template's process links. All rows of the template are deleted, then one row is
   * inserted per distinct primary process id of the selected processes. Processes A and B that
   * share primary id X give one row for (template, X).
   */
  protected TemplateCodeFormData storeDetailsForContactCenter(TemplateCodeFormData formData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Deleting first makes the store a full replacement, so deselected processes lose their link.
    binds.applyQueryParameters(JPA.createSQL92Query(deleteFrom("BsiUcTemplateProcess")
        .where(eq("templateUid", binds.setUid(formData.getTemplateUid()))))).executeUpdate();
    // With no process selected, the template is left without process links.
    if (formData.getProcesses().getProcess().getValue() != null) {
      Set<Uid> processes = new HashSet<>(Arrays.asList(formData.getProcesses().getProcess().getValue()));
      HashSet<String> primaryProcessIdSet = new HashSet<>();
      for (Uid processUid : processes) {
        String primaryProcessId = SERVICES.getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(processUid);
        // Processes without a primary id are skipped, and an id already inserted is not inserted
        // twice.
        if (primaryProcessId != null && !primaryProcessIdSet.contains(primaryProcessId)) {
          BsiUcTemplateProcess bean = newJPAEntity(BsiUcTemplateProcess.class);
          bean.setCompositeKey(UcTemplateProcessKey.createEx(formData.getTemplateUid(), primaryProcessId));
          JPA.persist(bean);
          primaryProcessIdSet.add(primaryProcessId);
        }
      }
    }
    return formData;
  }

  /**
   * Creates or updates the code entry for this template with its names, descriptions and partitions.
   */
  protected TemplateCodeFormData storeTemplateUid(TemplateCodeFormData formData, boolean create) throws ProcessingException {
    // The code form data is built from scratch from the overview, then created or stored through
    // this service.
    ICodeBaseService codeBaseService = SERVICES.getService(ICodeBaseService.class);

    TemplateCodeFormData.OverviewGroupBox detailFormData = formData.getOverviewGroupBox();

    AbstractFormData codeFormData = DomainRegistry.newFormData(CodeFormData.class);
    ICodeObjectFacade codeFacade = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, codeFormData);
    // Template codes always belong to the document template code type.
    codeFacade.setCodeTypeClass(DocumentTemplateCodeType.class);
    codeFacade.setUid(formData.getTemplateUid());
    Uid partitionUid = detailFormData.getOwner().getValue();
    codeFacade.setPartitionUid(partitionUid);
    // A missing order is stored as 0.
    codeFacade.setSortcode(NumberUtility.nvl(detailFormData.getOrder().getValue(), 0));
    codeFacade.setNames(getLanguageMapForDocumentName(detailFormData));
    codeFacade.setNamesRelation(getLanguageMapForDocumentDescription(detailFormData));
    // The partition table from the form defines the code's partitions.
    codeFacade.setPartitions(detailFormData.getTemplatePartitionGroupBox().getTemplatePartitionTable());

    // Create and store both reload the code type, so new or changed template names appear in code
    // lookups.
    if (create) {
      codeBaseService.create(codeFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    }
    else {
      // The existing code is loaded first to read its child uid. The form data does not carry it,
      // and it is copied onto the store data.
      AbstractFormData codeLoadFormData = DomainRegistry.newFormData(CodeFormData.class);
      ICodeObjectFacade codeLoadFacade = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, codeLoadFormData);
      codeLoadFacade.setUid(formData.getTemplateUid());
      CodeFormParam param = DomainRegistry.newFormParam(CodeFormParam.class, PartitionUid.get());
      param.setKey(formData.getTemplateUid());
      codeBaseService.load(param, codeLoadFormData);
      // Only the child uid is taken from the loaded code; everything else comes from the form.
      codeFacade.setChildUid(codeLoadFacade.getChildUid());

      codeBaseService.store(codeFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    }
    // The uid is read back from the code form data, so a newly created code's uid reaches the
    // later store steps.
    formData.setTemplateUid(codeFacade.getUid());
    return formData;
  }

  /**
   * Maps each language to its name; if a language appears twice, the later entry wins.
   */
  protected Map<Uid, String> getLanguageMapForDocumentName(TemplateCodeFormData.OverviewGroupBox templateOverview) {
    Map<Uid, String> map = new HashMap<>();
    for (TemplateLanguageFormData templateLanguage : templateOverview.getTemplateLanguages()) {
      map.put(templateLanguage.getLanguage().getValue(), templateLanguage.getName().getValue());
    }
    return map;
  }

  /**
   * Maps each language to its description, which storeTemplateUid stores as the code's names
   * relation.
   */
  protected Map<Uid, String> getLanguageMapForDocumentDescription(TemplateCodeFormData.OverviewGroupBox templateOverview) {
    Map<Uid, String> map = new HashMap<>();
    for (TemplateLanguageFormData templateLanguage : templateOverview.getTemplateLanguages()) {
      map.put(templateLanguage.getLanguage().getValue(), templateLanguage.getDescription().getValue());
    }
    return map;
  }

  /**
   * Maps each language to its subject field, in the same manner as the name and description maps.
   */
  protected Map<Uid, String> getLanguageMapForDocumentSubject(TemplateCodeFormData.OverviewGroupBox templateOverview) {
    Map<Uid, String> map = new HashMap<>();
    for (TemplateLanguageFormData templateLanguage : templateOverview.getTemplateLanguages()) {
      map.put(templateLanguage.getLanguage().getValue(), templateLanguage.getSubject().getValue());
    }
    return map;
  }

  /**
   * Finds the best matching key, then reads the file name text and the Word or HTML content of
   * that row. The name is the template's code text in the requested language. The result is null
   * when no row matches or the selected content is null.
   */
  protected RemoteFile loadDocumentInternal(Uid templateUid, Uid partitionUid, Uid languageUid, boolean asHtml) throws ProcessingException {
    UcTemplateLanguageKey templateDocumentKey = findMatchingTemplateDocument(templateUid, partitionUid, languageUid, asHtml);
    // No matching partition and language row means no document.
    if (templateDocumentKey == null) {
      return null;
    }

    CoreBinds binds = new CoreBinds();
    // The row is addressed by the composite key found above, so exactly one row is read.
    Object[] data = binds
        .applyQueryParameters(JPA.createSQL92Query(Object[].class, select(
            bsiutl_.ucText("templateUid", binds.setUid(languageUid)),
            !asHtml ? "document" : "documentHtml")
                .from("BsiUcTemplateLanguage")
                .where(eq("compositeKey", binds.setUcTemplateLanguageKey(templateDocumentKey)))))
                    .uniqueResult();
    // Index 0 is the name text and index 1 the document bytes, in select order.
    String name = TypeCastUtility.castValue(data[0], String.class);
    byte[] document = TypeCastUtility.castValue(data[1], byte[].class);

    return getAsRemoteFile(name, asHtml, document);
  }

  /**
   * Wraps content as a remote file named after the given name, with a .docx or, for HTML, a .zip
   * extension. It uses the current time as timestamp and the content length as size. Null content
   * yields null, and empty content still yields a file.
   */
  protected RemoteFile getAsRemoteFile(String name, boolean asHtml, byte[] content) throws ProcessingException {
    if (content == null) {
      return null;
    }
    String fileExtension = "docx";
    if (asHtml) {
      fileExtension = "zip";
    }
    // For name "Offer" and asHtml true, the file name is "Offer.zip".
    RemoteFile rf = CoreFileUtility.createRemoteFile(new StringBuilder().append(name).append(".").append(fileExtension).toString(), System.currentTimeMillis(), content);
    rf.setContentLength(content.length);
    return rf;
  }

  /**
   * Adds one sharing row per candidate, copying uid, name, description, sort index and default
   * selection. The row is shared when its uid is in the selected set. The set gives no order, so
   * rows follow its iteration.
   */
  protected void fillTemplateTable(ITemplateSharingTemplateItemsFacade templateFacade, Set<TemplateDocumentTemplateReferenceDescriptor> templateReferences, Set<Uid> selectedTemplates) throws ProcessingException {
    for (TemplateDocumentTemplateReferenceDescriptor templateRefData : templateReferences) {
      ITemplateSharingTemplateItemFacade newItem = templateFacade.addItem();
      newItem.setTemplateRefUid(templateRefData.getTemplateRefUid());
      newItem.setName(templateRefData.getName());
      newItem.setDescription(templateRefData.getDescription());
      // Sharing depends only on set membership, not on the candidate's default selection.
      newItem.setShared(selectedTemplates.contains(templateRefData.getTemplateRefUid()));
      newItem.setDefaultSelection(templateRefData.isDefaultSelection());
      newItem.setSortCode(templateRefData.getSortIndex());
    }
  }

  /**
   * Creates the runtime descriptors for the template documents. Unless ignoreUnprocessedPlaceholders is set, a veto
   * listing the unprocessed placeholders is thrown.
   */
  protected void storeRT(TemplateCodeFormData formData, boolean ignoreUnprocessedPlaceholders) throws ProcessingException {
    // Contributions have no stored documents, so there is nothing to build descriptors from.
    if (ContributionSharedUtility.isContribution(formData.getTemplateUid())) {
      return;
    }

    // Only partitions and languages with non-empty content are sent to the runtime service.
    List<DocumentBean> documents = getDocumentBeans(formData);

    // The service returns, per document, the placeholders it could not process; a null map means
    // no report.
    Map<DocumentBean, Set<PlaceholderDescription>> unprocessedPlaceholders = SERVICES.getService(ITemplateDocumentRuntimeService.class)
        .createTemplateRuntimeDescriptors(formData.getTemplateUid(), documents);
    // The veto is raised only when the caller does not ask to ignore unprocessed placeholders.
    if (!ignoreUnprocessedPlaceholders && unprocessedPlaceholders != null) {
      // The owner partition for display names is taken from the first partition row, so at least
      // one row is expected here.
      Uid ownerPartitionUid = formData.getOverviewGroupBox().getTemplatePartitionGroupBox().getTemplatePartitionTable().getRows()[0].getPartition();

      StringBuilder builder = new StringBuilder();

      builder.append("\n");

      // Documents with an empty placeholder set are skipped, so only documents with problems are
      // listed.
      for (Map.Entry<DocumentBean, Set<PlaceholderDescription>> entry : unprocessedPlaceholders.entrySet()) {
        if (entry.getValue().isEmpty()) {
          continue;
        }

        DocumentBean document = entry.getKey();
        builder.append("\n");
        // Each document is headed by its display name relative to the owner partition, followed by
        // a colon.
        builder.append(DomainRegistry.getDomain(ICodeDomain.class).getTemplateDocumentDisplayName(ownerPartitionUid, document.getPartitionUid(), document.getLanguageUid())).append(":");
        builder.append("\n");

        List<String> placeholderList = new ArrayList<>();
        for (PlaceholderDescription pd : entry.getValue()) {
          placeholderList.add(new StringBuilder("- ").append(ReportingPlaceholderUtility.toPlaceholder(pd)).append("\n").toString());
        }
        // Lines are sorted so the message lists placeholders in a stable order; each line already
        // ends in a newline, so they are joined with an empty separator.
        Collections.sort(placeholderList);
        builder.append(ListUtility.format(placeholderList, ""));
      }
      builder.append("\n");

      // The assembled list is passed into the translated warning text of the veto.
      throw new VetoException(TEXTS.get("MissingTemplatePlaceholderDescriptionWarningMessage", builder.toString()), 500001, 4);
    }
  }

  /**
   * Collects a bean per partition and language with non-empty content, using the same test as
   * storeTemplateByLanguage. Descriptors therefore cover exactly the documents that were stored.
   */
  protected List<DocumentBean> getDocumentBeans(TemplateCodeFormData formData) throws ProcessingException {
    List<DocumentBean> documents = new ArrayList<>();
    // Collect all documents with content
    for (TemplatePartitionTableRowData partitionRow : formData.getOverviewGroupBox().getTemplatePartitionGroupBox().getTemplatePartitionTable().getRows()) {
      TemplateDocumentBean templateDocument = partitionRow.getTemplateDocumentBean();
      if (templateDocument != null && templateDocument.hasDocuments()) {
        for (Uid languageUid : templateDocument.getLanguageUids()) {
          byte[] content = CoreFileUtility.getContentAsByteArray(templateDocument.getDocument(languageUid));
          // Null or empty content is skipped.
          if (content != null && content.length > 0) {
            DocumentBean document = new DocumentBean();
            document.setPartitionUid(partitionRow.getPartition());
            document.setLanguageUid(languageUid);
            document.setContent(content);
            documents.add(document);
          }
        }
      }
    }
    return documents;
  }

  /**
   * Returns the subject of the best matching Word document, but only when the match is in the
   * requested language. Partition fallback still applies, while a match found only through the
   * default language gives null.
   */
  @Override
  public String getSubjectFromTemplate(Uid templateUid, Uid partitionUid, Uid languageUid) {
    // The Word column decides the match, so a row with only an HTML rendition is never used.
    UcTemplateLanguageKey documentLanguageKey = findMatchingTemplateDocument(templateUid, partitionUid, languageUid, false);
    if (documentLanguageKey != null) {
      // A match in the default language instead of the requested one returns no subject.
      if (CompareUtility.notEquals(documentLanguageKey.getLanguageUid(), languageUid)) {
        return null;
      }
      CoreBinds binds = new CoreBinds();
      return binds
          .applyQueryParameters(JPA.createSQL92Query(String.class, select("subject")
              .from("BsiUcTemplateLanguage")
              .where(eq("compositeKey", binds.setUcTemplateLanguageKey(documentLanguageKey)))))
                  .uniqueResult();
    }
    return null;
  }
}
