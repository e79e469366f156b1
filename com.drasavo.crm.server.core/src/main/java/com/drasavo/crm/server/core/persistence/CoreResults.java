/*
 * Adds typed column accessors on top of a wrapped Hibernate ScrollableResults cursor, so query
 * code can read a domain key from a result column without casting. Each accessor takes a column
 * index and a key class and hands both to the inherited getTypedValue. That method decides which
 * row is read, how the index is counted, and what happens on null or a type mismatch. The class
 * keeps no state of its own; scrolling and the current row belong to the wrapped results passed to
 * the constructor.
 */
package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.business.BusinessChangeKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import com.drasavo.crm.shared.core.business.BusinessStatusKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.business.payment.PaymentChangeKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentStatusKey;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLockKey;
import com.drasavo.crm.shared.core.common.monitoring.JobLogKey;
import com.drasavo.crm.shared.core.common.monitoring.JobNotificationKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.common.sharing.SharingKey;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.communication.CommunicationChangeKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.DistributorKey;
import com.drasavo.crm.shared.core.company.CompanyChangeKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;
import com.drasavo.crm.shared.core.configuration.textsubstitution.GlobalTextSubstitutionKey;
import com.drasavo.crm.shared.core.csvimport.GlobalImportFilterKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.cti.CtiCallKey;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DummyKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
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
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientHistoryKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.PersonChangeKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.relation.RelationKey;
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

import org.hibernate.ScrollableResults;

/**
 * Holds no fields and every method is a one-line delegation, so supporting a new key type means
 * adding one more accessor that passes that key's class object, with nothing else to register.
 */
public class CoreResults extends ScrollableResultsWrapper {

  /**
   * The given Hibernate results go straight to the superclass and are the only source of rows;
   * this class never opens, advances or closes them, so the caller keeps ownership of the scroll
   * and its lifecycle.
   */
  public CoreResults(ScrollableResults realScrollableResults) {
    super(realScrollableResults);
  }

  /**
   * The class literal is the only thing that tells getTypedValue which type to produce, and this
   * method does no checking of its own, so a caller must pick the accessor that matches what the
   * query put in that column.
   */
  public ActionKey getActionKey(int col) {
    return this.getTypedValue(col, ActionKey.class);
  }

  public ActionRecipientHistoryKey getActionRecipientHistoryKey(int col) {
    return this.getTypedValue(col, ActionRecipientHistoryKey.class);
  }

  public ActionRecipientKey getActionRecipientKey(int col) {
    return this.getTypedValue(col, ActionRecipientKey.class);
  }

  public ActionSearchKey getActionSearchKey(int col) {
    return this.getTypedValue(col, ActionSearchKey.class);
  }

  /**
   * Sits among the action accessors although it reads a CityKey from the address package; the
   * members here are not in strict alphabetical order, so search by type rather than by position
   * when looking for an accessor.
   */
  public CityKey getCityKey(int col) {
    return this.getTypedValue(col, CityKey.class);
  }

  public AttributeMappingKey getAttributeMappingKey(int col) {
    return this.getTypedValue(col, AttributeMappingKey.class);
  }

  public AttributeValueKey getAttributeValueKey(int col) {
    return this.getTypedValue(col, AttributeValueKey.class);
  }

  public BookmarkKey getBookmarkKey(int col) {
    return this.getTypedValue(col, BookmarkKey.class);
  }

  public BusinessChangeKey getBusinessChangeKey(int col) {
    return this.getTypedValue(col, BusinessChangeKey.class);
  }

  public BusinessKey getBusinessKey(int col) {
    return this.getTypedValue(col, BusinessKey.class);
  }

  public BusinessPhaseGroupKey getBusinessPhaseGroupKey(int col) {
    return this.getTypedValue(col, BusinessPhaseGroupKey.class);
  }

  public BusinessStatusKey getBusinessStatusKey(int col) {
    return this.getTypedValue(col, BusinessStatusKey.class);
  }

  public CampaignKey getCampaignKey(int col) {
    return this.getTypedValue(col, CampaignKey.class);
  }

  public CapturePlanRedFlagKey getCapturePlanRedFlagKey(int col) {
    return this.getTypedValue(col, CapturePlanRedFlagKey.class);
  }

  public CaseFrameKey getCaseFrameKey(int col) {
    return this.getTypedValue(col, CaseFrameKey.class);
  }

  public CaseFrameStepKey getCaseFrameStepKey(int col) {
    return this.getTypedValue(col, CaseFrameStepKey.class);
  }

  /**
   * CaseKey and CaseStepKey come from the process case package, while CaseFrameKey and
   * CaseFrameStepKey just above come from processframe; the names are alike but the types differ,
   * so a frame accessor cannot stand in for a case accessor.
   */
  public CaseKey getCaseKey(int col) {
    return this.getTypedValue(col, CaseKey.class);
  }

  public CaseStepKey getCaseStepKey(int col) {
    return this.getTypedValue(col, CaseStepKey.class);
  }

  public CategoryKey getCategoryKey(int col) {
    return this.getTypedValue(col, CategoryKey.class);
  }

  public ChildKey getChildKey(int col) {
    return this.getTypedValue(col, ChildKey.class);
  }

  public CommunicationChangeKey getCommunicationChangeKey(int col) {
    return this.getTypedValue(col, CommunicationChangeKey.class);
  }

  public CommunicationKey getCommunicationKey(int col) {
    return this.getTypedValue(col, CommunicationKey.class);
  }

  public CompanyChangeKey getCompanyChangeKey(int col) {
    return this.getTypedValue(col, CompanyChangeKey.class);
  }

  public CompanyKey getCompanyKey(int col) {
    return this.getTypedValue(col, CompanyKey.class);
  }

  public CourseKey getCourseKey(int col) {
    return this.getTypedValue(col, CourseKey.class);
  }

  public CourseQuestionKey getCourseQuestionKey(int col) {
    return this.getTypedValue(col, CourseQuestionKey.class);
  }

  public CtiCallKey getCtiCallKey(int col) {
    return this.getTypedValue(col, CtiCallKey.class);
  }

  public DeliveryKey getDeliveryKey(int col) {
    return this.getTypedValue(col, DeliveryKey.class);
  }

  public DistributorKey getDistributorKey(int col) {
    return this.getTypedValue(col, DistributorKey.class);
  }

  public DocumentKey getDocumentKey(int col) {
    return this.getTypedValue(col, DocumentKey.class);
  }

  /**
   * Unlike most accessors, this one requests an interface, IDomainKeyDescriptor, rather than a
   * concrete key class, and the method name drops the type's leading I.
   */
  public IDomainKeyDescriptor getDomainKeyDescriptor(int col) {
    return this.getTypedValue(col, IDomainKeyDescriptor.class);
  }

  public DummyKey getDummyKey(int col) {
    return this.getTypedValue(col, DummyKey.class);
  }

  /**
   * Also typed by an interface; the word Dynamic in the name has no counterpart in the code, which
   * requests the plain IDomainRootKey class token.
   */
  public IDomainRootKey getDynamicDomainRootKey(int col) {
    return this.getTypedValue(col, IDomainRootKey.class);
  }

  public EmailAccountKey getEmailAccountKey(int col) {
    return this.getTypedValue(col, EmailAccountKey.class);
  }

  /**
   * The name says attachment key, but the class requested is EmailMessageAttachmentKey, so callers
   * get the message-attachment key type.
   */
  public EmailMessageAttachmentKey getEmailAttachmentKey(int col) {
    return this.getTypedValue(col, EmailMessageAttachmentKey.class);
  }

  public EmailMessageKey getEmailMessageKey(int col) {
    return this.getTypedValue(col, EmailMessageKey.class);
  }

  public EmailMessageLogKey getEmailMessageLogKey(int col) {
    return this.getTypedValue(col, EmailMessageLogKey.class);
  }

  public EmailSmtpKey getEmailSmtpKey(int col) {
    return this.getTypedValue(col, EmailSmtpKey.class);
  }

  public EmployeeHistoryKey getEmployeeHistoryKey(int col) {
    return this.getTypedValue(col, EmployeeHistoryKey.class);
  }

  public EmployeeKey getEmployeeKey(int col) {
    return this.getTypedValue(col, EmployeeKey.class);
  }

  public ItemSummaryKey getItemSummaryKey(int col) {
    return this.getTypedValue(col, ItemSummaryKey.class);
  }

  public FolderKey getFolderKey(int col) {
    return this.getTypedValue(col, FolderKey.class);
  }

  public ParameterKey getParameterKey(int col) {
    return this.getTypedValue(col, ParameterKey.class);
  }

  public ImportDataKey getImportDataKey(int col) {
    return this.getTypedValue(col, ImportDataKey.class);
  }

  /**
   * Returns a GlobalImportFilterKey; the method name leaves out the type's Global prefix.
   */
  public GlobalImportFilterKey getImportFilterKey(int col) {
    return this.getTypedValue(col, GlobalImportFilterKey.class);
  }

  /**
   * Despite the short name, the type requested is ImportMetaKey, not ImportDataKey, which has its
   * own accessor just above; picking the wrong one asks getTypedValue for the other class.
   */
  public ImportMetaKey getImportKey(int col) {
    return this.getTypedValue(col, ImportMetaKey.class);
  }

  /**
   * The five job accessors that start here all read key types from the monitoring package, and
   * each one uses a distinct class, so a job run column must be read with getJobRunKey rather than
   * getJobKey.
   */
  public JobKey getJobKey(int col) {
    return this.getTypedValue(col, JobKey.class);
  }

  public JobLockKey getJobLockKey(int col) {
    return this.getTypedValue(col, JobLockKey.class);
  }

  public JobRunKey getJobRunKey(int col) {
    return this.getTypedValue(col, JobRunKey.class);
  }

  public JobNotificationKey getJobNotificationKey(int col) {
    return this.getTypedValue(col, JobNotificationKey.class);
  }

  public JobLogKey getJobLogKey(int col) {
    return this.getTypedValue(col, JobLogKey.class);
  }

  public KnowledgeKey getKnowledgeKey(int col) {
    return this.getTypedValue(col, KnowledgeKey.class);
  }

  public KnowledgeLanguageKey getKnowledgeLanguageKey(int col) {
    return this.getTypedValue(col, KnowledgeLanguageKey.class);
  }

  public PaymentChangeKey getPaymentChangeKey(int col) {
    return this.getTypedValue(col, PaymentChangeKey.class);
  }

  public PaymentKey getPaymentKey(int col) {
    return this.getTypedValue(col, PaymentKey.class);
  }

  public PersonChangeKey getPersonChangeKey(int col) {
    return this.getTypedValue(col, PersonChangeKey.class);
  }

  public PersonKey getPersonKey(int col) {
    return this.getTypedValue(col, PersonKey.class);
  }

  public PortfolioKey getPortfolioKey(int col) {
    return this.getTypedValue(col, PortfolioKey.class);
  }

  public ProjectActivityKey getProjectActivityKey(int col) {
    return this.getTypedValue(col, ProjectActivityKey.class);
  }

  public RelationKey getRelationKey(int col) {
    return this.getTypedValue(col, RelationKey.class);
  }

  public ResourceKey getResourceKey(int col) {
    return this.getTypedValue(col, ResourceKey.class);
  }

  public SeriesPatternKey getSeriesPatternKey(int col) {
    return this.getTypedValue(col, SeriesPatternKey.class);
  }

  public ServiceLineKey getServiceLineKey(int col) {
    return this.getTypedValue(col, ServiceLineKey.class);
  }

  public SharingKey getSharingKey(int col) {
    return this.getTypedValue(col, SharingKey.class);
  }

  public TargetPlanKey getTargetPlanKey(int col) {
    return this.getTypedValue(col, TargetPlanKey.class);
  }

  public TargetPlanRedFlagKey getTargetPlanRedFlagKey(int col) {
    return this.getTypedValue(col, TargetPlanRedFlagKey.class);
  }

  public TaskChangeKey getTaskChangeKey(int col) {
    return this.getTypedValue(col, TaskChangeKey.class);
  }

  public TaskKey getTaskKey(int col) {
    return this.getTypedValue(col, TaskKey.class);
  }

  public TestcaseKey getTestcaseKey(int col) {
    return this.getTypedValue(col, TestcaseKey.class);
  }

  public TestcycleKey getTestcycleKey(int col) {
    return this.getTypedValue(col, TestcycleKey.class);
  }

  /**
   * Reads a GlobalTextSubstitutionKey, another case where the method name omits the type's Global
   * prefix.
   */
  public GlobalTextSubstitutionKey getTextSubstitutionKey(int col) {
    return this.getTypedValue(col, GlobalTextSubstitutionKey.class);
  }

  public TickerKey getTickerKey(int col) {
    return this.getTypedValue(col, TickerKey.class);
  }

  public TickerUserKey getTickerUserKey(int col) {
    return this.getTypedValue(col, TickerUserKey.class);
  }

  public TicketHistoryKey getTicketHistoryKey(int col) {
    return this.getTypedValue(col, TicketHistoryKey.class);
  }

  public TicketKey getTicketKey(int col) {
    return this.getTypedValue(col, TicketKey.class);
  }

  /**
   * The method is named for a Twitter job, yet the class passed is TwitterSearchKey; no
   * job-specific Twitter type is involved.
   */
  public TwitterSearchKey getTwitterJobKey(int col) {
    return this.getTypedValue(col, TwitterSearchKey.class);
  }

  /**
   * Uid comes from the configuration code package rather than being one of the key types, yet it
   * is read through the same typed-column path with its own class token.
   */
  public Uid getUid(int col) {
    return this.getTypedValue(col, Uid.class);
  }

  public UserKey getUserKey(int col) {
    return this.getTypedValue(col, UserKey.class);
  }

  /**
   * Placed at the end, apart from getPaymentKey and getPaymentChangeKey further up, although it
   * reads from the same payment package.
   */
  public PaymentStatusKey getPaymentStatusKey(int col) {
    return this.getTypedValue(col, PaymentStatusKey.class);
  }
}
