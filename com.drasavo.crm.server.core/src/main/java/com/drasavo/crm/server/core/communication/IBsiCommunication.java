/*
 * Declares the persistence mapping of a communication record in table BSI_COMMUNICATION: generated
 * key, version and partition columns, event start and end times, a large text body, code-type Uid
 * columns and keys to company, person, business, action, case step, email message, case frame,
 * series pattern, red flag and responsible user. JPA and Hibernate annotations give column names,
 * types and constraints; the Meta annotations add join properties and name the superclass, JPA
 * wrapper and binds class tied to the entity.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.common.seriespattern.IBsiSeriesPattern;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.emailimport.IBsiEmailMessage;
import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.pcase.IBsiCaseStep;
import com.drasavo.crm.server.core.processframe.IBsiCaseFrame;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Seven single-column indexes cover the company, business, action, case step, red flag, case frame
 * and person keys; BSI_COMMUNICATIONXF6 is the one full-text index, spanning TEXT_LOB,
 * DISPLAY_NAME and LOCATION. RESPONSIBLE_USER_NR is joined twice, to a person by PERSON_NR and to
 * a user by USER_NR. Change, list and token children reference COMMUNICATION_NR through their
 * ITEM_NR, the other children through COMMUNICATION_NR. With single-table inheritance, subtypes
 * share this table and are told apart by the integer DTYPE column, where this base type is 0.
 */
@Table(name = "BSI_COMMUNICATION")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMMUNICATIONX1", columnNames = "COMPANY_NR"),
    @DatabaseIndex(name = "BSI_COMMUNICATIONX2", columnNames = "BUSINESS_NR"),
    @DatabaseIndex(name = "BSI_COMMUNICATIONX3", columnNames = "ACTION_NR"),
    @DatabaseIndex(name = "BSI_COMMUNICATIONX4", columnNames = "CASE_STEP_NR"),
    @DatabaseIndex(name = "BSI_COMMUNICATIONX5", columnNames = "RED_FLAG_NR"),
    @DatabaseIndex(name = "BSI_COMMUNICATIONXF6", columnNames = {"TEXT_LOB", "DISPLAY_NAME", "LOCATION"}, fullText = true),
    @DatabaseIndex(name = "BSI_COMMUNICATIONX7", columnNames = "CASE_FRAME_NR"),
    @DatabaseIndex(name = "BSI_COMMUNICATIONX8", columnNames = "PERSON_NR")
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "ACTION_NR", toEntity = IBsiAction.class, toColumn = "ACTION_NR", property = "joinAction"),
    @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinBusiness"),
    @MetaManyToOne(fromColumn = "CASE_STEP_NR", toEntity = IBsiCaseStep.class, toColumn = "CASE_STEP_NR", property = "joinCaseStep"),
    @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany"),
    @MetaManyToOne(fromColumn = "EMAIL_MESSAGE_NR", toEntity = IBsiEmailMessage.class, toColumn = "EMAIL_MESSAGE_NR", property = "joinEmailMessage"),
    @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "RESPONSIBLE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinResponsiblePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "RESPONSIBLE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinResponsibleUser", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "SERIES_PATTERN_NR", toEntity = IBsiSeriesPattern.class, toColumn = "SERIES_PATTERN_NR", property = "joinSeriesPattern", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CASE_FRAME_NR", toEntity = IBsiCaseFrame.class, toColumn = "CASE_FRAME_NR", property = "joinCaseFrame")
}, oneToMany = {
    @MetaOneToMany(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunicationChange.class, toColumn = "ITEM_NR", property = "joinCommunicationChanges"),
    @MetaOneToMany(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunicationList.class, toColumn = "ITEM_NR", property = "joinCommunicationLists"),
    @MetaOneToMany(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunicationPerson.class, toColumn = "COMMUNICATION_NR", property = "joinCommunicationPersons"),
    @MetaOneToMany(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunicationReaction.class, toColumn = "COMMUNICATION_NR", property = "joinCommunicationReactions"),
    @MetaOneToMany(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunicationReactionList.class, toColumn = "COMMUNICATION_NR", property = "joinCommunicationReactionLists"),
    @MetaOneToMany(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunicationToken.class, toColumn = "ITEM_NR", property = "joinCommunicationTokens"),
    @MetaOneToMany(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunicationStatus.class, toColumn = "COMMUNICATION_NR", property = "joinCommunicationStatuses")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunication extends IPersistenceEntity<CommunicationKey> {

  // Keys come from DomainKeySequenceGenerator over sequence BSI_SEQ, starting at 1000000000 and
  // stepping by 1, so the first key is 1000000000 and the next 1000000001.
  @Id
  @Column(name = "COMMUNICATION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CommunicationKey getKey();

  public void setKey(CommunicationKey key);

  public void setVersionId(long versionId);

  // VERSION_ID is a plain non-null long column; nothing in this mapping marks it with @Version.
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Mapped through the Hibernate type named Uid_71063; new rows default to the master partition
  // code, given both as a Java constant and as SQL default 1.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid();

  public void setPartitionUid(Uid partitionUid);

  // EVT_END lacks nullable=false, so it may be null; TemporalType.TIMESTAMP keeps the time of day
  // along with the date.
  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd();

  public void setEvtEnd(Date evtEnd);

  // A LOB of length 2000000000 flagged for full-text search, matching the XF6 index; lazy fetching
  // of a basic attribute is only a hint in JPA, so a provider may still load it with the entity.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob();

  public void setTextLob(String textLob);

  // Both joinResponsiblePerson and joinResponsibleUser start from this column.
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey();

  public void setResponsibleUserKey(UserKey userKey);

  // All foreign-key columns from here on are declared NOT NULL, so each row needs a value in every
  // one of them; the joins above resolve them to their entities.
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey();

  public void setCompanyKey(CompanyKey companyKey);

  @Column(name = "PERSON_NR", nullable = false)
  public PersonKey getPersonKey();

  public void setPersonKey(PersonKey personKey);

  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getBusinessKey();

  public void setBusinessKey(BusinessKey businessKey);

  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey();

  public void setActionKey(ActionKey actionKey);

  // ROLE_UID, CHANNEL_UID, STATUS_UID, ORIGIN_UID and EMOTION_UID each use their own named
  // Hibernate Uid type and are NOT NULL, and unlike PARTITION_UID they declare no default, so a
  // row cannot be inserted with any of them null.
  @Type(type = "Uid_71073")
  @Column(name = "ROLE_UID", nullable = false)
  public Uid getRoleUid();

  public void setRoleUid(Uid roleCodeTypeUid);

  @Column(name = "CASE_STEP_NR", nullable = false)
  public CaseStepKey getCaseStepKey();

  public void setCaseStepKey(CaseStepKey caseStepKey);

  @Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  public EmailMessageKey getEmailMessageKey();

  public void setEmailMessageKey(EmailMessageKey emailMessageKey);

  @Column(name = "CASE_FRAME_NR", nullable = false)
  public CaseFrameKey getCaseFrameKey();

  public void setCaseFrameKey(CaseFrameKey caseFrameKey);

  @Type(type = "Uid_71074")
  @Column(name = "CHANNEL_UID", nullable = false)
  public Uid getChannelUid();

  public void setChannelUid(Uid channelCodeTypeUid);

  @Type(type = "Uid_75955")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid();

  public void setStatusUid(Uid communicationStatusCodeTypeUid);

  @Type(type = "Uid_105354")
  @Column(name = "ORIGIN_UID", nullable = false)
  public Uid getOriginUid();

  public void setOriginUid(Uid originCodeTypeUid);

  @Type(type = "Uid_101665")
  @Column(name = "EMOTION_UID", nullable = false)
  public Uid getEmotionUid();

  public void setEmotionUid(Uid emotionCodeTypeUid);

  @Column(name = "SERIES_PATTERN_NR", nullable = false)
  public SeriesPatternKey getSeriesPatternKey();

  public void setSeriesPatternKey(SeriesPatternKey seriesPatternKey);

  // Stored in RED_FLAG_NR and indexed by BSI_COMMUNICATIONX5.
  @Column(name = "RED_FLAG_NR", nullable = false)
  public TargetPlanRedFlagKey getRedFlagKey();

  public void setRedFlagKey(TargetPlanRedFlagKey targetPlanRedFlagKey);

  // Stored as a NOT NULL one-digit number with no decimals; because the Java type is a primitive
  // boolean, an entity whose flag was never set writes false.
  @Column(name = "IS_INBOUND", nullable = false, precision = 1, scale = 0)
  public boolean isInbound();

  public void setInbound(boolean isInbound);

  // QUANTITY is nullable, so the boxed Integer allows a missing count; scale 0 keeps it a whole
  // number.
  @Column(name = "QUANTITY", precision = 19, scale = 0)
  public Integer getQuantity();

  public void setQuantity(Integer quantity);

  // Nullable identifier of up to 60 characters.
  @Column(name = "CALL_GUID", length = 60)
  public String getCallGuid();

  public void setCallGuid(String callGuid);

  // Up to 250 characters, searched together with TEXT_LOB and LOCATION through the full-text
  // index.
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName();

  public void setDisplayName(String displayName);

  // Up to 250 characters and part of the same full-text index as DISPLAY_NAME.
  @Column(name = "LOCATION", length = 250)
  public String getLocation();

  public void setLocation(String location);

  // Like EVT_END, nullable and stored as a full timestamp.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart();

  public void setEvtStart(Date evtStart);

}
