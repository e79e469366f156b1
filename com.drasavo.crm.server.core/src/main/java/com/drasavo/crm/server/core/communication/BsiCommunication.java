/*
 * Persists one communication record as a JPA entity in the BSI_COMMUNICATION table. Every subclass
 * shares this table through single-table inheritance, and the integer DTYPE column tells the rows
 * apart. The mapping annotations sit on the getters, so Hibernate uses property access and reads
 * and writes each column through the getter and setter pair. Every value lives in the inherited
 * property store under a string name, through getPropertyImpl and setPropertyImpl. Private join
 * accessors declare read-only associations for the mapping but keep no Java state. The public
 * getBsi* methods load a related entity by its stored key through JPA.get.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.common.seriespattern.BsiSeriesPattern;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessage;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

/**
 * One plain index covers each foreign-key column that is looked up on its own.
 * BSI_COMMUNICATIONXF6 is a full-text index spanning TEXT_LOB, DISPLAY_NAME and LOCATION.
 * Subclasses add their columns to this same table, and rows written as this base type get DTYPE 0
 * from the discriminator value.
 */
@Table(name = "BSI_COMMUNICATION")
@DatabaseIndexes(indexes = {
@DatabaseIndex(name = "BSI_COMMUNICATIONX1", columnNames = {
    "COMPANY_NR" }),
@DatabaseIndex(name = "BSI_COMMUNICATIONX2", columnNames = {
    "BUSINESS_NR" }),
@DatabaseIndex(name = "BSI_COMMUNICATIONX3", columnNames = {
    "ACTION_NR" }),
@DatabaseIndex(name = "BSI_COMMUNICATIONX4", columnNames = {
    "CASE_STEP_NR" }),
@DatabaseIndex(name = "BSI_COMMUNICATIONX5", columnNames = {
    "RED_FLAG_NR" }),
@DatabaseIndex(name = "BSI_COMMUNICATIONXF6", columnNames = {
    "TEXT_LOB", "DISPLAY_NAME", "LOCATION" }, fullText = true),
@DatabaseIndex(name = "BSI_COMMUNICATIONX7", columnNames = {
    "CASE_FRAME_NR" }),
@DatabaseIndex(name = "BSI_COMMUNICATIONX8", columnNames = {
    "PERSON_NR" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@Entity
public class BsiCommunication extends AbstractPersistenceEntityWithSingleKey<CommunicationKey> implements IBsiCommunication {

  private static final long serialVersionUID = 1L;

  // The partition is set at construction because PARTITION_UID is not nullable, so a new instance
  // already has a value before it is first flushed. The MetaDefaultValue on getPartitionUid
  // declares the same master partition as the default.
  public BsiCommunication() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // Because @Id is on this getter, the whole entity uses property access. The key comes from
  // DomainKeySequenceGenerator with sequence BSI_SEQ. Its parameters ask for a start at 1000000000
  // and a step of 1, so consecutive inserts would get 1000000000, 1000000001 and so on.
  @Override
  @Id
  @Column(nullable = false, name = "COMMUNICATION_NR")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @org.hibernate.annotations.Parameter(name = "initial_value", value = "1000000000"),
      @org.hibernate.annotations.Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CommunicationKey getKey() {
    // The cast depends on setKey storing under the same "key" name. If the strings differ, the
    // getter returns null instead of the stored value.
    return (CommunicationKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CommunicationKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(nullable = false, name = "ACTION_NR")
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  @Override
  @Column(nullable = false, name = "BUSINESS_NR")
  public BusinessKey getBusinessKey() {
    return (BusinessKey) getPropertyImpl("businessKey");
  }

  @Override
  public void setBusinessKey(BusinessKey businessKey) {
    setPropertyImpl("businessKey", businessKey);
  }

  // Up to 60 characters fit in CALL_GUID, and unlike the key columns it may be null.
  @Override
  @Column(length = 60, name = "CALL_GUID")
  public String getCallGuid() {
    return (String) getPropertyImpl("callGuid");
  }

  @Override
  public void setCallGuid(String callGuid) {
    setPropertyImpl("callGuid", callGuid);
  }

  @Override
  @Column(nullable = false, name = "CASE_FRAME_NR")
  public CaseFrameKey getCaseFrameKey() {
    return (CaseFrameKey) getPropertyImpl("caseFrameKey");
  }

  @Override
  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    setPropertyImpl("caseFrameKey", caseFrameKey);
  }

  @Override
  @Column(nullable = false, name = "CASE_STEP_NR")
  public CaseStepKey getCaseStepKey() {
    return (CaseStepKey) getPropertyImpl("caseStepKey");
  }

  @Override
  public void setCaseStepKey(CaseStepKey caseStepKey) {
    setPropertyImpl("caseStepKey", caseStepKey);
  }

  @Override
  @Type(type = "Uid_71074")
  @Column(nullable = false, name = "CHANNEL_UID")
  public Uid getChannelUid() {
    return (Uid) getPropertyImpl("channelUid");
  }

  @Override
  public void setChannelUid(Uid channelUid) {
    setPropertyImpl("channelUid", channelUid);
  }

  @Override
  @Column(nullable = false, name = "COMPANY_NR")
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  // DISPLAY_NAME allows 250 characters and is part of the full-text index together with LOCATION
  // and TEXT_LOB.
  @Override
  @Column(length = 250, name = "DISPLAY_NAME")
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(nullable = false, name = "EMAIL_MESSAGE_NR")
  public EmailMessageKey getEmailMessageKey() {
    return (EmailMessageKey) getPropertyImpl("emailMessageKey");
  }

  @Override
  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    setPropertyImpl("emailMessageKey", emailMessageKey);
  }

  @Override
  @Type(type = "Uid_101665")
  @Column(nullable = false, name = "EMOTION_UID")
  public Uid getEmotionUid() {
    return (Uid) getPropertyImpl("emotionUid");
  }

  @Override
  public void setEmotionUid(Uid emotionUid) {
    setPropertyImpl("emotionUid", emotionUid);
  }

  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  @Override
  @Column(nullable = false, name = "IS_INBOUND", precision = 1, scale = 0)
  public boolean isInbound() {
    // Until setInbound runs, the property store holds no entry for "inbound". The null check turns
    // that case into false instead of a NullPointerException from unboxing.
    Boolean value = (Boolean) getPropertyImpl("inbound");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setInbound(boolean inbound) {
    // The primitive is autoboxed to Boolean before it is stored, which matches the cast in
    // isInbound.
    setPropertyImpl("inbound", inbound);
  }

  @Override
  @Column(length = 250, name = "LOCATION")
  public String getLocation() {
    return (String) getPropertyImpl("location");
  }

  @Override
  public void setLocation(String location) {
    setPropertyImpl("location", location);
  }

  @Override
  @Type(type = "Uid_105354")
  @Column(nullable = false, name = "ORIGIN_UID")
  public Uid getOriginUid() {
    return (Uid) getPropertyImpl("originUid");
  }

  @Override
  public void setOriginUid(Uid originUid) {
    setPropertyImpl("originUid", originUid);
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(nullable = false, name = "PARTITION_UID")
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(nullable = false, name = "PERSON_NR")
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl("personKey");
  }

  @Override
  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl("personKey", personKey);
  }

  @Override
  @Column(name = "QUANTITY", precision = 19, scale = 0)
  public Integer getQuantity() {
    return (Integer) getPropertyImpl("quantity");
  }

  @Override
  public void setQuantity(Integer quantity) {
    setPropertyImpl("quantity", quantity);
  }

  @Override
  @Column(nullable = false, name = "RED_FLAG_NR")
  public TargetPlanRedFlagKey getRedFlagKey() {
    return (TargetPlanRedFlagKey) getPropertyImpl("redFlagKey");
  }

  @Override
  public void setRedFlagKey(TargetPlanRedFlagKey redFlagKey) {
    setPropertyImpl("redFlagKey", redFlagKey);
  }

  @Override
  @Column(nullable = false, name = "RESPONSIBLE_USER_NR")
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }

  @Override
  @Type(type = "Uid_71073")
  @Column(nullable = false, name = "ROLE_UID")
  public Uid getRoleUid() {
    return (Uid) getPropertyImpl("roleUid");
  }

  @Override
  public void setRoleUid(Uid roleUid) {
    setPropertyImpl("roleUid", roleUid);
  }

  @Override
  @Column(nullable = false, name = "SERIES_PATTERN_NR")
  public SeriesPatternKey getSeriesPatternKey() {
    return (SeriesPatternKey) getPropertyImpl("seriesPatternKey");
  }

  @Override
  public void setSeriesPatternKey(SeriesPatternKey seriesPatternKey) {
    setPropertyImpl("seriesPatternKey", seriesPatternKey);
  }

  @Override
  @Type(type = "Uid_75955")
  @Column(nullable = false, name = "STATUS_UID")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  // The body text is a large object loaded lazily with basic fetch, so reading it may trigger a
  // separate load. It is marked as full-text search content and is the first column of index
  // BSI_COMMUNICATIONXF6.
  @Override
  @Column(length = 2000000000, name = "TEXT_LOB")
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Override
  @Column(nullable = false, name = "VERSION_ID")
  public long getVersionId() {
    // Like isInbound, an absent entry reads as 0 rather than failing on unboxing. The value is a
    // plain column and carries no optimistic-locking annotation here.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // This getter always returns null and the matching setter discards its argument, so no child
  // list is ever reachable from Java. The annotation only describes the relation. Change rows link
  // through their ITEM_NR column to COMMUNICATION_NR, and insertable and updatable false keep the
  // mapping read-only.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private List<BsiCommunicationChange> getJoinCommunicationChanges() {
    return null;
  }

  // Under property access Hibernate may call this setter when loading, and the value is dropped on
  // purpose so the entity keeps no collection state.
  private void setJoinCommunicationChanges(List<BsiCommunicationChange> joinCommunicationChanges) {
  }

  // Lists also join on ITEM_NR, the same way as changes and tokens, while persons, reactions,
  // reaction lists and statuses join on their own COMMUNICATION_NR column.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private List<BsiCommunicationList> getJoinCommunicationLists() {
    return null;
  }

  private void setJoinCommunicationLists(List<BsiCommunicationList> joinCommunicationLists) {
  }

  // The join is on COMMUNICATION_NR in the child table, not ITEM_NR. The getter returns null, like
  // every other join accessor.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private List<BsiCommunicationPerson> getJoinCommunicationPersons() {
    return null;
  }

  private void setJoinCommunicationPersons(List<BsiCommunicationPerson> joinCommunicationPersons) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private List<BsiCommunicationReactionList> getJoinCommunicationReactionLists() {
    return null;
  }

  private void setJoinCommunicationReactionLists(List<BsiCommunicationReactionList> joinCommunicationReactionLists) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private List<BsiCommunicationReaction> getJoinCommunicationReactions() {
    return null;
  }

  private void setJoinCommunicationReactions(List<BsiCommunicationReaction> joinCommunicationReactions) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private List<BsiCommunicationStatus> getJoinCommunicationStatuses() {
    return null;
  }

  private void setJoinCommunicationStatuses(List<BsiCommunicationStatus> joinCommunicationStatuses) {
  }

  // Tokens link through ITEM_NR, so a token row points at a communication through that generic
  // item column.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private List<BsiCommunicationToken> getJoinCommunicationTokens() {
    return null;
  }

  private void setJoinCommunicationTokens(List<BsiCommunicationToken> joinCommunicationTokens) {
  }

  // @Transient keeps this derived getter out of the column mapping. When there is no action key it
  // returns null without a lookup. Otherwise it asks JPA.get for the entity with that key, and no
  // result is kept in this class, so each call repeats the lookup.
  @Transient
  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }

    return JPA.get(BsiAction.class, getActionKey());
  }

  // The many-to-one join reuses ACTION_NR, which is already mapped by getActionKey. insertable and
  // updatable false stop the column from being written twice. The null body means the relation
  // serves only the mapping.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getJoinAction() {
    return null;
  }

  private void setJoinAction(BsiAction joinAction) {
  }

  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }

    return JPA.get(BsiBusiness.class, getBusinessKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  // Same null-guarded lookup pattern as getBsiAction, keyed by the case frame key.
  @Transient
  public BsiCaseFrame getBsiCaseFrame() {
    if (getCaseFrameKey() == null) {
      return null;
    }

    return JPA.get(BsiCaseFrame.class, getCaseFrameKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_FRAME_NR", referencedColumnName = "CASE_FRAME_NR", insertable = false, updatable = false)
  private BsiCaseFrame getJoinCaseFrame() {
    return null;
  }

  private void setJoinCaseFrame(BsiCaseFrame joinCaseFrame) {
  }

  // Returns null when no case step key is set, otherwise the case step loaded by that key.
  @Transient
  public BsiCaseStep getBsiCaseStep() {
    if (getCaseStepKey() == null) {
      return null;
    }

    return JPA.get(BsiCaseStep.class, getCaseStepKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private BsiCaseStep getJoinCaseStep() {
    return null;
  }

  private void setJoinCaseStep(BsiCaseStep joinCaseStep) {
  }

  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }

    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  private void setJoinCompany(BsiCompany joinCompany) {
  }

  // The email message is fetched only when EMAIL_MESSAGE_NR has been set on this instance.
  @Transient
  public BsiEmailMessage getBsiEmailMessage() {
    if (getEmailMessageKey() == null) {
      return null;
    }

    return JPA.get(BsiEmailMessage.class, getEmailMessageKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMAIL_MESSAGE_NR", referencedColumnName = "EMAIL_MESSAGE_NR", insertable = false, updatable = false)
  private BsiEmailMessage getJoinEmailMessage() {
    return null;
  }

  private void setJoinEmailMessage(BsiEmailMessage joinEmailMessage) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }

    return JPA.get(BsiPerson.class, getPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // RESPONSIBLE_USER_NR holds a user key, and toPersonKey converts it so the same value can be
  // used to look up a BsiPerson. This matches the join declared below, which maps the same column
  // onto PERSON_NR.
  @Transient
  public BsiPerson getBsiResponsiblePerson() {
    if (getResponsibleUserKey() == null) {
      return null;
    }

    return JPA.get(BsiPerson.class, getResponsibleUserKey().toPersonKey());
  }

  // This is the second read-only join on RESPONSIBLE_USER_NR. It targets the person table's
  // PERSON_NR, while the join after it targets USER_NR, so one column links to both tables.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinResponsiblePerson() {
    return null;
  }

  private void setJoinResponsiblePerson(BsiPerson joinResponsiblePerson) {
  }

  // Unlike getBsiResponsiblePerson, this passes the user key unchanged and loads a BsiUser. For a
  // set key the two methods read the same column but return different entity types.
  @Transient
  public BsiUser getBsiResponsibleUser() {
    if (getResponsibleUserKey() == null) {
      return null;
    }

    return JPA.get(BsiUser.class, getResponsibleUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinResponsibleUser() {
    return null;
  }

  private void setJoinResponsibleUser(BsiUser joinResponsibleUser) {
  }

  // The last of the null-guarded lookups, loading the series pattern by SERIES_PATTERN_NR.
  @Transient
  public BsiSeriesPattern getBsiSeriesPattern() {
    if (getSeriesPatternKey() == null) {
      return null;
    }

    return JPA.get(BsiSeriesPattern.class, getSeriesPatternKey());
  }

  // Like every join accessor in this class, it returns null and its setter does nothing. The
  // annotation alone links SERIES_PATTERN_NR to the pattern table.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERIES_PATTERN_NR", referencedColumnName = "SERIES_PATTERN_NR", insertable = false, updatable = false)
  private BsiSeriesPattern getJoinSeriesPattern() {
    return null;
  }

  private void setJoinSeriesPattern(BsiSeriesPattern joinSeriesPattern) {
  }
}
