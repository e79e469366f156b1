package com.drasavo.crm.server.core.report;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.domain.IDocumentServerDomainAdapter;
import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.process.BsiUcProcessRouting;
import com.drasavo.crm.server.core.process.BsiUcProcessRouting_aliased;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.server.core.process.IProcessServerDomain;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiTemplateRtCaseStep;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressBeanHolder;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantsObjectFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.ForwardTypeCodeType;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.NotifySilentStepConfiguration;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.report.AnonymEmailCorrespondencePersonParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceForwardTemplateEmailParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceForwardTemplateFaxParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceForwardTemplateLetterParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceTemplateEmailParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceTemplateFaxParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceTemplateLetterParameter;
import com.drasavo.crm.shared.core.process.report.DefaultFaxGatewayEmailAddressParameter;
import com.drasavo.crm.shared.core.process.report.DefaultFaxGatewayEmailSubjectParameter;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.report.AbstractRecipientGroupBoxData.RecipientTable;
import com.drasavo.crm.shared.core.report.AbstractRecipientGroupBoxData.RecipientTable.RecipientTableRowData;
import com.drasavo.crm.shared.core.report.AttachmentBarFormData;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.ContributionSharedUtility;
import com.drasavo.crm.shared.core.report.CorrespondencePlainTextWizardFormData;
import com.drasavo.crm.shared.core.report.CorrespondenceWebGuiWizardFormData;
import com.drasavo.crm.shared.core.report.CorrespondenceWizardFormData;
import com.drasavo.crm.shared.core.report.CreateDocumentPermission;
import com.drasavo.crm.shared.core.report.DocumentBarFormData;
import com.drasavo.crm.shared.core.report.DocumentData;
import com.drasavo.crm.shared.core.report.DocumentEnum;
import com.drasavo.crm.shared.core.report.DocumentTemplateCodeType;
import com.drasavo.crm.shared.core.report.IAttachmentBarAttachmentItemFacade;
import com.drasavo.crm.shared.core.report.IAttachmentBarAttachmentItemsFacade;
import com.drasavo.crm.shared.core.report.IAttachmentBarObjectFacade;
import com.drasavo.crm.shared.core.report.IDocumentBarObjectFacade;
import com.drasavo.crm.shared.core.report.IDocumentSupportService;
import com.drasavo.crm.shared.core.report.ITemplateBarObjectFacade;
import com.drasavo.crm.shared.core.report.ITemplateBarTemplateItemFacade;
import com.drasavo.crm.shared.core.report.ITemplateBarTemplateItemsFacade;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;
import com.drasavo.crm.shared.core.report.ITemplateSelectionObjectFacade;
import com.drasavo.crm.shared.core.report.ITemplateSelectionTemplateItemFacade;
import com.drasavo.crm.shared.core.report.ITemplateSelectionTemplateItemsFacade;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;
import com.drasavo.crm.shared.core.report.ProcessTemplateData.Recipient;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.ReportData;
import com.drasavo.crm.shared.core.report.ReportingFieldChangeBean;
import com.drasavo.crm.shared.core.report.TemplateBarFormData;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormData;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormParam;
import com.drasavo.crm.shared.core.report.TemplateTypeCodeType;
import com.drasavo.crm.shared.core.report.extension.IDocumentModelExtension;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.ObjectArrayResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.ui.UserAgentUtility;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanResultTransformer;

/**
 * Holds no per-call state: the only field is the logger, and every method creates its own
 * CoreBinds and table aliases, so bound values never leak from one call or query into another
 * unless a method reuses a binds object on purpose.
 */
public class DocumentSupportService extends AbstractService implements IDocumentSupportService {

  /**
   * Used for warnings when a fax or silent notification is skipped, and for errors when a zip
   * cannot be written or a message cannot be sent.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DocumentSupportService.class);

  /**
   * Returns a TemplateSelectionFormData filled in four steps: the offered templates, the default
   * recipient language and locale, the default sender, and the default recipient. Without
   * CreateDocumentPermission for the current partition a VetoException is thrown before anything
   * is read. The language step only queries the entity for company and person keys; every other
   * kind of entity gets the session language. The default recipient comes either from the process
   * routing of the case (forward) or from DefaultRecipientUtility.
   */
  public AbstractFormData loadTemplateSelectionWizardForm(TemplateSelectionFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateDocumentPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(TemplateSelectionFormData.class);
    ITemplateSelectionObjectFacade templateSelFacade = DomainRegistry.newObjectFacade(ITemplateSelectionObjectFacade.class, formData);
    ITemplateSelectionTemplateItemsFacade templateItemsFacade = templateSelFacade.getTemplateItems();

    // Each template bean becomes one selection item carrying its uid, languages, texts, type, sort
    // code, sender/recipient flag and preferred address usage. On a web client, templates whose
    // type is the email type are left out; other clients get every bean. Example: beans of type
    // letter, email and fax give three items on a rich client and two on a web client.
    for (TemplateBean bean : getTemplateBeans(param)) {
      if (!UserAgentUtility.isWebClient()
          || !CompareUtility.equals(bean.getTemplateTypeUid(), TemplateTypeCodeType.EmailCode.UID)) {
        ITemplateSelectionTemplateItemFacade newItem = templateItemsFacade.addItem();
        newItem.setTemplateUid(bean.getTemplateUid());
        newItem.setAvailableLanguageUids(bean.getAvailableLanguages());
        newItem.setName(bean.getName());
        newItem.setDescription(bean.getDescription());
        newItem.setTemplateTypeUid(bean.getTemplateTypeUid());
        newItem.setSortCode(bean.getSortCode());
        newItem.setSenderAndRecipientRequired(bean.isSenderAndRecipientRequired());
        newItem.setPreferredAddressUsageUid(bean.getPreferredAddressUsageUid());
      }
    }

    // Stays null unless an entity language was actually found, so the check further down can fall
    // back to the session language for the locale; setLanguage ignores a null uid, so a person
    // without a language leaves the locale untouched until that fallback.
    Uid entityLanguageUid = null;
    // Only company and person keys are handled here, because handleFieldChange reads a language
    // only for these two key types.
    if (CompareUtility.equals(param.getDomainKeyDescriptor(), CompanyKey.DESCRIPTOR)
        || CompareUtility.equals(param.getDomainKeyDescriptor(), PersonKey.DESCRIPTOR)) {
      ReportingFieldChangeBean changeBean = new ReportingFieldChangeBean();
      changeBean.setEntityKey(param.getEntityKey());
      changeBean.setDomainKeyDescriptor(param.getDomainKeyDescriptor());
      changeBean.setChangeEnum(ReportingFieldChangeBean.ChangeEnum.EntityKey);
      changeBean.setWizardKey(param.getCaseKey());

      // With ChangeEnum.EntityKey, handleFieldChange reads the language of the person or company
      // (for the anonymous correspondence person, the language of the linked email) and also
      // resolves a name and email address, which this method does not use.
      changeBean = handleFieldChange(changeBean);
      templateSelFacade.setDefaultRecipientLanguageUid(changeBean.getEntityLanguageUid());
      entityLanguageUid = changeBean.getEntityLanguageUid();
      setLanguage(templateSelFacade, changeBean.getEntityLanguageUid());
    }
    // Covers both an entity without a stored language and an entity that is neither a person nor a
    // company.
    if (templateSelFacade.getDefaultRecipientLanguageUid() == null) {
      templateSelFacade.setDefaultRecipientLanguageUid(AbstractCoreServerSession.get().getLanguageUid());
    }
    if (entityLanguageUid == null) {
      setLanguage(templateSelFacade, AbstractCoreServerSession.get().getLanguageUid());
    }

    // The default sender is derived from the entity key alone, independent of the forward flag.
    templateSelFacade.setDefaultSenderUserKey(DefaultRecipientUtility.getDefaultSender(param.getEntityKey()));

    // For a forward, the recipient comes from the routing entry of the case's process whose
    // emotion equals the case's emotion and whose forward type is the written code; the join to
    // the case step only requires that the case's current step row exists. uniqueResult expects at
    // most one matching routing row.
    if (param.isForward()) {
      BsiCase_aliased caseC = new BsiCase_aliased("c");
      BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("cs");
      BsiUcProcessRouting_aliased processRouting = new BsiUcProcessRouting_aliased("d");
      CoreBinds binds = new CoreBinds();

      Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          new StringBuilder("SELECT  ").append(processRouting.personKey).append(", ").
              append("        ").append(processRouting.companyKey).append("  ").
              append("FROM    ").append(processRouting).
              append(" , ").append(caseC).
              append(" , ").append(caseStep).append("  ").
              append("WHERE   ").append(processRouting.processUid).append("=").append(caseC.processUid).append(" ").
              append("AND     ").append(caseC.key).append("=").append(binds.setCaseKey(param.getCaseKey())).append(" ").
              append("AND     ").append(caseStep.key).append("=").append(caseC.currentCaseStepKey).append(" ").
              append("AND     ").append(processRouting.emotionUid).append("=").append(caseC.emotionUid).append(" ").
              append("AND     ").append(processRouting.forwardTypeUid).append("=").append(binds.setUid(ForwardTypeCodeType.WrittenCode.UID)).append(" ").
              append(" ").
              toString())).uniqueResult();
      PersonKey personKey = null;
      CompanyKey companyKey = null;
      // Column 0 is the routing person key and column 1 the company key, in the order of the
      // SELECT. Without a matching row both stay null and no default recipient is set for the
      // forward; DefaultRecipientUtility is not consulted in that case.
      if (data != null && data.length > 0) {
        personKey = (PersonKey) data[0];
        companyKey = (CompanyKey) data[1];
      }
      // A person wins over a company: a routing row carrying both keys makes the person the
      // default recipient.
      if (personKey != null) {
        templateSelFacade.setDefaultRecipientKey(personKey);
      }
      else if (companyKey != null) {
        templateSelFacade.setDefaultRecipientKey(companyKey);
      }
    }
    else {
      templateSelFacade.setDefaultRecipientKey(DefaultRecipientUtility.getDefaultRecipient(param.getEntityKey()));
    }

    return formData;
  }

  /**
   * Builds the locale from the trimmed shortcut of the language code and the trimmed country of
   * the session locale. Example: shortcut " de " and session country "CH" give the locale de_CH. A
   * null uid leaves the facade's locale unchanged.
   */
  protected void setLanguage(ITemplateSelectionObjectFacade templateSelFacade, Uid languageUid) {
    if (languageUid != null) {
      String isoLanguage = StringUtility.trim(CODES.getCodeType(LanguageCodeType.class).getCode(languageUid).getShortcut());
      String isoCountry = StringUtility.trim(AbstractCoreServerSession.get().getLocale().getCountry());
      templateSelFacade.setLocale(new Locale(isoLanguage, isoCountry));
    }
  }

  /**
   * Only the descriptor and process uid of the parameter are used for the lookup.
   */
  protected TemplateBean[] getTemplateBeans(TemplateSelectionFormParam param) throws ProcessingException {
    return getTemplateBeans(param.getDomainKeyDescriptor(), param.getProcessUid());
  }

  /**
   * Returns one lookup row per template or contribution, keyed by template uid with the name as
   * text and the description as tooltip. Rows are sorted by sort code, then by name ignoring case.
   * Example: (10, "beta"), (10, "Alpha"), (5, "Zeta") come out as Zeta, Alpha, beta.
   */
  public LookupRow[] getTemplateLookupRows(IDomainKeyDescriptor keyDesc, Uid processUid) throws ProcessingException {

    TemplateBean[] beans = getTemplateBeans(keyDesc, processUid);

    // Arrays.asList is backed by the array it wraps, so sorting it directly would reorder the
    // array returned by getTemplateBeans; the copy keeps the sort separate.
    List<TemplateBean> beanList = new LinkedList<TemplateBean>(Arrays.asList(beans));
    Collections.sort(beanList, new Comparator<TemplateBean>() {
      @Override
      public int compare(TemplateBean bean1, TemplateBean bean2) {
        int comparison = CompareUtility.compareTo(bean1.getSortCode(), bean2.getSortCode());
        if (comparison == 0) {
          comparison = StringUtility.compareIgnoreCase(bean1.getName(), bean2.getName());
        }
        return comparison;
      }

    });

    List<LookupRow> lookupRows = new LinkedList<LookupRow>();
    for (TemplateBean bean : beanList) {
      LookupRow lookupRow = new LookupRow(bean.getTemplateUid(), bean.getName());
      lookupRow.setTooltipText(bean.getDescription());
      lookupRows.add(lookupRow);
    }

    return lookupRows.toArray(new LookupRow[lookupRows.size()]);
  }

  /**
   * Collects database templates and contribution templates for a key descriptor, optionally
   * restricted to the primary process of processUid. Database templates get their languages from
   * the stored template documents, one extra query per template; every contribution gets the full
   * set of application languages. The result is an array with templates first and contributions
   * after, unsorted within each group.
   */
  protected TemplateBean[] getTemplateBeans(IDomainKeyDescriptor keyDesc, Uid processUid) throws ProcessingException {
    List<TemplateBean> returnTemplateBeans = new ArrayList<TemplateBean>();
    BsiUc_aliased aliasUc = new BsiUc_aliased("u");
    BsiUcTemplate_aliased aliasUcTemplate = new BsiUcTemplate_aliased("t");
    CoreBinds binds = new CoreBinds();

    // Templates
    String sqlProcessConstraint = "";
    // Kept outside the if so the contribution query below can bind the same primary process id
    // again after its binds are cleared.
    String primaryProcessId = null;
    // The constraint is an EXISTS subquery linking BsiUcTemplateProcess.templateUid to the
    // template's code key and primaryProcessId to the bound id; it stays an empty string when
    // processUid is null, which leaves templates of every process in the result.
    if (processUid != null) {
      // restrict to templates of the primary process
      primaryProcessId = SERVICES.<IProcessDefinitionBaseService> getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(processUid);
      sqlProcessConstraint = new StringBuilder("AND EXISTS (SELECT  1 ")
      .append("            FROM    ").append("BsiUcTemplateProcess").append(" ")
      .append("            WHERE   ").append("templateUid").append(" = ").append(aliasUc.key).append(" ")
      .append("            AND     ").append("primaryProcessId").append(" = ").append(binds.setString(primaryProcessId)).append(") ")
      .toString();
    }
    // Bound once and referenced twice, for the name and the description text, so both come out in
    // the session language.
    String bindSessionLanguageUid = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());
    // The description is the text of the highest-keyed child code of the same code type under the
    // template code, or of code 0 through coalesce when there is none. The descriptor filter
    // accepts the bound descriptor and also rows stored with 0, and a null descriptor matches only
    // those 0 rows. The casts give integer and boolean values, and AliasToBeanResultTransformer
    // maps each column alias onto the TemplateBean property of the same name.
    for (TemplateBean tb : binds.applyQueryParameters(JPA.createSQL92Query(TemplateBean.class,
        new StringBuilder("SELECT   ").append(aliasUcTemplate.key).append(" AS templateUid, ").
            append("         bsiutl_ucText(").append(aliasUcTemplate.key).append(", ").append(bindSessionLanguageUid).append(") AS name , ").
            append("         bsiutl_ucText(coalesce((SELECT MAX(").append("key").append(") ").
            append("                                   FROM ").append("BsiUc").append("  ").
            append("                                  WHERE ").append("parentUid").append(" = ").append(aliasUc.key).append(" ").
            append("                                    AND ").append("codeType").append(" = ").append(aliasUc.codeType).append(")").
            append("                                     ,0), ").append(bindSessionLanguageUid).append(") AS description, ").
            append("         ").append(aliasUcTemplate.documentTypeUid).append(" AS templateTypeUid , ").
            append("         cast(").append(aliasUc.sortcode).append(" as integer) AS sortCode, ").append("         cast(").append(aliasUcTemplate.senderRecipientRequired).append(" as boolean) AS senderAndRecipientRequired, ").
            append("         ").append(aliasUcTemplate.preferredAddressUsageUid).append(" AS preferredAddressUsageUid ").
            append("FROM     ").append(aliasUcTemplate).append(" , ").
            append("         ").append(aliasUc).append(" ").
            append("WHERE    ").append(aliasUcTemplate.itemKeyDescriptor).append(" in (coalesce(").append(binds.setDomainKeyDescriptor(keyDesc)).append(", 0), 0) ").
            append("AND ").append(aliasUcTemplate.key).append(" = ").append(aliasUc.key).append(" ").
            append("AND      bsiutl_ucActive(").append(aliasUcTemplate.key).append(", ").append(binds.setUid(PartitionUid.get())).append(")=1 ").
            append(sqlProcessConstraint).toString())).setResultTransformer(new AliasToBeanResultTransformer(TemplateBean.class)).list()) {
      returnTemplateBeans.add(tb);

      // The set holds only languages for which a template document is stored (see
      // getAvailableLanguagesForTemplate); a template without any document gets an empty set.
      Set<Uid> availableLanguages = getAvailableLanguagesForTemplate(tb.getTemplateUid());
      tb.setAvailableLanguages(availableLanguages);
    }

    // Contributions
    Set<Uid> contributionUids = new HashSet<Uid>();
    // Extensions of the textblock type and admin extensions are skipped, and so is any extension
    // that rejects the descriptor. Collecting into a set means several extensions naming the same
    // template uid produce one query entry.
    for (IDocumentModelExtension extension : DomainRegistry.getAllDocumentModelExtensions()) {
      if (extension.getTemplateTypeUid() != TemplateTypeCodeType.TextblockCode.UID &&
          extension.acceptDomainKeyDescriptor(keyDesc) && !extension.isAdminExtension()) {
        contributionUids.add(extension.getTemplateUid());
      }
    }
    // The contribution query runs only when at least one extension matched, since an empty IN list
    // would not form a valid query.
    if (contributionUids.size() > 0) {
      // Binds are cleared so that values bound for the template query are not carried into the
      // contribution query; the session language and the process constraint are bound again right
      // after.
      binds.clear();
      // The process constraint is rebuilt with identical text so that primaryProcessId is bound
      // again in the cleared binds.
      bindSessionLanguageUid = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());
      if (processUid != null) {
        sqlProcessConstraint = new StringBuilder("AND EXISTS (SELECT  1 ")
        .append("            FROM    ").append("BsiUcTemplateProcess").append(" ")
        .append("            WHERE   ").append("templateUid").append(" = ").append(aliasUc.key).append(" ")
        .append("            AND     ").append("primaryProcessId").append(" = ").append(binds.setString(primaryProcessId)).append(") ")
        .toString();
      }

      // Reads only the code table, because contributions have no row in the template table; uids
      // that are not active in the current partition or not linked to the primary process drop out
      // here, and type, sender/recipient flag and preferred address usage are filled from the
      // extension below.
      List<TemplateBean> contributionData = binds.applyQueryParameters(JPA.createSQL92Query(TemplateBean.class,
          new StringBuilder("SELECT   ").append(aliasUc.key).append(" AS templateUid, ").
              append("         bsiutl_ucText(").append(aliasUc.key).append(", ").append(bindSessionLanguageUid).append(") AS name,").
              append("         bsiutl_ucText(coalesce((SELECT MAX(").append("key").append(") ").
              append("                                     FROM   ").append("BsiUc").append("  ").
              append("                                     WHERE  ").append("parentUid").append(" = ").append(aliasUc.key).append(" ").
              append("                                     AND    ").append("codeType").append(" = ").append(aliasUc.codeType).append(")").
              append("                                     ,0), ").append(bindSessionLanguageUid).append(") AS description, ").
              append("         cast(").append(aliasUc.sortcode).append(" as integer) AS sortCode ").
              append("FROM     ").append(aliasUc).append(" ").
              append("WHERE    ").append(aliasUc.key).append(" IN (").append(binds.setList(contributionUids)).append(") ").
              append("AND      bsiutl_ucActive(").append(aliasUc.key).append(", ").append(binds.setUid(PartitionUid.get())).append(") = 1 ").
              append(sqlProcessConstraint).toString())).setResultTransformer(new AliasToBeanResultTransformer(TemplateBean.class)).list();

      // The application languages are derived from the default application language parameter and
      // are shared by every contribution bean: all of them receive this same set instance.
      Set<Uid> languages = new HashSet<Uid>();
      for (ILanguageCode code : CoreUtility.getApplicationLanguages(PARAMETERS.<Uid> getValue(DefaultApplicationLanguageParameter.class))) {
        languages.add(((ICode<Uid>) code).getId());
      }
      for (TemplateBean bean : contributionData) {
        IDocumentModelExtension modelExtension = ContributionSharedUtility.getModelExtension(bean.getTemplateUid());
        bean.setTemplateTypeUid(modelExtension.getTemplateTypeUid());
        // Only extensions of the document type decide per descriptor whether sender and recipient
        // are needed; contributions of any other type always require both.
        if (CompareUtility.equals(modelExtension.getTemplateTypeUid(), TemplateTypeCodeType.DocumentCode.UID)) {
          bean.setSenderAndRecipientRequired(modelExtension.isSenderAndRecipientRequired(keyDesc));
        }
        else {
          bean.setSenderAndRecipientRequired(true);
        }
        bean.setPreferredAddressUsageUid(modelExtension.getPreferredAddressUsageUid(keyDesc));
        bean.setAvailableLanguages(languages);
        returnTemplateBeans.add(bean);
      }
    }
    // Neither query has an ORDER BY, so the order within each group is whatever the database
    // returns; getTemplateLookupRows sorts afterwards, while the selection wizard keeps this order
    // and carries the sort code on each item.
    return returnTemplateBeans.toArray(new TemplateBean[0]);
  }

  /**
   * Builds a throw-away CorrespondenceWizardFormData so the template data and recipient loading
   * written for the rich wizard can be reused, then copies type, name, subject, description and
   * recipient rows back into the web form. Unlike loadCorrespondenceWizardForm it loads no
   * textblock, document or attachment bars. Permission is checked after the cast, so a wrong form
   * data class fails with a ClassCastException before the permission check.
   */
  public AbstractFormData loadCorrespondenceWebGuiWizardForm(AbstractFormData baseFormData) throws ProcessingException {
    CorrespondenceWebGuiWizardFormData formData = (CorrespondenceWebGuiWizardFormData) baseFormData;
    if (!CoreAccess.check(new CreateDocumentPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    CorrespondenceWizardFormData richFormData = DomainRegistry.newFormData(CorrespondenceWizardFormData.class);
    richFormData.setTemplateUid(formData.getTemplateUid());
    richFormData.setProcessTemplateData(formData.getProcessTemplateData());
    richFormData.setBindData(formData.getBindData());

    // A non-null result comes from a contribution, whose type must be set here; for a database
    // template the type was already written into richFormData and null is returned.
    Uid templateTypeUid = loadCorrespondenceWizardFormTemplateData(richFormData, richFormData.getTemplateUid(), richFormData.getBindData().getLanguageUid());
    if (templateTypeUid != null) {
      richFormData.setTemplateTypeUid(templateTypeUid);
    }
    // Must run after the template type is known, because loadRecipientData adds rows only for the
    // email type.
    loadRecipientData(richFormData.getRecipientGroupBox().getRecipientTable(), richFormData.getProcessTemplateData(), richFormData.getBindData(),
        richFormData.getTemplateTypeUid());

    formData.setTemplateTypeUid(richFormData.getTemplateTypeUid());
    formData.setName(richFormData.getName());
    formData.setSubject(richFormData.getSubject());
    formData.setDescription(richFormData.getDescription());

    // copy subject
    formData.getRecipientGroupBox().getSubject().setValue(richFormData.getRecipientGroupBox().getSubject().getValue());
    // copy recipientTable
    for (RecipientTableRowData richFormRecipientRow : richFormData.getRecipientGroupBox().getRecipientTable().getRows()) {
      RecipientTableRowData recipientRow = formData.getRecipientGroupBox().getRecipientTable().addRow();
      recipientRow.setRecipientAddress(richFormRecipientRow.getRecipientAddress());
      recipientRow.setName(richFormRecipientRow.getName());
      recipientRow.setEmail(richFormRecipientRow.getEmail());
      recipientRow.setEmailCc(richFormRecipientRow.getEmailCc());
      recipientRow.setEmailBcc(richFormRecipientRow.getEmailBcc());
      recipientRow.setEmailTo(richFormRecipientRow.getEmailTo());
    }

    return formData;
  }

  /**
   * Loads the rich correspondence wizard in a fixed order: template texts and type first, then the
   * textblock, document, attachment and recipient parts. The document bar and recipient table both
   * depend on the template type, so that type has to be set before they are loaded.
   */
  public AbstractFormData loadCorrespondenceWizardForm(AbstractFormData baseFormData) throws ProcessingException {
    CorrespondenceWizardFormData formData = (CorrespondenceWizardFormData) baseFormData;
    if (!CoreAccess.check(new CreateDocumentPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    Uid templateTypeUid = loadCorrespondenceWizardFormTemplateData(formData, formData.getTemplateUid(), formData.getBindData().getLanguageUid());
    if (templateTypeUid != null) {
      formData.setTemplateTypeUid(templateTypeUid);
    }
    // With process template data the textblocks are restricted to the primary process of the case;
    // without it they come from the templates linked to this template.
    formData.setWrappedTextblockBarFormData(loadTextblockBarFormData(formData.getTemplateUid(), formData.getProcessTemplateData() != null ? formData.getProcessTemplateData().getCaseProcessUid() : null));
    AbstractFormData documentBarFormData = loadDocumentBarFormData(formData.getBindData(), formData.getTemplateTypeUid());
    // Email types fill the mail document bar, while letter and fax types share the letter document
    // bar slot; for any other type the bar is loaded but not stored on the form.
    if (TemplateTypeCodeType.EmailCode.UID.equals(formData.getTemplateTypeUid())) {
      formData.setWrappedMailDocumentBarFormData(documentBarFormData);
    }
    else if (TemplateTypeCodeType.LetterCode.UID.equals(formData.getTemplateTypeUid())) {
      formData.setWrappedLetterDocumentBarFormData(documentBarFormData);
    }
    else if (TemplateTypeCodeType.FaxCode.UID.equals(formData.getTemplateTypeUid())) {
      formData.setWrappedLetterDocumentBarFormData(documentBarFormData);
    }
    // Attachments are loaded both from saved process template data and from the documents stored
    // on the template itself.
    formData.setWrappedAttachmentBarFormData(loadAttachmentBarFormData(formData.getTemplateUid(), formData.getProcessTemplateData()));
    loadRecipientData(formData.getRecipientGroupBox().getRecipientTable(), formData.getProcessTemplateData(), formData.getBindData(), formData.getTemplateTypeUid());
    return formData;
  }

  /**
   * Loads templateTypeUid, name, description and subject
   *
   * @return templateTypeUid of a contribution; null for a template, whose type is set on the form data
   *
   * @throws ProcessingException
   */
  protected Uid loadCorrespondenceWizardFormTemplateData(CorrespondenceWizardFormData formData, Uid templateUid, Uid languageUid) throws ProcessingException {
    // The alias is only used inside the description subquery, which looks up the highest-keyed
    // child code of the document template code type under the template.
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    CoreBinds binds = new CoreBinds();

    // The form language is optional; without it names, description and subject are read in the
    // session language.
    if (languageUid == null) {
      languageUid = AbstractCoreServerSession.get().getLanguageUid();
    }
    // A subject the caller already set is kept; only an empty one is replaced by the subject of
    // the template in the chosen language and current partition.
    if (StringUtility.isNullOrEmpty(formData.getSubject())) {
      String subject = SERVICES.getService(ITemplateCodeProcessService.class).getSubjectFromTemplate(templateUid, PartitionUid.get(), languageUid);
      formData.setSubject(subject);
    }

    // Templates
    if (!ContributionSharedUtility.isContribution(templateUid)) {
      // setMaxResults(1) limits the loop to at most one row; when the template uid has no row,
      // type, name and description on the form stay as they were and null is still returned.
      BsiUcTemplate_aliased t = new BsiUcTemplate_aliased("t");
      CoreResults results = new CoreResults(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.select(
              QL.col(t.documentTypeUid),
              QL.col(bsiutl_.ucText(t.key, binds.setUid(languageUid))),
              QL.col(bsiutl_.ucText(QL.coalesce(QL.select(QL.col(QL.max(uc.key))).from(uc.TABLE).where(QL.eq(uc.parentUid, t.key), QL.eq(uc.codeType, DocumentTemplateCodeType.ID)), "0"), binds.setUid(languageUid)))).
          from(t.TABLE).
          where(QL.eq(t.key, binds.setUid(templateUid))))).setMaxResults(1).scroll());
      try {
        while (results.next()) {
          formData.setTemplateTypeUid(results.getUid(0));
          formData.setName(results.getString(1));
          formData.setDescription(results.getString(2));
        }
      }
      finally {
        results.close();
      }
      // Null tells the caller that the type has already been written to formData and must not be
      // overwritten.
      return null;
    }
    else {
      // A contribution has no template row, so the query selects from BsiDual only to evaluate the
      // text functions for the bound uid; the description uses the same child-code subquery as the
      // template branch.
      CoreResults results = new CoreResults(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.select(
              QL.col(bsiutl_.ucText(binds.setUid(templateUid), binds.setUid(languageUid))),
              QL.col(bsiutl_.ucText(QL.coalesce(QL.select(QL.col(QL.max(uc.key))).from(uc.TABLE).where(QL.eq(uc.parentUid, binds.setUid(templateUid)), QL.eq(uc.codeType, DocumentTemplateCodeType.ID)), "0"), binds.setUid(languageUid)))).
          from("BsiDual"))).setMaxResults(1).scroll());
      try {
        while (results.next()) {
          formData.setName(results.getString(0));
          formData.setDescription(results.getString(1));
        }
      }
      finally {
        results.close();
      }
      // The type of a contribution is taken from its model extension and returned for the caller
      // to set.
      IDocumentModelExtension extension = ContributionSharedUtility.getModelExtension(templateUid);
      return extension.getTemplateTypeUid();
    }
  }

  /**
   * Mutates and returns the same bean, reacting to which field changed. For an EntityKey change to
   * a person, that person becomes the recipient and the language comes either from the linked
   * email (anonymous correspondence person) or from the person row; for a company only the
   * language is read and no recipient is set. For a DefaultSender change the sender's person key
   * becomes the recipient. Whenever a recipient key is then present, its name, email address and
   * address bean are resolved.
   */
  public ReportingFieldChangeBean handleFieldChange(ReportingFieldChangeBean changeBean) throws ProcessingException {
    // TODO: create methods to encapsulate person and case specific code

    if (changeBean.getChangeEnum() == ReportingFieldChangeBean.ChangeEnum.EntityKey && changeBean.getEntityKey() instanceof PersonKey) {
      changeBean.setRecipientKey((PersonKey) changeBean.getEntityKey());

      CoreBinds binds = new CoreBinds();
      // The anonymous correspondence person is the one configured in
      // AnonymEmailCorrespondencePersonParameter; its own language is not used, because the
      // correspondence belongs to whoever wrote the related email.
      if (CompareUtility.equals(changeBean.getEntityKey(), PARAMETERS.getValue(AnonymEmailCorrespondencePersonParameter.class))) {
        // The wizard key may be a case key or a case frame key; both are reduced to the case frame
        // that the email message refers to, and any other key gives null.
        CaseFrameKey caseFrameKey = getCaseFrameKeyFromWizardKey(changeBean.getWizardKey());
        // take the language from the related email
        Uid languageUidFromEmail = null;
        if (caseFrameKey != null) {
          // uniqueResult expects at most one email message per case frame.
          EmailMessageKey emailMessageKey = binds.applyQueryParameters(JPA.createSQL92Query(EmailMessageKey.class,
              QL.select("key").from("BsiEmailMessage").where(QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey))))).uniqueResult();
          if (emailMessageKey != null) {
            // The case frame parameter only carries the language that the email service fills in;
            // its other values are discarded.
            CaseFrameParam tempParam = DomainRegistry.getDomain(IProcessFrameDomain.class).createCaseFrameParam();
            SERVICES.getService(IProcessEmailSupportService.class).fillLanguageUidAndPartitionUidViaEmail(emailMessageKey, tempParam);
            languageUidFromEmail = tempParam.getLanguageUid();
          }
        }
        // Used when there is no case frame, no email message, or the email yields no language.
        if (languageUidFromEmail == null) {
          languageUidFromEmail = PARAMETERS.getValue(DefaultApplicationLanguageParameter.class);
        }
        changeBean.setEntityLanguageUid(languageUidFromEmail);
      }
      else {
        // Default for other persons
        changeBean.setEntityLanguageUid(
            binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
                QL.select("languageUid").
                from("BsiPerson").
                where(QL.eq("key", binds.setPersonKey((PersonKey) changeBean.getEntityKey())))
                )).uniqueResult());
      }
    }

    if (changeBean.getChangeEnum() == ReportingFieldChangeBean.ChangeEnum.EntityKey && changeBean.getEntityKey() instanceof CompanyKey) {
      CoreBinds binds = new CoreBinds();
      // Reads the company's language; the recipient key is left as it was, so name and email are
      // resolved below only if the caller already set a recipient.
      changeBean.setEntityLanguageUid(
          binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
              QL.select("languageUid").
              from("BsiCompany").
              where(QL.eq("key", binds.setCompanyKey((CompanyKey) changeBean.getEntityKey())))
              )).uniqueResult()
          );
    }
    else if (changeBean.getChangeEnum() == ReportingFieldChangeBean.ChangeEnum.DefaultSender) {
      // A null sender clears the recipient, which skips the resolution below and leaves name,
      // email and address bean as the caller passed them.
      changeBean.setRecipientKey(changeBean.getDefaultSenderUserKey() != null ? changeBean.getDefaultSenderUserKey().toPersonKey() : null);
    }

    if (changeBean.getRecipientKey() != null) {

      // set name and emailAddress
      StringHolder nameHolder = new StringHolder();
      StringHolder emailAddressHolder = new StringHolder();
      // Passing the current address bean lets an address already chosen by the user drive the
      // lookup; loadEmailAddressAndName picks one by priority only when the holder is empty.
      AddressBeanHolder addressBeanHolder = new AddressBeanHolder(changeBean.getAbstractAddressBean());
      loadEmailAddressAndName(changeBean.getRecipientKey(), addressBeanHolder, nameHolder, emailAddressHolder, changeBean.getWizardKey());
      changeBean.setName(nameHolder.getValue());
      changeBean.setEmailAddress(emailAddressHolder.getValue());
      changeBean.setAbstractAddressBean(addressBeanHolder.getValue());
    }
    return changeBean;
  }

  /**
   * Returns the key of the person's default phone address, or null when there is none; the silent
   * notification uses it as the sender's address key.
   */
  protected AddressKey getPersonAddressKey(PersonKey personKey) throws ProcessingException {
    // get default phone for recipient
    ElectronicAddressBean defaultPhone = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(personKey, AddressChannelCodeType.PhoneCode.UID);
    return defaultPhone == null ? null : defaultPhone.getAddressKey();
  }

  /**
   * Saves the editing state of a case step into one BsiTemplateRtCaseStep row keyed by the case
   * step key: the data as XML, the content bytes and, for emails, a zip of the attachments. An
   * existing row is updated in place, so every call overwrites all three columns, including
   * setting the zip to null for non-email data.
   */
  public void storeProcessTemplateData(ProcessTemplateData processTemplateData) throws ProcessingException {
    String xmlProcessTemplateData = DomainRegistry.getDomain(IProcessServerDomain.class).getXmlFromProcessTemplateData(processTemplateData);

    byte[] document = null;
    try {
      // Word content takes precedence: when both Word and plain content are present only the Word
      // bytes are stored. Plain text is stored as UTF-8, which loadProcessTemplateData decodes
      // with the same charset. With neither present the document column becomes null.
      if (processTemplateData.getContentWord() != null) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        processTemplateData.getContentWord().writeData(bos);
        document = bos.toByteArray();
      }
      else if (processTemplateData.getPlainContent() != null) {
        document = processTemplateData.getPlainContent().getBytes("UTF-8");
      }
    }
    catch (IOException e) {
      throw new ProcessingException("Could get content from remote file.", e);
    }

    // get attachments
    byte[] attachmentsZipFileContent = null;
    // The zip is built only for emails with at least one attachment; an email without attachments
    // stores null.
    if (processTemplateData.isEmail()) {
      File[] attachments = CoreFileUtility.createFilesFrom(processTemplateData.getAttachments().toArray(new RemoteFile[0]));
      if (attachments.length > 0) {
        File zipFile = CoreFileUtility.createZipFile("attachments", attachments);
        attachmentsZipFileContent = CoreFileUtility.getContentAsByteArray(zipFile);
      }
    }

    // Get-or-create by case step key, so repeated saves for the same step never produce a second
    // row.
    BsiTemplateRtCaseStep bean = JPA.get(BsiTemplateRtCaseStep.class, processTemplateData.getCaseStepKey());
    if (bean == null) {
      bean = ServerDomainRegistry.newJPAEntity(BsiTemplateRtCaseStep.class);
      bean.setKey(processTemplateData.getCaseStepKey());
    }

    bean.setDataXml(xmlProcessTemplateData);
    bean.setAttachmentZip(attachmentsZipFileContent);
    bean.setDocument(document);

    JPA.persist(bean);
  }

  /**
   * Returns the saved state of a case step when both the saved row and its case exist. Otherwise,
   * for a forward, it builds recipients from the process routing of the case; in every other case
   * it returns null. Recipients and content are rebuilt from the stored XML, zip and document
   * bytes.
   */
  public ProcessTemplateData loadProcessTemplateData(CaseStepKey caseStepKey, boolean isForward) throws ProcessingException {
    BsiTemplateRtCaseStep templateRtCaseStep = JPA.get(BsiTemplateRtCaseStep.class, caseStepKey);

    CoreBinds binds = new CoreBinds();
    BsiCase_aliased c = new BsiCase_aliased("c");
    BsiCaseStep_aliased cs = new BsiCaseStep_aliased("cs");
    // Finds the case and its process through the case step; uniqueResult expects the step to
    // belong to at most one case.
    Object[] caseRow = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        QL.col(c.key),
        QL.col(c.processUid)
        ).
        from(c.TABLE).
        joinImplicit(c.joinCaseSteps, cs.ALIAS).
        where(QL.eq(cs.key, binds.setCaseStepKey(caseStepKey)))
        )).uniqueResult();
    CaseKey caseKey = (CaseKey) caseRow[0];
    Uid processUid = (Uid) caseRow[1];

    if (caseKey != null && templateRtCaseStep != null) {
      ProcessTemplateData processTemplateData = DomainRegistry.getDomain(IProcessServerDomain.class).getProcessTemplateDataFromXml(templateRtCaseStep.getDataXml());
      // The loaded flag makes loadRecipientData and loadAttachmentBarFormData use the stored
      // recipients and attachments instead of deriving them again.
      processTemplateData.setLoadedFromDatabase(true);
      processTemplateData.setCaseKey(caseKey);
      processTemplateData.setCaseProcessUid(processUid);
      processTemplateData.setCaseStepKey(caseStepKey);

      // get attachments
      if (processTemplateData.isEmail()) {
        // The attachment list is always replaced, so only the files stored in the zip column
        // count; a null zip gives an empty list.
        processTemplateData.setAttachments(new LinkedList<RemoteFile>());
        if (templateRtCaseStep.getAttachmentZip() != null) {
          // The stored zip bytes are written to a temporary file and unpacked, and each unpacked
          // file is wrapped as a RemoteFile attachment.
          File attachmentsZipFile = CoreFileUtility.createTempFile("attachments.zip");
          try {
            IOUtility.writeContent(new FileOutputStream(attachmentsZipFile), templateRtCaseStep.getAttachmentZip(), true);
          }
          catch (FileNotFoundException e) {
            LOG.error("Could not write content to zip file", e);
          }
          File[] attachmentFiles = CoreFileUtility.unzipArchive(attachmentsZipFile);
          for (File attachmentFile : attachmentFiles) {
            processTemplateData.getAttachments().add(CoreFileUtility.createRemoteFileFrom(attachmentFile));
          }
        }
      }

      try {
        if (processTemplateData.isPlainTextCorrespondence()) {
          if (templateRtCaseStep.getDocument() != null) {
            // Decoded as UTF-8 to match the encoding used by storeProcessTemplateData.
            processTemplateData.setPlainContent(new String(templateRtCaseStep.getDocument(), "UTF-8"));
          }

        }
        else {
          // get document
          if (templateRtCaseStep.getDocument() != null) {
            // The stored bytes are wrapped as "document.doc" with the current time as the file
            // timestamp, whatever format they were saved in.
            RemoteFile documentRemoteFile = new RemoteFile("document.doc", System.currentTimeMillis());
            documentRemoteFile.readData(new ByteArrayInputStream(templateRtCaseStep.getDocument()));
            processTemplateData.setContentWord(documentRemoteFile);
          }
        }

        return processTemplateData;
      }
      catch (IOException e) {
        throw new ProcessingException("Could not load document into remote file", e);
      }
    }
    else if (isForward) {

      binds = new CoreBinds();
      BsiUcProcessRouting_aliased d = new BsiUcProcessRouting_aliased("d");
      binds.clear();
      // Unlike the routing lookup in loadTemplateSelectionWizardForm, this query does not involve
      // the current case step and may return several written-forward routing rows for the case's
      // process and emotion.
      List<BsiUcProcessRouting> rows = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcProcessRouting.class,
          new StringBuilder("SELECT d.* FROM   ").append(d).append(" , ").append(c).append("  ").
              append("WHERE  ").append(d.processUid).append("= ").append(c.processUid).append(" ").
              append("  AND ").append(c.key).append(" = ").append(binds.setCaseKey(caseKey)).append(" ").
              append("  AND ").append(d.forwardTypeUid).append(" = ").append(binds.setUid(ForwardTypeCodeType.WrittenCode.UID)).append(" ").
              append("  AND ").append(d.emotionUid).append(" = ").append(c.emotionUid).append(" ").
              toString())).list();
      if (rows != null && rows.size() > 0) {
        // fill process template data with list of recipients
        ProcessTemplateData processTemplateData = DomainRegistry.getDomain(IProcessDomain.class).createProcessTemplateData();

        // All three lists are created empty so that callers can iterate them without null checks;
        // only the To list is filled here.
        processTemplateData.setRecipientsCc(new LinkedList<Recipient>());
        processTemplateData.setRecipientsBcc(new LinkedList<Recipient>());
        processTemplateData.setRecipientsTo(new LinkedList<Recipient>());

        for (BsiUcProcessRouting row : rows) {
          Recipient recipient = new Recipient();
          StringHolder nameHolder = new StringHolder();
          StringHolder emailAddressHolder = new StringHolder();

          if (row.getPersonKey() != null) {
            // A person recipient needs an email address found by priority for the mailing usage;
            // the found address is then passed on so that name and address are read for that
            // address.
            ElectronicAddressBean emailAddressBean = SERVICES.getService(IAddressBaseService.class).loadElectronicAddressByPriority(row.getPersonKey(), AddressChannelCodeType.EmailCode.UID,
                AddressUsageCodeType.MailingCode.UID);
            if (emailAddressBean != null) {
              loadEmailAddressAndName(row.getPersonKey(), new AddressBeanHolder(emailAddressBean), nameHolder, emailAddressHolder, caseKey);
              recipient.setEmailAddress(emailAddressHolder.getValue());
              recipient.setRecipientAddress(new RecipientAddressBean(row.getPersonKey(), emailAddressBean.getAddressKey()));
            }
          }
          else if (row.getCompanyKey() != null) {
            // company recipients are not resolved
          }

          // Only recipients with a resolved email address are kept. Example: routing rows for a
          // person with an email, a person without one and a company give a single To recipient,
          // because company rows are not resolved at all.
          if (StringUtility.hasText(recipient.getEmailAddress())) {
            processTemplateData.getRecipientsTo().add(recipient);
          }
        }

        return processTemplateData;
      }
    }

    // Also reached for a forward whose routing query returns no rows.
    return null;
  }

  /**
   * The email flag wins over the template type; otherwise only the fax type gives a fax, and every
   * remaining type, null included, is stored as a letter.
   */
  public void sendMailFromProcess(ProcessTemplateData processTemplateData) throws ProcessingException {
    if (processTemplateData.isEmail()) {
      storeCorrespondenceToCase(processTemplateData, MessageChannelCodeType.EmailCode.UID);
    }
    else if (CompareUtility.equals(processTemplateData.getTemplateTypeUid(), TemplateTypeCodeType.FaxCode.UID)) {
      storeCorrespondenceToCase(processTemplateData, MessageChannelCodeType.FaxCode.UID);
    }
    else {
      storeCorrespondenceToCase(processTemplateData, MessageChannelCodeType.LetterCode.UID);
    }
  }

  /**
   * A contribution's type comes from its model extension; a database template's type is the
   * documentTypeUid of its template row, and null when no row exists.
   */
  public Uid getTemplateTypeUid(Uid templateUid, IDomainKeyDescriptor keyDesc) throws ProcessingException {
    // check for contribution
    if (ContributionSharedUtility.isContribution(templateUid)) {
      IDocumentModelExtension extension = ContributionSharedUtility.getModelExtension(templateUid);
      return extension.getTemplateTypeUid();
    }

    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        new StringBuilder("SELECT   ").append("documentTypeUid").append(" AS templateTypeUid ").
            append(" FROM     ").append("BsiUcTemplate").
            append(" WHERE    ").append("key").append(" = ").append(binds.setUid(templateUid)).
            toString())).uniqueResult();
  }

  /**
   * Stores the communication back to the case
   *
   * @return the communication Key
   * @throws ProcessingException
   */
  protected CommunicationKey storeCorrespondenceToCase(ProcessTemplateData processTemplateData, Uid messageChannelUid) throws ProcessingException {
    // Either letter, fax or email

    // build subject
    byte[] content = null;
    // Each channel branch fills these four values; the communication created below uses the
    // subject, the notes and the attachment built from content and extension.
    String fileExtension = null;
    String subject = null;
    String plainBody = null;

    // Letter subject is the "Letter" text, followed by a space and the template subject when
    // present. Example: subject "Invoice" gives "Letter Invoice", and a null subject gives just
    // "Letter".
    if (messageChannelUid == MessageChannelCodeType.LetterCode.UID) {
      subject = TEXTS.get("Letter")
          + (processTemplateData.getSubject() != null ? " " + processTemplateData.getSubject() : "");
      // The stored attachment is the Word content itself; its file extension becomes the
      // attachment's extension.
      File file = CoreFileUtility.createFileFrom(processTemplateData.getContentWord());
      content = CoreFileUtility.getContentAsByteArray(file);
      fileExtension = CoreFileUtility.getFileExtension(file.getName());

    }
    else if (messageChannelUid == MessageChannelCodeType.FaxCode.UID) {
      // The fax subject joins the case subject, the "Fax" text and, when present, a space plus the
      // template subject, in that order and with no separator added between the first two.
      String caseNo = DomainRegistry.getDomain(IProcessDomain.class).getCaseSubject(processTemplateData.getCaseNo(), processTemplateData.getBindData().getLanguageUid());
      subject = caseNo
          + TEXTS.get("Fax")
          + (processTemplateData.getSubject() != null ? " " + processTemplateData.getSubject() : "");

      // send fax via email gateway
      StringHolder bodyPlainHolder = new StringHolder();
      // The fax is mailed through the gateway before the communication is stored; when the gateway
      // or fax number is missing, nothing is sent, no exception is raised, and the holder stays
      // unset, so the notes are left unset.
      sendFaxViaEmailGateway(processTemplateData, bodyPlainHolder);
      plainBody = bodyPlainHolder.getValue();

      // attach document
      File file = CoreFileUtility.createFileFrom(processTemplateData.getContentWord());
      content = CoreFileUtility.getContentAsByteArray(file);
      fileExtension = CoreFileUtility.getFileExtension(file.getName());

    }
    else if (messageChannelUid == MessageChannelCodeType.EmailCode.UID) {
      // get attachments
      File[] attachmentFiles = null;
      // Attachments are optional. With the zip flag and at least one file they are replaced by a
      // single zip named after the "Documents" text.
      if (processTemplateData.getAttachments() != null) {
        RemoteFile[] attachmentRemoteFiles = processTemplateData.getAttachments().toArray(new RemoteFile[processTemplateData.getAttachments().size()]);
        attachmentFiles = CoreFileUtility.createFilesFrom(attachmentRemoteFiles);

        if (processTemplateData.isZipAttachments() && attachmentFiles.length > 0) {
          File zipFile = CoreFileUtility.createZipFile(TEXTS.get("Documents"), attachmentFiles);
          attachmentFiles = new File[] {zipFile};
        }
      }
      try {
        File htmlArchieve = CoreFileUtility.createFileFrom(processTemplateData.getContentHtml());
        // The message body is built from the HTML archive of the content, with the attachment
        // files added (null when there are none).
        MimeMessage mimeMessage = MailUtility.createMimeMessageFromWordArchive(htmlArchieve, attachmentFiles);
        subject = processTemplateData.getSubject();
        StringBuilder subjectBuilder = new StringBuilder();
        // The email subject is the case subject followed directly by the template subject when
        // that has text.
        subjectBuilder.append(DomainRegistry.getDomain(IProcessDomain.class).getCaseSubject(processTemplateData.getCaseNo(), processTemplateData.getBindData().getLanguageUid()));
        if (StringUtility.hasText(subject)) {
          subjectBuilder.append(subject);
        }
        subject = subjectBuilder.toString();

        // Set email address list in Headers
        mimeMessage.setSubject(subject, "utf-8");
        // Any failure while adding recipients, such as an address that cannot be parsed, becomes a
        // VetoException with the InvalidEmail text, and nothing is sent or stored.
        try {
          // add recipients TO
          if (processTemplateData.getRecipientsTo() != null) {
            for (Recipient recipient : processTemplateData.getRecipientsTo()) {
              mimeMessage.addRecipient(RecipientType.TO, new InternetAddress(recipient.getEmailAddress()));
            }
          }
          // add recipients CC
          if (processTemplateData.getRecipientsCc() != null) {
            for (Recipient recipient : processTemplateData.getRecipientsCc()) {
              mimeMessage.addRecipient(RecipientType.CC, new InternetAddress(recipient.getEmailAddress()));
            }
          }
          // add recipients BCC
          if (processTemplateData.getRecipientsBcc() != null) {
            for (Recipient recipient : processTemplateData.getRecipientsBcc()) {
              mimeMessage.addRecipient(RecipientType.BCC, new InternetAddress(recipient.getEmailAddress()));
            }
          }
        }
        catch (Throwable e) {
          throw new VetoException(TEXTS.get("InvalidEmail"));
        }

        // The plain text is taken before sending and becomes the notes of the communication.
        plainBody = MailUtility.getPlainText(mimeMessage);

        // Send
        try {
          // The mail goes out through the email account configured for the case. Any send failure
          // is logged and turned into a VetoException, which aborts before the communication is
          // created.
          ICoreSmtpService smtpSvc = SERVICES.getService(ICoreSmtpService.class);

          mimeMessage.setSentDate(new Date());
          // Adds a header built from the case key descriptor and the case number before sending.
          CoreUtility.addEmailHeaderForBsiDomain(mimeMessage, CaseKey.DESCRIPTOR, processTemplateData.getCaseNo());

          smtpSvc.sendMessage(mimeMessage, SERVICES.getService(ICaseBaseService.class).getEmailAccountForCase(processTemplateData.getCaseKey()));
        }
        catch (Throwable e) {
          LOG.error("Could't send email: " + e.getMessage(), e);
          throw new VetoException(TEXTS.get("EmailSendFailed"));
        }

        // get eml
        try {
          // The message is serialized in RFC 822 form after sending, so the stored .eml includes
          // the sent date and headers set above.
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          mimeMessage.writeTo(bos);
          mimeMessage = null;
          content = bos.toByteArray();
          bos.close();
          bos = null;
          fileExtension = "eml";
        }
        catch (IOException e) {
          throw new ProcessingException(e.getMessage(), e.getCause());
        }

      }
      catch (MessagingException e) {
        throw new ProcessingException("Could not create MimeMessage", e);
      }

    }

    // create communication via service
    ICommunicationBaseService baseService = SERVICES.getService(ICommunicationBaseService.class);
    // The communication is created as outgoing for the case and case step, with the contact center
    // origin and the plain body as notes.
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setSubject(subject);
    param.setCaseKeys(new CaseKey[] {processTemplateData.getCaseKey()});
    param.setCaseStepKey(processTemplateData.getCaseStepKey());
    param.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
    param.setMessageChannelUid(messageChannelUid);
    param.setIncoming(Boolean.FALSE);
    param.setNotes(plainBody);

    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    // prepareCreate fills formData from the parameter; the facade created next wraps that same
    // form data, so its setters change what create receives.
    baseService.prepareCreate(param, formData);

    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    facade.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    // add recipients TO and PersonKey
    if (processTemplateData.getRecipientsTo() != null) {
      for (Recipient recipient : processTemplateData.getRecipientsTo()) {

        // Recipients without an address key, or whose recipient key is not a PersonKey, are
        // skipped.
        if (recipient.getRecipientAddress().getAddressKey() != null && recipient.getRecipientAddress().getRecipientKey() instanceof PersonKey) {
          PersonKey recipientPersonKey = (PersonKey) recipient.getRecipientAddress().getRecipientKey();
          if (facade.getPersonKey() == null) {
            participants.addParticipant(recipientPersonKey, CommunicationRoleCodeType.ContactPersonCode.UID, false);
            facade.setLocation(recipient.getEmailAddress());
            if (JPA.exists(BsiPerson.class, recipient.getRecipientAddress().getRecipientKey())) {
              facade.setCompanyKey(SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(recipientPersonKey));
            }
          }
          else {
            // only the first is recipient
            participants.addParticipant(recipientPersonKey, CommunicationRoleCodeType.ParticipantCode.UID, false);
          }
        }
      }
    }

    // add recipients CC and PersonKey
    if (processTemplateData.getRecipientsCc() != null) {
      // CC and BCC recipients accept any key convertible to a person key and are added as
      // participants with the flag set to true, whereas To recipients are added with false.
      for (Recipient recipient : processTemplateData.getRecipientsCc()) {
        if (recipient.getRecipientAddress().getAddressKey() != null && recipient.getRecipientAddress().getRecipientKey() instanceof IConvertibleToPersonKey) {
          participants.addParticipant(((IConvertibleToPersonKey) recipient.getRecipientAddress().getRecipientKey()), CommunicationRoleCodeType.ParticipantCode.UID, true);
        }
      }
    }
    // add recipients BCC and PersonKey
    if (processTemplateData.getRecipientsBcc() != null) {
      for (Recipient recipient : processTemplateData.getRecipientsBcc()) {
        if (recipient.getRecipientAddress().getAddressKey() != null && recipient.getRecipientAddress().getRecipientKey() instanceof IConvertibleToPersonKey) {
          participants.addParticipant((IConvertibleToPersonKey) recipient.getRecipientAddress().getRecipientKey(), CommunicationRoleCodeType.ParticipantCode.UID, true);
        }
      }
    }
    // for real addresses
    if (CompareUtility.isOneOf(messageChannelUid, MessageChannelCodeType.LetterCode.UID, MessageChannelCodeType.FaxCode.UID) && facade.getPersonKey() == null) {
      ILegalEntityKey recipientKey = processTemplateData.getBindData().getRecipient().getRecipientKey();
      if (recipientKey instanceof IConvertibleToPersonKey) {
        participants.addParticipant((IConvertibleToPersonKey) recipientKey, CommunicationRoleCodeType.ContactPersonCode.UID, false);
      }
    }

    // The fax number replaces any earlier location only when the recipient's address is a
    // fax-channel address with a number.
    if (CompareUtility.equals(messageChannelUid, MessageChannelCodeType.FaxCode.UID)) {
      String faxNumber = getFaxNumberFromAddress(processTemplateData.getBindData().getRecipient().getAddressKey());
      if (StringUtility.hasText(faxNumber)) {
        facade.setLocation(faxNumber);
      }
    }

    // attach document
    facade.addAttachment(CoreUtility.cleanStringForFileName(subject + "." + fileExtension),
        DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);

    // create
    SERVICES.getService(ICommunicationProcessService.class).create(formData);

    // The key is read from the same form data that the create call received.
    return facade.getCommunicationKey();
  }

  /**
   * Sends the content as an email to the fax gateway address taken from a parameter, in which
   * "#faxnumber#" is replaced by the recipient's fax number. The subject parameter may contain
   * "#casenumber#", replaced by the case subject; without a subject parameter the case subject
   * alone is used. A missing gateway address or fax number only logs a warning and returns without
   * sending.
   */
  protected void sendFaxViaEmailGateway(ProcessTemplateData processTemplateData, StringHolder bodyPlainHolder) throws ProcessingException {
    try {
      File htmlArchieve = CoreFileUtility.createFileFrom(processTemplateData.getContentHtml());
      MimeMessage mimeMessage = MailUtility.createMimeMessageFromWordArchive(htmlArchieve, null);
      // generate subject
      String subject = PARAMETERS.getValue(DefaultFaxGatewayEmailSubjectParameter.class);
      String caseNo = DomainRegistry.getDomain(IProcessDomain.class).getCaseSubject(processTemplateData.getCaseNo(), processTemplateData.getBindData().getLanguageUid());
      if (StringUtility.hasText(subject)) {
        // Example: a subject parameter "Fax #casenumber#" with case subject "4711" becomes "Fax
        // 4711".
        subject = subject.replace("#casenumber#", caseNo);
      }
      else {
        subject = caseNo;
      }
      mimeMessage.setSubject(subject, "utf-8");

      // generate sendToAddress
      String faxGatewayAddress = PARAMETERS.getValue(DefaultFaxGatewayEmailAddressParameter.class);
      if (StringUtility.isNullOrEmpty(faxGatewayAddress)) {
        LOG.warn("No fax gateway address present (Parameter: default_faxgateway_email_address)  -> sending no fax");
        return;
      }
      // The number is read only when the recipient's address is a fax-channel address; any other
      // address counts as missing.
      String faxNumber = getFaxNumberFromAddress(processTemplateData.getBindData().getRecipient().getAddressKey());
      if (StringUtility.isNullOrEmpty(faxNumber)) {
        LOG.warn("No valid fax number for recipient -> sending no fax");
        return;
      }
      faxGatewayAddress = faxGatewayAddress.replace("#faxnumber#", faxNumber);
      mimeMessage.setRecipient(RecipientType.TO, new InternetAddress(faxGatewayAddress));

      //prepare plain text body
      bodyPlainHolder.setValue(MailUtility.getPlainText(mimeMessage));

      //send email
      try {
        ICoreSmtpService smtpSvc = SERVICES.getService(ICoreSmtpService.class);

        mimeMessage.setSentDate(new Date());
        CoreUtility.addEmailHeaderForBsiDomain(mimeMessage, CaseKey.DESCRIPTOR, processTemplateData.getCaseNo());

        // Unlike the email path, the gateway mail is sent without a case email account.
        smtpSvc.sendMessage(mimeMessage);
      }
      catch (Throwable e) {
        LOG.error(e.getMessage(), e);
        throw new ProcessingException("Could not send fax", e);
      }
    }
    catch (MessagingException e) {
      throw new ProcessingException("Could not create MimeMessage", e);
    }
  }

  /**
   * Lists the textblocks offered for a template: the template rows of one fixed document type,
   * with key, placeholder and sort code. With a process uid they are restricted to the primary
   * process; otherwise they are restricted to the textblocks linked to templateUid in
   * BsiUcTemplateTemplate. Names, descriptions and contribution placeholders are filled in
   * afterwards from the code type.
   */
  protected AbstractFormData loadTextblockBarFormData(Uid templateUid, Uid processUid) throws ProcessingException {
    // fill
    AbstractFormData textblockBarFormData = DomainRegistry.newFormData(TemplateBarFormData.class);
    ITemplateBarObjectFacade templateBarFacade = DomainRegistry.newObjectFacade(ITemplateBarObjectFacade.class, textblockBarFormData);

    BsiUcTemplate_aliased t = new BsiUcTemplate_aliased("t");
    CoreBinds binds = new CoreBinds();

    // default select
    IContribution contribution = QL.select(
        t.key,
        t.placeholder,
        CodeBuilderParts.getSelectSortCode(t.key)).
        from(t.TABLE).
        where(QL.eq(t.documentTypeUid, 105472L)).
        toContribution();
    // The process restriction replaces the template link entirely: when processUid is set,
    // templateUid is ignored.
    if (processUid != null) {
      // restrict to textblocks of the primary process
      String primaryProcessId = SERVICES.<IProcessDefinitionBaseService> getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(processUid);
      contribution.where(QL.in(t.key, QL.select("templateUid").
          from("BsiUcTemplateProcess").
          where(QL.eq("primaryProcessId", binds.setString(primaryProcessId)))));
    }
    else {
      contribution.where(QL.in(t.key, QL.select("refTemplateUid").
          from("BsiUcTemplateTemplate").
          where(QL.eq("templateUid", binds.setUid(templateUid)))));
    }

    ITemplateBarTemplateItemsFacade templateBarTemplatesFacade = templateBarFacade.getTemplateItems();
    // Cleared so that only rows of this query appear, even if the new form data already held
    // items.
    templateBarTemplatesFacade.clearItems();
    for (Object[] data : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        contribution.toString())).setResultTransformer(new ObjectArrayResultTransformer()).list()) {
      ITemplateBarTemplateItemFacade newItem = templateBarTemplatesFacade.addItem();
      newItem.setTemplateUid((Uid) data[0]);
      newItem.setPlaceholder(TypeCastUtility.castValue(data[1], String.class));
      newItem.setSortIndex(TypeCastUtility.castValue(data[2], Integer.class));
    }

    // add names
    DocumentTemplateCodeType templateCodeType = CODES.getCodeType(DocumentTemplateCodeType.class);
    for (ITemplateBarTemplateItemFacade templBarTemplateFacade : templateBarTemplatesFacade.getItems()) {
      ICode<Uid> nameCode = templateCodeType.getCode(templBarTemplateFacade.getTemplateUid());
      ICode<?> descriptionCode = null;
      if (nameCode != null && nameCode.getChildCodes(false).length > 0) {
        descriptionCode = nameCode.getChildCodes(false)[0];
      }
      templBarTemplateFacade.setName(nameCode == null ? null : nameCode.getText());
      templBarTemplateFacade.setDescription(descriptionCode == null ? null : descriptionCode.getText());

      // contributions may overwrite the placeholder
      Uid textblockUid = templBarTemplateFacade.getTemplateUid();
      // A textblock contribution overrides the placeholder stored in the template row with the one
      // of its extension.
      if (ContributionSharedUtility.isTextblockModelContribution(textblockUid)) {
        IDocumentModelExtension extension = ContributionSharedUtility.getModelExtension(textblockUid);
        templBarTemplateFacade.setPlaceholder(extension.getPlaceholder());
      }
    }

    return textblockBarFormData;
  }

  /**
   * Fills the document bar with the bind data, template type and entity name, then the recipient
   * and sender names for persons and companies, and finally the templates and documents for each
   * role (recipient person/company, sender person/company, entity). The sender from the bind data
   * is used without a null check, so bind data must carry a sender.
   */
  protected AbstractFormData loadDocumentBarFormData(BindData bindData, Uid templateTypeUid) throws ProcessingException {
    // fill
    AbstractFormData documentBarFormData = DomainRegistry.newFormData(DocumentBarFormData.class);
    IDocumentBarObjectFacade docBarfacade = DomainRegistry.newObjectFacade(IDocumentBarObjectFacade.class, documentBarFormData);

    docBarfacade.setBindData(bindData);
    docBarfacade.setTemplateTypeUid(templateTypeUid);
    docBarfacade.setEntityName(resolveEntityName(bindData.getDomainKey()));

    CoreBinds binds = new CoreBinds();

    // first load names
    BsiPerson_aliased r = new BsiPerson_aliased("r");
    BsiPerson_aliased s = new BsiPerson_aliased("s");
    PersonKey personKey = null;
    // Only a PersonKey recipient feeds the person name query; a company recipient leaves personKey
    // null.
    if (bindData.getRecipient() != null && bindData.getRecipient().getRecipientKey() instanceof PersonKey) {
      personKey = (PersonKey) bindData.getRecipient().getRecipientKey();
    }
    // Both names come from one row of a cross join, so when either person key is null or not
    // found, neither name is set.
    Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        new StringBuilder("SELECT     ").append(r.displayName).append(" AS recipientPersonName , ").
            append("           ").append(s.displayName).append(" AS senderPersonName  ").
            append("FROM       ").append(r).append(" , ").
            append("           ").append(s).append("  ").
            append("WHERE      ").append(r.key).append(" = ").
            append(binds.setPersonKey(personKey)).append(" ").
            append("AND        ").append(s.key).append(" = ").
            append(binds.setPersonKey(bindData.getSender().getRecipientKey() == null ? null : TypeCastUtility.castValue(bindData.getSender().getRecipientKey(), PersonKey.class))).
            toString())).uniqueResult();
    if (data != null) {
      docBarfacade.setRecipientPersonName(TypeCastUtility.castValue(data[0], String.class));
      docBarfacade.setSenderPersonName(TypeCastUtility.castValue(data[1], String.class));
    }

    BsiCompany_aliased recipientCompany = new BsiCompany_aliased("r");
    BsiCompany_aliased senderCompany = new BsiCompany_aliased("s");
    // Cleared so the company query starts with fresh bind names.
    binds.clear();
    CompanyKey companyKey = null;
    // The recipient company is either the recipient key itself or, for other recipients, the
    // company referenced by the recipient's address.
    if (bindData.getRecipient() != null && bindData.getRecipient().getRecipientKey() instanceof CompanyKey) {
      companyKey = (CompanyKey) bindData.getRecipient().getRecipientKey();
    }
    else if (bindData.getRecipient() != null) {
      // Search via Address
      AbstractAddressBean recipientAbstractAddressBean = SERVICES.getService(IAddressBaseService.class).loadAddressBean(bindData.getRecipient().getAddressKey());
      if (recipientAbstractAddressBean != null &&
          recipientAbstractAddressBean.getReferencedCompanyKey() != null) {
        companyKey = recipientAbstractAddressBean.getReferencedCompanyKey();
      }
    }
    // The company names are queried only when the sender address exists; as with persons, both
    // names come from one row, so a null key on either side leaves both names unset.
    AbstractAddressBean senderAbstractAddressBean = SERVICES.getService(IAddressBaseService.class).loadAddressBean(bindData.getSender().getAddressKey());
    data = null;
    if (senderAbstractAddressBean != null) {
      data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        new StringBuilder("SELECT     ").append(recipientCompany.displayName).append(" AS recipientCompanyName , ").
            append("           ").append(senderCompany.displayName).append(" AS senderCompanyName  ").
            append("FROM       ").append(recipientCompany).append(" , ").
            append("           ").append(senderCompany).append("  ").
            append("WHERE      ").append(recipientCompany.key).append(" = ").
            append(binds.setCompanyKey(companyKey)).append(" ").
            append("AND        ").append(senderCompany.key).append(" = ").
            append(binds.setCompanyKey(senderAbstractAddressBean.getReferencedCompanyKey() == null ? null : TypeCastUtility.castValue(senderAbstractAddressBean.getReferencedCompanyKey(), CompanyKey.class))).
            toString())).uniqueResult();
    }

    if (data != null) {
      docBarfacade.setRecipientCompanyName(TypeCastUtility.castValue(data[0], String.class));
      docBarfacade.setSenderCompanyName(TypeCastUtility.castValue(data[1], String.class));
    }

    // now load document
    if (bindData.getRecipient() != null) {
      // A person recipient loads both person documents and the documents of the company found
      // above; a company recipient loads only company documents.
      if (bindData.getRecipient().getRecipientKey() instanceof PersonKey) {
        loadDocuments(docBarfacade, DocumentEnum.RecipientPerson, bindData.getRecipient().getRecipientKey());
        loadDocuments(docBarfacade, DocumentEnum.RecipientCompany, companyKey);
      }
      else if (bindData.getRecipient().getRecipientKey() instanceof CompanyKey) {
        loadDocuments(docBarfacade, DocumentEnum.RecipientCompany, bindData.getRecipient().getRecipientKey());
      }
    }

    // Sender documents are loaded only for a sender with a key; the sender company comes from the
    // sender address's referenced company.
    if (bindData.getSender().getRecipientKey() != null) {
      loadDocuments(docBarfacade, DocumentEnum.SenderPerson, bindData.getSender().getRecipientKey());
      loadDocuments(docBarfacade, DocumentEnum.SenderCompany, senderAbstractAddressBean != null ? senderAbstractAddressBean.getReferencedCompanyKey() : null);
    }
    // The domain key is cast to a root key; a null domain key adds nothing because loadDocuments
    // returns early.
    loadDocuments(docBarfacade, DocumentEnum.Entity, (IDomainRootKey) bindData.getDomainKey());

    return documentBarFormData;
  }

  /**
   * Adds two lists to the facade for one role: active templates registered for the key's
   * descriptor, and the documents stored on the key itself. A null key adds nothing. addAll
   * assumes both facade maps already hold a list for documentEnum.
   */
  protected void loadDocuments(IDocumentBarObjectFacade docBarfacade, DocumentEnum documentEnum, IDomainRootKey key) throws ProcessingException {

    if (key == null) {
      return;
    }

    // template documents
    BsiUc_aliased u = new BsiUc_aliased("u");
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    BsiUcTemplate_aliased t = new BsiUcTemplate_aliased("t");

    Uid sessionLanguageUid = AbstractCoreServerSession.get().getLanguageUid();
    Uid sessionPartitionUid = PartitionUid.get();
    CoreBinds binds = new CoreBinds();
    // Templates of four fixed document types are excluded, and the rest are ordered by code sort
    // code and then by the second select column, templateTypeUid; the description uses the same
    // highest-child-code subquery as the other template queries.
    docBarfacade.getReportDataMap().get(documentEnum).addAll(
        binds.applyQueryParameters(JPA.createSQL92Query(ReportData.class,
            new StringBuilder("SELECT     ").append(t.key).append(" AS templateUid , ").
                append("           ").append(t.documentTypeUid).append(" AS templateTypeUid , ").
                append("           bsiutl_ucText(").append(t.key).append(", ").append(binds.setUid(sessionLanguageUid)).append(") AS name , ").
                append("           bsiutl_ucText(coalesce((SELECT    MAX(").append(uc.key).append(") ").
                append("                                     FROM      ").append(uc).append("  ").
                append("                                     WHERE     ").append(uc.parentUid).append(" = ").append(u.key).append(" ").
                append("                                     AND       ").append(uc.codeType).append(" = ").append(u.codeType).append(")").
                append("                                     ,0), ").append(binds.setUid(sessionLanguageUid)).append(") AS description  ").
                append("FROM       ").append(t).append(" , ").
                append("           ").append(u).append(" ").
                append("WHERE      1=1 ").
                append("AND        ").append(t.documentTypeUid).append(" NOT IN (").append(103819)
                .append(",").append(103818).append(", ").append(105472)
                .append(", ").append(112359).append(" ) ").
                append("AND        ").append(t.itemKeyDescriptor).append(" = ").append(binds.setDomainKeyDescriptor(key.getDescriptor())).append(" ").
                append("AND        ").append(t.key).append(" = ").append(u.key).append(" ").
                append("AND        bsiutl_ucActive(").append(t.key).append(", ").append(binds.setUid(sessionPartitionUid)).append(") = 1 ").
                append("ORDER BY   ").append(u.sortcode).append(", 2").
                toString())).setResultTransformer(new AliasToBeanResultTransformer(ReportData.class)).list());

    // Cleared so the document query binds only the item key, which is bound with the key's own
    // runtime class.
    binds.clear();
    docBarfacade.getDocumentDataMap().get(documentEnum).addAll(
        binds.applyQueryParameters(JPA.createSQL92Query(DocumentData.class,
            new StringBuilder("SELECT   key AS documentKey ,          location AS name ,          text AS description ,          documentTypeUid AS documentTypeUid  FROM     BsiDocument WHERE    itemKey=").
                append(binds.setObject(key, key.getClass())).toString())).
                setResultTransformer(new AliasToBeanResultTransformer(DocumentData.class)).list());

  }

  /**
   * Returns empty form data when there is no template. Otherwise it first adds the attachments of
   * process template data loaded from the database as unchanged items, then adds every document
   * stored on the template as new items. Sizes are whole kilobytes by integer division: 2500 bytes
   * give 2 and 999 bytes give 0.
   */
  protected AbstractFormData loadAttachmentBarFormData(Uid templateUid, ProcessTemplateData processTemplateData) throws ProcessingException {
    AbstractFormData attachmentBarFormData = DomainRegistry.newFormData(AttachmentBarFormData.class);
    if (templateUid == null) {
      return attachmentBarFormData;
    }

    // attachments stored with the process template data
    if (processTemplateData != null && processTemplateData.isLoadedFromDatabase()) {
      IAttachmentBarObjectFacade attachmentBarObjectFacade = DomainRegistry.newObjectFacade(IAttachmentBarObjectFacade.class, attachmentBarFormData);
      IAttachmentBarAttachmentItemsFacade attachmentItemsFacade = attachmentBarObjectFacade.getAttachementItems();

      for (RemoteFile attachment : processTemplateData.getAttachments()) {
        File attachmentFile = CoreFileUtility.createFileFrom(attachment);
        byte[] content = CoreFileUtility.getContentAsByteArray(attachmentFile);

        // Saved attachments are added with addItemNonChanged, whereas template documents below use
        // addItem.
        IAttachmentBarAttachmentItemFacade newItem = attachmentItemsFacade.addItemNonChanged();
        newItem.setContent(content);
        newItem.setName(attachment.getName());
        newItem.setSizeInKb(content == null ? 0 : (content.length / 1000));
      }
    }

    CoreBinds binds = new CoreBinds();
    BsiDocument_aliased document = new BsiDocument_aliased("d");
    List<Object[]> attachments = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        document.location,
        document.content).
        from(document.TABLE).
        where(QL.eq(document.itemKey, binds.setUid(templateUid))))).
        list();

    // Template documents are looked up by the template uid as item key, one item per stored
    // document with its location as name.
    if (attachments != null && attachments.size() > 0) {
      IAttachmentBarObjectFacade attachmentBarObjectFacade = DomainRegistry.newObjectFacade(IAttachmentBarObjectFacade.class, attachmentBarFormData);
      IAttachmentBarAttachmentItemsFacade attachmentItemsFacade = attachmentBarObjectFacade.getAttachementItems();

      for (Object[] attachmentData : attachments) {
        IAttachmentBarAttachmentItemFacade newItem = attachmentItemsFacade.addItem();
        newItem.setName(TypeCastUtility.castValue(attachmentData[0], String.class));
        byte[] content = (byte[]) attachmentData[1];
        newItem.setContent(content);
        newItem.setSizeInKb(content == null ? 0 : (content.length / 1000));
      }
    }

    return attachmentBarFormData;
  }

  /**
   * Fills the recipient table only for the email template type; for every other type the table is
   * returned untouched. Saved process data supplies To/CC/BCC rows; forward data supplies its To
   * rows plus the selected recipient if missing; otherwise the bind data recipient gives a single
   * To row. In the first two cases the email shown is the stored one, and only the name is
   * resolved again.
   */
  protected RecipientTable loadRecipientData(RecipientTable recipientTable, ProcessTemplateData processTemplateData, BindData bindData, Uid templateTypeUid) throws ProcessingException {
    // email templates only
    if (!TemplateTypeCodeType.EmailCode.UID.equals(templateTypeUid)) {
      return recipientTable;
    }

    // Data loaded from the database already contains the final recipient choice, so the bind data
    // recipient is not added.
    if (processTemplateData != null && processTemplateData.isLoadedFromDatabase()) {
      ProcessTemplateData data = processTemplateData;
      // add recipients TO
      if (data.getRecipientsTo() != null) {
        for (Recipient recipient : data.getRecipientsTo()) {
          StringHolder nameHolder = new StringHolder();
          StringHolder emailAddressHolder = new StringHolder();
          // The stored address key is loaded so that the name lookup joins on exactly that
          // address.
          AddressBeanHolder addressBeanHolder = new AddressBeanHolder(SERVICES.getService(IAddressBaseService.class).loadAddressBean(recipient.getRecipientAddress().getAddressKey()));
          loadEmailAddressAndName(recipient.getRecipientAddress().getRecipientKey(), addressBeanHolder, nameHolder, emailAddressHolder, processTemplateData.getCaseKey());
          RecipientTableRowData row = recipientTable.addRow(1);
          row.setRecipientAddress(recipient.getRecipientAddress());
          row.setEmail(recipient.getEmailAddress());
          row.setName(nameHolder.getValue());
          row.setEmailCc(false);
          row.setEmailBcc(false);
          row.setEmailTo(true);
        }
      }
      // add recipients CC
      if (data.getRecipientsCc() != null) {
        for (Recipient recipient : data.getRecipientsCc()) {
          StringHolder nameHolder = new StringHolder();
          StringHolder emailAddressHolder = new StringHolder();
          AddressBeanHolder addressBeanHolder = new AddressBeanHolder(SERVICES.getService(IAddressBaseService.class).loadAddressBean(recipient.getRecipientAddress().getAddressKey()));
          loadEmailAddressAndName(recipient.getRecipientAddress().getRecipientKey(), addressBeanHolder, nameHolder, emailAddressHolder, processTemplateData.getCaseKey());
          RecipientTableRowData row = recipientTable.addRow(1);
          row.setRecipientAddress(recipient.getRecipientAddress());
          row.setEmail(recipient.getEmailAddress());
          row.setName(nameHolder.getValue());
          row.setEmailCc(true);
          row.setEmailBcc(false);
          row.setEmailTo(false);
        }
      }
      // add recipients BCC
      if (data.getRecipientsBcc() != null) {
        for (Recipient recipient : data.getRecipientsBcc()) {
          StringHolder nameHolder = new StringHolder();
          StringHolder emailAddressHolder = new StringHolder();
          AddressBeanHolder addressBeanHolder = new AddressBeanHolder(SERVICES.getService(IAddressBaseService.class).loadAddressBean(recipient.getRecipientAddress().getAddressKey()));
          loadEmailAddressAndName(recipient.getRecipientAddress().getRecipientKey(), addressBeanHolder, nameHolder, emailAddressHolder, processTemplateData.getCaseKey());
          RecipientTableRowData row = recipientTable.addRow(1);
          row.setRecipientAddress(recipient.getRecipientAddress());
          row.setEmail(recipient.getEmailAddress());
          row.setName(nameHolder.getValue());
          row.setEmailBcc(true);
          row.setEmailCc(false);
          row.setEmailTo(false);
        }
      }
    }
    else if (processTemplateData != null && processTemplateData.getRecipientsTo() != null) {
      ProcessTemplateData data = processTemplateData;

      // Only a PersonKey recipient can match a forwarded To recipient; a company recipient leaves
      // this null.
      PersonKey selectedForwardPersonKey = null;
      if (bindData.getRecipient().getRecipientKey() instanceof PersonKey) {
        selectedForwardPersonKey = (PersonKey) bindData.getRecipient().getRecipientKey();
      }
      boolean selectedPersonPresent = false;

      // add recipients TO
      for (Recipient recipient : data.getRecipientsTo()) {
        StringHolder nameHolder = new StringHolder();
        StringHolder emailAddressHolder = new StringHolder();
        AddressBeanHolder addressBeanHolder = new AddressBeanHolder(SERVICES.getService(IAddressBaseService.class).loadAddressBean(recipient.getRecipientAddress().getAddressKey()));
        PersonKey currentPersonKey = (PersonKey) (recipient.getRecipientAddress().getRecipientKey() == null ? null : recipient.getRecipientAddress().getRecipientKey());
        if (CompareUtility.equals(currentPersonKey, selectedForwardPersonKey)) {
          selectedPersonPresent = true;
        }
        loadEmailAddressAndName(recipient.getRecipientAddress().getRecipientKey(), addressBeanHolder, nameHolder, emailAddressHolder, processTemplateData.getCaseKey());
        RecipientTableRowData row = recipientTable.addRow(1);
        row.setRecipientAddress(recipient.getRecipientAddress());
        row.setEmail(recipient.getEmailAddress());
        row.setName(nameHolder.getValue());
        row.setEmailCc(false);
        row.setEmailBcc(false);
        row.setEmailTo(true);
      }

      // The selected recipient is appended as an extra To row when no forwarded To recipient has
      // its key. Example: forwarded A and B with selected C give A, B, C; with selected A they
      // give A, B.
      if (!selectedPersonPresent) {
        // add the selected person if not yet present
        StringHolder nameHolder = new StringHolder();
        StringHolder emailAddressHolder = new StringHolder();
        AddressBeanHolder addressBeanHolder = new AddressBeanHolder(SERVICES.getService(IAddressBaseService.class).loadAddressBean(bindData.getRecipient().getAddressKey()));
        loadEmailAddressAndName(bindData.getRecipient().getRecipientKey(), addressBeanHolder, nameHolder, emailAddressHolder, processTemplateData.getCaseKey());
        RecipientTableRowData row = recipientTable.addRow(1);
        row.setRecipientAddress(bindData.getRecipient());
        row.setEmail(emailAddressHolder.getValue());
        row.setName(nameHolder.getValue());
        row.setEmailCc(false);
        row.setEmailBcc(false);
        row.setEmailTo(true);
      }

      // add recipients CC
      if (data.getRecipientsCc() != null) {
        for (Recipient recipient : data.getRecipientsCc()) {
          StringHolder nameHolder = new StringHolder();
          StringHolder emailAddressHolder = new StringHolder();
          AddressBeanHolder addressBeanHolder = new AddressBeanHolder(SERVICES.getService(IAddressBaseService.class).loadAddressBean(recipient.getRecipientAddress().getAddressKey()));
          loadEmailAddressAndName(recipient.getRecipientAddress().getRecipientKey(), addressBeanHolder, nameHolder, emailAddressHolder, processTemplateData.getCaseKey());
          RecipientTableRowData row = recipientTable.addRow(1);
          row.setRecipientAddress(recipient.getRecipientAddress());
          row.setEmail(recipient.getEmailAddress());
          row.setName(nameHolder.getValue());
          row.setEmailCc(true);
          row.setEmailBcc(false);
          row.setEmailTo(false);
        }
      }
      // add recipients BCC
      if (data.getRecipientsBcc() != null) {
        for (Recipient recipient : data.getRecipientsBcc()) {
          StringHolder nameHolder = new StringHolder();
          StringHolder emailAddressHolder = new StringHolder();
          AddressBeanHolder addressBeanHolder = new AddressBeanHolder(SERVICES.getService(IAddressBaseService.class).loadAddressBean(recipient.getRecipientAddress().getAddressKey()));
          loadEmailAddressAndName(recipient.getRecipientAddress().getRecipientKey(), addressBeanHolder, nameHolder, emailAddressHolder, processTemplateData.getCaseKey());
          RecipientTableRowData row = recipientTable.addRow(1);
          row.setRecipientAddress(recipient.getRecipientAddress());
          row.setEmail(recipient.getEmailAddress());
          row.setName(nameHolder.getValue());
          row.setEmailCc(false);
          row.setEmailBcc(true);
          row.setEmailTo(false);
        }
      }
    }
    else {
      // Without a recipient key no row is added.
      if (bindData.getRecipient().getRecipientKey() != null) {
        StringHolder nameHolder = new StringHolder();
        StringHolder emailAddressHolder = new StringHolder();
        AddressBeanHolder addressBeanHolder;

        // Without an address key the holder starts empty, so loadEmailAddressAndName picks the
        // email address by priority.
        if (bindData.getRecipient().getAddressKey() != null) {
          addressBeanHolder = new AddressBeanHolder(SERVICES.getService(IAddressBaseService.class).loadAddressBean(bindData.getRecipient().getAddressKey()));
        }
        else {
          addressBeanHolder = new AddressBeanHolder();
        }
        loadEmailAddressAndName(bindData.getRecipient().getRecipientKey(), addressBeanHolder, nameHolder, emailAddressHolder, processTemplateData == null ? null : processTemplateData.getCaseKey());

        RecipientTableRowData row = recipientTable.addRow(1);
        row.setRecipientAddress(bindData.getRecipient());
        row.setEmail(emailAddressHolder.getValue());
        row.setName(nameHolder.getValue());
        row.setEmailCc(false);
        row.setEmailBcc(false);
        row.setEmailTo(true);
      }
    }
    return recipientTable;
  }

  /**
   * Loads the Name and email as valid output
   */
  protected void loadEmailAddressAndName(ILegalEntityKey recipientKey, AddressBeanHolder addressBeanHolder, StringHolder resolvedNameHolder,
      StringHolder resolvedEmailAddressHolder, IDomainKey wizardKey) throws ProcessingException {
    // Resolves a display name and email address for a person or company key into the holders;
    // other key types leave them untouched. When the holder has no address, an email address is
    // picked by priority for the mailing usage, or an empty bean is used so that the queries below
    // find no row. The name and address are read together, and only for an address owned by that
    // same key.
    if (recipientKey instanceof PersonKey) {
      if (addressBeanHolder.getValue() == null) {
        addressBeanHolder.setValue(SERVICES.getService(IAddressBaseService.class).loadElectronicAddressByPriority(recipientKey, AddressChannelCodeType.EmailCode.UID, AddressUsageCodeType.MailingCode.UID));
        if (addressBeanHolder.getValue() == null) {
          addressBeanHolder.setValue(new ElectronicAddressBean());
        }
      }

      BsiPerson_aliased person = new BsiPerson_aliased("p");
      BsiAddress_aliased address = new BsiAddress_aliased("a");
      CoreBinds binds = new CoreBinds();
      Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
          QL.as(person.firstName, "firstname"),
          QL.as(person.lastName, "lastname"),
          QL.as(address.channelValue, "emailAddress")).
          from(person.TABLE).
          join(address.TABLE,
              QL.eq(person.key, address.itemKey_key0),
              QL.eq(address.itemKey_typeId, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR))).
          where(
              QL.eq(person.key, binds.setPersonKey((PersonKey) recipientKey)),
              QL.eq(address.key, binds.setAddressKey(addressBeanHolder.getValue().getAddressKey()))
          ))).uniqueResult();
      if (data != null) {
        // The person name is firstname and lastname joined with a single space.
        resolvedNameHolder.setValue(StringUtility.join(" ", data[0], data[1]));
        // the anonymous correspondence person uses the email address of the case or communication
        if (CompareUtility.equals(recipientKey, PARAMETERS.getValue(AnonymEmailCorrespondencePersonParameter.class))) {
          // For the anonymous correspondence person, the email comes from the case or
          // communication reached through the wizard key instead of from the person's address.
          resolvedEmailAddressHolder.setValue(findEmailAddressForAnonymEmailCorrespondence(wizardKey));
        }
        else {
          resolvedEmailAddressHolder.setValue(TypeCastUtility.castValue(data[2], String.class));
        }
      }
    }
    else if (recipientKey instanceof CompanyKey) {
      if (addressBeanHolder.getValue() == null) {
        // Same fallback as for persons, using the overload that takes an extra null argument.
        addressBeanHolder.setValue(SERVICES.getService(IAddressBaseService.class).loadElectronicAddressByPriority(recipientKey, AddressChannelCodeType.EmailCode.UID, AddressUsageCodeType.MailingCode.UID, null));
        if (addressBeanHolder.getValue() == null) {
          addressBeanHolder.setValue(new ElectronicAddressBean());
        }
      }

      BsiCompany_aliased c = new BsiCompany_aliased("c");
      BsiAddress_aliased ca = new BsiAddress_aliased("ca");
      CoreBinds binds = new CoreBinds();
      // The address must belong to the company key and descriptor; no row leaves both holders
      // unset.
      Object[] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
          QL.as(c.displayName, "companyName"),
          QL.as(ca.channelValue, "emailAddress")).
          from(c.TABLE).
          join(ca.TABLE,
              QL.eq(ca.itemKey_key0, c.key)).
          where(
              QL.eq(c.key, binds.setCompanyKey((CompanyKey) recipientKey)),
              QL.eq(ca.itemKey_typeId, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)),
              QL.eq(ca.key, binds.setAddressKey(addressBeanHolder.getValue().getAddressKey()))))).uniqueResult();

      if (data != null) {
        resolvedNameHolder.setValue(TypeCastUtility.castValue(data[0], String.class));
        resolvedEmailAddressHolder.setValue(TypeCastUtility.castValue(data[1], String.class));
      }
    }
  }

  /**
   * Returns null for a null key. Otherwise it asks the server domain of the key for a display name
   * and, when that is empty, falls back to the text of the data model entity for the key's
   * descriptor, which may also be null.
   */
  @Override
  public String resolveEntityName(IDomainKey key) throws ProcessingException {
    if (key == null) {
      return null;
    }

    String displayName = null;
    IServerDomain domain = (IServerDomain) DomainRegistry.getDomain(key.getDescriptor().getDomainId());
    if (domain != null) {
      displayName = domain.getDisplayName(key);
    }

    if (StringUtility.isNullOrEmpty(displayName)) {
      // take display name from model if no displayName is found
      CoreDataModel model = SERVICES.<IPartitionedDataModelService> getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);

      ICoreDataModelEntityWithDomainKey modelEntity = CoreDataModelUtility.getRootEntityFor(model.getEntities(), key.getDescriptor());
      return modelEntity == null ? null : modelEntity.getText();
    }
    else {
      return displayName;
    }
  }

  /**
   * Loads the plain-text wizard through a throw-away rich form data for the template texts. A
   * contribution sets the form type and becomes the default template for its type (email, fax, or
   * letter for every other type); for a database template the form keeps its default template
   * type. Default email, fax and letter templates still missing at the end are filled from
   * parameters, using the forward variants for a forward.
   */
  public CorrespondencePlainTextWizardFormData loadCorrespondencePlainTextWizardForm(AbstractFormData baseFormData) throws ProcessingException {
    if (!CoreAccess.check(new CreateDocumentPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    CorrespondencePlainTextWizardFormData formData = (CorrespondencePlainTextWizardFormData) baseFormData;
    CorrespondenceWizardFormData richFormData = DomainRegistry.newFormData(CorrespondenceWizardFormData.class);
    richFormData.setTemplateUid(formData.getTemplateUid());
    richFormData.setProcessTemplateData(formData.getProcessTemplateData());
    richFormData.setBindData(formData.getBindData());

    Uid templateTypeUid = loadCorrespondenceWizardFormTemplateData(richFormData, formData.getTemplateUid(), formData.getBindData().getLanguageUid());
    if (templateTypeUid != null) {
      formData.setTemplateTypeUid(templateTypeUid);
      if (templateTypeUid.equals(TemplateTypeCodeType.EmailCode.UID)) {
        formData.setDefaultEmailTemplateUid(formData.getTemplateUid());
      }
      else if (templateTypeUid.equals(TemplateTypeCodeType.FaxCode.UID)) {
        formData.setDefaultFaxTemplateUid(formData.getTemplateUid());
      }
      else {
        formData.setDefaultLetterTemplateUid(formData.getTemplateUid());
      }
    }
    else {
      // For a database template the type read into richFormData is not used; the form's default
      // template type decides.
      formData.setTemplateTypeUid(formData.getDefaultTemplateTypeUid());
    }

    formData.setSubject(richFormData.getSubject());

    formData.setWrappedTextblockBarFormData(loadTextblockBarFormData(formData.getTemplateUid(), formData.getProcessTemplateData() != null ? formData.getProcessTemplateData().getCaseProcessUid() : null));
    AbstractFormData documentBarFormData = loadDocumentBarFormData(formData.getBindData(), formData.getTemplateTypeUid());
    // The same document bar is placed in both the mail and letter slots, so switching the type on
    // the client needs no reload.
    formData.setWrappedMailDocumentBarFormData(documentBarFormData);
    formData.setWrappedLetterDocumentBarFormData(documentBarFormData);
    formData.setWrappedAttachmentBarFormData(loadAttachmentBarFormData(formData.getTemplateUid(), formData.getProcessTemplateData()));
    loadRecipientData(formData.getRecipientTableGroupBox().getRecipientTable(), formData.getProcessTemplateData(), formData.getBindData(), formData.getTemplateTypeUid());

    // Example: an email contribution leaves the email default set to itself, while letter and fax
    // defaults come from the normal or forward parameters.
    if (formData.getDefaultLetterTemplateUid() == null) {
      if (formData.isForward()) {
        formData.setDefaultLetterTemplateUid(PARAMETERS.getValue(DefaultCorrespondenceForwardTemplateLetterParameter.class));
      }
      else {
        formData.setDefaultLetterTemplateUid(PARAMETERS.getValue(DefaultCorrespondenceTemplateLetterParameter.class));
      }
    }
    if (formData.getDefaultEmailTemplateUid() == null) {
      if (formData.isForward()) {
        formData.setDefaultEmailTemplateUid(PARAMETERS.getValue(DefaultCorrespondenceForwardTemplateEmailParameter.class));
      }
      else {
        formData.setDefaultEmailTemplateUid(PARAMETERS.getValue(DefaultCorrespondenceTemplateEmailParameter.class));
      }
    }
    if (formData.getDefaultFaxTemplateUid() == null) {
      if (formData.isForward()) {
        formData.setDefaultFaxTemplateUid(PARAMETERS.getValue(DefaultCorrespondenceForwardTemplateFaxParameter.class));
      }
      else {
        formData.setDefaultFaxTemplateUid(PARAMETERS.getValue(DefaultCorrespondenceTemplateFaxParameter.class));
      }
    }

    return formData;
  }

  /**
   * Returns the channel value only for a fax-channel address, otherwise null; a null or unknown
   * key gives null when the address service finds no bean.
   */
  protected String getFaxNumberFromAddress(AddressKey addressKey) throws ProcessingException {
    // get fax number
    AbstractAddressBean address = SERVICES.getService(IAddressBaseService.class).loadAddressBean(addressKey);
    if (address != null && CompareUtility.equals(address.getChannelUid(), AddressChannelCodeType.FaxCode.UID)) {
      return ((ElectronicAddressBean) address).getChannelValue();
    }
    return null;
  }

  /**
   * Looks first at the email address stored on the case, when the wizard key is a case key.
   * Without one, it takes the location of the email communication of the case frame (derived from
   * a case key or given directly). The found value is passed through the email domain to strip
   * formatting; with no case frame the method returns null.
   */
  @Override
  public String findEmailAddressForAnonymEmailCorrespondence(IDomainKey wizardKey) throws ProcessingException {
    String emailLocation = null;
    if (wizardKey instanceof CaseKey) {
      CoreBinds binds = new CoreBinds();
      emailLocation = binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select(
          "emailAddress").
          from("BsiCase").
          where(QL.eq("key", binds.setCaseKey((CaseKey) wizardKey))))).uniqueResult();
    }
    if (emailLocation == null) {
      CaseFrameKey caseFrameKey = getCaseFrameKeyFromWizardKey(wizardKey);
      if (caseFrameKey == null) {
        return null;
      }
      CoreBinds binds = new CoreBinds();
      // uniqueResult expects at most one email communication per case frame.
      emailLocation = binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select(
          "location").
          from("BsiCommunication").
          where(
              QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)),
              QL.eq("channelUid", binds.setUid(MessageChannelCodeType.EmailCode.UID))))).
          uniqueResult();
    }

    return DomainRegistry.getDomain(IEmailDomain.class).getUnformattedEmailAddress(emailLocation);
  }

  /**
   * A case key is mapped to its case frame through the case row, a case frame key is returned as
   * is, and any other key, or null, gives null.
   */
  protected CaseFrameKey getCaseFrameKeyFromWizardKey(IDomainKey wizardKey) {
    if (wizardKey == null) {
      return null;
    }

    CaseFrameKey caseFrameKey = null;
    if (wizardKey instanceof CaseKey) {
      CoreBinds binds = new CoreBinds();
      caseFrameKey = binds.applyQueryParameters(JPA.createSQL92Query(CaseFrameKey.class,
          QL.select("caseFrameKey").
          from("BsiCase").
          where(QL.eq("key", binds.setCaseKey((CaseKey) wizardKey)))
          )).uniqueResult();
    }
    else if (wizardKey instanceof CaseFrameKey) {
      caseFrameKey = (CaseFrameKey) wizardKey;
    }
    return caseFrameKey;
  }

  /**
   * Sends an email notification for a silent notify step and always returns the given case data.
   * The recipient is a configured person, the case's person, or every team member with a valid
   * email address. The sender is the session user with their default phone address key. Missing
   * input, an invalid email address for a person, or a configuration with neither a person type
   * nor a team only returns without sending.
   */
  public CaseData sendNotificationFromSilenNotifyStep(CaseData caseData, NotifySilentStepConfiguration config) throws ProcessingException {
    if (caseData == null || config == null || config.getRecipientType() == null) {
      return caseData;
    }

    ProcessTemplateData templateData = DomainRegistry.getDomain(IProcessDomain.class).createProcessTemplateData();
    templateData.setCaseKey(caseData.getCaseKey());
    templateData.setCaseStepKey(caseData.getCurrentCaseStepData().getCaseStepKey());
    templateData.setCaseNo(caseData.getCaseNo());
    templateData.setCaseProcessUid(caseData.getProcessUid());
    templateData.setEmail(true);
    templateData.setTemplateUid(config.getTemplateUid());
    templateData.setRecipientsTo(new LinkedList<Recipient>());
    templateData.setSubject(config.getSubject());

    BindData bindData = new BindData();
    bindData.setRuntime(false);
    PersonKey currentSessionPersonKey = AbstractCoreServerSession.get().getUserPersonKey();
    // The sender's address key is the user's default phone address, and may be null.
    bindData.setSender(new RecipientAddressBean(currentSessionPersonKey, getPersonAddressKey(currentSessionPersonKey)));
    bindData.setDomainKey(caseData.getCaseKey());
    bindData.setDomainKeyDescriptor(caseData.getCaseKey().getDescriptor());
    // The case's partition wins; the current partition is used only when the case has none.
    bindData.setPartitionUid(caseData.getPartitionUid() == null ? PartitionUid.get() : caseData.getPartitionUid());

    Uid languageUid = null;
    boolean differentLanguages = false;
    RecipientAddressBean masterRecipient = null;
    if (CompareUtility.isOneOf(config.getRecipientType(), NotifySilentStepConfiguration.NOTIFY_CASE_PERSON, NotifySilentStepConfiguration.NOTIFY_PERSON)) {
      PersonKey key = config.getRecipientPersonKey();
      // NOTIFY_CASE_PERSON replaces the configured person with the person of the case.
      if (CompareUtility.equals(config.getRecipientType(), NotifySilentStepConfiguration.NOTIFY_CASE_PERSON)) {
        key = caseData.getPersonKey();
      }
      ReportingFieldChangeBean changeBean = fillChangeBeanViaPerson(key);
      // A single-person notification is abandoned as a whole when that person has no valid email
      // address.
      if (!DomainRegistry.getDomain(IAddressDomain.class).hasValidAddress(changeBean.getAbstractAddressBean(), AddressChannelCodeType.EmailCode.UID)) {
        LOG.warn("Recipient has no valid email addres -> silent notification will not be sent. (PersonKey: " + changeBean.getEntityKey() + ")");
        return caseData;
      }

      languageUid = changeBean.getEntityLanguageUid();
      masterRecipient = new RecipientAddressBean(changeBean.getRecipientKey(), changeBean.getAbstractAddressBean().getAddressKey());
      templateData.getRecipientsTo().add(new Recipient(masterRecipient, TypeCastUtility.castValue(changeBean.getAbstractAddressBean(), ElectronicAddressBean.class).getChannelValue()));
    }
    else if (config.getTeamUid() != null) {
      // Team members are read for the case's partition; members without a valid email address are
      // skipped without a warning.
      List<UserKey> userKeys = SERVICES.getService(ICaseSupportService.class).getTeamUserList(config.getTeamUid(), JPA.get(BsiCase.class, caseData.getCaseKey()).getPartitionUid(), null);
      for (UserKey id : userKeys) {
        if (id != null) {
          ReportingFieldChangeBean changeBean = fillChangeBeanViaPerson(id.toPersonKey());
          if (DomainRegistry.getDomain(IAddressDomain.class).hasValidAddress(changeBean.getAbstractAddressBean(), AddressChannelCodeType.EmailCode.UID)) {
            RecipientAddressBean recipient = new RecipientAddressBean(changeBean.getRecipientKey(), changeBean.getAbstractAddressBean().getAddressKey());
            templateData.getRecipientsTo().add(new Recipient(recipient, TypeCastUtility.castValue(changeBean.getAbstractAddressBean(), ElectronicAddressBean.class).getChannelValue()));

            // The first valid member becomes the master recipient and gives the language. Example:
            // members in German, German and French set differentLanguages, so the default
            // application language is used, while the master recipient stays the first member.
            if (languageUid == null) {
              languageUid = changeBean.getEntityLanguageUid();
              masterRecipient = recipient;
            }
            else if (CompareUtility.notEquals(languageUid, changeBean.getEntityLanguageUid())) {
              differentLanguages = true;
            }
          }
        }
      }
    }
    else {
      LOG.warn("Silent configuration is not valid -> no teamUid is set and trying to send via team notification");
      return caseData;
    }

    // find best language
    if (differentLanguages) {
      languageUid = PARAMETERS.getValue(DefaultApplicationLanguageParameter.class);
    }
    bindData.setLanguageUid(languageUid);
    bindData.setRecipient(masterRecipient);

    // The HTML is rendered in the chosen language and partition, and addHtmlToProcessData returns
    // the process data to use, which replaces templateData.
    RemoteFile docHtml = SERVICES.getService(ITemplateCodeProcessService.class).loadDocumentHtml(config.getTemplateUid(), bindData.getPartitionUid(), languageUid, true);
    templateData = DomainRegistry.getDomain(IProcessDomain.class).addHtmlToProcessData(templateData, docHtml, bindData);
    // Set after rendering because storeCorrespondenceToCase reads the language from the bind data
    // to build the case subject.
    templateData.setBindData(bindData);

    // send
    storeCorrespondenceToCase(templateData, MessageChannelCodeType.EmailCode.UID);

    return caseData;
  }

  /**
   * Runs handleFieldChange as an EntityKey change for the person, yielding its recipient key,
   * language, name, email address and address bean.
   */
  protected ReportingFieldChangeBean fillChangeBeanViaPerson(PersonKey personKey) throws ProcessingException {
    ReportingFieldChangeBean changeBean = new ReportingFieldChangeBean();
    changeBean.setEntityKey(personKey);
    changeBean.setDomainKeyDescriptor(PersonKey.DESCRIPTOR);
    changeBean.setChangeEnum(ReportingFieldChangeBean.ChangeEnum.EntityKey);
    changeBean = handleFieldChange(changeBean);
    return changeBean;
  }

  /**
   * The first document adapter registered for the key's descriptor names the document; without an
   * adapter, the name is derived from filename by CoreFileUtility.
   */
  public String getDocumentName(IDomainKey domainKey, String filename) throws ProcessingException {
    Iterator<IDocumentServerDomainAdapter> iterator = DomainRegistry.getKeyAdapters(IDocumentServerDomainAdapter.class, domainKey.getDescriptor()).iterator();
    if (iterator.hasNext()) {
      IDocumentServerDomainAdapter<IDomainKey> adapter = iterator.next();
      return adapter.getDocumentName(domainKey);
    }

    return CoreFileUtility.getFileName(filename, true);

  }

  /**
   * Returns the distinct languages for which the template has a stored document; rows with a null
   * document are ignored. A null template uid gives an empty set without a query, and the returned
   * set is a new HashSet each call.
   */
  public Set<Uid> getAvailableLanguagesForTemplate(Uid templateUid) throws ProcessingException {
    Set<Uid> set = new HashSet<Uid>();
    if(templateUid == null) {
      return set;
    }
    
    CoreBinds binds = new CoreBinds();
    List<Uid> availableLanguageUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        QL.selectDistinct(
        "languageUid"
        ).
        from("BsiUcTemplateLanguage").
        where(QL.eq("templateUid", binds.setUid(templateUid)),
            QL.isNotNull("document"))
        )).list();
    set.addAll(availableLanguageUids);
    return set;
  }
}
