/*
 * Maps the case table for the persistence layer: its columns, indexes and navigable joins to
 * actions, persons, users, steps, frames, service lines and child rows. Most code and key columns
 * are declared non-null, while the event timestamps may be null. The interface uses single-table
 * inheritance, so subtypes share the table and differ only in the integer DTYPE column.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusinessStatus;
import com.drasavo.crm.server.core.emailimport.IBsiEmailMessage;
import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.serviceline.IBsiServiceLine;
import com.drasavo.crm.server.core.processframe.IBsiCaseFrame;
import com.drasavo.crm.server.core.socialmedia.twitter.IBsiTwitterJobRunCase;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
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
 * Each index lists the columns a lookup filters on. BSI_CASEX10 covers the end date, reminder date
 * and status together, so a query filtering on all three uses one index. The MetaJoins entries
 * define join properties by column pairs. CREATE_USER_NR appears twice, so the creator can be
 * reached both as a person and as a user.
 */
@Table(name = "BSI_CASE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(
        columnNames = {"ACTION_NR"},
        name = "BSI_CASEX1"),
    @DatabaseIndex(
        columnNames = {"CHANNEL_UID"},
        name = "BSI_CASEX2"),
    @DatabaseIndex(
        columnNames = {"PERSON_NR"},
        name = "BSI_CASEX3"),
    @DatabaseIndex(
        columnNames = {"ESCALATION_TEAM_UID"},
        name = "BSI_CASEX4"),
    @DatabaseIndex(
        columnNames = {"STATUS_UID"},
        name = "BSI_CASEX5"),
    @DatabaseIndex(
        columnNames = {"CASE_FRAME_NR"},
        name = "BSI_CASEX6"),
    @DatabaseIndex(
        columnNames = {"SERVICE_LINE_NR"},
        name = "BSI_CASEX7"),
    @DatabaseIndex(
        columnNames = {"EVT_END", "EVT_REMIND", "STATUS_UID"},
        name = "BSI_CASEX10")})
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(
            toEntity = IBsiAction.class,
            toColumn = "ACTION_NR",
            fromColumn = "ACTION_NR",
            property = "joinAction"),
        @MetaManyToOne(
            toEntity = IBsiPerson.class,
            toColumn = "PERSON_NR",
            fromColumn = "CREATE_USER_NR",
            property = "joinCreatePerson",
            requiresReverseJoin = false),
        @MetaManyToOne(
            toEntity = IBsiUser.class,
            toColumn = "USER_NR",
            fromColumn = "CREATE_USER_NR",
            property = "joinCreateUser",
            requiresReverseJoin = false),
        @MetaManyToOne(
            toEntity = IBsiCaseStep.class,
            toColumn = "CASE_STEP_NR",
            fromColumn = "CURRENT_CASE_STEP_NR",
            property = "joinCurrentCaseStep",
            requiresReverseJoin = false),
        @MetaManyToOne(
            toEntity = IBsiPerson.class,
            toColumn = "PERSON_NR",
            fromColumn = "PERSON_NR",
            property = "joinPerson",
            requiresReverseJoin = false),
        @MetaManyToOne(
            toEntity = IBsiCaseFrame.class,
            toColumn = "CASE_FRAME_NR",
            fromColumn = "CASE_FRAME_NR",
            property = "joinCaseFrame"),
        @MetaManyToOne(
            toEntity = IBsiServiceLine.class,
            toColumn = "SERVICE_LINE_NR",
            fromColumn = "SERVICE_LINE_NR",
            property = "joinServiceLine")
    },
    oneToMany = {
        @MetaOneToMany(
            toEntity = IBsiBusinessStatus.class,
            fromColumn = "CASE_NR",
            toColumn = "CASE_NR",
            property = "joinBusinessStatuses"),
        @MetaOneToMany(
            toEntity = IBsiCaseList.class,
            fromColumn = "CASE_NR",
            toColumn = "ITEM_NR",
            property = "joinCaseLists"),
        @MetaOneToMany(
            toEntity = IBsiCaseStep.class,
            fromColumn = "CASE_NR",
            toColumn = "CASE_NR",
            property = "joinCaseSteps"),
        @MetaOneToMany(
            toEntity = IBsiEmailMessage.class,
            fromColumn = "CASE_NR",
            toColumn = "CASE_NR",
            property = "joinEmailMessages"),
        @MetaOneToMany(
            toEntity = IBsiTwitterJobRunCase.class,
            fromColumn = "CASE_NR",
            toColumn = "CASE_NR",
            property = "joinTwitterJobRunCases"),
        @MetaOneToMany(
            toEntity = IBsiCaseStepItem.class,
            fromColumn = "CASE_NR",
            toColumn = "CASE_NR",
            property = "joinCaseStepItems")
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCase extends IPersistenceEntity<CaseKey> {
  // A primitive long, so the version can never be null. Marked nullable = false to match.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  public void setVersionId(long versionId);

  // Keys are drawn from the sequence BSI_SEQ, which starts at 1000000000 and steps by 1. The
  // generator class is named only by a string, so renaming or moving that class breaks key
  // generation at runtime rather than at compile time.
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Id
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getKey();

  public void setKey(CaseKey key);

  // The @Type name must match a registered Hibernate type for the mapping to resolve.
  // OVERDUE_RESPONSIBLE_UID uses the same type name.
  @Type(type = "Uid_71401")
  @Column(name = "ESCALATION_RESPONSIBLE_UID", nullable = false)
  public Uid getEscalationResponsibleUid();

  public void setEscalationResponsibleUid(Uid escalationResponsibleUid);

  // The join properties joinCreatePerson and joinCreateUser both read this column.
  @Column(name = "CREATE_USER_NR", nullable = false)
  public UserKey getCreateUserKey();

  public void setCreateUserKey(UserKey createUserKey);

  // If no value is set, the default is 1 in SQL and the master partition code's UID in Java.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(
      sql = "1",
      java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID")
  public Uid getPartitionUid();

  public void setPartitionUid(Uid partitionUid);

  // Indexed on its own in BSI_CASEX5 and as the last column of BSI_CASEX10.
  @Type(type = "Uid_75956")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid();

  public void setStatusUid(Uid statusUid);

  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false)
  public Uid getProcessUid();

  public void setProcessUid(Uid processUid);

  // Shares its @Type name with INPUT_CHANNEL_UID, so both columns hold values from the same code
  // type.
  @Type(type = "Uid_71074")
  @Column(name = "CHANNEL_UID", nullable = false)
  public Uid getChannelUid();

  public void setChannelUid(Uid channelUid);

  // Read by joinPerson and indexed in BSI_CASEX3.
  @Column(name = "PERSON_NR", nullable = false)
  public PersonKey getPersonKey();

  public void setPersonKey(PersonKey personKey);

  // Read by joinCaseFrame and indexed in BSI_CASEX6.
  @Column(name = "CASE_FRAME_NR", nullable = false)
  public CaseFrameKey getCaseFrameKey();

  public void setCaseFrameKey(CaseFrameKey caseFrameKey);

  // Timestamp columns carry no nullable = false, so an unset date is stored as NULL.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart();

  public void setEvtStart(Date evtStart);

  // Leads the composite index BSI_CASEX10.
  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd();

  public void setEvtEnd(Date evtEnd);

  // Paired with the escalation responsible, team and team-role columns.
  @Column(name = "EVT_ESCALATION")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEscalation();

  public void setEvtEscalation(Date evtEscalation);

  // The team and team-role type names reappear on the overdue columns, so escalation and overdue
  // routing draw on the same code types.
  @Type(type = "Uid_109730")
  @Column(name = "ESCALATION_TEAM_UID", nullable = false)
  public Uid getEscalationTeamUid();

  public void setEscalationTeamUid(Uid escalationTeamUid);

  @Type(type = "Uid_109485")
  @Column(name = "ESCALATION_TEAM_ROLE_UID", nullable = false)
  public Uid getEscalationTeamRoleUid();

  public void setEscalationTeamRoleUid(Uid escalationTeamRoleUid);

  // Read by joinAction and indexed in BSI_CASEX1.
  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey();

  public void setActionKey(ActionKey actionKey);

  // Points at a single step row through joinCurrentCaseStep, while joinCaseSteps reaches all steps
  // of the case by CASE_NR.
  @Column(name = "CURRENT_CASE_STEP_NR", nullable = false)
  public CaseStepKey getCurrentCaseStepKey();

  public void setCurrentCaseStepKey(CaseStepKey currentCaseStepKey);

  @Type(type = "Uid_71084")
  @Column(name = "SALUTATION_UID", nullable = false)
  public Uid getSalutationUid();

  public void setSalutationUid(Uid salutationUid);

  @Type(type = "Uid_71078")
  @Column(name = "COUNTRY_UID", nullable = false)
  public Uid getCountryUid();

  public void setCountryUid(Uid countryUid);

  @Column(name = "EVT_REMIND")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtRemind();

  public void setEvtRemind(Date evtRemind);

  // String columns declare a length, which sets the column size limit. This one allows 60
  // characters.
  @Column(name = "CASE_NO", length = 60)
  public String getCaseNo();

  public void setCaseNo(String caseNo);

  // DISPLAY_NAME allows 250 characters.
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName();

  public void setDisplayName(String displayName);

  // The name, street, zip, city, phone, fax and e-mail columns below hold contact details on the
  // case row itself. They are plain strings with no join.
  @Column(name = "LAST_NAME", length = 60)
  public String getLastName();

  public void setLastName(String lastName);

  @Column(name = "FIRST_NAME", length = 60)
  public String getFirstName();

  public void setFirstName(String firstName);

  @Column(name = "STREET", length = 250)
  public String getStreet();

  public void setStreet(String street);

  @Column(name = "ZIP_CODE", length = 60)
  public String getZipCode();

  public void setZipCode(String zipCode);

  @Column(name = "CITY", length = 60)
  public String getCity();

  public void setCity(String city);

  @Column(name = "PHONE_NO", length = 60)
  public String getPhoneNo();

  public void setPhoneNo(String phoneNo);

  @Column(name = "FAX_NO", length = 60)
  public String getFaxNo();

  public void setFaxNo(String faxNo);

  // E-mail and street allow 250 characters; the other contact columns allow 60.
  @Column(name = "EMAIL_ADDRESS", length = 250)
  public String getEmailAddress();

  public void setEmailAddress(String emailAddress);

  @Type(type = "Uid_101665")
  @Column(name = "EMOTION_UID", nullable = false)
  public Uid getEmotionUid();

  public void setEmotionUid(Uid emotionUid);

  // A nullable Long with precision 19 and scale 0, so it holds whole numbers within the long range
  // or NULL. The unit is kept separately in ANONYMOUS_UNIT_UID.
  @Column(name = "ANONYMOUS_SEC", precision = 19, scale = 0)
  public Long getAnonymousSec();

  public void setAnonymousSec(Long anonymousSec);

  // Unlike ANONYMOUS_SEC, the unit column is declared non-null.
  @Type(type = "Uid_71414")
  @Column(name = "ANONYMOUS_UNIT_UID", nullable = false)
  public Uid getAnonymousUnitUid();

  public void setAnonymousUnitUid(Uid anonymousUnitUid);

  @Type(type = "Uid_103389")
  @Column(name = "FINISH_REASON_UID", nullable = false)
  public Uid getFinishReasonUid();

  public void setFinishReasonUid(Uid finishReasonUid);

  @Column(name = "EVT_RECEIPT")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtReceipt();

  public void setEvtReceipt(Date evtReceipt);

  @Type(type = "Uid_71074")
  @Column(name = "INPUT_CHANNEL_UID", nullable = false)
  public Uid getInputChannelUid();

  public void setInputChannelUid(Uid inputChannelUid);

  // Read by joinServiceLine and indexed in BSI_CASEX7.
  @Column(name = "SERVICE_LINE_NR", nullable = false)
  public ServiceLineKey getServiceLineKey();

  public void setServiceLineKey(ServiceLineKey serviceLineKey);

  @Type(type = "Uid_71401")
  @Column(name = "OVERDUE_RESPONSIBLE_UID", nullable = false)
  public Uid getOverdueResponsibleUid();

  public void setOverdueResponsibleUid(Uid overdueResponsibleUid);

  // EVT_OVERDUE is nullable like the other timestamps.
  @Column(name = "EVT_OVERDUE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtOverdue();

  public void setEvtOverdue(Date evtOverdue);

  @Type(type = "Uid_109730")
  @Column(name = "OVERDUE_TEAM_UID", nullable = false)
  public Uid getOverdueTeamUid();

  public void setOverdueTeamUid(Uid overdueTeamUid);

  @Type(type = "Uid_109485")
  @Column(name = "OVERDUE_TEAM_ROLE_UID", nullable = false)
  public Uid getOverdueTeamRoleUid();

  public void setOverdueTeamRoleUid(Uid overdueTeamRoleUid);

  // Shares its @Type name with STATUS_UID, so it holds a value from the same status codes.
  @Type(type = "Uid_75956")
  @Column(name = "LAST_SEND_STATUS_UID", nullable = false)
  public Uid getLastSendStatusUid();

  public void setLastSendStatusUid(Uid lastSendStatusUid);
}
