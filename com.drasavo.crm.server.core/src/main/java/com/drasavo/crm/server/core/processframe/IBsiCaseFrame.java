/*
 * Maps the BSI_CASE_FRAME table as a JPA persistence entity keyed by CaseFrameKey. It is declared
 * as an interface of annotated getter/setter pairs, so the columns, indexes and navigable joins
 * are all described by annotations. Single-table inheritance on the integer DTYPE column lets
 * subtypes share this table, and this base type is stored with DTYPE 0. The many-to-one joins
 * resolve the create, end, identified and responsible numbers to users and persons. The
 * one-to-many joins reach items, steps, email messages, cases and communications that carry the
 * same CASE_FRAME_NR.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.communication.IBsiCommunication;
import com.drasavo.crm.server.core.emailimport.IBsiEmailMessage;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.pcase.IBsiCase;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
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
 * Key: CaseFrameKey
 */
@Table(name = "BSI_CASE_FRAME")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CASE_FRAMEX1", columnNames = {"CREATE_USER_NR"}),
    @DatabaseIndex(name = "BSI_CASE_FRAMEX2", columnNames = {"END_USER_NR"}),
    @DatabaseIndex(name = "BSI_CASE_FRAMEX3", columnNames = {"CHANNEL_UID"}),
    @DatabaseIndex(name = "BSI_CASE_FRAMEX4", columnNames = {"IDENTIFIED_PERSON_NR"}),
    @DatabaseIndex(name = "BSI_CASE_FRAMEX5", columnNames = {"IS_IDENTIFIED"}),
    @DatabaseIndex(name = "BSI_CASE_FRAMEX6", columnNames = {"PARTITION_UID"}),
    @DatabaseIndex(name = "BSI_CASE_FRAMEX7", columnNames = {"RESPONSIBLE_USER_NR"}),
    @DatabaseIndex(name = "BSI_CASE_FRAMEX8", columnNames = {"RESPONSIBLE_TEAM_UID", "RESPONSIBLE_TEAM_ROLE_UID"}),
    @DatabaseIndex(name = "BSI_CASE_FRAMEX9", columnNames = {"STATUS_UID"}),
    @DatabaseIndex(name = "BSI_CASE_FRAMEX10", columnNames = {"SERVICE_LINE_NR"})
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinCreatePerson", fromColumn = "CREATE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
    @MetaManyToOne(property = "joinCreateUser", fromColumn = "CREATE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", requiresReverseJoin = false),
    @MetaManyToOne(property = "joinEndPerson", fromColumn = "END_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
    @MetaManyToOne(property = "joinEndUser", fromColumn = "END_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", requiresReverseJoin = false),
    @MetaManyToOne(property = "joinIdentifiedPerson", fromColumn = "IDENTIFIED_PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
    @MetaManyToOne(property = "joinResponsibleUser", fromColumn = "RESPONSIBLE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", requiresReverseJoin = false),
    @MetaManyToOne(property = "joinResponsiblePerson", fromColumn = "RESPONSIBLE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false)
}, oneToMany = {
    @MetaOneToMany(property = "joinCaseFrameItems", fromColumn = "CASE_FRAME_NR", toEntity = IBsiCaseFrameItem.class, toColumn = "CASE_FRAME_NR"),
    @MetaOneToMany(property = "joinCaseFrameSteps", fromColumn = "CASE_FRAME_NR", toEntity = IBsiCaseFrameStep.class, toColumn = "CASE_FRAME_NR"),
    @MetaOneToMany(property = "joinEmailMessages", fromColumn = "CASE_FRAME_NR", toEntity = IBsiEmailMessage.class, toColumn = "CASE_FRAME_NR"),
    @MetaOneToMany(property = "joinCases", fromColumn = "CASE_FRAME_NR", toEntity = IBsiCase.class, toColumn = "CASE_FRAME_NR"),
    @MetaOneToMany(property = "joinCommunications", fromColumn = "CASE_FRAME_NR", toEntity = IBsiCommunication.class, toColumn = "CASE_FRAME_NR")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseFrame
  extends IPersistenceEntity<CaseFrameKey> {

  // The primary key comes from a sequence-based generator configured with sequence BSI_SEQ,
  // initial value 1000000000 and increment size 1. Under that configuration the first keys handed
  // out would be 1000000000, 1000000001 and so on.
  @Id
  @Column(name = "CASE_FRAME_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  CaseFrameKey getKey();

  void setKey(CaseFrameKey key);

  // VERSION_ID is a plain mandatory column here, not a JPA @Version attribute, so nothing in this
  // mapping increments it and whoever writes a row has to supply a value.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // PARTITION_UID is mandatory and indexed. Its declared defaults are the master partition code
  // UID on the Java side and 1 on the SQL side, so the two must stay aligned if either one
  // changes.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  // The create user number is joined both to IBsiUser.USER_NR (joinCreateUser) and to
  // IBsiPerson.PERSON_NR (joinCreatePerson), so one stored key serves both navigations.
  // END_USER_NR and RESPONSIBLE_USER_NR follow the same pattern.
  @Column(name = "CREATE_USER_NR", nullable = false)
  UserKey getCreateUserKey();

  void setCreateUserKey(UserKey createUserKey);

  @Column(name = "END_USER_NR", nullable = false)
  UserKey getEndUserKey();

  void setEndUserKey(UserKey endUserKey);

  @Type(type = "Uid_45831")
  @Column(name = "DEFAULT_PROCESS_UID", nullable = false)
  Uid getDefaultProcessUid();

  void setDefaultProcessUid(Uid defaultProcessUid);

  // CHANNEL_UID and INPUT_CHANNEL_UID use the same Uid type mapping, so both hold values of one
  // code type. Only CHANNEL_UID has an index (BSI_CASE_FRAMEX3); filters on the input channel get
  // no index support from this mapping.
  @Type(type = "Uid_71074")
  @Column(name = "CHANNEL_UID", nullable = false)
  Uid getChannelUid();

  void setChannelUid(Uid channelUid);

  @Type(type = "Uid_71074")
  @Column(name = "INPUT_CHANNEL_UID", nullable = false)
  Uid getInputChannelUid();

  void setInputChannelUid(Uid inputChannelUid);

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  void setLanguageUid(Uid languageUid);

  @Type(type = "Uid_106268")
  @Column(name = "CURRENT_STEP_TEMPLATE_UID", nullable = false)
  Uid getCurrentStepTemplateUid();

  void setCurrentStepTemplateUid(Uid currentStepTemplateUid);

  // IS_IDENTIFIED has its own index (BSI_CASE_FRAMEX5) and is stored separately from the mandatory
  // IDENTIFIED_PERSON_NR. Nothing in this mapping ties the flag to the person key, so keeping the
  // two consistent is up to the code that sets them.
  @Column(name = "IS_IDENTIFIED", nullable = false)
  boolean isIdentified();

  void setIdentified(boolean identified);

  @Column(name = "IDENTIFIED_PERSON_NR", nullable = false)
  PersonKey getIdentifiedPersonKey();

  void setIdentifiedPersonKey(PersonKey identifiedPersonKey);

  // The EVT_ timestamps have no nullable=false and may be null; PROCESSING_TIME_SECONDS is the
  // only other column that may be null. @Temporal(TIMESTAMP) keeps the time of day as well as the
  // date.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtStart();

  void setEvtStart(Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // Responsibility is spread over RESPONSIBLE_UID, RESPONSIBLE_USER_NR, RESPONSIBLE_ADVISOR_UID
  // and the team/role pair. The escalation and overdue groups below reuse the same Uid type
  // mappings for their responsible, team and team role columns, so values can be copied between
  // the three groups without conversion.
  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  Uid getResponsibleUid();

  void setResponsibleUid(Uid responsibleUid);

  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  UserKey getResponsibleUserKey();

  void setResponsibleUserKey(UserKey responsibleUserKey);

  @Type(type = "Uid_113690")
  @Column(name = "RESPONSIBLE_ADVISOR_UID", nullable = false)
  Uid getResponsibleAdvisorUid();

  void setResponsibleAdvisorUid(Uid responsibleAdvisorUid);

  // Team and team role share the composite index BSI_CASE_FRAMEX8 with team as the leading column.
  // Filters on team, or on team and role, can use it; a filter on role alone does not match its
  // leading column.
  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  Uid getResponsibleTeamUid();

  void setResponsibleTeamUid(Uid responsibleTeamUid);

  @Type(type = "Uid_109485")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  Uid getResponsibleTeamRoleUid();

  void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid);

  // SERVICE_LINE_NR is mandatory and indexed (BSI_CASE_FRAMEX10), but unlike the user and person
  // numbers it has no join declared in @MetaJoins.
  @Column(name = "SERVICE_LINE_NR", nullable = false)
  ServiceLineKey getServiceLineKey();

  void setServiceLineKey(ServiceLineKey serviceLineKey);

  // The escalation fields mirror the responsible group and add their own timestamp; none of them
  // is indexed.
  @Type(type = "Uid_71401")
  @Column(name = "ESCALATION_RESPONSIBLE_UID", nullable = false)
  Uid getEscalationResponsibleUid();

  void setEscalationResponsibleUid(Uid escalationResponsibleUid);

  @Column(name = "EVT_ESCALATION")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtEscalation();

  void setEvtEscalation(Date evtEscalation);

  @Type(type = "Uid_109730")
  @Column(name = "ESCALATION_TEAM_UID", nullable = false)
  Uid getEscalationTeamUid();

  void setEscalationTeamUid(Uid escalationTeamUid);

  @Type(type = "Uid_109485")
  @Column(name = "ESCALATION_TEAM_ROLE_UID", nullable = false)
  Uid getEscalationTeamRoleUid();

  void setEscalationTeamRoleUid(Uid escalationTeamRoleUid);

  // The overdue fields use the same layout as the escalation ones: responsible, the EVT_OVERDUE
  // timestamp, team, and team role.
  @Type(type = "Uid_71401")
  @Column(name = "OVERDUE_RESPONSIBLE_UID", nullable = false)
  Uid getOverdueResponsibleUid();

  void setOverdueResponsibleUid(Uid overdueResponsibleUid);

  @Column(name = "EVT_OVERDUE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtOverdue();

  void setEvtOverdue(Date evtOverdue);

  @Type(type = "Uid_109730")
  @Column(name = "OVERDUE_TEAM_UID", nullable = false)
  Uid getOverdueTeamUid();

  void setOverdueTeamUid(Uid overdueTeamUid);

  @Type(type = "Uid_109485")
  @Column(name = "OVERDUE_TEAM_ROLE_UID", nullable = false)
  Uid getOverdueTeamRoleUid();

  void setOverdueTeamRoleUid(Uid overdueTeamRoleUid);

  // STATUS_UID is mandatory and indexed (BSI_CASE_FRAMEX9).
  @Type(type = "Uid_75956")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // A boxed Long lets the column be null. Precision 19 with scale 0 matches the 19 decimal digits
  // of a Java long, so any long value fits.
  @Column(name = "PROCESSING_TIME_SECONDS", precision = 19, scale = 0)
  Long getProcessingTimeSeconds();

  void setProcessingTimeSeconds(Long processingTimeSeconds);

}
