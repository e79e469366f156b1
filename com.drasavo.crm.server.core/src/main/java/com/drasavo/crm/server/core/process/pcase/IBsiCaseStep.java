/*
 * Declares the persistent shape of a case step, one row of BSI_CASE_STEP keyed by a CaseStepKey,
 * entirely through annotations on getters: each getter names its column and the matching setter
 * writes the same property. Class-level join metadata links a step to its case, to an ancestor
 * step in the same table, and to user and person rows for its creator, ending user and responsible
 * user. It also links to outputs, communications and dynamic step bindings that point back at
 * CASE_STEP_NR. Subtypes share the table and are told apart by the integer DTYPE discriminator,
 * and this base type writes 0.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.communication.IBsiCommunication;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.IBsiStepBindingDynamic;
import com.drasavo.crm.server.core.process.IBsiUcStep;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The three indexes serve lookups by case, and by responsible user or responsible team combined
 * with EVT_END. END_USER_NR, RESPONSIBLE_USER_NR and CREATE_USER_NR each join both to
 * IBsiPerson.PERSON_NR and to IBsiUser.USER_NR, so one number is matched against both tables. The
 * step item and template joins are many-to-one on the step's own key because those tables use
 * CASE_STEP_NR as their primary key, which allows at most one such row per step.
 */
@Table(name = "BSI_CASE_STEP")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_CASE_STEPX1", columnNames = {"RESPONSIBLE_USER_NR", "EVT_END"}),
    @DatabaseIndex(name = "BSI_CASE_STEPX2", columnNames = {"CASE_NR"}),
    @DatabaseIndex(name = "BSI_CASE_STEPX3", columnNames = {"RESPONSIBLE_TEAM_UID", "EVT_END"})})
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinAncestorCaseStep", requiresReverseJoin = false, toEntity = IBsiCaseStep.class,
        fromColumn = "ANCESTOR_CASE_STEP_NR",
        toColumn = "CASE_STEP_NR"),
    @MetaManyToOne(property = "joinCase", toEntity = IBsiCase.class, fromColumn = "CASE_NR", toColumn = "CASE_NR"),
    @MetaManyToOne(property = "joinCaseStepItem", toEntity = IBsiCaseStepItem.class,
        fromColumn = "CASE_STEP_NR",
        toColumn = "CASE_STEP_NR"),
    @MetaManyToOne(property = "joinEndPerson", requiresReverseJoin = false, toEntity = IBsiPerson.class,
        fromColumn = "END_USER_NR",
        toColumn = "PERSON_NR"),
    @MetaManyToOne(property = "joinEndUser", requiresReverseJoin = false, toEntity = IBsiUser.class,
        fromColumn = "END_USER_NR",
        toColumn = "USER_NR"),
    @MetaManyToOne(property = "joinResponsiblePerson", requiresReverseJoin = false, toEntity = IBsiPerson.class,
        fromColumn = "RESPONSIBLE_USER_NR",
        toColumn = "PERSON_NR"),
    @MetaManyToOne(property = "joinResponsibleUser", requiresReverseJoin = false, toEntity = IBsiUser.class,
        fromColumn = "RESPONSIBLE_USER_NR",
        toColumn = "USER_NR"),
    @MetaManyToOne(property = "joinCreatePerson", requiresReverseJoin = false, toEntity = IBsiPerson.class,
        fromColumn = "CREATE_USER_NR",
        toColumn = "PERSON_NR"),
    @MetaManyToOne(property = "joinCreateUser", requiresReverseJoin = false, toEntity = IBsiUser.class,
        fromColumn = "CREATE_USER_NR",
        toColumn = "USER_NR"),
    @MetaManyToOne(property = "joinUcStep", requiresReverseJoin = false, toEntity = IBsiUcStep.class, fromColumn = "STEP_UID", toColumn = "STEP_UID"),
    @MetaManyToOne(property = "joinTemplateRtCaseStep", toEntity = IBsiTemplateRtCaseStep.class, fromColumn = "CASE_STEP_NR", toColumn = "CASE_STEP_NR")
  }, oneToMany = {
      @MetaOneToMany(property = "joinCaseStepOutputs", toEntity = IBsiCaseStepOutput.class,
          fromColumn = "CASE_STEP_NR",
          toColumn = "CASE_STEP_NR"),
      @MetaOneToMany(property = "joinCommunications", toEntity = IBsiCommunication.class, fromColumn = "CASE_STEP_NR", toColumn = "CASE_STEP_NR"),
      @MetaOneToMany(property = "joinStepBindingDynamics", toEntity = IBsiStepBindingDynamic.class, fromColumn = "CASE_STEP_NR", toColumn = "CASE_STEP_NR")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseStep extends IPersistenceEntity<CaseStepKey> {

  // The key is drawn from sequence BSI_SEQ through DomainKeySequenceGenerator with initial value
  // 1000000000 and increment 1, so a fresh sequence hands out 1000000000, then 1000000001, and so
  // on.
  @Id
  @Column(name = "CASE_STEP_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseStepKey getKey();

  public void setKey(CaseStepKey key);

  @Override
  public void setVersionId(long versionId);

  // Overridden only to map the version counter to the non-null VERSION_ID column.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Every step must belong to a case; CASE_NR backs both joinCase and the BSI_CASE_STEPX2 index.
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getCaseKey();

  public void setCaseKey(CaseKey caseKey);

  // The step UID and the step definition key are both mandatory, and STEP_UID also drives
  // joinUcStep.
  @Column(name = "STEP_UID", nullable = false)
  @Type(type = "Uid_45831")
  public Uid getStepUid();

  public void setStepUid(Uid stepUid);

  @Column(name = "STEP_DEFINITION_NR", nullable = false)
  public ProcessStepDefinitionKey getStepDefinitionKey();

  public void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey);

  // Non-null ancestor key that feeds the self-join joinAncestorCaseStep, so a step row cannot be
  // stored without some ancestor value.
  @Column(name = "ANCESTOR_CASE_STEP_NR", nullable = false)
  public CaseStepKey getAncestorCaseStepKey();

  public void setAncestorCaseStepKey(CaseStepKey ancestorCaseStepKey);

  // Apart from form state and working time, the five event timestamps are the only nullable
  // columns of a step, so unset dates persist as NULL.
  @Column(name = "EVT_CREATE")
  @Temporal(javax.persistence.TemporalType.TIMESTAMP)
  public Date getEvtCreate();

  public void setEvtCreate(Date evtCreate);

  @Column(name = "EVT_START")
  @Temporal(javax.persistence.TemporalType.TIMESTAMP)
  public Date getEvtStart();

  public void setEvtStart(Date evtStart);

  @Column(name = "EVT_PLANNED_START")
  @Temporal(javax.persistence.TemporalType.TIMESTAMP)
  public Date getEvtPlannedStart();

  public void setEvtPlannedStart(Date evtPlannedStart);

  @Column(name = "EVT_PLANNED")
  @Temporal(javax.persistence.TemporalType.TIMESTAMP)
  public Date getEvtPlanned();

  public void setEvtPlanned(Date evtPlanned);

  // EVT_END is the second column of both responsibility indexes, so queries that filter by
  // responsible user or team plus end time can use them.
  @Column(name = "EVT_END")
  @Temporal(javax.persistence.TemporalType.TIMESTAMP)
  public Date getEvtEnd();

  public void setEvtEnd(Date evtEnd);

  // All five responsibility columns are mandatory, so a step needs a responsible UID, user,
  // advisor, team and team role before it can be inserted.
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  @Type(type = "Uid_71401")
  public Uid getResponsibleUid();

  public void setResponsibleUid(Uid responsibleUid);

  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey();

  public void setResponsibleUserKey(UserKey responsibleUserKey);

  @Column(name = "RESPONSIBLE_ADVISOR_UID", nullable = false)
  @Type(type = "Uid_113690")
  public Uid getResponsibleAdvisorUid();

  public void setResponsibleAdvisorUid(Uid responsibleAdvisorUid);

  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  @Type(type = "Uid_109730")
  public Uid getResponsibleTeamUid();

  public void setResponsibleTeamUid(Uid responsibleTeamUid);

  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  @Type(type = "Uid_109485")
  public Uid getResponsibleTeamRoleUid();

  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid);

  // Form state is a lazily loaded LOB tagged as an XML document but typed as raw bytes, so the
  // character encoding is chosen by whoever writes and reads it.
  @Lob
  @Column(name = "FORM_STATE_XML", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
  public byte[] getFormStateXml();

  public void setFormStateXml(byte[] formStateXml);

  // The creator and ending user keys are mandatory, and each joins to both the person table and
  // the user table.
  @Column(name = "CREATE_USER_NR", nullable = false)
  public UserKey getCreateUserKey();

  public void setCreateUserKey(UserKey createUserKey);

  @Column(name = "END_USER_NR", nullable = false)
  public UserKey getEndUserKey();

  public void setEndUserKey(UserKey endUserKey);

  // Nullable whole number of seconds; precision 19 with scale 0 matches the range of a Java long,
  // and null leaves the working time unset.
  @Column(name = "WORKING_TIME_SECONDS", scale = 0, precision = 19)
  public Long getWorkingTimeSeconds();

  public void setWorkingTimeSeconds(Long workingTimeSeconds);
}
