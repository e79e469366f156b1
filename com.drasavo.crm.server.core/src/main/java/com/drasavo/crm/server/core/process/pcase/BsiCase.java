/*
 * Maps one row of table BSI_CASE as a JPA entity whose values live in the Scout base class's
 * property store, read and written by name through getPropertyImpl and setPropertyImpl instead of
 * Java fields. Each column has a getter carrying the mapping annotations and a setter that writes
 * the same property name. Several columns hold typed keys to related rows: the action, case frame,
 * person, creating user, current case step and service line. For each of these keys, a @Transient
 * getBsi... method loads the related entity through JPA.get, while a private getJoin... pair
 * declares the association to Hibernate without ever holding a value.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusinessStatus;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessage;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.socialmedia.twitter.BsiTwitterJobRunCase;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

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
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The seven single-column indexes each cover one key or code column. BSI_CASEX10 is composite with
 * EVT_END leading, so it can serve queries that restrict EVT_END, alone or together with
 * EVT_REMIND and STATUS_UID. It cannot serve queries that filter only on the later columns.
 */
@Table(name = "BSI_CASE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CASEX1", columnNames = {
        "ACTION_NR"
    }),
    @DatabaseIndex(name = "BSI_CASEX2", columnNames = {
        "CHANNEL_UID"
    }),
    @DatabaseIndex(name = "BSI_CASEX3", columnNames = {
        "PERSON_NR"
    }),
    @DatabaseIndex(name = "BSI_CASEX4", columnNames = {
        "ESCALATION_TEAM_UID"
    }),
    @DatabaseIndex(name = "BSI_CASEX5", columnNames = {
        "STATUS_UID"
    }),
    @DatabaseIndex(name = "BSI_CASEX6", columnNames = {
        "CASE_FRAME_NR"
    }),
    @DatabaseIndex(name = "BSI_CASEX7", columnNames = {
        "SERVICE_LINE_NR"
    }),
    @DatabaseIndex(name = "BSI_CASEX10", columnNames = {
        "EVT_END",
        "EVT_REMIND",
        "STATUS_UID"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCase extends AbstractPersistenceEntityWithSingleKey<CaseKey> implements IBsiCase {

  private static final long serialVersionUID = 1L;

  // Every new instance starts in the master partition, the same Java default declared by
  // @MetaDefaultValue on getPartitionUid. A case created without choosing a partition therefore
  // still fills the not-nullable PARTITION_UID column; callers may overwrite it afterwards with
  // setPartitionUid.
  public BsiCase() {

    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // Because @Id sits on this getter, JPA uses property access for the whole entity. Hibernate
  // reads and writes every mapped value through these getters and setters, which is why all
  // mapping annotations are on methods and why the private join accessors below still count as
  // mapped. New keys come from the generator class named here, configured with sequence BSI_SEQ,
  // first value 1000000000 and step 1.
  @Override
  @Id
  @Column(name = "CASE_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseKey getKey() {

    // Every getter here reads by the same name string its setter writes and casts the result. The
    // two strings must stay identical, or the getter would read a property the setter never
    // filled; a value of another type stored under the name would fail the cast with
    // ClassCastException.
    return (CaseKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CaseKey key) {

    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {

    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(ActionKey actionKey) {

    setPropertyImpl("actionKey", actionKey);
  }

  // Precision 19 with scale 0 gives a whole-number column wide enough for any Long, since
  // Long.MAX_VALUE has 19 digits. The value is a boxed Long, so null means no value is set.
  @Override
  @Column(name = "ANONYMOUS_SEC", precision = 19, scale = 0)
  public Long getAnonymousSec() {

    return (Long) getPropertyImpl("anonymousSec");
  }

  @Override
  public void setAnonymousSec(Long anonymousSec) {

    setPropertyImpl("anonymousSec", anonymousSec);
  }

  @Override
  @Type(type = "Uid_71414")
  @Column(name = "ANONYMOUS_UNIT_UID", nullable = false)
  public Uid getAnonymousUnitUid() {

    return (Uid) getPropertyImpl("anonymousUnitUid");
  }

  @Override
  public void setAnonymousUnitUid(Uid anonymousUnitUid) {

    setPropertyImpl("anonymousUnitUid", anonymousUnitUid);
  }

  // Declared not nullable and indexed as BSI_CASEX6. getBsiCaseFrame returns null without a lookup
  // while this key is unset.
  @Override
  @Column(name = "CASE_FRAME_NR", nullable = false)
  public CaseFrameKey getCaseFrameKey() {

    return (CaseFrameKey) getPropertyImpl("caseFrameKey");
  }

  @Override
  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {

    setPropertyImpl("caseFrameKey", caseFrameKey);
  }

  @Override
  @Column(name = "CASE_NO", length = 60)
  public String getCaseNo() {

    return (String) getPropertyImpl("caseNo");
  }

  @Override
  public void setCaseNo(String caseNo) {

    setPropertyImpl("caseNo", caseNo);
  }

  // Shares its Hibernate type name with inputChannelUid, so both columns are converted the same
  // way. Only CHANNEL_UID is indexed (BSI_CASEX2); queries on INPUT_CHANNEL_UID get no index from
  // this mapping.
  @Override
  @Type(type = "Uid_71074")
  @Column(name = "CHANNEL_UID", nullable = false)
  public Uid getChannelUid() {

    return (Uid) getPropertyImpl("channelUid");
  }

  @Override
  public void setChannelUid(Uid channelUid) {

    setPropertyImpl("channelUid", channelUid);
  }

  @Override
  @Column(name = "CITY", length = 60)
  public String getCity() {

    return (String) getPropertyImpl("city");
  }

  @Override
  public void setCity(String city) {

    setPropertyImpl("city", city);
  }

  @Override
  @Type(type = "Uid_71078")
  @Column(name = "COUNTRY_UID", nullable = false)
  public Uid getCountryUid() {

    return (Uid) getPropertyImpl("countryUid");
  }

  @Override
  public void setCountryUid(Uid countryUid) {

    setPropertyImpl("countryUid", countryUid);
  }

  // This one CREATE_USER_NR value is used as a user key by getBsiCreateUser and, after
  // toPersonKey, as a person key by getBsiCreatePerson. The two join mappings below point this
  // same column at USER_NR and at PERSON_NR.
  @Override
  @Column(name = "CREATE_USER_NR", nullable = false)
  public UserKey getCreateUserKey() {

    return (UserKey) getPropertyImpl("createUserKey");
  }

  @Override
  public void setCreateUserKey(UserKey createUserKey) {

    setPropertyImpl("createUserKey", createUserKey);
  }

  // getBsiCurrentCaseStep resolves this key. It is also mapped as a many-to-one join on
  // CASE_STEP_NR, so changing its meaning affects both.
  @Override
  @Column(name = "CURRENT_CASE_STEP_NR", nullable = false)
  public CaseStepKey getCurrentCaseStepKey() {

    return (CaseStepKey) getPropertyImpl("currentCaseStepKey");
  }

  @Override
  public void setCurrentCaseStepKey(CaseStepKey currentCaseStepKey) {

    setPropertyImpl("currentCaseStepKey", currentCaseStepKey);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {

    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {

    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(name = "EMAIL_ADDRESS", length = 250)
  public String getEmailAddress() {

    return (String) getPropertyImpl("emailAddress");
  }

  @Override
  public void setEmailAddress(String emailAddress) {

    setPropertyImpl("emailAddress", emailAddress);
  }

  @Override
  @Type(type = "Uid_101665")
  @Column(name = "EMOTION_UID", nullable = false)
  public Uid getEmotionUid() {

    return (Uid) getPropertyImpl("emotionUid");
  }

  @Override
  public void setEmotionUid(Uid emotionUid) {

    setPropertyImpl("emotionUid", emotionUid);
  }

  // The escalation responsible, team role and team columns use the same three Hibernate type names
  // as the matching overdue columns. Each pair is therefore converted identically, and
  // ESCALATION_TEAM_UID is the only one of the six with its own index.
  @Override
  @Type(type = "Uid_71401")
  @Column(name = "ESCALATION_RESPONSIBLE_UID", nullable = false)
  public Uid getEscalationResponsibleUid() {

    return (Uid) getPropertyImpl("escalationResponsibleUid");
  }

  @Override
  public void setEscalationResponsibleUid(Uid escalationResponsibleUid) {

    setPropertyImpl("escalationResponsibleUid", escalationResponsibleUid);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "ESCALATION_TEAM_ROLE_UID", nullable = false)
  public Uid getEscalationTeamRoleUid() {

    return (Uid) getPropertyImpl("escalationTeamRoleUid");
  }

  @Override
  public void setEscalationTeamRoleUid(Uid escalationTeamRoleUid) {

    setPropertyImpl("escalationTeamRoleUid", escalationTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "ESCALATION_TEAM_UID", nullable = false)
  public Uid getEscalationTeamUid() {

    return (Uid) getPropertyImpl("escalationTeamUid");
  }

  @Override
  public void setEscalationTeamUid(Uid escalationTeamUid) {

    setPropertyImpl("escalationTeamUid", escalationTeamUid);
  }

  // TIMESTAMP keeps both date and time, not only the day. EVT_END leads the composite index
  // BSI_CASEX10, so range filters on this column can use that index.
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
  @Column(name = "EVT_ESCALATION")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEscalation() {

    return (Date) getPropertyImpl("evtEscalation");
  }

  @Override
  public void setEvtEscalation(Date evtEscalation) {

    setPropertyImpl("evtEscalation", evtEscalation);
  }

  @Override
  @Column(name = "EVT_OVERDUE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtOverdue() {

    return (Date) getPropertyImpl("evtOverdue");
  }

  @Override
  public void setEvtOverdue(Date evtOverdue) {

    setPropertyImpl("evtOverdue", evtOverdue);
  }

  @Override
  @Column(name = "EVT_RECEIPT")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtReceipt() {

    return (Date) getPropertyImpl("evtReceipt");
  }

  @Override
  public void setEvtReceipt(Date evtReceipt) {

    setPropertyImpl("evtReceipt", evtReceipt);
  }

  // EVT_REMIND is the second column of BSI_CASEX10. The index helps with it only when EVT_END is
  // also constrained.
  @Override
  @Column(name = "EVT_REMIND")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtRemind() {

    return (Date) getPropertyImpl("evtRemind");
  }

  @Override
  public void setEvtRemind(Date evtRemind) {

    setPropertyImpl("evtRemind", evtRemind);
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
  @Column(name = "FAX_NO", length = 60)
  public String getFaxNo() {

    return (String) getPropertyImpl("faxNo");
  }

  @Override
  public void setFaxNo(String faxNo) {

    setPropertyImpl("faxNo", faxNo);
  }

  @Override
  @Type(type = "Uid_103389")
  @Column(name = "FINISH_REASON_UID", nullable = false)
  public Uid getFinishReasonUid() {

    return (Uid) getPropertyImpl("finishReasonUid");
  }

  @Override
  public void setFinishReasonUid(Uid finishReasonUid) {

    setPropertyImpl("finishReasonUid", finishReasonUid);
  }

  @Override
  @Column(name = "FIRST_NAME", length = 60)
  public String getFirstName() {

    return (String) getPropertyImpl("firstName");
  }

  @Override
  public void setFirstName(String firstName) {

    setPropertyImpl("firstName", firstName);
  }

  @Override
  @Type(type = "Uid_71074")
  @Column(name = "INPUT_CHANNEL_UID", nullable = false)
  public Uid getInputChannelUid() {

    return (Uid) getPropertyImpl("inputChannelUid");
  }

  @Override
  public void setInputChannelUid(Uid inputChannelUid) {

    setPropertyImpl("inputChannelUid", inputChannelUid);
  }

  @Override
  @Column(name = "LAST_NAME", length = 60)
  public String getLastName() {

    return (String) getPropertyImpl("lastName");
  }

  @Override
  public void setLastName(String lastName) {

    setPropertyImpl("lastName", lastName);
  }

  @Override
  @Type(type = "Uid_75956")
  @Column(name = "LAST_SEND_STATUS_UID", nullable = false)
  public Uid getLastSendStatusUid() {

    return (Uid) getPropertyImpl("lastSendStatusUid");
  }

  @Override
  public void setLastSendStatusUid(Uid lastSendStatusUid) {

    setPropertyImpl("lastSendStatusUid", lastSendStatusUid);
  }

  // Uses the same type name as getEscalationResponsibleUid, so values move between the two columns
  // without conversion differences.
  @Override
  @Type(type = "Uid_71401")
  @Column(name = "OVERDUE_RESPONSIBLE_UID", nullable = false)
  public Uid getOverdueResponsibleUid() {

    return (Uid) getPropertyImpl("overdueResponsibleUid");
  }

  @Override
  public void setOverdueResponsibleUid(Uid overdueResponsibleUid) {

    setPropertyImpl("overdueResponsibleUid", overdueResponsibleUid);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "OVERDUE_TEAM_ROLE_UID", nullable = false)
  public Uid getOverdueTeamRoleUid() {

    return (Uid) getPropertyImpl("overdueTeamRoleUid");
  }

  @Override
  public void setOverdueTeamRoleUid(Uid overdueTeamRoleUid) {

    setPropertyImpl("overdueTeamRoleUid", overdueTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "OVERDUE_TEAM_UID", nullable = false)
  public Uid getOverdueTeamUid() {

    return (Uid) getPropertyImpl("overdueTeamUid");
  }

  @Override
  public void setOverdueTeamUid(Uid overdueTeamUid) {

    setPropertyImpl("overdueTeamUid", overdueTeamUid);
  }

  // The Java default here is the same constant the constructor sets. The sql attribute gives the
  // database-side default for rows inserted without this column, so both ways of creating a case
  // fill the partition.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(
      java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID",
      sql = "1")
  public Uid getPartitionUid() {

    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {

    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "PERSON_NR", nullable = false)
  public PersonKey getPersonKey() {

    return (PersonKey) getPropertyImpl("personKey");
  }

  @Override
  public void setPersonKey(PersonKey personKey) {

    setPropertyImpl("personKey", personKey);
  }

  @Override
  @Column(name = "PHONE_NO", length = 60)
  public String getPhoneNo() {

    return (String) getPropertyImpl("phoneNo");
  }

  @Override
  public void setPhoneNo(String phoneNo) {

    setPropertyImpl("phoneNo", phoneNo);
  }

  @Override
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false)
  public Uid getProcessUid() {

    return (Uid) getPropertyImpl("processUid");
  }

  @Override
  public void setProcessUid(Uid processUid) {

    setPropertyImpl("processUid", processUid);
  }

  @Override
  @Type(type = "Uid_71084")
  @Column(name = "SALUTATION_UID", nullable = false)
  public Uid getSalutationUid() {

    return (Uid) getPropertyImpl("salutationUid");
  }

  @Override
  public void setSalutationUid(Uid salutationUid) {

    setPropertyImpl("salutationUid", salutationUid);
  }

  @Override
  @Column(name = "SERVICE_LINE_NR", nullable = false)
  public ServiceLineKey getServiceLineKey() {

    return (ServiceLineKey) getPropertyImpl("serviceLineKey");
  }

  @Override
  public void setServiceLineKey(ServiceLineKey serviceLineKey) {

    setPropertyImpl("serviceLineKey", serviceLineKey);
  }

  // Shares its type name with lastSendStatusUid, so both columns are read and written the same
  // way. STATUS_UID is indexed alone as BSI_CASEX5 and again as the last column of BSI_CASEX10.
  @Override
  @Type(type = "Uid_75956")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {

    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {

    setPropertyImpl("statusUid", statusUid);
  }

  @Override
  @Column(name = "STREET", length = 250)
  public String getStreet() {

    return (String) getPropertyImpl("street");
  }

  @Override
  public void setStreet(String street) {

    setPropertyImpl("street", street);
  }

  // The primitive return type cannot carry null, so an unset property must be mapped to a number
  // before returning.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {

    Long value = (Long) getPropertyImpl("versionId");
    // A new case on which setVersionId was never called reads 0 here. After setVersionId(3) it
    // reads 3.
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {

    // The long is autoboxed to Long on the way in, which is why the getter casts to Long and
    // unboxes.
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Column(name = "ZIP_CODE", length = 60)
  public String getZipCode() {

    return (String) getPropertyImpl("zipCode");
  }

  @Override
  public void setZipCode(String zipCode) {

    setPropertyImpl("zipCode", zipCode);
  }

  // Each join accessor exists only for its annotations: it declares the association from this
  // case's CASE_NR to the rows of another entity. Hibernate knows the relation from these
  // annotations, while insertable and updatable false keep it from writing the shared column. A
  // @ForeignKey name of none tells Hibernate schema generation not to create a constraint for it.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private List<BsiBusinessStatus> getJoinBusinessStatuses() {

    // Always returns null, so a loaded BsiCase never holds this list in memory. Related rows have
    // to be fetched through other code.
    return null;
  }

  // Drops whatever Hibernate passes in. That keeps the getter's null result consistent, with no
  // state kept for the association.
  private void setJoinBusinessStatuses(List<BsiBusinessStatus> joinBusinessStatuses) {

  }

  // BsiCaseList rows refer to a case through their ITEM_NR column, not a CASE_NR column. The join
  // therefore maps ITEM_NR to this case's CASE_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private List<BsiCaseList> getJoinCaseLists() {

    return null;
  }

  private void setJoinCaseLists(List<BsiCaseList> joinCaseLists) {

  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private List<BsiCaseStepItem> getJoinCaseStepItems() {

    return null;
  }

  private void setJoinCaseStepItems(List<BsiCaseStepItem> joinCaseStepItems) {

  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private List<BsiCaseStep> getJoinCaseSteps() {

    return null;
  }

  private void setJoinCaseSteps(List<BsiCaseStep> joinCaseSteps) {

  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private List<BsiEmailMessage> getJoinEmailMessages() {

    return null;
  }

  private void setJoinEmailMessages(List<BsiEmailMessage> joinEmailMessages) {

  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private List<BsiTwitterJobRunCase> getJoinTwitterJobRunCases() {

    return null;
  }

  private void setJoinTwitterJobRunCases(List<BsiTwitterJobRunCase> joinTwitterJobRunCases) {

  }

  // Resolves the action on each call with a fresh JPA.get, because nothing is cached in this
  // class. Marked @Transient so JPA does not treat it as a mapped property, even though property
  // access is in use.
  @Transient
  public BsiAction getBsiAction() {

    // An unset key returns null directly instead of passing null to JPA.get. The other getBsi...
    // methods follow the same rule for their keys.
    if (getActionKey() == null) {
      return null;
    }
    return JPA.get(BsiAction.class, getActionKey());
  }

  // This many-to-one join reuses ACTION_NR, which getActionKey already writes. The join is
  // read-only so that two properties never write the same column.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getJoinAction() {

    return null;
  }

  private void setJoinAction(BsiAction joinAction) {

  }

  // Resolves the case frame from CASE_FRAME_NR in the same way getBsiAction resolves the action.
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

  // Finds the person behind the creating user. It reads the same key as getBsiCreateUser but looks
  // in BsiPerson instead of BsiUser.
  @Transient
  public BsiPerson getBsiCreatePerson() {

    if (getCreateUserKey() == null) {
      return null;
    }
    // toPersonKey turns the stored UserKey into the PersonKey type that JPA.get needs for
    // BsiPerson. This relies on user and person numbers matching, as the join mapping below also
    // assumes.
    return JPA.get(BsiPerson.class, getCreateUserKey().toPersonKey());
  }

  // Joins CREATE_USER_NR to PERSON_NR, so the creating user's number is matched directly against
  // person numbers.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinCreatePerson() {

    return null;
  }

  private void setJoinCreatePerson(BsiPerson joinCreatePerson) {

  }

  @Transient
  public BsiUser getBsiCreateUser() {

    if (getCreateUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getCreateUserKey());
  }

  // The second read-only join on CREATE_USER_NR, this time matched against USER_NR in the user
  // table.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinCreateUser() {

    return null;
  }

  private void setJoinCreateUser(BsiUser joinCreateUser) {

  }

  // Loads the step named by CURRENT_CASE_STEP_NR. It returns null while no current step key is
  // set.
  @Transient
  public BsiCaseStep getBsiCurrentCaseStep() {

    if (getCurrentCaseStepKey() == null) {
      return null;
    }
    return JPA.get(BsiCaseStep.class, getCurrentCaseStepKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CURRENT_CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private BsiCaseStep getJoinCurrentCaseStep() {

    return null;
  }

  private void setJoinCurrentCaseStep(BsiCaseStep joinCurrentCaseStep) {

  }

  // Loads the case's person from PERSON_NR. This column is also indexed as BSI_CASEX3, which
  // supports finding cases by person.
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

  // Loads the service line through getServiceLineKey. It returns null while the key is unset, like
  // the other resolvers.
  @Transient
  public BsiServiceLine getBsiServiceLine() {

    if (getServiceLineKey() == null) {
      return null;
    }
    return JPA.get(BsiServiceLine.class, getServiceLineKey());
  }

  // A read-only join on SERVICE_LINE_NR, indexed as BSI_CASEX7. The setter below discards its
  // argument like the other join setters.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  private BsiServiceLine getJoinServiceLine() {

    return null;
  }

  private void setJoinServiceLine(BsiServiceLine joinServiceLine) {

  }

}
