/*
 * Maps one step of a case to a row of BSI_CASE_STEP and keeps each column value in the inherited
 * property store under a string name, through getPropertyImpl and setPropertyImpl. References to
 * the case, the ancestor step, the users and the step definition are held as plain key values. The
 * transient getBsi methods turn a key into an entity by calling JPA.get, and return null when the
 * key is unset. The private getJoin and setJoin pairs only declare read-only associations over the
 * same columns, so writes to those columns go through the key setters alone.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.BsiStepBindingDynamic;
import com.drasavo.crm.server.core.process.BsiUcStep;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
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
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The extra indexes serve lookups by responsible user or by responsible team together with
 * EVT_END, and lookups of all steps of one case by CASE_NR. With single-table inheritance, rows of
 * this type hold 0 in the integer DTYPE column, and any subtype mapped to this table shares it
 * with its own integer value.
 */
@Entity
@Table(name = "BSI_CASE_STEP")
// indexes additional to primary key
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CASE_STEPX1", columnNames = { "RESPONSIBLE_USER_NR", "EVT_END" }),
    @DatabaseIndex(name = "BSI_CASE_STEPX2", columnNames = { "CASE_NR" }),
    @DatabaseIndex(name = "BSI_CASE_STEPX3", columnNames = { "RESPONSIBLE_TEAM_UID", "EVT_END" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiCaseStep extends AbstractPersistenceEntityWithSingleKey<CaseStepKey> implements IBsiCaseStep {
  private static final long serialVersionUID = 1L;

  // JPA needs this no-argument constructor to create the entity when it loads a row; the column
  // values then arrive through the setters.
  public BsiCaseStep() {
  }

  // The key comes from the DomainKeySequence generator set up here on sequence BSI_SEQ, starting
  // at 1000000000 and stepping by 1. getBsiCaseStepItem and getBsiTemplateRtCaseStep look up their
  // records under this same number.
  @Override
  @Id
  @Column(name = "CASE_STEP_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseStepKey getKey() {
    // The string must match the property name derived from the getter, here key, because the
    // mapping annotations sit on the getters and the value store is addressed by that name.
    return (CaseStepKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CaseStepKey key) {
    setPropertyImpl("key", key);
  }

  // The column is not null in the schema, so a step needs an ancestor step key before it is
  // stored; getBsiAncestorCaseStep resolves it.
  @Override
  @Column(name = "ANCESTOR_CASE_STEP_NR", nullable = false)
  public CaseStepKey getAncestorCaseStepKey() {
    return (CaseStepKey) getPropertyImpl("ancestorCaseStepKey");
  }

  @Override
  public void setAncestorCaseStepKey(CaseStepKey ancestorCaseStepKey) {
    setPropertyImpl("ancestorCaseStepKey", ancestorCaseStepKey);
  }

  @Override
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl("caseKey");
  }

  @Override
  public void setCaseKey(CaseKey caseKey) {
    setPropertyImpl("caseKey", caseKey);
  }

  // The create, end and responsible user numbers are each joined both to USER_NR of a user and to
  // PERSON_NR of a person, so one number identifies both records.
  @Override
  @Column(name = "CREATE_USER_NR", nullable = false)
  public UserKey getCreateUserKey() {
    return (UserKey) getPropertyImpl("createUserKey");
  }

  @Override
  public void setCreateUserKey(UserKey createUserKey) {
    setPropertyImpl("createUserKey", createUserKey);
  }

  @Override
  @Column(name = "END_USER_NR", nullable = false)
  public UserKey getEndUserKey() {
    return (UserKey) getPropertyImpl("endUserKey");
  }

  @Override
  public void setEndUserKey(UserKey endUserKey) {
    setPropertyImpl("endUserKey", endUserKey);
  }

  // The EVT timestamp columns are nullable, unlike the key columns, so any of them may stay null
  // when the row is stored.
  @Override
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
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
  @Column(name = "EVT_PLANNED_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtPlannedStart() {
    return (Date) getPropertyImpl("evtPlannedStart");
  }

  @Override
  public void setEvtPlannedStart(Date evtPlannedStart) {
    setPropertyImpl("evtPlannedStart", evtPlannedStart);
  }

  @Override
  @Column(name = "EVT_PLANNED")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtPlanned() {
    return (Date) getPropertyImpl("evtPlanned");
  }

  @Override
  public void setEvtPlanned(Date evtPlanned) {
    setPropertyImpl("evtPlanned", evtPlanned);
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

  // The XML document is stored as a large object of up to 2000000000 bytes. It is marked lazy so
  // that reading the other step columns need not load it, and callers get and set the raw bytes
  // without any parsing here.
  @Override
  @Column(name = "FORM_STATE_XML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
  public byte[] getFormStateXml() {
    return (byte[]) getPropertyImpl("formStateXml");
  }

  @Override
  public void setFormStateXml(byte[] formStateXml) {
    setPropertyImpl("formStateXml", formStateXml);
  }

  // Each Uid column uses its own named Hibernate type to convert between the Uid value and the
  // column; the four responsible Uid columns and STEP_UID are all not null.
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

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  public Uid getResponsibleTeamRoleUid() {
    return (Uid) getPropertyImpl("responsibleTeamRoleUid");
  }

  @Override
  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    setPropertyImpl("responsibleTeamRoleUid", responsibleTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  public Uid getResponsibleTeamUid() {
    return (Uid) getPropertyImpl("responsibleTeamUid");
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    setPropertyImpl("responsibleTeamUid", responsibleTeamUid);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  public Uid getResponsibleUid() {
    return (Uid) getPropertyImpl("responsibleUid");
  }

  @Override
  public void setResponsibleUid(Uid responsibleUid) {
    setPropertyImpl("responsibleUid", responsibleUid);
  }

  // Indexed together with EVT_END; both getBsiResponsibleUser and getBsiResponsiblePerson resolve
  // from this one key.
  @Override
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }

  @Override
  @Column(name = "STEP_DEFINITION_NR", nullable = false)
  public ProcessStepDefinitionKey getStepDefinitionKey() {
    return (ProcessStepDefinitionKey) getPropertyImpl("stepDefinitionKey");
  }

  @Override
  public void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey) {
    setPropertyImpl("stepDefinitionKey", stepDefinitionKey);
  }

  // This is also the join column to BsiUcStep, which getBsiUcStep looks up by this Uid.
  @Override
  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID", nullable = false)
  public Uid getStepUid() {
    return (Uid) getPropertyImpl("stepUid");
  }

  @Override
  public void setStepUid(Uid stepUid) {
    setPropertyImpl("stepUid", stepUid);
  }

  // This is a plain not-null column, not a JPA version attribute.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // The store holds a Long, and null maps to 0 so that unboxing into the primitive return cannot
    // throw, for example on a new entity before setVersionId is called.
    Long value = (Long) getPropertyImpl("versionId");
    return (value == null ? 0 : value);
  }

  @Override
  public void setVersionId(long versionId) {
    // The value is autoboxed to Long, which matches the cast in the getter.
    setPropertyImpl("versionId", versionId);
  }

  // Nullable Long with 19 digits and no scale, enough for any long value; unlike versionId, a null
  // is returned as it is.
  @Override
  @Column(name = "WORKING_TIME_SECONDS", precision = 19, scale = 0)
  public Long getWorkingTimeSeconds() {
    return (Long) getPropertyImpl("workingTimeSeconds");
  }

  @Override
  public void setWorkingTimeSeconds(Long workingTimeSeconds) {
    setPropertyImpl("workingTimeSeconds", workingTimeSeconds);
  }

  // oneToMany from CaseStepKey to BsiCaseStepOutput
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private List<BsiCaseStepOutput> getJoinCaseStepOutputs() {
    // Mapping-only association. The one-to-many over CASE_STEP_NR is read-only because insertable
    // and updatable are false, and it creates no foreign key constraint because the name is none.
    // It lets queries join outputs by property name, while this Java accessor only yields null.
    return null;
  }

  // Discarding the value keeps the getter at null and leaves the key columns as the only stored
  // data.
  @SuppressWarnings("unused")
  private void setJoinCaseStepOutputs(List<BsiCaseStepOutput> joinCaseStepOutputs) {
    // nop
  }

  // oneToMany from CaseStepKey to BsiCommunication
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private List<BsiCommunication> getJoinCommunications() {
    // Same mapping-only pattern for communications that reference this step through CASE_STEP_NR.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCommunications(List<BsiCommunication> joinCommunications) {
    // nop
  }

  // oneToMany from CaseStepKey to BsiStepBindingDynamic
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private List<BsiStepBindingDynamic> getJoinStepBindingDynamics() {
    // Same mapping-only pattern for dynamic step bindings keyed by CASE_STEP_NR.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinStepBindingDynamics(List<BsiStepBindingDynamic> joinStepBindingDynamics) {
    // nop
  }

  // manyToOne from CaseStepKey to CaseStepKey
  @Transient
  public BsiCaseStep getBsiAncestorCaseStep() {
    // Without an ancestor key there is nothing to load, so null is returned instead of calling
    // JPA.get.
    if (getAncestorCaseStepKey() == null) {
      return null;
    }
    return JPA.get(BsiCaseStep.class, (getAncestorCaseStepKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ANCESTOR_CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.process.pcase.BsiCaseStep getJoinAncestorCaseStep() {
    // Mapping-only self-reference from ANCESTOR_CASE_STEP_NR to CASE_STEP_NR of this same table.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinAncestorCaseStep(com.drasavo.crm.server.core.process.pcase.BsiCaseStep joinAncestorCaseStep) {
    // nop
  }

  // manyToOne from CaseStepKey to CaseKey
  @Transient
  public BsiCase getBsiCase() {
    if (getCaseKey() == null) {
      return null;
    }
    return JPA.get(BsiCase.class, (getCaseKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.process.pcase.BsiCase getJoinCase() {
    // Mapping-only join to the case row; queries refer to it by the property name joinCase.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCase(com.drasavo.crm.server.core.process.pcase.BsiCase joinCase) {
    // nop
  }

  // manyToOne from CaseStepKey to CaseStepKey
  @Transient
  public BsiCaseStepItem getBsiCaseStepItem() {
    // The item uses this step's number as its own primary key, so the lookup passes getKey rather
    // than a separate foreign key column. An unsaved step without a key yields null.
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiCaseStepItem.class, (getKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem getJoinCaseStepItem() {
    // CASE_STEP_NR is the item's primary key, so at most one item matches each step.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCaseStepItem(com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem joinCaseStepItem) {
    // nop
  }

  // manyToOne from CaseStepKey to UserKey
  @Transient
  public BsiPerson getBsiCreatePerson() {
    if (getCreateUserKey() == null) {
      return null;
    }
    // toPersonKey converts the user key so that JPA.get receives a key of the person type; the
    // join below relies on the same number being the PERSON_NR.
    return JPA.get(BsiPerson.class, (getCreateUserKey().toPersonKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.person.BsiPerson getJoinCreatePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreatePerson(com.drasavo.crm.server.core.person.BsiPerson joinCreatePerson) {
    // nop
  }

  // manyToOne from CaseStepKey to UserKey
  @Transient
  public BsiUser getBsiCreateUser() {
    if (getCreateUserKey() == null) {
      return null;
    }
    // The same create user number, looked up here as a user rather than as a person.
    return JPA.get(BsiUser.class, (getCreateUserKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.user.BsiUser getJoinCreateUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreateUser(com.drasavo.crm.server.core.user.BsiUser joinCreateUser) {
    // nop
  }

  // manyToOne from CaseStepKey to UserKey
  @Transient
  public BsiPerson getBsiEndPerson() {
    if (getEndUserKey() == null) {
      return null;
    }
    // End user number converted to a person key, in the same way as for the creator.
    return JPA.get(BsiPerson.class, (getEndUserKey().toPersonKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "END_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.person.BsiPerson getJoinEndPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEndPerson(com.drasavo.crm.server.core.person.BsiPerson joinEndPerson) {
    // nop
  }

  // manyToOne from CaseStepKey to UserKey
  @Transient
  public BsiUser getBsiEndUser() {
    if (getEndUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, (getEndUserKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "END_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.user.BsiUser getJoinEndUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEndUser(com.drasavo.crm.server.core.user.BsiUser joinEndUser) {
    // nop
  }

  // manyToOne from CaseStepKey to UserKey
  @Transient
  public BsiPerson getBsiResponsiblePerson() {
    if (getResponsibleUserKey() == null) {
      return null;
    }
    // Responsible user number converted to a person key, in the same way as for the creator.
    return JPA.get(BsiPerson.class, (getResponsibleUserKey().toPersonKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.person.BsiPerson getJoinResponsiblePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsiblePerson(com.drasavo.crm.server.core.person.BsiPerson joinResponsiblePerson) {
    // nop
  }

  // manyToOne from CaseStepKey to UserKey
  @Transient
  public BsiUser getBsiResponsibleUser() {
    if (getResponsibleUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, (getResponsibleUserKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.user.BsiUser getJoinResponsibleUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsibleUser(com.drasavo.crm.server.core.user.BsiUser joinResponsibleUser) {
    // nop
  }

  // manyToOne from CaseStepKey to CaseStepKey
  @Transient
  public BsiTemplateRtCaseStep getBsiTemplateRtCaseStep() {
    if (getKey() == null) {
      return null;
    }
    // The template record is keyed by this step's own number, like getBsiCaseStepItem.
    return JPA.get(BsiTemplateRtCaseStep.class, (getKey()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_STEP_NR", referencedColumnName = "CASE_STEP_NR", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.process.pcase.BsiTemplateRtCaseStep getJoinTemplateRtCaseStep() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinTemplateRtCaseStep(com.drasavo.crm.server.core.process.pcase.BsiTemplateRtCaseStep joinTemplateRtCaseStep) {
    // nop
  }

  // manyToOne from CaseStepKey to BsiUcStep
  @Transient
  public BsiUcStep getBsiUcStep() {
    // Looks up by the step Uid rather than by a numeric key, and returns null when no Uid is set.
    if (getStepUid() == null) {
      return null;
    }
    return JPA.get(BsiUcStep.class, (getStepUid()));
  }

  @javax.persistence.ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "STEP_UID", referencedColumnName = "STEP_UID", insertable = false, updatable = false)
  private com.drasavo.crm.server.core.process.BsiUcStep getJoinUcStep() {
    // Joins STEP_UID to STEP_UID of BsiUcStep, read-only like the other joins.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUcStep(com.drasavo.crm.server.core.process.BsiUcStep joinUcStep) {
    // nop
  }
}
