/*
 * Maps one row of BSI_CASE_FRAME to an object whose column values live in the base class's
 * property store, read and written by name through getPropertyImpl and setPropertyImpl rather than
 * through Java fields. Hibernate takes the mapping from the annotations on the getters, so each
 * getter and its setter must use the same property name string. Private join getters declare
 * associations to item, step, case, communication, e-mail, person and user entities but hold no
 * data, while the public getBsi methods load the related person or user from the stored keys on
 * each call. The constructor sets only the partition.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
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
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Every case frame type shares the BSI_CASE_FRAME table and is told apart by the integer in DTYPE.
 * Rows of this class carry 0, so a subclass needs its own distinct value. The ten indexes are
 * declared through the project's DatabaseIndex annotations; BSI_CASE_FRAMEX8 covers team and team
 * role together with the team column first, so it serves lookups by team alone or by team and
 * role.
 */
@Entity
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = "CREATE_USER_NR", name = "BSI_CASE_FRAMEX1")
, @DatabaseIndex(columnNames = "END_USER_NR", name = "BSI_CASE_FRAMEX2")
, @DatabaseIndex(columnNames = "CHANNEL_UID", name = "BSI_CASE_FRAMEX3")
, @DatabaseIndex(columnNames = "IDENTIFIED_PERSON_NR", name = "BSI_CASE_FRAMEX4")
, @DatabaseIndex(columnNames = "IS_IDENTIFIED", name = "BSI_CASE_FRAMEX5")
, @DatabaseIndex(columnNames = "PARTITION_UID", name = "BSI_CASE_FRAMEX6")
, @DatabaseIndex(columnNames = "RESPONSIBLE_USER_NR", name = "BSI_CASE_FRAMEX7")
, @DatabaseIndex(columnNames = {"RESPONSIBLE_TEAM_UID", "RESPONSIBLE_TEAM_ROLE_UID"}, name = "BSI_CASE_FRAMEX8")
, @DatabaseIndex(columnNames = "STATUS_UID", name = "BSI_CASE_FRAMEX9")
, @DatabaseIndex(columnNames = "SERVICE_LINE_NR", name = "BSI_CASE_FRAMEX10")
})
@Table(name = "BSI_CASE_FRAME")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")

/**
 * Fall
 */
public class BsiCaseFrame extends AbstractPersistenceEntityWithSingleKey<CaseFrameKey> implements IBsiCaseFrame {

  // Fixed serialization version; changing it makes instances serialized under the old value
  // unreadable.
  private static final long serialVersionUID = 1L;

  // Starting in the master partition fills the non-null PARTITION_UID column from the start and
  // matches the Java default named in @MetaDefaultValue on getPartitionUid; a frame that belongs
  // to another partition must have setPartitionUid called before it is saved.
  public BsiCaseFrame() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // The key comes from the BSI_SEQ sequence through the project's DomainKeySequenceGenerator with
  // initial value 1000000000 and increment 1, so with these parameters a fresh sequence yields
  // 1000000000, then 1000000001, and so on.
  @Override
  @Id
  @Column(name = "CASE_FRAME_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseFrameKey getKey() {
    // The cast relies on only a CaseFrameKey ever being stored under "key"; any other type placed
    // there would fail here with a ClassCastException.
    return (com.drasavo.crm.shared.core.processframe.CaseFrameKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CaseFrameKey key) {
    // Writes to the same "key" entry the getter reads; renaming one of the two strings without the
    // other would split the property into two unrelated entries.
    setPropertyImpl("key", key);
  }

  // The custom Hibernate type named in @Type converts between the column and Uid;
  // INPUT_CHANNEL_UID uses the same type name, so both channel columns convert alike. The setter
  // itself accepts null; a null only fails once the row is written to the non-null column.
  @Override
  @Type(type = "Uid_71074")
  @Column(name = "CHANNEL_UID", nullable = false)
  public Uid getChannelUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("channelUid");
  }

  @Override
  public void setChannelUid(Uid channelUid) {
    setPropertyImpl("channelUid", channelUid);
  }

  // CREATE_USER_NR holds a UserKey but is also joined to PERSON_NR further down, so the same
  // number is used both as the creating user's key and, through toPersonKey, as a person key.
  @Override
  @Column(name = "CREATE_USER_NR", nullable = false)
  public UserKey getCreateUserKey() {
    return (com.drasavo.crm.shared.core.user.UserKey) getPropertyImpl("createUserKey");
  }

  @Override
  public void setCreateUserKey(UserKey createUserKey) {
    setPropertyImpl("createUserKey", createUserKey);
  }

  @Override
  @Type(type = "Uid_106268")
  @Column(name = "CURRENT_STEP_TEMPLATE_UID", nullable = false)
  public Uid getCurrentStepTemplateUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("currentStepTemplateUid");
  }

  @Override
  public void setCurrentStepTemplateUid(Uid currentStepTemplateUid) {
    setPropertyImpl("currentStepTemplateUid", currentStepTemplateUid);
  }

  @Override
  @Type(type = "Uid_45831")
  @Column(name = "DEFAULT_PROCESS_UID", nullable = false)
  public Uid getDefaultProcessUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("defaultProcessUid");
  }

  @Override
  public void setDefaultProcessUid(Uid defaultProcessUid) {
    setPropertyImpl("defaultProcessUid", defaultProcessUid);
  }

  // END_USER_NR follows the same pattern as CREATE_USER_NR: one number serves as a user key and,
  // converted with toPersonKey, as a person key.
  @Override
  @Column(name = "END_USER_NR", nullable = false)
  public UserKey getEndUserKey() {
    return (com.drasavo.crm.shared.core.user.UserKey) getPropertyImpl("endUserKey");
  }

  @Override
  public void setEndUserKey(UserKey endUserKey) {
    setPropertyImpl("endUserKey", endUserKey);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "ESCALATION_RESPONSIBLE_UID", nullable = false)
  public Uid getEscalationResponsibleUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("escalationResponsibleUid");
  }

  @Override
  public void setEscalationResponsibleUid(Uid escalationResponsibleUid) {
    setPropertyImpl("escalationResponsibleUid", escalationResponsibleUid);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "ESCALATION_TEAM_ROLE_UID", nullable = false)
  public Uid getEscalationTeamRoleUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("escalationTeamRoleUid");
  }

  @Override
  public void setEscalationTeamRoleUid(Uid escalationTeamRoleUid) {
    setPropertyImpl("escalationTeamRoleUid", escalationTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "ESCALATION_TEAM_UID", nullable = false)
  public Uid getEscalationTeamUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("escalationTeamUid");
  }

  @Override
  public void setEscalationTeamUid(Uid escalationTeamUid) {
    setPropertyImpl("escalationTeamUid", escalationTeamUid);
  }

  // The five EVT_ timestamps are the only date columns and none is declared non-null, so each may
  // stay null. TemporalType.TIMESTAMP keeps the time of day as well as the date.
  @Override
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (java.util.Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd() {
    return (java.util.Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Column(name = "EVT_ESCALATION")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEscalation() {
    return (java.util.Date) getPropertyImpl("evtEscalation");
  }

  @Override
  public void setEvtEscalation(Date evtEscalation) {
    setPropertyImpl("evtEscalation", evtEscalation);
  }

  @Override
  @Column(name = "EVT_OVERDUE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtOverdue() {
    return (java.util.Date) getPropertyImpl("evtOverdue");
  }

  @Override
  public void setEvtOverdue(Date evtOverdue) {
    setPropertyImpl("evtOverdue", evtOverdue);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart() {
    return (java.util.Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  // Nothing in this class keeps this key consistent with the identified flag; setting one leaves
  // the other unchanged.
  @Override
  @Column(name = "IDENTIFIED_PERSON_NR", nullable = false)
  public PersonKey getIdentifiedPersonKey() {
    return (com.drasavo.crm.shared.core.person.PersonKey) getPropertyImpl("identifiedPersonKey");
  }

  @Override
  public void setIdentifiedPersonKey(PersonKey identifiedPersonKey) {
    setPropertyImpl("identifiedPersonKey", identifiedPersonKey);
  }

  @Override
  @Column(name = "IS_IDENTIFIED", nullable = false)
  public boolean isIdentified() {
    // The value is stored boxed, so a missing entry comes back as null.
    Boolean value = (Boolean) getPropertyImpl("identified");
    // A frame on which setIdentified was never called therefore reads as false instead of throwing
    // on unboxing a null Boolean.
    return (value != null ? value : false);
  }

  @Override
  public void setIdentified(boolean identified) {
    // The primitive is autoboxed to Boolean before storage, which is why the getter casts to
    // Boolean.
    setPropertyImpl("identified", identified);
  }

  // Shares its @Type with CHANNEL_UID, so values of both columns are read and written the same
  // way.
  @Override
  @Type(type = "Uid_71074")
  @Column(name = "INPUT_CHANNEL_UID", nullable = false)
  public Uid getInputChannelUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("inputChannelUid");
  }

  @Override
  public void setInputChannelUid(Uid inputChannelUid) {
    setPropertyImpl("inputChannelUid", inputChannelUid);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "OVERDUE_RESPONSIBLE_UID", nullable = false)
  public Uid getOverdueResponsibleUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("overdueResponsibleUid");
  }

  @Override
  public void setOverdueResponsibleUid(Uid overdueResponsibleUid) {
    setPropertyImpl("overdueResponsibleUid", overdueResponsibleUid);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "OVERDUE_TEAM_ROLE_UID", nullable = false)
  public Uid getOverdueTeamRoleUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("overdueTeamRoleUid");
  }

  @Override
  public void setOverdueTeamRoleUid(Uid overdueTeamRoleUid) {
    setPropertyImpl("overdueTeamRoleUid", overdueTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "OVERDUE_TEAM_UID", nullable = false)
  public Uid getOverdueTeamUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("overdueTeamUid");
  }

  @Override
  public void setOverdueTeamUid(Uid overdueTeamUid) {
    setPropertyImpl("overdueTeamUid", overdueTeamUid);
  }

  // The java default here is the same constant the constructor sets, and sql gives the column
  // default for rows inserted without this class; both defaults describe the same partition and
  // must change together.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  // Precision 19 with scale 0 holds the full range of a Java long, so any Long fits. Unlike
  // versionId, this getter has no fallback and returns null when nothing was set.
  @Override
  @Column(name = "PROCESSING_TIME_SECONDS", precision = 19, scale = 0)
  public Long getProcessingTimeSeconds() {
    return (Long) getPropertyImpl("processingTimeSeconds");
  }

  @Override
  public void setProcessingTimeSeconds(Long processingTimeSeconds) {
    setPropertyImpl("processingTimeSeconds", processingTimeSeconds);
  }

  @Override
  @Type(type = "Uid_113690")
  @Column(name = "RESPONSIBLE_ADVISOR_UID", nullable = false)
  public Uid getResponsibleAdvisorUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("responsibleAdvisorUid");
  }

  @Override
  public void setResponsibleAdvisorUid(Uid responsibleAdvisorUid) {
    setPropertyImpl("responsibleAdvisorUid", responsibleAdvisorUid);
  }

  // Together with RESPONSIBLE_TEAM_UID this column forms the composite index BSI_CASE_FRAMEX8.
  @Override
  @Type(type = "Uid_109485")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  public Uid getResponsibleTeamRoleUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("responsibleTeamRoleUid");
  }

  @Override
  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    setPropertyImpl("responsibleTeamRoleUid", responsibleTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  public Uid getResponsibleTeamUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("responsibleTeamUid");
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    setPropertyImpl("responsibleTeamUid", responsibleTeamUid);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  public Uid getResponsibleUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("responsibleUid");
  }

  @Override
  public void setResponsibleUid(Uid responsibleUid) {
    setPropertyImpl("responsibleUid", responsibleUid);
  }

  @Override
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey() {
    return (com.drasavo.crm.shared.core.user.UserKey) getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }

  @Override
  @Column(name = "SERVICE_LINE_NR", nullable = false)
  public ServiceLineKey getServiceLineKey() {
    return (com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey) getPropertyImpl("serviceLineKey");
  }

  @Override
  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    setPropertyImpl("serviceLineKey", serviceLineKey);
  }

  @Override
  @Type(type = "Uid_75956")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  // A plain column without @Version, so nothing in this class increments it; callers set it
  // explicitly.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // A missing entry reads as 0, so a fresh instance reports version 0 until setVersionId is
    // called.
    return (value != null ? value : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // This private getter only carries mapping: BsiCaseFrameItem rows whose CASE_FRAME_NR equals
  // this frame's key belong to it. Because insertable and updatable are false the association
  // never writes that column, fetching is lazy, and the foreign key name "none" keeps Hibernate's
  // schema generation from creating a constraint.
  @OneToMany(fetch = FetchType.LAZY)
  @JoinColumn(name = "CASE_FRAME_NR", referencedColumnName = "CASE_FRAME_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private java.util.List<com.drasavo.crm.server.core.processframe.BsiCaseFrameItem> getJoinCaseFrameItems() {
    // Returning null means the object never holds the list; the association exists only in the
    // mapping.
    return null;
  }

  // The empty setter discards whatever Hibernate passes when loading, so nothing is kept for this
  // association; the same getter and setter pattern repeats below for steps, cases, communications
  // and e-mail messages.
  @SuppressWarnings("unused")
  private void setJoinCaseFrameItems(java.util.List<com.drasavo.crm.server.core.processframe.BsiCaseFrameItem> value) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @JoinColumn(name = "CASE_FRAME_NR", referencedColumnName = "CASE_FRAME_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private java.util.List<com.drasavo.crm.server.core.processframe.BsiCaseFrameStep> getJoinCaseFrameSteps() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCaseFrameSteps(java.util.List<com.drasavo.crm.server.core.processframe.BsiCaseFrameStep> value) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @JoinColumn(name = "CASE_FRAME_NR", referencedColumnName = "CASE_FRAME_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private java.util.List<com.drasavo.crm.server.core.process.pcase.BsiCase> getJoinCases() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCases(java.util.List<com.drasavo.crm.server.core.process.pcase.BsiCase> value) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @JoinColumn(name = "CASE_FRAME_NR", referencedColumnName = "CASE_FRAME_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private java.util.List<com.drasavo.crm.server.core.communication.BsiCommunication> getJoinCommunications() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCommunications(java.util.List<com.drasavo.crm.server.core.communication.BsiCommunication> value) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @JoinColumn(name = "CASE_FRAME_NR", referencedColumnName = "CASE_FRAME_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private java.util.List<com.drasavo.crm.server.core.emailimport.BsiEmailMessage> getJoinEmailMessages() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEmailMessages(java.util.List<com.drasavo.crm.server.core.emailimport.BsiEmailMessage> value) {
  }

  // A many-to-one join from CREATE_USER_NR to a BsiPerson's PERSON_NR. Like the list mappings it
  // writes nothing and holds nothing; getBsiCreatePerson is the accessor that actually returns the
  // person.
  @ManyToOne
  @JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private com.drasavo.crm.server.core.person.BsiPerson getJoinCreatePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreatePerson(com.drasavo.crm.server.core.person.BsiPerson value) {
  }

  // @Transient keeps this out of the mapping. Each call converts the stored UserKey with
  // toPersonKey and looks the person up again through JPA.get; a null create user key returns null
  // without any lookup, which also avoids calling toPersonKey on null.
  @Transient
  public com.drasavo.crm.server.core.person.BsiPerson getBsiCreatePerson() {
    return (getCreateUserKey() == null ? null : JPA.get(BsiPerson.class, getCreateUserKey().toPersonKey()));
  }

  // The same CREATE_USER_NR column joined to USER_NR this time, so the column can be followed to
  // either the user or the person entity.
  @ManyToOne
  @JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private com.drasavo.crm.server.core.user.BsiUser getJoinCreateUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreateUser(com.drasavo.crm.server.core.user.BsiUser value) {
  }

  // Loads the BsiUser directly with the stored UserKey, with no conversion; a null key returns
  // null without a lookup.
  @Transient
  public com.drasavo.crm.server.core.user.BsiUser getBsiCreateUser() {
    return (getCreateUserKey() == null ? null : JPA.get(BsiUser.class, getCreateUserKey()));
  }

  // END_USER_NR joined to PERSON_NR, paired with the USER_NR join below in the same way as the
  // create user columns.
  @ManyToOne
  @JoinColumn(name = "END_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private com.drasavo.crm.server.core.person.BsiPerson getJoinEndPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEndPerson(com.drasavo.crm.server.core.person.BsiPerson value) {
  }

  // Same lookup as getBsiCreatePerson but from END_USER_NR: convert with toPersonKey, load through
  // JPA.get, or return null when no end user key is set.
  @Transient
  public com.drasavo.crm.server.core.person.BsiPerson getBsiEndPerson() {
    return (getEndUserKey() == null ? null : JPA.get(BsiPerson.class, getEndUserKey().toPersonKey()));
  }

  // END_USER_NR joined to USER_NR; read-only like every join here.
  @ManyToOne
  @JoinColumn(name = "END_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private com.drasavo.crm.server.core.user.BsiUser getJoinEndUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEndUser(com.drasavo.crm.server.core.user.BsiUser value) {
  }

  // Loads the end user by its UserKey on each call; a null key returns null without a lookup.
  @Transient
  public com.drasavo.crm.server.core.user.BsiUser getBsiEndUser() {
    return (getEndUserKey() == null ? null : JPA.get(BsiUser.class, getEndUserKey()));
  }

  // The only single join whose column already holds a PersonKey, so it maps to PERSON_NR alone and
  // has no user counterpart.
  @ManyToOne
  @JoinColumn(name = "IDENTIFIED_PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private com.drasavo.crm.server.core.person.BsiPerson getJoinIdentifiedPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinIdentifiedPerson(com.drasavo.crm.server.core.person.BsiPerson value) {
  }

  // No toPersonKey step is needed because the stored key is already a PersonKey; a null key
  // returns null without a lookup.
  @Transient
  public com.drasavo.crm.server.core.person.BsiPerson getBsiIdentifiedPerson() {
    return (getIdentifiedPersonKey() == null ? null : JPA.get(BsiPerson.class, getIdentifiedPersonKey()));
  }

  // RESPONSIBLE_USER_NR joined to PERSON_NR, the person side of the responsible user number.
  @ManyToOne
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private com.drasavo.crm.server.core.person.BsiPerson getJoinResponsiblePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsiblePerson(com.drasavo.crm.server.core.person.BsiPerson value) {
  }

  // Converts the responsible UserKey with toPersonKey and loads that person through JPA.get on
  // each call, or returns null when no responsible user key is set.
  @Transient
  public com.drasavo.crm.server.core.person.BsiPerson getBsiResponsiblePerson() {
    return (getResponsibleUserKey() == null ? null : JPA.get(BsiPerson.class, getResponsibleUserKey().toPersonKey()));
  }

  // RESPONSIBLE_USER_NR joined to USER_NR, completing the user and person pair for this column.
  @ManyToOne
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private com.drasavo.crm.server.core.user.BsiUser getJoinResponsibleUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsibleUser(com.drasavo.crm.server.core.user.BsiUser value) {
  }

  // Loads the responsible BsiUser by its UserKey on each call; a null key returns null without
  // touching JPA.
  @Transient
  public com.drasavo.crm.server.core.user.BsiUser getBsiResponsibleUser() {
    return (getResponsibleUserKey() == null ? null : JPA.get(BsiUser.class, getResponsibleUserKey()));
  }

}
