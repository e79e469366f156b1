/*
 * Maps one task row of the BSI_TASK table as a JPA entity whose mapping annotations sit on the
 * getters, so the persistence layer reads and writes each column through a getter and setter that
 * keep the value by property name in the inherited property store. Related records are reached two
 * ways: public getBsi... methods load the action, business, company, person or user by the stored
 * key through JPA.get, while private join accessors that return null only declare relations that
 * queries can navigate. The create and responsible user numbers are each joined onto both a person
 * and a user record.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.task.TaskKey;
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
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Each single-column index covers one reference number column, and BSI_TASKXF9 is a full-text
 * index over the text body and display name together. With single-table inheritance, any subclass
 * rows share BSI_TASK and are told apart by the integer DTYPE column, where plain tasks get 0.
 */
@Table(name = "BSI_TASK")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_TASKX1", columnNames = { "PERSON_NR" } ),
    @DatabaseIndex(name = "BSI_TASKX2", columnNames = { "CREATE_USER_NR" } ),
    @DatabaseIndex(name = "BSI_TASKX4", columnNames = { "BUSINESS_NR" } ),
    @DatabaseIndex(name = "BSI_TASKX5", columnNames = { "RED_FLAG_NR" } ),
    @DatabaseIndex(name = "BSI_TASKX6", columnNames = { "ACTION_NR" } ),
    @DatabaseIndex(name = "BSI_TASKX7", columnNames = { "RESPONSIBLE_USER_NR" } ),
    @DatabaseIndex(name = "BSI_TASKX8", columnNames = { "COMPANY_NR" } ),
    @DatabaseIndex(name = "BSI_TASKXF9", columnNames = { "TEXT_LOB", "DISPLAY_NAME" }, fullText = true) } )

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")

@Entity
public class BsiTask extends AbstractPersistenceEntityWithSingleKey<TaskKey> implements IBsiTask {

  private static final long serialVersionUID = 1L;

  // Presets the partition to the master partition code so a new task already has a value for the
  // non-null PARTITION_UID column; the @MetaDefaultValue on that getter declares the same default
  // for the Java and SQL sides.
  public BsiTask() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // Placing @Id on this getter makes JPA use property access for the whole entity, which is why
  // every mapping below sits on a getter. New keys come from the sequence generator over BSI_SEQ,
  // starting at 1000000000 and counting up by one; task changes name the same sequence.
  @Id
  @Column(name = "TASK_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")

  @Override
  public TaskKey getKey() {
    return (TaskKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(TaskKey key) {
    setPropertyImpl("key", key);
  }

  // Key columns marked nullable = false, like this one, must be set before the task is inserted;
  // until then their getters return null, which the getBsi... loaders check before any lookup.
  @Column(name = "ACTION_NR", nullable = false)

  @Override
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  @Column(name = "BUSINESS_NR", nullable = false)

  @Override
  public BusinessKey getBusinessKey() {
    return (BusinessKey) getPropertyImpl("businessKey");
  }

  @Override
  public void setBusinessKey(BusinessKey businessKey) {
    setPropertyImpl("businessKey", businessKey);
  }

  @Column(name = "COMPANY_NR", nullable = false)

  @Override
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  @Column(name = "CREATE_USER_NR", nullable = false)

  @Override
  public UserKey getCreateUserKey() {
    return (UserKey) getPropertyImpl("createUserKey");
  }

  @Override
  public void setCreateUserKey(UserKey createUserKey) {
    setPropertyImpl("createUserKey", createUserKey);
  }

  // Display name is limited to 250 characters and is searched together with TEXT_LOB by the
  // full-text index.
  @Column(name = "DISPLAY_NAME", length = 250)

  @Override
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  // The three event dates keep both date and time, and their columns allow null, so a task may
  // lack a change, end or planned time.
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)

  @Override
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)

  @Override
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Column(name = "EVT_PLANNED")
  @Temporal(TemporalType.TIMESTAMP)

  @Override
  public Date getEvtPlanned() {
    return (Date) getPropertyImpl("evtPlanned");
  }

  @Override
  public void setEvtPlanned(Date evtPlanned) {
    setPropertyImpl("evtPlanned", evtPlanned);
  }

  // Non-null in the table; a new task gets the master partition from the constructor.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")

  @Override
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Column(name = "PERSON_NR", nullable = false)

  @Override
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl("personKey");
  }

  @Override
  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl("personKey", personKey);
  }

  // Stored as a one-digit number; a priority that was never set reads as false because a missing
  // value is mapped to false instead of being unboxed, which would throw on null.
  @Column(name = "IS_PRIORITY", nullable = false, precision = 1, scale = 0)

  @Override
  public boolean isPriority() {
    Boolean value = (Boolean) getPropertyImpl("priority");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setPriority(boolean priority) {
    setPropertyImpl("priority", priority);
  }

  @Column(name = "RED_FLAG_NR", nullable = false)

  @Override
  public TargetPlanRedFlagKey getRedFlagKey() {
    return (TargetPlanRedFlagKey) getPropertyImpl("redFlagKey");
  }

  @Override
  public void setRedFlagKey(TargetPlanRedFlagKey redFlagKey) {
    setPropertyImpl("redFlagKey", redFlagKey);
  }

  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)

  @Override
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }

  // The text body can be very large, so it is mapped as a LOB and fetched lazily, only when this
  // getter is read, rather than with the rest of the row.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)

  @Override
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  // An unset version reads as 0, for the same unboxing reason as the priority flag.
  @Column(name = "VERSION_ID", nullable = false)

  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // join mappings below only describe relations for queries; their accessors hold no data
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "TASK_NR", insertable = false, updatable = false)

  private List<BsiTaskChange> getJoinTaskChanges() {
    // BsiTaskChange rows point back to their task through ITEM_NR, the join column of this
    // mapping.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinTaskChanges(List<BsiTaskChange> joinTaskChanges) {
  }

  // Task list rows join on the same ITEM_NR against TASK_NR; like every join here it is read-only
  // because insertable and updatable are false.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "TASK_NR", insertable = false, updatable = false)

  private List<BsiTaskList> getJoinTaskLists() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinTaskLists(List<BsiTaskList> joinTaskLists) {
  }

  // Token rows link by the same ITEM_NR column.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "TASK_NR", insertable = false, updatable = false)

  private List<BsiTaskToken> getJoinTaskTokens() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinTaskTokens(List<BsiTaskToken> joinTaskTokens) {
  }

  // @Transient keeps this loader out of the property mapping, which would otherwise treat the
  // public getter as a persistent property. It returns null without a lookup when no action key is
  // set, otherwise it fetches the action by key through JPA.get.
  @Transient

  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }
    return JPA.get(BsiAction.class, getActionKey());
  }

  // Maps ACTION_NR a second time as a many-to-one relation; because insertable and updatable are
  // false, only the getActionKey mapping writes the column, so the two never conflict.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)

  private BsiAction getJoinAction() {
    return null;
  }

  @SuppressWarnings("unused")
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

  @SuppressWarnings("unused")
  private void setJoinBusiness(BsiBusiness joinBusiness) {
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

  @SuppressWarnings("unused")
  private void setJoinCompany(BsiCompany joinCompany) {
  }

  // Loads the creating user's person record: the create user number is turned into a person key
  // with toPersonKey, matching the join below that maps CREATE_USER_NR onto PERSON_NR.
  @Transient

  public BsiPerson getBsiCreatePerson() {
    if (getCreateUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getCreateUserKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)

  private BsiPerson getJoinCreatePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreatePerson(BsiPerson joinCreatePerson) {
  }

  @Transient

  public BsiUser getBsiCreateUser() {
    if (getCreateUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getCreateUserKey());
  }

  // Maps the same CREATE_USER_NR column onto USER_NR, so queries can reach both the person and the
  // user behind one number.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CREATE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)

  private BsiUser getJoinCreateUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreateUser(BsiUser joinCreateUser) {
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

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // Same pattern as the creating person, applied to the responsible user number.
  @Transient

  public BsiPerson getBsiResponsiblePerson() {
    if (getResponsibleUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getResponsibleUserKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)

  private BsiPerson getJoinResponsiblePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsiblePerson(BsiPerson joinResponsiblePerson) {
  }

  @Transient

  public BsiUser getBsiResponsibleUser() {
    if (getResponsibleUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getResponsibleUserKey());
  }

  // Responsible user join, the twin of the person join above on the same column.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)

  private BsiUser getJoinResponsibleUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsibleUser(BsiUser joinResponsibleUser) {
  }

}
