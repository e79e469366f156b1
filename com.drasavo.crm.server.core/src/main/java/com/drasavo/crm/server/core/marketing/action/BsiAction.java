/*
 * Maps one row of table BSI_ACTION to a persistent entity through annotated getter and setter
 * pairs, each reading or writing a named slot through the inherited getPropertyImpl and
 * setPropertyImpl calls rather than through declared fields. Because the @Id sits on a getter, JPA
 * uses property access: the provider reads the mapped getters when it writes a row and calls the
 * mapped setters when it loads one. Scalar columns hold codes, keys, flags, amounts and dates.
 * Private join accessors that return null only describe associations to Hibernate, while public
 * @Transient accessors fetch related entities on demand by key through JPA.get. Subclasses share
 * the same table and are told apart by the integer DTYPE column, where plain actions carry 0.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiUcReaction;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.task.BsiTask;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Persistent marketing action stored in table BSI_ACTION.
 */
@Entity
@Table(name = "BSI_ACTION")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_ACTIONX1", columnNames = {
        "MESSAGE_CHANNEL_UID"
    }),
    @DatabaseIndex(name = "BSI_ACTIONX2", columnNames = {
        "PROMOTIONAL_ITEM_UID"
    }),
    @DatabaseIndex(name = "BSI_ACTIONX3", columnNames = {
        "CAMPAIGN_NR"
    }),
    @DatabaseIndex(name = "BSI_ACTIONX4", columnNames = {
        "STATUS_UID"
    }),
    @DatabaseIndex(name = "BSI_ACTIONX5", columnNames = {
        "RECURRENCE_UID"
    }),
    @DatabaseIndex(name = "BSI_ACTIONX6", columnNames = {
        "USER_NR"
    }),
    @DatabaseIndex(name = "BSI_ACTIONX7", columnNames = {
        "OUTPUT_ITEM_KEY_DESCRIPTOR"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
public class BsiAction extends AbstractPersistenceEntityWithSingleKey<ActionKey> implements IBsiAction {

  // Fixed serialization version; changing it makes instances serialized under the old value
  // unreadable by Java serialization.
  private static final long serialVersionUID = 1L;

  // Every instance built through this constructor, subclasses included, starts in the master
  // partition, so the non-null PARTITION_UID column has a value even if the caller never sets one.
  // When a row is loaded, the provider then overwrites it through setPartitionUid.
  public BsiAction() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // Primary key in ACTION_NR, assigned on persist by the generator named DomainKeySequence. It is
  // implemented by DomainKeySequenceGenerator and is passed sequence BSI_SEQ, initial value
  // 1000000000 and increment size 1. As configured, a new sequence starts at 1000000000 and rises
  // by 1 per key. How the drawn number becomes an ActionKey is left to that generator.
  @Override
  @Id
  @Column(name = "ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ActionKey getKey() {
    return (ActionKey) getPropertyImpl("key");
  }

  // Under property access the provider calls this both when loading a row and when storing the
  // generated key after persist.
  @Override
  public void setKey(ActionKey key) {
    setPropertyImpl("key", key);
  }

  // Non-null code column; the Hibernate type named in @Type converts between the column value and
  // Uid. RESPONSIBLE_ABS_RELATIVE_UID uses the same type.
  @Override
  @Type(type = "Uid_88349")
  @Column(name = "ABSOLUTE_RELATIVE_UID", nullable = false)
  public Uid getAbsoluteRelativeUid() {
    return (Uid) getPropertyImpl("absoluteRelativeUid");
  }

  @Override
  public void setAbsoluteRelativeUid(Uid absoluteRelativeUid) {
    setPropertyImpl("absoluteRelativeUid", absoluteRelativeUid);
  }

  // A flag never set on this instance reads as false instead of failing on unboxing null. Since
  // the provider reads this getter on insert, such a flag is written as false into the non-null
  // one-digit column.
  @Override
  @Column(name = "IS_AUTO_ASSIGNED", nullable = false, precision = 1, scale = 0)
  public boolean isAutoAssigned() {
    Boolean value = (Boolean) getPropertyImpl("autoAssigned");
    return value != null ? value.booleanValue() : false;
  }

  // The primitive argument is boxed on storage, so once any setter of this kind has run, the flag
  // can no longer read back as null.
  @Override
  public void setAutoAssigned(boolean autoAssigned) {
    setPropertyImpl("autoAssigned", autoAssigned);
  }

  // Same null-to-false default as isAutoAssigned, which keeps the non-null column filled for new
  // instances.
  @Override
  @Column(name = "IS_AUTO_EXECUTE", nullable = false, precision = 1, scale = 0)
  public boolean isAutoExecute() {
    Boolean value = (Boolean) getPropertyImpl("autoExecute");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setAutoExecute(boolean autoExecute) {
    setPropertyImpl("autoExecute", autoExecute);
  }

  // Nullable amount. Unlike the flags, a missing value comes back as null, so arithmetic on it
  // needs a null check first.
  @Override
  @Column(name = "BUDGET")
  public BigDecimal getBudget() {
    return (BigDecimal) getPropertyImpl("budget");
  }

  @Override
  public void setBudget(BigDecimal budget) {
    setPropertyImpl("budget", budget);
  }

  // Uses the same Hibernate type as CURRENCY_UID but is a separate column, and it plays no part in
  // getUcCurrencyKey.
  @Override
  @Type(type = "Uid_71100")
  @Column(name = "BUSINESS_CURRENCY_UID", nullable = false)
  public Uid getBusinessCurrencyUid() {
    return (Uid) getPropertyImpl("businessCurrencyUid");
  }

  @Override
  public void setBusinessCurrencyUid(Uid businessCurrencyUid) {
    setPropertyImpl("businessCurrencyUid", businessCurrencyUid);
  }

  @Override
  @Type(type = "Uid_107813")
  @Column(name = "BUSINESS_TYPE_UID", nullable = false)
  public Uid getBusinessTypeUid() {
    return (Uid) getPropertyImpl("businessTypeUid");
  }

  @Override
  public void setBusinessTypeUid(Uid businessTypeUid) {
    setPropertyImpl("businessTypeUid", businessTypeUid);
  }

  // Raw campaign number in the indexed CAMPAIGN_NR column. This is the only writable mapping of
  // that column; getJoinCampaign maps it again read-only, and getBsiCampaign resolves it to an
  // entity.
  @Override
  @Column(name = "CAMPAIGN_NR", nullable = false)
  public CampaignKey getCampaignKey() {
    return (CampaignKey) getPropertyImpl("campaignKey");
  }

  @Override
  public void setCampaignKey(CampaignKey campaignKey) {
    setPropertyImpl("campaignKey", campaignKey);
  }

  // Shares its Hibernate type with RESPONSIBLE_ADVISOR_UID, so both columns accept values of one
  // code set.
  @Override
  @Type(type = "Uid_113690")
  @Column(name = "CASE_ADVISOR_UID", nullable = false)
  public Uid getCaseAdvisorUid() {
    return (Uid) getPropertyImpl("caseAdvisorUid");
  }

  @Override
  public void setCaseAdvisorUid(Uid caseAdvisorUid) {
    setPropertyImpl("caseAdvisorUid", caseAdvisorUid);
  }

  // The CASE_ columns that follow are plain non-null codes with no joins or lookups declared in
  // this class.
  @Override
  @Type(type = "Uid_71401")
  @Column(name = "CASE_RESPONSIBLE_UID", nullable = false)
  public Uid getCaseResponsibleUid() {
    return (Uid) getPropertyImpl("caseResponsibleUid");
  }

  @Override
  public void setCaseResponsibleUid(Uid caseResponsibleUid) {
    setPropertyImpl("caseResponsibleUid", caseResponsibleUid);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "CASE_TEAM_ROLE_UID", nullable = false)
  public Uid getCaseTeamRoleUid() {
    return (Uid) getPropertyImpl("caseTeamRoleUid");
  }

  @Override
  public void setCaseTeamRoleUid(Uid caseTeamRoleUid) {
    setPropertyImpl("caseTeamRoleUid", caseTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "CASE_TEAM_UID", nullable = false)
  public Uid getCaseTeamUid() {
    return (Uid) getPropertyImpl("caseTeamUid");
  }

  @Override
  public void setCaseTeamUid(Uid caseTeamUid) {
    setPropertyImpl("caseTeamUid", caseTeamUid);
  }

  // Feeds two lookups: getBsiCaseUser uses the key as it is, and getBsiCasePerson converts it with
  // toPersonKey first. The join mappings further down likewise point this one column at both
  // USER_NR and PERSON_NR.
  @Override
  @Column(name = "CASE_USER_NR", nullable = false)
  public UserKey getCaseUserKey() {
    return (UserKey) getPropertyImpl("caseUserKey");
  }

  @Override
  public void setCaseUserKey(UserKey caseUserKey) {
    setPropertyImpl("caseUserKey", caseUserKey);
  }

  // Same null-to-false default as the other IS_ flags.
  @Override
  @Column(name = "IS_CONSIDER_OTHER_ADDRESSES", nullable = false, precision = 1, scale = 0)
  public boolean isConsiderOtherAddresses() {
    Boolean value = (Boolean) getPropertyImpl("considerOtherAddresses");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setConsiderOtherAddresses(boolean considerOtherAddresses) {
    setPropertyImpl("considerOtherAddresses", considerOtherAddresses);
  }

  // Same null-to-false default as the other IS_ flags.
  @Override
  @Column(name = "IS_CONTROL_GROUP", nullable = false, precision = 1, scale = 0)
  public boolean isControlGroup() {
    Boolean value = (Boolean) getPropertyImpl("controlGroup");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setControlGroup(boolean controlGroup) {
    setPropertyImpl("controlGroup", controlGroup);
  }

  // Nullable amount; like getCostParticipant and getNetPrice, it returns null when unset.
  @Override
  @Column(name = "COST_FIXED")
  public BigDecimal getCostFixed() {
    return (BigDecimal) getPropertyImpl("costFixed");
  }

  @Override
  public void setCostFixed(BigDecimal costFixed) {
    setPropertyImpl("costFixed", costFixed);
  }

  @Override
  @Column(name = "COST_PARTICIPANT")
  public BigDecimal getCostParticipant() {
    return (BigDecimal) getPropertyImpl("costParticipant");
  }

  @Override
  public void setCostParticipant(BigDecimal costParticipant) {
    setPropertyImpl("costParticipant", costParticipant);
  }

  // Stored as TemporalType.DATE, so only the calendar date reaches the column and any time of day
  // is not kept. Together with getCurrencyUid it forms the key computed by getUcCurrencyKey, so
  // changing either changes which currency row getBsiUcCurrency resolves.
  @Override
  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  public Date getCurrencyDate() {
    return (Date) getPropertyImpl("currencyDate");
  }

  @Override
  public void setCurrencyDate(Date currencyDate) {
    setPropertyImpl("currencyDate", currencyDate);
  }

  // Written here and also mapped read-only inside getUcCurrencyKey and getJoinUcCurrency; this
  // getter is the only writable mapping of CURRENCY_UID.
  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid() {
    return (Uid) getPropertyImpl("currencyUid");
  }

  @Override
  public void setCurrencyUid(Uid currencyUid) {
    setPropertyImpl("currencyUid", currencyUid);
  }

  // Nullable Long in a 19-digit integer column. That width holds every long value, since
  // Long.MAX_VALUE, 9223372036854775807, has 19 digits.
  @Override
  @Column(name = "DATE_IN_DAY", precision = 19, scale = 0)
  public Long getDateInDay() {
    return (Long) getPropertyImpl("dateInDay");
  }

  @Override
  public void setDateInDay(Long dateInDay) {
    setPropertyImpl("dateInDay", dateInDay);
  }

  // Mapped as TIMESTAMP, so unlike CURRENCY_DATE, EVT_START and EVT_END, the time of day is kept.
  @Override
  @Column(name = "DATE_VALUE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getDateValue() {
    return (Date) getPropertyImpl("dateValue");
  }

  @Override
  public void setDateValue(Date dateValue) {
    setPropertyImpl("dateValue", dateValue);
  }

  // The column is declared 60 characters wide; nothing in this class shortens or checks longer
  // values before they reach the database.
  @Override
  @Column(name = "DISPLAY_NAME", length = 60)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  // Binary payload in a large-object column, marked by @ColumnContent as serialized data. The LAZY
  // hint asks the provider to load the bytes only on first read, but a provider may still load
  // basic properties eagerly.
  @Override
  @Column(name = "DOCUMENT_DESCRIPTOR", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getDocumentDescriptor() {
    return (byte[]) getPropertyImpl("documentDescriptor");
  }

  @Override
  public void setDocumentDescriptor(byte[] documentDescriptor) {
    setPropertyImpl("documentDescriptor", documentDescriptor);
  }

  // DATE column, so only the day is stored; EVT_START is mapped the same way, while EVT_REVIEW
  // keeps a full timestamp.
  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  // TIMESTAMP column, so unlike the start and end dates it keeps the time of day.
  @Override
  @Column(name = "EVT_REVIEW")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtReview() {
    return (Date) getPropertyImpl("evtReview");
  }

  @Override
  public void setEvtReview(Date evtReview) {
    setPropertyImpl("evtReview", evtReview);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  // Nullable Long in a 19-digit column, wide enough for any long value.
  @Override
  @Column(name = "EXECUTION_SIZE", precision = 19, scale = 0)
  public Long getExecutionSize() {
    return (Long) getPropertyImpl("executionSize");
  }

  @Override
  public void setExecutionSize(Long executionSize) {
    setPropertyImpl("executionSize", executionSize);
  }

  // Same null-to-false default as the other IS_ flags.
  @Override
  @Column(name = "IS_IGNORE_COMPANY_ADDRESS", nullable = false, precision = 1, scale = 0)
  public boolean isIgnoreCompanyAddress() {
    Boolean value = (Boolean) getPropertyImpl("ignoreCompanyAddress");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setIgnoreCompanyAddress(boolean ignoreCompanyAddress) {
    setPropertyImpl("ignoreCompanyAddress", ignoreCompanyAddress);
  }

  @Override
  @Type(type = "Uid_71081")
  @Column(name = "INTEREST_UID", nullable = false)
  public Uid getInterestUid() {
    return (Uid) getPropertyImpl("interestUid");
  }

  @Override
  public void setInterestUid(Uid interestUid) {
    setPropertyImpl("interestUid", interestUid);
  }

  // Resolved two ways: as a user by getBsiItemResponsibleUser and, after toPersonKey, as a person
  // by getBsiItemResponsiblePerson.
  @Override
  @Column(name = "ITEM_RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getItemResponsibleUserKey() {
    return (UserKey) getPropertyImpl("itemResponsibleUserKey");
  }

  @Override
  public void setItemResponsibleUserKey(UserKey itemResponsibleUserKey) {
    setPropertyImpl("itemResponsibleUserKey", itemResponsibleUserKey);
  }

  // Indexed by BSI_ACTIONX1, so filtering actions by channel can use that index.
  @Override
  @Type(type = "Uid_71074")
  @Column(name = "MESSAGE_CHANNEL_UID", nullable = false)
  public Uid getMessageChannelUid() {
    return (Uid) getPropertyImpl("messageChannelUid");
  }

  @Override
  public void setMessageChannelUid(Uid messageChannelUid) {
    setPropertyImpl("messageChannelUid", messageChannelUid);
  }

  @Override
  @Column(name = "NET_PRICE")
  public BigDecimal getNetPrice() {
    return (BigDecimal) getPropertyImpl("netPrice");
  }

  @Override
  public void setNetPrice(BigDecimal netPrice) {
    setPropertyImpl("netPrice", netPrice);
  }

  // Converted by the Hibernate type registered as IDomainKeyDescriptor into the non-null column
  // indexed by BSI_ACTIONX7, so actions can be searched by their output item descriptor.
  @Override
  @Type(type = "IDomainKeyDescriptor")
  @Column(name = "OUTPUT_ITEM_KEY_DESCRIPTOR", nullable = false)
  public IDomainKeyDescriptor getOutputItemKeyDescriptor() {
    return (IDomainKeyDescriptor) getPropertyImpl("outputItemKeyDescriptor");
  }

  @Override
  public void setOutputItemKeyDescriptor(IDomainKeyDescriptor outputItemKeyDescriptor) {
    setPropertyImpl("outputItemKeyDescriptor", outputItemKeyDescriptor);
  }

  // The annotation pairs the Java default, which is the same constant the constructor assigns,
  // with SQL default 1 for this non-null column.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  // 60-character column, the same width as the display name and sender fields.
  @Override
  @Column(name = "PRIMARY_PROCESS_ID", length = 60)
  public String getPrimaryProcessId() {
    return (String) getPropertyImpl("primaryProcessId");
  }

  @Override
  public void setPrimaryProcessId(String primaryProcessId) {
    setPropertyImpl("primaryProcessId", primaryProcessId);
  }

  @Override
  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false)
  public Uid getProductUid() {
    return (Uid) getPropertyImpl("productUid");
  }

  @Override
  public void setProductUid(Uid productUid) {
    setPropertyImpl("productUid", productUid);
  }

  // Indexed by BSI_ACTIONX2.
  @Override
  @Type(type = "Uid_315143")
  @Column(name = "PROMOTIONAL_ITEM_UID", nullable = false)
  public Uid getPromotionalItemUid() {
    return (Uid) getPropertyImpl("promotionalItemUid");
  }

  @Override
  public void setPromotionalItemUid(Uid promotionalItemUid) {
    setPropertyImpl("promotionalItemUid", promotionalItemUid);
  }

  // SQL must use the column name exactly as written, which differs from the property name; same
  // null-to-false default as the other flags.
  @Override
  @Column(name = "IS_RECIPIENT_WITH_ADDRE_ONLY", nullable = false, precision = 1, scale = 0)
  public boolean isRecipientWithAddressOnly() {
    Boolean value = (Boolean) getPropertyImpl("recipientWithAddressOnly");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setRecipientWithAddressOnly(boolean recipientWithAddressOnly) {
    setPropertyImpl("recipientWithAddressOnly", recipientWithAddressOnly);
  }

  // Indexed by BSI_ACTIONX5.
  @Override
  @Type(type = "Uid_119529")
  @Column(name = "RECURRENCE_UID", nullable = false)
  public Uid getRecurrenceUid() {
    return (Uid) getPropertyImpl("recurrenceUid");
  }

  @Override
  public void setRecurrenceUid(Uid recurrenceUid) {
    setPropertyImpl("recurrenceUid", recurrenceUid);
  }

  // Uses the same Hibernate type as ABSOLUTE_RELATIVE_UID, so both columns draw from one code set.
  @Override
  @Type(type = "Uid_88349")
  @Column(name = "RESPONSIBLE_ABS_RELATIVE_UID", nullable = false)
  public Uid getResponsibleAbsoluteRelativeUid() {
    return (Uid) getPropertyImpl("responsibleAbsoluteRelativeUid");
  }

  @Override
  public void setResponsibleAbsoluteRelativeUid(Uid responsibleAbsoluteRelativeUid) {
    setPropertyImpl("responsibleAbsoluteRelativeUid", responsibleAbsoluteRelativeUid);
  }

  @Override
  @Type(type = "Uid_113690")
  @Column(name = "RESPONSIBLE_ADVISOR_UID", nullable = false)
  public Uid getResponsibleAdvisorUid() {
    return (Uid) getPropertyImpl("responsibleAdvisorUid");
  }

  @Override
  public void setResponsibleAdvisorUid(Uid responsibleAdvisorUid) {
    setPropertyImpl("responsibleAdvisorUid", responsibleAdvisorUid);
  }

  // Resolved to an account by getBsiSenderEmailAccount. It is stored independently of the sender
  // address and display name below, and nothing in this class keeps them in step.
  @Override
  @Column(name = "SENDER_EMAIL_ACCOUNT_NR", nullable = false)
  public EmailAccountKey getSenderEmailAccountKey() {
    return (EmailAccountKey) getPropertyImpl("senderEmailAccountKey");
  }

  @Override
  public void setSenderEmailAccountKey(EmailAccountKey senderEmailAccountKey) {
    setPropertyImpl("senderEmailAccountKey", senderEmailAccountKey);
  }

  // 60-character column, separate from the account key above.
  @Override
  @Column(name = "SENDER_EMAIL_ADDRESS", length = 60)
  public String getSenderEmailAddress() {
    return (String) getPropertyImpl("senderEmailAddress");
  }

  @Override
  public void setSenderEmailAddress(String senderEmailAddress) {
    setPropertyImpl("senderEmailAddress", senderEmailAddress);
  }

  @Override
  @Column(name = "SENDER_EMAIL_DISPLAY_NAME", length = 60)
  public String getSenderEmailDisplayName() {
    return (String) getPropertyImpl("senderEmailDisplayName");
  }

  @Override
  public void setSenderEmailDisplayName(String senderEmailDisplayName) {
    setPropertyImpl("senderEmailDisplayName", senderEmailDisplayName);
  }

  // Indexed by BSI_ACTIONX4.
  @Override
  @Type(type = "Uid_315307")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Override
  @Type(type = "Uid_91835")
  @Column(name = "SUBJECT_UID", nullable = false)
  public Uid getSubjectUid() {
    return (Uid) getPropertyImpl("subjectUid");
  }

  @Override
  public void setSubjectUid(Uid subjectUid) {
    setPropertyImpl("subjectUid", subjectUid);
  }

  // The column name is written differently from the property name, so SQL has to use it as it
  // stands.
  @Override
  @Type(type = "Uid_111864")
  @Column(name = "TARGET_GROUP_COMPAN_TYPE_UID", nullable = false)
  public Uid getTargetGroupCompanyTypeUid() {
    return (Uid) getPropertyImpl("targetGroupCompanyTypeUid");
  }

  @Override
  public void setTargetGroupCompanyTypeUid(Uid targetGroupCompanyTypeUid) {
    setPropertyImpl("targetGroupCompanyTypeUid", targetGroupCompanyTypeUid);
  }

  @Override
  @Type(type = "Uid_71073")
  @Column(name = "TARGET_GROUP_ROLE_UID", nullable = false)
  public Uid getTargetGroupRoleUid() {
    return (Uid) getPropertyImpl("targetGroupRoleUid");
  }

  @Override
  public void setTargetGroupRoleUid(Uid targetGroupRoleUid) {
    setPropertyImpl("targetGroupRoleUid", targetGroupRoleUid);
  }

  @Override
  @Type(type = "Uid_114668")
  @Column(name = "TARGET_GROUP_TYPE_UID", nullable = false)
  public Uid getTargetGroupTypeUid() {
    return (Uid) getPropertyImpl("targetGroupTypeUid");
  }

  @Override
  public void setTargetGroupTypeUid(Uid targetGroupTypeUid) {
    setPropertyImpl("targetGroupTypeUid", targetGroupTypeUid);
  }

  // Declared 250 characters wide, the widest plain text column in this class.
  @Override
  @Column(name = "TEXT", length = 250)
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  // Indexed by BSI_ACTIONX6. getBsiUser uses the key as it is, and getBsiPerson converts it with
  // toPersonKey.
  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  // Carries no @Version annotation here, so nothing in this class increments or checks it. An
  // unset value reads as 0 and, under property access, is written as 0 into the non-null column.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Composite key rebuilt on each call from getCurrencyUid and getCurrencyDate rather than stored.
  // Its two columns are mapped again here read-only, because each is already written by its own
  // property. For example, after setCurrencyDate changes the date, the next call passes the new
  // date to createEx right away.
  @Columns(columns = {
      @Column(name = "CURRENCY_UID", insertable = false, updatable = false),
      @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)
  })
  @Override
  public UcCurrencyKey getUcCurrencyKey() {
    return UcCurrencyKey.createEx(getCurrencyUid(), getCurrencyDate());
  }

  // Discards its argument. The provider calls it when loading a row, and dropping the value keeps
  // the key derived only from the two underlying properties.
  @SuppressWarnings("unused")
  private void setUcCurrencyKey(UcCurrencyKey key) {
  }

  // The private join accessors from here down return null, and their setters drop their input, so
  // they never hold related objects. They only declare an association that queries can join along.
  // Each is read-only and so writes no column, and @ForeignKey(name = "none") keeps Hibernate from
  // generating a constraint for it. This one matches attachment rows by ACTION_NR.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiActionLanguageAttachment> getJoinActionLanguageAttachments() {
    return null;
  }

  // Receives whatever collection the provider builds for the association on load and drops it.
  @SuppressWarnings("unused")
  private void setJoinActionLanguageAttachments(List<BsiActionLanguageAttachment> value) {
  }

  // Language rows linked by ACTION_NR, with the same declaration-only pattern.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiActionLanguage> getJoinActionLanguages() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinActionLanguages(List<BsiActionLanguage> value) {
  }

  // Unlike the other collections, the child rows point back through their ITEM_NR column, which is
  // matched against this action's ACTION_NR.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiActionList> getJoinActionLists() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinActionLists(List<BsiActionList> value) {
  }

  // Reaction language rows joined on ACTION_NR; no data is ever held here.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiActionReactionLanguage> getJoinActionReactionLanguages() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinActionReactionLanguages(List<BsiActionReactionLanguage> value) {
  }

  // Reaction rows joined on ACTION_NR, read-only and without a generated constraint.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiActionReaction> getJoinActionReactions() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinActionReactions(List<BsiActionReaction> value) {
  }

  // Recipient rows from the review status package, joined on ACTION_NR.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiActionRecipient> getJoinActionRecipients() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinActionRecipients(List<BsiActionRecipient> value) {
  }

  // Saved search rows joined on ACTION_NR.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiActionSearch> getJoinActionSearchs() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinActionSearchs(List<BsiActionSearch> value) {
  }

  // Business rows that carry this action's number in their ACTION_NR column.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiBusiness> getJoinBusinesses() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinBusinesses(List<BsiBusiness> value) {
  }

  // Case rows linked by ACTION_NR, with the same declaration-only mapping.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiCase> getJoinCases() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCases(List<BsiCase> value) {
  }

  // Communication rows linked by ACTION_NR.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiCommunication> getJoinCommunications() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCommunications(List<BsiCommunication> value) {
  }

  // Task rows linked by ACTION_NR.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiTask> getJoinTasks() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinTasks(List<BsiTask> value) {
  }

  // Reaction rows from the communication package linked by ACTION_NR; this is the last collection
  // join declared.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private List<BsiUcReaction> getJoinUcReactions() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUcReactions(List<BsiUcReaction> value) {
  }

  // Looks the campaign up by key through JPA.get each time it is called, and returns null without
  // a lookup when no key is set. Nothing here caches the result. @Transient keeps the provider
  // from treating it as a mapped property.
  @Transient
  public BsiCampaign getBsiCampaign() {
    if (getCampaignKey() == null) {
      return null;
    }
    return JPA.get(BsiCampaign.class, getCampaignKey());
  }

  // Many-to-one view over CAMPAIGN_NR. It must stay non-insertable and non-updatable because
  // getCampaignKey already writes that column.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CAMPAIGN_NR", referencedColumnName = "CAMPAIGN_NR", insertable = false, updatable = false)
  private BsiCampaign getJoinCampaign() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCampaign(BsiCampaign value) {
  }

  // Converts the case user key with toPersonKey before the lookup, so one stored number serves
  // both the person and the user accessor.
  @Transient
  public BsiPerson getBsiCasePerson() {
    if (getCaseUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getCaseUserKey().toPersonKey());
  }

  // Second read-only mapping of CASE_USER_NR, pointing it at the person table's PERSON_NR.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinCasePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCasePerson(BsiPerson value) {
  }

  // Uses the case user key unconverted; returns null when it is unset.
  @Transient
  public BsiUser getBsiCaseUser() {
    if (getCaseUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getCaseUserKey());
  }

  // Maps CASE_USER_NR to USER_NR, alongside the person mapping of the same column above.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinCaseUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCaseUser(BsiUser value) {
  }

  // Same conversion as getBsiCasePerson, applied to the item responsible key.
  @Transient
  public BsiPerson getBsiItemResponsiblePerson() {
    if (getItemResponsibleUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getItemResponsibleUserKey().toPersonKey());
  }

  // Read-only join from ITEM_RESPONSIBLE_USER_NR to PERSON_NR.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_RESPONSIBLE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinItemResponsiblePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItemResponsiblePerson(BsiPerson value) {
  }

  // Looks up the item responsible user directly by key, or returns null when the key is unset.
  @Transient
  public BsiUser getBsiItemResponsibleUser() {
    if (getItemResponsibleUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getItemResponsibleUserKey());
  }

  // Read-only join from ITEM_RESPONSIBLE_USER_NR to USER_NR.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_RESPONSIBLE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinItemResponsibleUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItemResponsibleUser(BsiUser value) {
  }

  // Resolves the owning user's key as a person via toPersonKey; returns null when USER_NR has no
  // key.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // Maps USER_NR to PERSON_NR; getJoinUser maps the same column to USER_NR.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson value) {
  }

  // Fetches the sender account by key, or returns null when none is set; the stored sender address
  // is not consulted.
  @Transient
  public BsiEmailAccount getBsiSenderEmailAccount() {
    if (getSenderEmailAccountKey() == null) {
      return null;
    }
    return JPA.get(BsiEmailAccount.class, getSenderEmailAccountKey());
  }

  // Read-only join from SENDER_EMAIL_ACCOUNT_NR to EMAIL_ACCOUNT_NR.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SENDER_EMAIL_ACCOUNT_NR", referencedColumnName = "EMAIL_ACCOUNT_NR", insertable = false, updatable = false)
  private BsiEmailAccount getJoinSenderEmailAccount() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinSenderEmailAccount(BsiEmailAccount value) {
  }

  // Builds a fresh composite key on each call and looks the currency row up with it. It returns
  // null early only when getUcCurrencyKey yields null, and whether that happens for a missing uid
  // or date depends on createEx.
  @Transient
  public BsiUcCurrency getBsiUcCurrency() {
    if (getUcCurrencyKey() == null) {
      return null;
    }
    return JPA.get(BsiUcCurrency.class, getUcCurrencyKey());
  }

  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumns({
      // Both columns must match for a row to join, so a currency row with the right uid but
      // another date is not linked. Both columns are read-only because the currency uid and date
      // properties write them.
      @JoinColumn(name = "CURRENCY_UID", referencedColumnName = "CURRENCY_UID", insertable = false, updatable = false),
      @JoinColumn(name = "CURRENCY_DATE", referencedColumnName = "CURRENCY_DATE", insertable = false, updatable = false)
  })
  private BsiUcCurrency getJoinUcCurrency() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUcCurrency(BsiUcCurrency value) {
  }

  // Direct user lookup by USER_NR, returning null when no key is set.
  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  // Read-only many-to-one from USER_NR to the user table, the last association declared in this
  // class.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser value) {
  }

}
