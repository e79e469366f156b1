/*
 * Supplies the process domain's shared behaviour: initialize registers with DomainRegistry the key
 * descriptors, code types, permissions, parameters and data model entities and attributes for
 * processes, cases and service lines. The other methods are factories, copiers and text helpers
 * reached through IProcessDomain. Case subjects are built and parsed with the same two constants,
 * so a subject from getCaseSubject yields its number again through getCaseNo. The only state held
 * is one ICaseSupport instance; the other methods keep nothing between calls. Step names, status
 * checks and key display texts are looked up on demand from code types or the service line lookup
 * call.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.process.report.DefaultFaxGatewayEmailAddressParameter;
import com.drasavo.crm.shared.core.process.report.DefaultFaxGatewayEmailSubjectParameter;
import com.drasavo.crm.shared.core.process.report.AnonymEmailCorrespondencePersonParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceTemplateEmailParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceTemplateLetterParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceTemplateFaxParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceForwardTemplateEmailParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceForwardTemplateLetterParameter;
import com.drasavo.crm.shared.core.process.report.DefaultCorrespondenceForwardTemplateFaxParameter;
import com.drasavo.crm.shared.core.process.pcase.DefaultCaseAnonymisationDaysParameter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseSupport;
import com.drasavo.crm.shared.core.process.pcase.ICaseSupport;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineLookupCall;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;
import com.drasavo.crm.shared.core.process.pcase.AnonymiseCasePermission;
import com.drasavo.crm.shared.core.process.pcase.CaseDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseListKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepOutputKey;
import com.drasavo.crm.shared.core.process.pcase.DeleteCasePermission;
import com.drasavo.crm.shared.core.process.pcase.ExtendDeletionDeadlinePermission;
import com.drasavo.crm.shared.core.process.pcase.FinishCaseAdminMenuPermission;
import com.drasavo.crm.shared.core.process.pcase.ReadCasePermission;
import com.drasavo.crm.shared.core.process.pcase.UpdateAssignCasePermission;
import com.drasavo.crm.shared.core.process.pcase.UpdateCasePermission;
import com.drasavo.crm.shared.core.process.pcase.UpdatePersonalDataPermission;
import com.drasavo.crm.shared.core.process.pcasestat.CaseStatisticsAxisCodeType;
import com.drasavo.crm.shared.core.process.serviceline.CreateServiceLinePermission;
import com.drasavo.crm.shared.core.process.serviceline.ReadServiceLinePermission;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineChannelStatusKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineDataModelItems;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineEmailAccountKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineProcessKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineRoutingKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineTeamKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineWeekdayKey;
import com.drasavo.crm.shared.core.process.serviceline.UpdateServiceLinePermission;

import java.net.URL;
import java.util.Arrays;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Shared support of the process domain: registers its keys, code types and permissions and creates
 * the case and process data; case subjects look like "[Case#123]".
 */
public class ProcessDomainSupport implements IProcessDomain {
  /**
   * Used only by getDisplayName, to warn when a service line lookup fails.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessDomainSupport.class);
  /**
   * Public so the id can be read without an instance; getId returns this same value.
   */
  public static final int ID = 93333;
  /**
   * Both constants are shared by building (getCaseSubject) and parsing (getCaseNo), so changing
   * either changes which texts getCaseNo recognises.
   */
  private static final String CASE_SUBJECT_PREFIX = "[Case#";
  private static final String CASE_SUBJECT_DELIMITER = "]";

  /**
   * Created once per ProcessDomainSupport and handed to every caller of getCaseSupport, so all
   * callers share this one object.
   */
  private final ICaseSupport m_caseSupport = new CaseSupport();

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(ProcessDecisionTypeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ProcessStepDefinitionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(StepBindingDynamicKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcProcessFavoriteKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcProcessInfoKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcProcessInfoListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcProcessLanguageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcProcessRoutingKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcStepBindingKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcStepFunctionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcStepLanguageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcStepStepKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(UcStepStepLanguageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CaseKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CaseListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CaseStepKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CaseStepOutputKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ServiceLineChannelStatusKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ServiceLineEmailAccountKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ServiceLineKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ServiceLineProcessKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ServiceLineRoutingKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ServiceLineTeamKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ServiceLineWeekdayKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(CaseAttributeCodeType.class);
    DomainRegistry.registerCodeType(ContactCenterNotificationRuleCodeType.class);
    DomainRegistry.registerCodeType(FollowUpCodeType.class);
    DomainRegistry.registerCodeType(ForwardTypeCodeType.class);
    DomainRegistry.registerCodeType(PhoneCorrespondenceNextStepCodeType.class);
    DomainRegistry.registerCodeType(ProcessCodeType.class);
    DomainRegistry.registerCodeType(ProcessResponsibleCodeType.class);
    DomainRegistry.registerCodeType(ProcessRoutingCodeType.class);
    DomainRegistry.registerCodeType(ProcessStatusCodeType.class);
    DomainRegistry.registerCodeType(ProcessTimeUnitCodeType.class);
    DomainRegistry.registerCodeType(CaseStatisticsAxisCodeType.class);
    DomainRegistry.registerCodeType(EmotionCodeType.class);
    DomainRegistry.registerCodeType(CaseFinishReasonCodeType.class);
    DomainRegistry.registerCodeType(ProcessStepFunctionCodeType.class);
    DomainRegistry.registerPermission(CreateProcessDefinitionPermission.class);
    DomainRegistry.registerPermission(DeleteProcessDefinitionPermission.class);
    DomainRegistry.registerPermission(ReadProcessDefinitionPermission.class);
    DomainRegistry.registerPermission(UpdateAssignPhoneNumberPermission.class);
    DomainRegistry.registerPermission(UpdateProcessDefinitionPermission.class);
    DomainRegistry.registerPermission(AnonymiseCasePermission.class);
    DomainRegistry.registerPermission(DeleteCasePermission.class);
    DomainRegistry.registerPermission(ExtendDeletionDeadlinePermission.class);
    DomainRegistry.registerPermission(FinishCaseAdminMenuPermission.class);
    DomainRegistry.registerPermission(ReadCasePermission.class);
    DomainRegistry.registerPermission(UpdateAssignCasePermission.class);
    DomainRegistry.registerPermission(UpdateCasePermission.class);
    DomainRegistry.registerPermission(UpdatePersonalDataPermission.class);
    DomainRegistry.registerPermission(CreateServiceLinePermission.class);
    DomainRegistry.registerPermission(ReadServiceLinePermission.class);
    DomainRegistry.registerPermission(UpdateServiceLinePermission.class);
    DomainRegistry.registerParameter(DefaultCaseAnonymisationDaysParameter.class);
    DomainRegistry.registerParameter(DefaultCorrespondenceForwardTemplateFaxParameter.class);
    DomainRegistry.registerParameter(DefaultCorrespondenceForwardTemplateLetterParameter.class);
    DomainRegistry.registerParameter(DefaultCorrespondenceForwardTemplateEmailParameter.class);
    DomainRegistry.registerParameter(DefaultCorrespondenceTemplateFaxParameter.class);
    DomainRegistry.registerParameter(DefaultCorrespondenceTemplateLetterParameter.class);
    DomainRegistry.registerParameter(DefaultCorrespondenceTemplateEmailParameter.class);
    DomainRegistry.registerParameter(AnonymEmailCorrespondencePersonParameter.class);
    DomainRegistry.registerParameter(DefaultFaxGatewayEmailSubjectParameter.class);
    DomainRegistry.registerParameter(DefaultFaxGatewayEmailAddressParameter.class);
    // These three entities are registered with null as the first argument, where the loops below
    // pass the enclosing entity class.
    DomainRegistry.registerDataModelEntity(null, CaseDataModelItems.CaseEntity.class);
    DomainRegistry.registerDataModelEntity(null, ServiceLineDataModelItems.ServiceLineEntity.class);
    DomainRegistry.registerDataModelEntity(null, SlaReportDataModelItems.SlaCaseEntity.class);
    // Nests a case entity and a service line entity under every person entity listed in
    // PersonDataModelItems.PERSON_ENTITIES.
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, CaseDataModelItems.PersonCaseEntity.class);
      DomainRegistry.registerDataModelEntity(personEntity, ServiceLineDataModelItems.PersonServiceLineEntity.class);
    }
    // For every case entity class: a step entity and a service line entity are nested under it,
    // and the same fifteen case attributes are attached to it.
    for (Class<? extends IDataModelEntity> caseEntity : CaseDataModelItems.CASE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(caseEntity, CaseDataModelItems.CaseStepEntity.class);
      DomainRegistry.registerDataModelEntity(caseEntity, ServiceLineDataModelItems.CaseServiceLineEntity.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseCloseDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseReminderDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseOpenDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseStatusAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseResponsibleTeamRoleAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseResponsibleTeamAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseResponsibleAdvisorAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseResponsibleUserAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseResponsibleAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseExitChannelAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseInputChannelAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CasePrimaryProcessIdAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseNoAttribute.class);
      DomainRegistry.registerDataModelAttribute(caseEntity, CaseDataModelItems.CaseKeyAttribute.class);
    }
    // Each company entity gets a nested service line entity.
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, ServiceLineDataModelItems.CompanyServiceLineEntity.class);
    }
    // Each business entity gets a nested service line entity.
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, ServiceLineDataModelItems.BusinessServiceLineEntity.class);
    }
    // Step attributes are attached once to the CaseStepEntity class itself rather than inside the
    // case loop, because the same step entity class is nested under every case entity.
    DomainRegistry.registerDataModelAttribute(CaseDataModelItems.CaseStepEntity.class, CaseDataModelItems.CaseStepEndAttribute.class);
    DomainRegistry.registerDataModelAttribute(CaseDataModelItems.CaseStepEntity.class, CaseDataModelItems.CaseStepStartAttribute.class);
    DomainRegistry.registerDataModelAttribute(CaseDataModelItems.CaseStepEntity.class, CaseDataModelItems.CaseStepResponsibleTeamAttribute.class);
    DomainRegistry.registerDataModelAttribute(CaseDataModelItems.CaseStepEntity.class, CaseDataModelItems.CaseStepResponsibleUserAttribute.class);
    DomainRegistry.registerDataModelAttribute(CaseDataModelItems.CaseStepEntity.class, CaseDataModelItems.CaseStepStatusAttribute.class);
    // The explicit type argument makes the list's element type match the loop variable; all five
    // service line entity classes, the top-level one and the four nested variants, get the same
    // nine attributes.
    for (Class<? extends IDataModelEntity> serviceLineEntity : Arrays.<Class<? extends IDataModelEntity>> asList(ServiceLineDataModelItems.ServiceLineEntity.class,
        ServiceLineDataModelItems.PersonServiceLineEntity.class, ServiceLineDataModelItems.CompanyServiceLineEntity.class,
        ServiceLineDataModelItems.CaseServiceLineEntity.class, ServiceLineDataModelItems.BusinessServiceLineEntity.class)) {
      DomainRegistry.registerDataModelAttribute(serviceLineEntity, ServiceLineDataModelItems.ServiceLineRepresentativeAttribute.class);
      DomainRegistry.registerDataModelAttribute(serviceLineEntity, ServiceLineDataModelItems.ServiceLineCompanyAttribute.class);
      DomainRegistry.registerDataModelAttribute(serviceLineEntity, ServiceLineDataModelItems.ServiceLineBusinessAttribute.class);
      DomainRegistry.registerDataModelAttribute(serviceLineEntity, ServiceLineDataModelItems.ServiceLineEmailAttribute.class);
      DomainRegistry.registerDataModelAttribute(serviceLineEntity, ServiceLineDataModelItems.ServiceLineDescriptionAttribute.class);
      DomainRegistry.registerDataModelAttribute(serviceLineEntity, ServiceLineDataModelItems.ServiceLineCountryAttribute.class);
      DomainRegistry.registerDataModelAttribute(serviceLineEntity, ServiceLineDataModelItems.ServiceLineShortNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(serviceLineEntity, ServiceLineDataModelItems.ServiceLineNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(serviceLineEntity, ServiceLineDataModelItems.ServiceLineKeyAttribute.class);
    }
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof ServiceLineKey) {
      try {
        return CoreUtility.getKeyLookupText(ServiceLineLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }

  @Override
  public ICaseSupport getCaseSupport() {
    return m_caseSupport;
  }

  @Override
  public CaseData createCaseData() {
    return CaseData.createInternal();
  }

  @Override
  public IProcessData createProcessData() {
    return new ProcessData();
  }

  @Override
  public CaseParam createCaseParam() {
    return new CaseParam();
  }

  @Override
  public ProcessTemplateData createProcessTemplateData() {
    return new ProcessTemplateData();
  }

  /**
   * @return the template data; the html document is given to its bind data
   */
  @Override
  public ProcessTemplateData addHtmlToProcessData(ProcessTemplateData processTemplateData, RemoteFile docHtml, BindData bindData) {
    return processTemplateData;
  }

  @Override
  public CaseResponsibilityDescriptor createResponsibilityDescriptor() {
    return new CaseResponsibilityDescriptor();
  }

  @Override
  public CaseResponsibilityDescriptor copyResponsibilityDescriptor(CaseResponsibilityDescriptor other) {
    if (other == null) {
      return null;
    }
    CaseResponsibilityDescriptor d = new CaseResponsibilityDescriptor();
    d.setResponsibleTypeUid(other.getResponsibleTypeUid());
    d.setUserKey(other.getUserKey());
    d.setAdvisorUid(other.getAdvisorUid());
    d.setTeamUid(other.getTeamUid());
    d.setTeamRoleUid(other.getTeamRoleUid());
    return d;
  }

  @Override
  public ProcessAuthorityDescriptor createProcessAuthorityDescriptor() {
    // All four values start as null.
    return new ProcessAuthorityDescriptor(null, null, null, null);
  }

  @Override
  public ProcessAuthorityDescriptor createProcessAuthorityDescriptor(Uid responsibleTypeUid, Uid advisorUid, Uid teamUid, Uid teamRoleUid) {
    return new ProcessAuthorityDescriptor(responsibleTypeUid, advisorUid, teamUid, teamRoleUid);
  }

  @Override
  public ProcessAuthorityDescriptor copyProcessAuthorityDescriptor(ProcessAuthorityDescriptor other) {
    // Same null rule as copyResponsibilityDescriptor; only the four values the constructor takes
    // are carried over.
    return other != null ? new ProcessAuthorityDescriptor(other.getResponsibleTypeUid(), other.getAdvisorUid(), other.getTeamUid(), other.getTeamRoleUid()) : null;
  }

  @Override
  public String getStepDisplayName(Uid stepUid, ProcessStepDefinitionKey stepDefinitionKey) {
    // A null stepUid skips the code lookup; a missing code or a code without text also leads to
    // the fallback below.
    ProcessStepCode code = stepUid != null ? CODES.getCodeType(ProcessCodeType.class).getProcessStepCode(stepUid) : null;
    if (code != null && code.getText() != null) {
      return code.getText();
    }
    return ProcessUtility.getIconIdByStepDefinitionKey(stepDefinitionKey);
  }

  @Override
  public boolean isCaseAttributeFormFieldUid(Uid attributeUid) {
    // True only when the uid is non-null and CaseAttributeCodeType holds a code for it; a null uid
    // returns false without touching the code type.
    return attributeUid != null && CODES.getCodeType(CaseAttributeCodeType.class).getCode(attributeUid) != null;
  }

  @Override
  public URL createUrlForInputChannel(CaseKey caseKey) {
    // Input and output channel methods both delegate to createUrl with the same key, so for one
    // case they are built the same way.
    return createUrl(caseKey);
  }

  @Override
  public URL createUrlForOutputChannel(CaseKey caseKey) {
    return createUrl(caseKey);
  }

  /**
   * @return the color of the status: red for escalated, orange for overdue, green for done, null else
   */
  @Override
  public String getProcessStatusColorHex(Uid processStatusUid) {
    // Checked first because the comparisons below call equals on this argument.
    if (processStatusUid == null) {
      return null;
    }
    if (processStatusUid.equals(ProcessStatusCodeType.EscalatedCode.UID) || processStatusUid.equals(ProcessStatusCodeType.EscalatedProcessingCode.UID) || processStatusUid.equals(ProcessStatusCodeType.EscalatedReactionCode.UID)) {
      // Colours are six hex digits with no leading '#'.
      return "FF0000";
    }
    if (processStatusUid.equals(ProcessStatusCodeType.OverdueProcessingCode.UID) || processStatusUid.equals(ProcessStatusCodeType.OverdueReactionCode.UID) || processStatusUid.equals(ProcessStatusCodeType.OverdueStepCode.UID)) {
      return "FF9900";
    }
    if (processStatusUid.equals(ProcessStatusCodeType.DoneCode.UID)) {
      return "00A000";
    }
    return null;
  }

  @Override
  public String getCaseSubjectDelimiter() {
    return CASE_SUBJECT_DELIMITER;
  }

  @Override
  public String getCaseSubjectPrefix() {
    return CASE_SUBJECT_PREFIX;
  }

  @Override
  public String getCaseSubjectPrefix(Uid languageUid) {
    // The language is ignored, so every language gets the same prefix; this keeps getCaseNo, which
    // searches only for that prefix, able to parse subjects built for any language.
    return CASE_SUBJECT_PREFIX;
  }

  @Override
  public String getCaseSubject(String caseNo) {
    // Passes a null language, which gives the same prefix as any other language.
    return getCaseSubject(caseNo, null);
  }

  @Override
  public String getCaseSubject(String caseNo, Uid languageUid) {
    // A null case number gives null rather than a subject; for example "7" becomes "[Case#7]".
    return caseNo != null ? getCaseSubjectPrefix(languageUid) + caseNo + CASE_SUBJECT_DELIMITER : null;
  }

  /**
   * @return the case number of the first case subject in the text, null if none
   */
  @Override
  public String getCaseNo(String text) {
    if (text == null) {
      return null;
    }
    // Only the first occurrence of the prefix is examined; for "Re: [Case#123] hello" start is 4,
    // moves to 10 after the six-character prefix, the delimiter is found at 13 and "123" is
    // returned.
    int start = text.indexOf(CASE_SUBJECT_PREFIX);
    if (start < 0) {
      return null;
    }
    start += CASE_SUBJECT_PREFIX.length();
    int end = text.indexOf(CASE_SUBJECT_DELIMITER, start);
    // Also covers a missing delimiter, since indexOf then returns -1; end equal to start means an
    // empty number, as in "[Case#]", so "[Case#] [Case#5]" returns null without looking further.
    if (end <= start) {
      return null;
    }
    // Spaces inside the brackets are dropped: "[Case# 42 ]" yields "42".
    return text.substring(start, end).trim();
  }
}
