/*
 * Maps one marketing action row of table BSI_ACTION to a JPA entity interface, with a getter and
 * setter per column and annotations that supply the table, indexes, joins, key generation and
 * inheritance. @MetaEntity ties it to Scout's single-key entity base, the JPA wrapper and the core
 * binds. @MetaJoins lists the related entities reachable from ACTION_NR and from the campaign,
 * user, email account and currency columns. Every key, code (Uid) and flag column is declared
 * non-null, while the text, date and amount columns may be null, so a new action needs all of the
 * former set before it is stored.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.communication.IBsiCommunication;
import com.drasavo.crm.server.core.communication.IBsiUcReaction;
import com.drasavo.crm.server.core.configuration.code.IBsiUcCurrency;
import com.drasavo.crm.server.core.emailimport.IBsiEmailAccount;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IBsiActionRecipient;
import com.drasavo.crm.server.core.marketing.campaign.IBsiCampaign;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.pcase.IBsiCase;
import com.drasavo.crm.server.core.task.IBsiTask;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Seven single-column indexes cover the message channel, promotional item, campaign, status,
 * recurrence, user and output-descriptor columns. Every one-to-many join starts at ACTION_NR, and
 * joinActionLists alone matches it against ITEM_NR instead of ACTION_NR. CASE_USER_NR,
 * ITEM_RESPONSIBLE_USER_NR and USER_NR are each joined twice, to PERSON_NR of the person entity
 * and to USER_NR of the user entity, so one key value reaches both. joinUcCurrency matches the
 * pair CURRENCY_UID and CURRENCY_DATE. With single-table inheritance, subtypes share BSI_ACTION
 * and are told apart by the integer DTYPE column; this base type is stored as 0, so a subtype
 * needs another value.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_ACTION")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = {"MESSAGE_CHANNEL_UID"}, name = "BSI_ACTIONX1"),
    @DatabaseIndex(columnNames = {"PROMOTIONAL_ITEM_UID"}, name = "BSI_ACTIONX2"),
    @DatabaseIndex(columnNames = {"CAMPAIGN_NR"}, name = "BSI_ACTIONX3"),
    @DatabaseIndex(columnNames = {"STATUS_UID"}, name = "BSI_ACTIONX4"),
    @DatabaseIndex(columnNames = {"RECURRENCE_UID"}, name = "BSI_ACTIONX5"),
    @DatabaseIndex(columnNames = {"USER_NR"}, name = "BSI_ACTIONX6"),
    @DatabaseIndex(columnNames = {"OUTPUT_ITEM_KEY_DESCRIPTOR"}, name = "BSI_ACTIONX7")
})
@MetaJoins(oneToMany = { 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiActionLanguage.class, toColumn = "ACTION_NR", property = "joinActionLanguages"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiActionLanguageAttachment.class, toColumn = "ACTION_NR", property = "joinActionLanguageAttachments"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiActionList.class, toColumn = "ITEM_NR", property = "joinActionLists"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiActionRecipient.class, toColumn = "ACTION_NR", property = "joinActionRecipients"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiActionReaction.class, toColumn = "ACTION_NR", property = "joinActionReactions"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiActionSearch.class, toColumn = "ACTION_NR", property = "joinActionSearchs"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiBusiness.class, toColumn = "ACTION_NR", property = "joinBusinesses"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiCase.class, toColumn = "ACTION_NR", property = "joinCases"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiCommunication.class, toColumn = "ACTION_NR", property = "joinCommunications"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiTask.class, toColumn = "ACTION_NR", property = "joinTasks"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiUcReaction.class, toColumn = "ACTION_NR", property = "joinUcReactions"), 
    @MetaOneToMany(fromColumn = "ACTION_NR", toEntity = IBsiActionReactionLanguage.class, toColumn = "ACTION_NR", property = "joinActionReactionLanguages")},
    manyToOne = {
    @MetaManyToOne(fromColumn = "CAMPAIGN_NR", toEntity = IBsiCampaign.class, toColumn = "CAMPAIGN_NR", property = "joinCampaign"),
    @MetaManyToOne(fromColumn = "SENDER_EMAIL_ACCOUNT_NR", toEntity = IBsiEmailAccount.class, toColumn = "EMAIL_ACCOUNT_NR", property = "joinSenderEmailAccount", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CASE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinCasePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CASE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinCaseUser", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "ITEM_RESPONSIBLE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinItemResponsiblePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "ITEM_RESPONSIBLE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinItemResponsibleUser", requiresReverseJoin = false),    
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false),     
    @MetaManyToOne(fromColumn = {"CURRENCY_UID","CURRENCY_DATE"}, toEntity = IBsiUcCurrency.class, toColumn = {"CURRENCY_UID", "CURRENCY_DATE"}, property = "joinUcCurrency", requiresReverseJoin = false)    
})

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")

public interface IBsiAction extends IPersistenceEntity<ActionKey> {

  // The key is filled by the generator class named here, configured with sequence BSI_SEQ,
  // initial_value 1000000000 and increment_size 1. ACTION_NR is the column from which every
  // one-to-many join in @MetaJoins starts.
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ" ),
          @Parameter(name = "initial_value", value = "1000000000" ),
          @Parameter(name = "increment_size", value = "1" )
      }
  )
  @Column(name = "ACTION_NR", nullable = false)
  ActionKey getKey();

  void setKey(ActionKey key);

  // Plain non-null column without JPA's @Version annotation, so JPA itself does not use it for
  // optimistic locking.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Indexed as BSI_ACTIONX6 and resolved through both joinPerson and joinUser.
  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userNr);

  // Serialized binary data in a LOB column; the lazy fetch type is a hint to load it only when
  // read, and 2000000000 is its declared size.
  @Column(name = "DOCUMENT_DESCRIPTOR", length = 2000000000)
  @Lob()
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getDocumentDescriptor();

  void setDocumentDescriptor(byte[] documentDescriptor);

  // When no value is given, the meta default is the master partition code UID in Java and 1 in
  // SQL.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  // Indexed as BSI_ACTIONX3; joinCampaign resolves it to the campaign entity, and it is the only
  // many-to-one join here that does not set requiresReverseJoin = false.
  @Column(name = "CAMPAIGN_NR", nullable = false)
  CampaignKey getCampaignKey();

  void setCampaignKey(CampaignKey campaignNr);

  // The three target group codes each use their own Hibernate Uid type and are all required.
  @Type(type = "Uid_114668")
  @Column(name = "TARGET_GROUP_TYPE_UID", nullable = false)
  Uid getTargetGroupTypeUid();

  void setTargetGroupTypeUid(Uid targetGroupTypeUid);

  @Type(type = "Uid_111864")
  @Column(name = "TARGET_GROUP_COMPAN_TYPE_UID", nullable = false)
  Uid getTargetGroupCompanyTypeUid();

  void setTargetGroupCompanyTypeUid(Uid targetGroupCompanyTypeUid);

  @Type(type = "Uid_71073")
  @Column(name = "TARGET_GROUP_ROLE_UID", nullable = false)
  Uid getTargetGroupRoleUid();

  void setTargetGroupRoleUid(Uid targetGroupRoleUid);

  // The boolean is stored in a one-digit numeric column (precision 1, scale 0); the other is-flags
  // below follow the same pattern.
  @Column(name = "IS_CONTROL_GROUP", precision = 1, scale = 0, nullable = false)
  boolean isControlGroup();

  void setControlGroup(boolean isControlGroup);

  // Converted by the Hibernate type named IDomainKeyDescriptor and indexed as BSI_ACTIONX7.
  @Type(type = "IDomainKeyDescriptor")
  @Column(name = "OUTPUT_ITEM_KEY_DESCRIPTOR", nullable = false)
  IDomainKeyDescriptor getOutputItemKeyDescriptor();

  void setOutputItemKeyDescriptor(IDomainKeyDescriptor outputItemKeyDescriptor);

  // Indexed as BSI_ACTIONX1.
  @Type(type = "Uid_71074")
  @Column(name = "MESSAGE_CHANNEL_UID", nullable = false)
  Uid getMessageChannelUid();

  void setMessageChannelUid(Uid messageChannelUid);

  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  // TemporalType.DATE keeps only the calendar day, so a time of day set on evtStart or evtEnd is
  // not stored; EVT_REVIEW and DATE_VALUE use TIMESTAMP and keep it.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  Date getEvtStart();

  void setEvtStart(Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  @Column(name = "TEXT", length = 250)
  String getText();

  void setText(String text);

  @Column(name = "EVT_REVIEW")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtReview();

  void setEvtReview(Date evtReview);

  // Indexed as BSI_ACTIONX4.
  @Type(type = "Uid_315307")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // Indexed as BSI_ACTIONX5.
  @Type(type = "Uid_119529")
  @Column(name = "RECURRENCE_UID", nullable = false)
  Uid getRecurrenceUid();

  void setRecurrenceUid(Uid recurrenceUid);

  @Type(type = "Uid_71081")
  @Column(name = "INTEREST_UID", nullable = false)
  Uid getInterestUid();

  void setInterestUid(Uid interestUid);

  // Indexed as BSI_ACTIONX2.
  @Type(type = "Uid_315143")
  @Column(name = "PROMOTIONAL_ITEM_UID", nullable = false)
  Uid getPromotionalItemUid();

  void setPromotionalItemUid(Uid promotionalItemUid);

  @Type(type = "Uid_91835")
  @Column(name = "SUBJECT_UID", nullable = false)
  Uid getSubjectUid();

  void setSubjectUid(Uid subjectUid);

  @Type(type = "Uid_88349")
  @Column(name = "ABSOLUTE_RELATIVE_UID", nullable = false)
  Uid getAbsoluteRelativeUid();

  void setAbsoluteRelativeUid(Uid absoluteRelativeUid);

  @Column(name = "DATE_VALUE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getDateValue();

  void setDateValue(Date dateValue);

  // A boxed Long, so null is allowed here, unlike the primitive flags; precision 19 holds any
  // long, whose largest value has 19 digits.
  @Column(name = "DATE_IN_DAY", precision = 19, scale = 0)
  Long getDateInDay();

  void setDateInDay(Long dateInDay);

  // Mapped with the same Hibernate type as ABSOLUTE_RELATIVE_UID, but stored in its own column.
  @Type(type = "Uid_88349")
  @Column(name = "RESPONSIBLE_ABS_RELATIVE_UID", nullable = false)
  Uid getResponsibleAbsoluteRelativeUid();

  void setResponsibleAbsoluteRelativeUid(Uid responsibleAbsoluteRelativeUid);

  // Resolved through both joinItemResponsiblePerson and joinItemResponsibleUser.
  @Column(name = "ITEM_RESPONSIBLE_USER_NR", nullable = false)
  UserKey getItemResponsibleUserKey();

  void setItemResponsibleUserKey(UserKey itemResponsibleUserNr);

  @Column(name = "NET_PRICE")
  BigDecimal getNetPrice();

  void setNetPrice(BigDecimal netPrice);

  // Shares the Hibernate type of CURRENCY_UID but is a separate column, so the two values can
  // differ.
  @Type(type = "Uid_71100")
  @Column(name = "BUSINESS_CURRENCY_UID", nullable = false)
  Uid getBusinessCurrencyUid();

  void setBusinessCurrencyUid(Uid businessCurrencyUid);

  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false)
  Uid getProductUid();

  void setProductUid(Uid productUid);

  @Type(type = "Uid_107813")
  @Column(name = "BUSINESS_TYPE_UID", nullable = false)
  Uid getBusinessTypeUid();

  void setBusinessTypeUid(Uid businessTypeUid);

  @Column(name = "SENDER_EMAIL_ADDRESS", length = 60)
  String getSenderEmailAddress();

  void setSenderEmailAddress(String senderEmailAddress);

  @Column(name = "PRIMARY_PROCESS_ID", length = 60)
  String getPrimaryProcessId();

  void setPrimaryProcessId(String primaryProcessId);

  @Type(type = "Uid_71401")
  @Column(name = "CASE_RESPONSIBLE_UID", nullable = false)
  Uid getCaseResponsibleUid();

  void setCaseResponsibleUid(Uid caseResponsibleUid);

  // Resolved through both joinCasePerson and joinCaseUser.
  @Column(name = "CASE_USER_NR", nullable = false)
  UserKey getCaseUserKey();

  void setCaseUserKey(UserKey caseUserKey);

  // Uses the same Hibernate type as RESPONSIBLE_ADVISOR_UID.
  @Type(type = "Uid_113690")
  @Column(name = "CASE_ADVISOR_UID", nullable = false)
  Uid getCaseAdvisorUid();

  void setCaseAdvisorUid(Uid caseAdvisorUid);

  @Type(type = "Uid_109730")
  @Column(name = "CASE_TEAM_UID", nullable = false)
  Uid getCaseTeamUid();

  void setCaseTeamUid(Uid caseTeamUid);

  @Type(type = "Uid_109485")
  @Column(name = "CASE_TEAM_ROLE_UID", nullable = false)
  Uid getCaseTeamRoleUid();

  void setCaseTeamRoleUid(Uid caseTeamRoleUid);

  @Column(name = "IS_AUTO_EXECUTE", precision = 1, scale = 0, nullable = false)
  boolean isAutoExecute();

  void setAutoExecute(boolean autoExecute);

  // Nullable Long with precision 19, like DATE_IN_DAY.
  @Column(name = "EXECUTION_SIZE", precision = 19, scale = 0)
  Long getExecutionSize();

  void setExecutionSize(Long executionSize);

  // Read-only composite view of CURRENCY_UID and CURRENCY_DATE: insertable and updatable are false
  // and no setter exists, so these columns are written only through setCurrencyUid and
  // setCurrencyDate. The same pair is what joinUcCurrency matches.
  @Columns(
      columns = {
          @Column(name = "CURRENCY_UID", insertable = false, updatable = false),
          @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)
      }
  )
  UcCurrencyKey getUcCurrencyKey();

  // Required, while CURRENCY_DATE may be null, so the composite currency key can carry a null date
  // part.
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  Uid getCurrencyUid();

  void setCurrencyUid(Uid currencyUid);

  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  Date getCurrencyDate();

  void setCurrencyDate(Date currencyDate);

  // BUDGET and the two cost columns are nullable BigDecimal values with no declared precision or
  // scale.
  @Column(name = "BUDGET")
  BigDecimal getBudget();

  void setBudget(BigDecimal budget);

  @Column(name = "COST_FIXED")
  BigDecimal getCostFixed();

  void setCostFixed(BigDecimal costFixed);

  @Column(name = "COST_PARTICIPANT")
  BigDecimal getCostParticipant();

  void setCostParticipant(BigDecimal costParticipant);

  @Column(name = "IS_AUTO_ASSIGNED", precision = 1, scale = 0, nullable = false)
  boolean isAutoAssigned();

  void setAutoAssigned(boolean isAutoAssigned);

  @Type(type = "Uid_113690")
  @Column(name = "RESPONSIBLE_ADVISOR_UID", nullable = false)
  Uid getResponsibleAdvisorUid();

  void setResponsibleAdvisorUid(Uid responsibleAdvisorUid);

  @Column(name = "IS_CONSIDER_OTHER_ADDRESSES", precision = 1, scale = 0, nullable = false)
  boolean isConsiderOtherAddresses();

  void setConsiderOtherAddresses(boolean isConsiderOtherAddresses);

  @Column(name = "IS_IGNORE_COMPANY_ADDRESS", precision = 1, scale = 0, nullable = false)
  boolean isIgnoreCompanyAddress();

  void setIgnoreCompanyAddress(boolean isIgnoreCompanyAddress);

  @Column(name = "IS_RECIPIENT_WITH_ADDRE_ONLY", precision = 1, scale = 0, nullable = false)
  boolean isRecipientWithAddressOnly();

  void setRecipientWithAddressOnly(boolean isRecipientWithAddressOnly);

  // Required; joinSenderEmailAccount resolves it to EMAIL_ACCOUNT_NR of the email account entity
  // without a reverse join.
  @Column(name = "SENDER_EMAIL_ACCOUNT_NR", nullable = false)
  EmailAccountKey getSenderEmailAccountKey();

  void setSenderEmailAccountKey(EmailAccountKey senderEmailAccountNr);

  @Column(name = "SENDER_EMAIL_DISPLAY_NAME", length = 60)
  String getSenderEmailDisplayName();

  void setSenderEmailDisplayName(String senderEmailDisplayName);

}
