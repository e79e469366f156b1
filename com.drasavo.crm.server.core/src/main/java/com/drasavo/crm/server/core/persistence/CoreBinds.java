package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionChangeKey;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
import com.drasavo.crm.shared.core.business.BusinessChangeKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import com.drasavo.crm.shared.core.business.BusinessStatusKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.business.payment.PaymentChangeKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentStatusKey;
import com.drasavo.crm.shared.core.business.product.BusinessProductKey;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.monitoring.JobChangeKey;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLockKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLogKey;
import com.drasavo.crm.shared.core.common.monitoring.JobNotificationKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunFileKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.common.sharing.SharingKey;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.communication.CommunicationChangeKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.communication.CommunicationStatusKey;
import com.drasavo.crm.shared.core.communication.DistributorKey;
import com.drasavo.crm.shared.core.company.CompanyChangeKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateLanguageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.textsubstitution.GlobalTextSubstitutionKey;
import com.drasavo.crm.shared.core.csvimport.GlobalImportFilterKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.cti.CtiCallKey;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DummyKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageAttachmentKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageLogKey;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;
import com.drasavo.crm.shared.core.employee.ChildKey;
import com.drasavo.crm.shared.core.employee.EmployeeHistoryKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;
import com.drasavo.crm.shared.core.employee.course.GlobalCourseQuestionKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioWeekKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.groupware.GroupwareLinkKey;
import com.drasavo.crm.shared.core.interfaces.GlobalInterfacesLogKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportKey;
import com.drasavo.crm.shared.core.interfaces.fileimport.FileImportLogKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageAttachmentKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionAddressingKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientHistoryKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.PersonChangeKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.relation.RelationKey;
import com.drasavo.crm.shared.core.process.UcProcessInfoKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeLanguageKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameStepKey;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;
import com.drasavo.crm.shared.core.task.TaskChangeKey;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.ticket.TicketHistoryKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerKey;
import com.drasavo.crm.shared.core.user.tickermessage.TickerUserKey;

import java.io.Serializable;

import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.rt.persistence.Sql92Binds;
import org.hibernate.TypeHelper;

/**
 * Binds holder for SQL statements that adds one typed setter per domain key class on top of
 * Sql92Binds. Every setter hands the value to setObject together with a fixed class, so the bind
 * type follows that class rather than the runtime class of the value. setDomainKey is the one
 * exception. Each setter comes in two forms: one takes the key itself, the other takes an IHolder
 * and binds the value the holder carries when the call is made. The class is Serializable, so
 * anything added to it has to be serializable as well, or instances can no longer be serialized.
 */
public class CoreBinds extends Sql92Binds implements Serializable{
  /**
   * Keep this at 1L unless a serialized form must be rejected after a change to the fields.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Uses the default prefix "b__" for the bind names this instance produces. Two binds objects
   * used in one statement would need different prefixes so their names stay apart.
   */
  public CoreBinds() {
    this("b__");
  }

  /**
   * Takes the TypeHelper from the current Sql92 session of JPA. This constructor, and the
   * no-argument one that delegates to it, can only be used where such a session is current on the
   * calling thread.
   */
  public CoreBinds(String prefix) {
    this(JPA.currentSql92Session().getSession().getTypeHelper(), prefix);
  }

  /**
   * Use this constructor when a TypeHelper is already at hand, for example outside a current
   * session. The prefix goes straight to Sql92Binds.
   */
  public CoreBinds(TypeHelper hibernateTypeHelper, String prefix) {
    super(hibernateTypeHelper, prefix);
  }

  /**
   * Copy constructor. It is protected so subclasses can derive a new binds object from an existing
   * one. What gets carried over is decided by Sql92Binds.
   */
  protected CoreBinds(CoreBinds binds) {
    super(binds);
  }

  /**
   * Binds an ActionAddressingKey and returns the String produced by setObject, which the caller
   * puts into the SQL text. The same contract holds for every setter in this class.
   */
  public String setActionAddressingKey(ActionAddressingKey key) {
    return setObject(key, ActionAddressingKey.class);
  }

  /**
   * The holder itself must not be null, because getValue is called on it directly. Only its
   * current value is bound; a value set on the holder later is not picked up. The same holds for
   * every IHolder overload below.
   */
  public String setActionAddressingKey(IHolder<ActionAddressingKey> holder) {
    return setObject(holder.getValue(), ActionAddressingKey.class);
  }

  public String setActionKey(ActionKey key) {
    return setObject(key, ActionKey.class);
  }

  public String setActionKey(IHolder<ActionKey> holder) {
    return setObject(holder.getValue(), ActionKey.class);
  }

  public String setActionRecipientKey(ActionRecipientKey key) {
    return setObject(key, ActionRecipientKey.class);
  }

  public String setActionRecipientKey(IHolder<ActionRecipientKey> holder) {
    return setObject(holder.getValue(), ActionRecipientKey.class);
  }

  public String setActionRecipientHistoryKey(ActionRecipientHistoryKey key) {
    return setObject(key, ActionRecipientHistoryKey.class);
  }

  public String setActionRecipientHistoryKey(IHolder<ActionRecipientHistoryKey> holder) {
    return setObject(holder.getValue(), ActionRecipientHistoryKey.class);
  }

  public String setActionSearchKey(ActionSearchKey key) {
    return setObject(key, ActionSearchKey.class);
  }

  public String setActionSearchKey(IHolder<ActionSearchKey> holder) {
    return setObject(holder.getValue(), ActionSearchKey.class);
  }

  public String setCityKey(CityKey key) {
    return setObject(key, CityKey.class);
  }

  public String setCityKey(IHolder<CityKey> holder) {
    return setObject(holder.getValue(), CityKey.class);
  }

  public String setAttributeValueKey(AttributeValueKey key) {
    return setObject(key, AttributeValueKey.class);
  }

  public String setAttributeValueKey(IHolder<AttributeValueKey> holder) {
    return setObject(holder.getValue(), AttributeValueKey.class);
  }

  public String setAttributeMappingKey(AttributeMappingKey key) {
    return setObject(key, AttributeMappingKey.class);
  }

  public String setAttributeMappingKey(IHolder<AttributeMappingKey> holder) {
    return setObject(holder.getValue(), AttributeMappingKey.class);
  }

  public String setBookmarkKey(BookmarkKey key) {
    return setObject(key, BookmarkKey.class);
  }

  public String setBookmarkKey(IHolder<BookmarkKey> holder) {
    return setObject(holder.getValue(), BookmarkKey.class);
  }

  public String setBusinessChangeKey(BusinessChangeKey key) {
    return setObject(key, BusinessChangeKey.class);
  }

  public String setBusinessChangeKey(IHolder<BusinessChangeKey> holder) {
    return setObject(holder.getValue(), BusinessChangeKey.class);
  }

  public String setBusinessKey(BusinessKey key) {
    return setObject(key, BusinessKey.class);
  }

  public String setBusinessKey(IHolder<BusinessKey> holder) {
    return setObject(holder.getValue(), BusinessKey.class);
  }

  public String setBusinessStatusKey(BusinessStatusKey key) {
    return setObject(key, BusinessStatusKey.class);
  }

  public String setBusinessStatusKey(IHolder<BusinessStatusKey> holder) {
    return setObject(holder.getValue(), BusinessStatusKey.class);
  }

  public String setCampaignKey(CampaignKey key) {
    return setObject(key, CampaignKey.class);
  }

  public String setCampaignKey(IHolder<CampaignKey> holder) {
    return setObject(holder.getValue(), CampaignKey.class);
  }

  public String setCapturePlanRedFlagKey(CapturePlanRedFlagKey key) {
    return setObject(key, CapturePlanRedFlagKey.class);
  }

  public String setCapturePlanRedFlagKey(IHolder<CapturePlanRedFlagKey> holder) {
    return setObject(holder.getValue(), CapturePlanRedFlagKey.class);
  }

  public String setCaseFrameKey(CaseFrameKey key) {
    return setObject(key, CaseFrameKey.class);
  }

  public String setCaseFrameKey(IHolder<CaseFrameKey> holder) {
    return setObject(holder.getValue(), CaseFrameKey.class);
  }

  public String setCaseFrameStepKey(CaseFrameStepKey key) {
    return setObject(key, CaseFrameStepKey.class);
  }

  public String setCaseFrameStepKey(IHolder<CaseFrameStepKey> holder) {
    return setObject(holder.getValue(), CaseFrameStepKey.class);
  }

  public String setCaseKey(CaseKey key) {
    return setObject(key, CaseKey.class);
  }

  public String setCaseKey(IHolder<CaseKey> holder) {
    return setObject(holder.getValue(), CaseKey.class);
  }

  public String setCaseStepKey(CaseStepKey key) {
    return setObject(key, CaseStepKey.class);
  }

  public String setCaseStepKey(IHolder<CaseStepKey> holder) {
    return setObject(holder.getValue(), CaseStepKey.class);
  }

  public String setCategoryKey(CategoryKey key) {
    return setObject(key, CategoryKey.class);
  }

  public String setCategoryKey(IHolder<CategoryKey> holder) {
    return setObject(holder.getValue(), CategoryKey.class);
  }

  public String setChildKey(ChildKey key) {
    return setObject(key, ChildKey.class);
  }

  public String setChildKey(IHolder<ChildKey> holder) {
    return setObject(holder.getValue(), ChildKey.class);
  }

  public String setCommunicationChangeKey(CommunicationChangeKey key) {
    return setObject(key, CommunicationChangeKey.class);
  }

  public String setCommunicationChangeKey(IHolder<CommunicationChangeKey> holder) {
    return setObject(holder.getValue(), CommunicationChangeKey.class);
  }

  public String setCommunicationKey(CommunicationKey key) {
    return setObject(key, CommunicationKey.class);
  }

  public String setCommunicationKey(IHolder<CommunicationKey> holder) {
    return setObject(holder.getValue(), CommunicationKey.class);
  }

  public String setCompanyChangeKey(CompanyChangeKey key) {
    return setObject(key, CompanyChangeKey.class);
  }

  public String setCompanyChangeKey(IHolder<CompanyChangeKey> holder) {
    return setObject(holder.getValue(), CompanyChangeKey.class);
  }

  public String setCompanyKey(CompanyKey key) {
    return setObject(key, CompanyKey.class);
  }

  public String setCompanyKey(IHolder<CompanyKey> holder) {
    return setObject(holder.getValue(), CompanyKey.class);
  }

  public String setCourseKey(CourseKey key) {
    return setObject(key, CourseKey.class);
  }

  public String setCourseKey(IHolder<CourseKey> holder) {
    return setObject(holder.getValue(), CourseKey.class);
  }

  public String setCourseQuestionKey(CourseQuestionKey key) {
    return setObject(key, CourseQuestionKey.class);
  }

  public String setCourseQuestionKey(IHolder<CourseQuestionKey> holder) {
    return setObject(holder.getValue(), CourseQuestionKey.class);
  }

  public String setCtiCallKey(CtiCallKey key) {
    return setObject(key, CtiCallKey.class);
  }

  public String setCtiCallKey(IHolder<CtiCallKey> holder) {
    return setObject(holder.getValue(), CtiCallKey.class);
  }

  public String setDeliveryKey(DeliveryKey key) {
    return setObject(key, DeliveryKey.class);
  }

  public String setDeliveryKey(IHolder<DeliveryKey> holder) {
    return setObject(holder.getValue(), DeliveryKey.class);
  }

  public String setDistributorKey(DistributorKey key) {
    return setObject(key, DistributorKey.class);
  }

  public String setDistributorKey(IHolder<DistributorKey> holder) {
    return setObject(holder.getValue(), DistributorKey.class);
  }

  public String setDocumentKey(DocumentKey key) {
    return setObject(key, DocumentKey.class);
  }

  public String setDocumentKey(IHolder<DocumentKey> holder) {
    return setObject(holder.getValue(), DocumentKey.class);
  }

  /**
   * Binds a key descriptor rather than a key. The declared type is the IDomainKeyDescriptor
   * interface, so the bind type does not depend on which implementation is passed.
   */
  public String setDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    return setObject(keyDesc, IDomainKeyDescriptor.class);
  }

  /**
   * The holder must be non-null. Its value is bound with IDomainKeyDescriptor as the type, the
   * same as the direct overload.
   */
  public String setDomainKeyDescriptor(IHolder<IDomainKeyDescriptor> holder) {
    return setObject(holder.getValue(), IDomainKeyDescriptor.class);
  }

  /**
   * Generic entry point for any IDomainKey when the concrete class is only known at run time. A
   * non-null key is bound with its own runtime class, so a subclass gets its own bind type instead
   * of a declared base type. There is no IHolder variant of this method.
   */
  public String setDomainKey(IDomainKey key) {
    // A null key has no class of its own, so Long is used as the bind type.
    return setObject(key, key != null ? key.getClass() : Long.class);
  }

  public String setDummyKey(DummyKey key) {
    return setObject(key, DummyKey.class);
  }

  public String setDummyKey(IHolder<DummyKey> holder) {
    return setObject(holder.getValue(), DummyKey.class);
  }

  public String setEmailAccountKey(EmailAccountKey key) {
    return setObject(key, EmailAccountKey.class);
  }

  public String setEmailAccountKey(IHolder<EmailAccountKey> holder) {
    return setObject(holder.getValue(), EmailAccountKey.class);
  }

  public String setEmailSmtpKey(EmailSmtpKey key) {
    return setObject(key, EmailSmtpKey.class);
  }

  public String setEmailSmtpKey(IHolder<EmailSmtpKey> holder) {
    return setObject(holder.getValue(), EmailSmtpKey.class);
  }

  public String setEmailMessageAttachmentKey(EmailMessageAttachmentKey key) {
    return setObject(key, EmailMessageAttachmentKey.class);
  }

  public String setEmailMessageAttachmentKey(IHolder<EmailMessageAttachmentKey> holder) {
    return setObject(holder.getValue(), EmailMessageAttachmentKey.class);
  }

  /**
   * The class given to setObject here is EmailMessageKey, the parameter's own class. The bind
   * type therefore follows EmailMessageKey.
   */
  public String setEmailMessageKey(EmailMessageKey key) {
    return setObject(key, EmailMessageKey.class);
  }

  /**
   * Binds the holder's value with EmailMessageKey as the type, the same as the direct overload
   * above.
   */
  public String setEmailMessageKey(IHolder<EmailMessageKey> holder) {
    return setObject(holder.getValue(), EmailMessageKey.class);
  }

  /**
   * This overload passes EmailMessageLogKey as the bind class for an EmailMessageLogKey.
   */
  public String setEmailMessageLogKey(EmailMessageLogKey key) {
    return setObject(key, EmailMessageLogKey.class);
  }

  /**
   * The holder's value is bound with the same class as the direct EmailMessageLogKey overload, so
   * both forms behave alike.
   */
  public String setEmailMessageLogKey(IHolder<EmailMessageLogKey> holder) {
    return setObject(holder.getValue(), EmailMessageLogKey.class);
  }

  public String setItemSummaryKey(ItemSummaryKey key) {
    return setObject(key, ItemSummaryKey.class);
  }

  public String setItemSummaryKey(IHolder<ItemSummaryKey> holder) {
    return setObject(holder.getValue(), ItemSummaryKey.class);
  }

  public String setParameterKey(ParameterKey key) {
    return setObject(key, ParameterKey.class);
  }

  public String setParameterKey(IHolder<ParameterKey> holder) {
    return setObject(holder.getValue(), ParameterKey.class);
  }

  /**
   * From here on the IHolder overload comes before the direct overload. The order of declaration
   * has no effect on which overload is chosen; Java picks it by the static type of the argument.
   */
  public String setImportDataKey(IHolder<ImportDataKey> holder) {
    return setObject(holder.getValue(), ImportDataKey.class);
  }

  public String setImportDataKey(ImportDataKey key) {
    return setObject(key, ImportDataKey.class);
  }

  public String setGlobalImportFilterKey(IHolder<GlobalImportFilterKey> holder) {
    return setObject(holder.getValue(), GlobalImportFilterKey.class);
  }

  public String setGlobalImportFilterKey(GlobalImportFilterKey key) {
    return setObject(key, GlobalImportFilterKey.class);
  }

  public String setImportMetaKey(IHolder<ImportMetaKey> holder) {
    return setObject(holder.getValue(), ImportMetaKey.class);
  }

  public String setImportMetaKey(ImportMetaKey key) {
    return setObject(key, ImportMetaKey.class);
  }

  public String setJobKey(IHolder<JobKey> holder) {
    return setObject(holder.getValue(), JobKey.class);
  }

  public String setJobKey(JobKey key) {
    return setObject(key, JobKey.class);
  }

  public String setJobLockKey(IHolder<JobLockKey> holder) {
    return setObject(holder.getValue(), JobLockKey.class);
  }

  public String setJobLockKey(JobLockKey key) {
    return setObject(key, JobLockKey.class);
  }

  public String setJobChangeKey(IHolder<JobChangeKey> holder) {
    return setObject(holder.getValue(), JobChangeKey.class);
  }

  public String setJobChangeKey(JobChangeKey key) {
    return setObject(key, JobChangeKey.class);
  }

  public String setJobRunKey(IHolder<JobRunKey> holder) {
    return setObject(holder.getValue(), JobRunKey.class);
  }

  public String setJobRunKey(JobRunKey key) {
    return setObject(key, JobRunKey.class);
  }

  public String setJobRunFileKey(IHolder<JobRunFileKey> holder) {
    return setObject(holder.getValue(), JobRunFileKey.class);
  }

  public String setJobRunFileKey(JobRunFileKey key) {
    return setObject(key, JobRunFileKey.class);
  }

  public String setJobNotificationKey(IHolder<JobNotificationKey> holder) {
    return setObject(holder.getValue(), JobNotificationKey.class);
  }

  public String setJobNotificationKey(JobNotificationKey key) {
    return setObject(key, JobNotificationKey.class);
  }

  public String setJobLogKey(IHolder<JobLogKey> holder) {
    return setObject(holder.getValue(), JobLogKey.class);
  }

  public String setJobLogKey(JobLogKey key) {
    return setObject(key, JobLogKey.class);
  }

  public String setKnowledgeKey(IHolder<KnowledgeKey> holder) {
    return setObject(holder.getValue(), KnowledgeKey.class);
  }

  public String setKnowledgeKey(KnowledgeKey key) {
    return setObject(key, KnowledgeKey.class);
  }

  public String setKnowledgeLanguageKey(IHolder<KnowledgeLanguageKey> holder) {
    return setObject(holder.getValue(), KnowledgeLanguageKey.class);
  }

  public String setKnowledgeLanguageKey(KnowledgeLanguageKey key) {
    return setObject(key, KnowledgeLanguageKey.class);
  }

  public String setPaymentChangeKey(IHolder<PaymentChangeKey> holder) {
    return setObject(holder.getValue(), PaymentChangeKey.class);
  }

  public String setPaymentChangeKey(PaymentChangeKey key) {
    return setObject(key, PaymentChangeKey.class);
  }

  public String setPaymentKey(IHolder<PaymentKey> holder) {
    return setObject(holder.getValue(), PaymentKey.class);
  }

  public String setPaymentKey(PaymentKey key) {
    return setObject(key, PaymentKey.class);
  }

  public String setPersonChangeKey(IHolder<PersonChangeKey> holder) {
    return setObject(holder.getValue(), PersonChangeKey.class);
  }

  public String setPersonChangeKey(PersonChangeKey key) {
    return setObject(key, PersonChangeKey.class);
  }

  public String setPersonKey(IHolder<PersonKey> holder) {
    return setObject(holder.getValue(), PersonKey.class);
  }

  public String setPersonKey(PersonKey key) {
    return setObject(key, PersonKey.class);
  }

  public String setPortfolioKey(IHolder<PortfolioKey> holder) {
    return setObject(holder.getValue(), PortfolioKey.class);
  }

  public String setPortfolioKey(PortfolioKey key) {
    return setObject(key, PortfolioKey.class);
  }

  public String setProjectActivityKey(IHolder<ProjectActivityKey> holder) {
    return setObject(holder.getValue(), ProjectActivityKey.class);
  }

  public String setProjectActivityKey(ProjectActivityKey key) {
    return setObject(key, ProjectActivityKey.class);
  }

  public String setRelationKey(IHolder<RelationKey> holder) {
    return setObject(holder.getValue(), RelationKey.class);
  }

  public String setRelationKey(RelationKey key) {
    return setObject(key, RelationKey.class);
  }

  /**
   * A ResourceKey is bound with ResourceKey as its class, both here and in the direct overload
   * below. The two forms stay consistent with each other.
   */
  public String setResourceKey(IHolder<ResourceKey> holder) {
    return setObject(holder.getValue(), ResourceKey.class);
  }

  /**
   * Same bind class as the holder form above.
   */
  public String setResourceKey(ResourceKey key) {
    return setObject(key, ResourceKey.class);
  }

  public String setSeriesPatternKey(IHolder<SeriesPatternKey> holder) {
    return setObject(holder.getValue(), SeriesPatternKey.class);
  }

  public String setSeriesPatternKey(SeriesPatternKey key) {
    return setObject(key, SeriesPatternKey.class);
  }

  public String setServiceLineKey(IHolder<ServiceLineKey> holder) {
    return setObject(holder.getValue(), ServiceLineKey.class);
  }

  public String setServiceLineKey(ServiceLineKey key) {
    return setObject(key, ServiceLineKey.class);
  }

  public String setFolderKey(IHolder<FolderKey> holder) {
    return setObject(holder.getValue(), FolderKey.class);
  }

  public String setFolderKey(FolderKey key) {
    return setObject(key, FolderKey.class);
  }

  public String setSharingKey(IHolder<SharingKey> holder) {
    return setObject(holder.getValue(), SharingKey.class);
  }

  public String setSharingKey(SharingKey key) {
    return setObject(key, SharingKey.class);
  }

  public String setTargetPlanKey(IHolder<TargetPlanKey> holder) {
    return setObject(holder.getValue(), TargetPlanKey.class);
  }

  public String setTargetPlanKey(TargetPlanKey key) {
    return setObject(key, TargetPlanKey.class);
  }

  public String setTargetPlanRedFlagKey(IHolder<TargetPlanRedFlagKey> holder) {
    return setObject(holder.getValue(), TargetPlanRedFlagKey.class);
  }

  public String setTargetPlanRedFlagKey(TargetPlanRedFlagKey key) {
    return setObject(key, TargetPlanRedFlagKey.class);
  }

  public String setTaskChangeKey(IHolder<TaskChangeKey> holder) {
    return setObject(holder.getValue(), TaskChangeKey.class);
  }

  public String setTaskChangeKey(TaskChangeKey key) {
    return setObject(key, TaskChangeKey.class);
  }

  public String setTaskKey(IHolder<TaskKey> holder) {
    return setObject(holder.getValue(), TaskKey.class);
  }

  public String setTaskKey(TaskKey key) {
    return setObject(key, TaskKey.class);
  }

  public String setTestcaseKey(IHolder<TestcaseKey> holder) {
    return setObject(holder.getValue(), TestcaseKey.class);
  }

  public String setTestcaseKey(TestcaseKey key) {
    return setObject(key, TestcaseKey.class);
  }

  public String setTestcycleKey(IHolder<TestcycleKey> holder) {
    return setObject(holder.getValue(), TestcycleKey.class);
  }

  public String setTestcycleKey(TestcycleKey key) {
    return setObject(key, TestcycleKey.class);
  }

  public String setGlobalTextKey(IHolder<GlobalTextKey> holder) {
    return setObject(holder.getValue(), GlobalTextKey.class);
  }

  public String setGlobalTextKey(GlobalTextKey key) {
    return setObject(key, GlobalTextKey.class);
  }

  public String setGlobalTextSubstitutionKey(IHolder<GlobalTextSubstitutionKey> holder) {
    return setObject(holder.getValue(), GlobalTextSubstitutionKey.class);
  }

  public String setGlobalTextSubstitutionKey(GlobalTextSubstitutionKey key) {
    return setObject(key, GlobalTextSubstitutionKey.class);
  }

  public String setTicketHistoryKey(IHolder<TicketHistoryKey> holder) {
    return setObject(holder.getValue(), TicketHistoryKey.class);
  }

  public String setTicketHistoryKey(TicketHistoryKey key) {
    return setObject(key, TicketHistoryKey.class);
  }

  public String setTicketKey(IHolder<TicketKey> holder) {
    return setObject(holder.getValue(), TicketKey.class);
  }

  public String setTicketKey(TicketKey key) {
    return setObject(key, TicketKey.class);
  }

  public String setTwitterSearchKey(IHolder<TwitterSearchKey> holder) {
    return setObject(holder.getValue(), TwitterSearchKey.class);
  }

  public String setTwitterSearchKey(TwitterSearchKey key) {
    return setObject(key, TwitterSearchKey.class);
  }

  /**
   * Uid is bound like the key classes, with its own class as the bind type.
   */
  public String setUid(IHolder<Uid> holder) {
    return setObject(holder.getValue(), Uid.class);
  }

  public String setUid(Uid key) {
    return setObject(key, Uid.class);
  }

  public String setEmployeeHistoryKey(IHolder<EmployeeHistoryKey> holder) {
    return setObject(holder.getValue(), EmployeeHistoryKey.class);
  }

  public String setEmployeeHistoryKey(EmployeeHistoryKey key) {
    return setObject(key, EmployeeHistoryKey.class);
  }

  public String setUserKey(IHolder<UserKey> holder) {
    return setObject(holder.getValue(), UserKey.class);
  }

  public String setUserKey(UserKey key) {
    return setObject(key, UserKey.class);
  }

  /**
   * An EmployeeKey is bound with UserKey as its class, in this overload and in the direct one that
   * follows.
   */
  public String setEmployeeKey(IHolder<EmployeeKey> holder) {
    return setObject(holder.getValue(), UserKey.class);
  }

  /**
   * Same bind class as the holder form above.
   */
  public String setEmployeeKey(EmployeeKey key) {
    return setObject(key, UserKey.class);
  }

  public String setBusinessPhaseGroupKey(BusinessPhaseGroupKey key) {
    return setObject(key, BusinessPhaseGroupKey.class);
  }

  public String setBusinessPhaseGroupKey(IHolder<BusinessPhaseGroupKey> holder) {
    return setObject(holder.getValue(), BusinessPhaseGroupKey.class);
  }

  public String setTickerKey(TickerKey key) {
    return setObject(key, TickerKey.class);
  }

  public String setTickerKey(IHolder<TickerKey> holder) {
    return setObject(holder.getValue(), TickerKey.class);
  }

  public String setTickerUserKey(TickerUserKey key) {
    return setObject(key, TickerUserKey.class);
  }

  public String setTickerUserKey(IHolder<TickerUserKey> holder) {
    return setObject(holder.getValue(), TickerUserKey.class);
  }

  public String setActionLanguageAttachmentKey(ActionLanguageAttachmentKey key) {
    return setObject(key, ActionLanguageAttachmentKey.class);
  }

  public String setActionLanguageAttachmentKey(IHolder<ActionLanguageAttachmentKey> holder) {
    return setObject(holder.getValue(), ActionLanguageAttachmentKey.class);
  }

  public String setAddressKey(AddressKey key) {
    return setObject(key, AddressKey.class);
  }

  public String setAddressKey(IHolder<AddressKey> holder) {
    return setObject(holder.getValue(), AddressKey.class);
  }

  public String setBusinessProductKey(BusinessProductKey key) {
    return setObject(key, BusinessProductKey.class);
  }

  public String setBusinessProductKey(IHolder<BusinessProductKey> holder) {
    return setObject(holder.getValue(), BusinessProductKey.class);
  }

  public String setCommunicationReactionKey(CommunicationReactionKey key) {
    return setObject(key, CommunicationReactionKey.class);
  }

  public String setCommunicationReactionKey(IHolder<CommunicationReactionKey> holder) {
    return setObject(holder.getValue(), CommunicationReactionKey.class);
  }

  public String setCompanyCompanyKey(CompanyCompanyKey key) {
    return setObject(key, CompanyCompanyKey.class);
  }

  public String setCompanyCompanyKey(IHolder<CompanyCompanyKey> holder) {
    return setObject(holder.getValue(), CompanyCompanyKey.class);
  }

  public String setGlobalCourseQuestionKey(GlobalCourseQuestionKey key) {
    return setObject(key, GlobalCourseQuestionKey.class);
  }

  public String setGlobalCourseQuestionKey(IHolder<GlobalCourseQuestionKey> holder) {
    return setObject(holder.getValue(), GlobalCourseQuestionKey.class);
  }

  public String setPortfolioWeekKey(PortfolioWeekKey key) {
    return setObject(key, PortfolioWeekKey.class);
  }

  public String setPortfolioWeekKey(IHolder<PortfolioWeekKey> holder) {
    return setObject(holder.getValue(), PortfolioWeekKey.class);
  }

  public String setGroupwareLinkKey(GroupwareLinkKey key) {
    return setObject(key, GroupwareLinkKey.class);
  }

  public String setGroupwareLinkKey(IHolder<GroupwareLinkKey> holder) {
    return setObject(holder.getValue(), GroupwareLinkKey.class);
  }

  public String setUcProcessInfoKey(UcProcessInfoKey key) {
    return setObject(key, UcProcessInfoKey.class);
  }

  public String setUcProcessInfoKey(IHolder<UcProcessInfoKey> holder) {
    return setObject(holder.getValue(), UcProcessInfoKey.class);
  }

  public String setGlobalInterfacesLogKey(GlobalInterfacesLogKey key) {
    return setObject(key, GlobalInterfacesLogKey.class);
  }

  public String setGlobalInterfacesLogKey(IHolder<GlobalInterfacesLogKey> holder) {
    return setObject(holder.getValue(), GlobalInterfacesLogKey.class);
  }
  
  /**
   * The remaining setters follow the same pattern. Each new key class needs both a direct overload
   * and an IHolder overload, so that both call styles keep compiling.
   */
  public String setPaymentStatusKey(PaymentStatusKey key) {
    return setObject(key, PaymentStatusKey.class);
  }

  public String setPaymentStatusKey(IHolder<PaymentStatusKey> holder) {
    return setObject(holder.getValue(), PaymentStatusKey.class);
  }
  
  public String setCommunicationStatusKey(IHolder<CommunicationStatusKey> holder) {
    return setObject(holder.getValue(), CommunicationStatusKey.class);
  }
  
  public String setCommunicationStatusKey(CommunicationStatusKey key) {
    return setObject(key, CommunicationStatusKey.class);
  }

  public String setBankConnectionKey(IHolder<BankConnectionKey> holder) {
    return setObject(holder.getValue(), BankConnectionKey.class);
  }
  
  public String setBankConnectionKey(BankConnectionKey key) {
    return setObject(key, BankConnectionKey.class);
  }

  public String setBankConnectionChangeKey(IHolder<BankConnectionChangeKey> holder) {
    return setObject(holder.getValue(), BankConnectionChangeKey.class);
  }
  
  public String setBankConnectionChangeKey(BankConnectionChangeKey key) {
    return setObject(key, BankConnectionChangeKey.class);
  }

  public String setInterfacesRowKey(IHolder<InterfacesRowKey> holder) {
    return setObject(holder.getValue(), InterfacesRowKey.class);
  }
  
  public String setInterfacesRowKey(InterfacesRowKey key) {
    return setObject(key, InterfacesRowKey.class);
  }
  
  public String setInterfacesLoadKey(IHolder<InterfacesLoadKey> holder) {
    return setObject(holder.getValue(), InterfacesLoadKey.class);
  }
  
  public String setInterfacesLoadKey(InterfacesLoadKey key) {
    return setObject(key, InterfacesLoadKey.class);
  }
  
  public String setUcTemplateLanguageKey(IHolder<UcTemplateLanguageKey> holder) {
    return setObject(holder.getValue(), UcTemplateLanguageKey.class);
  }
  
  /**
   * The direct overload and the IHolder overload must pass the same class. If they differed, one
   * key would get a different bind type depending on how it was passed.
   */
  public String setUcTemplateLanguageKey(UcTemplateLanguageKey key) {
    return setObject(key,UcTemplateLanguageKey.class);
  }
  
  public String setFileImportKey(IHolder<FileImportKey> holder) {
    return setObject(holder.getValue(), FileImportKey.class);
  }
  
  public String setFileImportKey(FileImportKey key) {
    return setObject(key,FileImportKey.class);
  }
  
  public String setFileImportLogKey(IHolder<FileImportLogKey> holder) {
    return setObject(holder.getValue(), FileImportLogKey.class);
  }
  
  public String setFileImportLogKey(FileImportLogKey key) {
    return setObject(key,FileImportLogKey.class);
  }
}
