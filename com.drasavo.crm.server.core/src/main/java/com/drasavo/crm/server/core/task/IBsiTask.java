/*
 * Declares the JPA mapping of the BSI_TASK table as an interface, with columns, indexes and joins
 * set by annotations on its getters. The type is described to the persistence framework through
 * @MetaEntity, which names AbstractPersistenceEntityWithSingleKey as superclass and JPA and
 * CoreBinds as wrapper and binds classes. A task row carries its own TaskKey and keys to a
 * responsible user, a creator, a company, a business, a person, a red flag and an action. It also
 * holds planned, end and change timestamps, a priority flag and a lazily loaded text body. The
 * declared joins let queries reach these related rows, and the task's change, attribute-list and
 * token rows, by task number.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.task.TaskKey;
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
 * Each foreign-key column gets its own index, and TEXT_LOB and DISPLAY_NAME share one full-text
 * index so both can be searched together. The three one-to-many joins run from TASK_NR to ITEM_NR
 * in the change, list and token tables, mirroring the joinItem joins those tables declare back to
 * this one. CREATE_USER_NR and RESPONSIBLE_USER_NR are each joined twice, to PERSON_NR of
 * IBsiPerson and to USER_NR of IBsiUser, using the same column value both times. All rows live in
 * one table with an integer DTYPE column, and plain tasks carry discriminator 0, so any subtype
 * must use another value.
 */
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TASKX1", columnNames = "PERSON_NR"),
    @DatabaseIndex(name = "BSI_TASKX2", columnNames = "CREATE_USER_NR"),
    @DatabaseIndex(name = "BSI_TASKX4", columnNames = "BUSINESS_NR"),
    @DatabaseIndex(name = "BSI_TASKX5", columnNames = "RED_FLAG_NR"),
    @DatabaseIndex(name = "BSI_TASKX6", columnNames = "ACTION_NR"),
    @DatabaseIndex(name = "BSI_TASKX7", columnNames = "RESPONSIBLE_USER_NR"),
    @DatabaseIndex(name = "BSI_TASKX8", columnNames = "COMPANY_NR"),
    @DatabaseIndex(name = "BSI_TASKXF9", columnNames = {
        "TEXT_LOB", "DISPLAY_NAME"
    }, fullText = true)
})
@Table(name = "BSI_TASK")
@MetaJoins(manyToOne = {
    @MetaManyToOne(
        property = "joinAction",
        toEntity = IBsiAction.class,
        fromColumn = "ACTION_NR",
        toColumn = "ACTION_NR"),
    @MetaManyToOne(
        property = "joinBusiness",
        toEntity = IBsiBusiness.class,
        fromColumn = "BUSINESS_NR",
        toColumn = "BUSINESS_NR"),
    @MetaManyToOne(
        property = "joinCompany",
        toEntity = IBsiCompany.class,
        toColumn = "COMPANY_NR",
        fromColumn = "COMPANY_NR",
        requiresReverseJoin = false),
    @MetaManyToOne(
        property = "joinPerson",
        toEntity = IBsiPerson.class,
        toColumn = "PERSON_NR",
        fromColumn = "PERSON_NR",
        requiresReverseJoin = false),
    @MetaManyToOne(
        property = "joinCreatePerson",
        toEntity = IBsiPerson.class,
        toColumn = "PERSON_NR",
        fromColumn = "CREATE_USER_NR",
        requiresReverseJoin = false),
    @MetaManyToOne(
        property = "joinCreateUser",
        toEntity = IBsiUser.class,
        fromColumn = "CREATE_USER_NR",
        toColumn = "USER_NR",
        requiresReverseJoin = false),
    @MetaManyToOne(
        property = "joinResponsiblePerson",
        toEntity = IBsiPerson.class,
        toColumn = "PERSON_NR",
        fromColumn = "RESPONSIBLE_USER_NR",
        requiresReverseJoin = false),
    @MetaManyToOne(
        property = "joinResponsibleUser",
        toEntity = IBsiUser.class,
        fromColumn = "RESPONSIBLE_USER_NR",
        toColumn = "USER_NR",
        requiresReverseJoin = false)
}, oneToMany = {
    @MetaOneToMany(
        property = "joinTaskChanges",
        toEntity = IBsiTaskChange.class,
        toColumn = "ITEM_NR",
        fromColumn = "TASK_NR"),
    @MetaOneToMany(
        property = "joinTaskLists",
        toEntity = IBsiTaskList.class,
        toColumn = "ITEM_NR",
        fromColumn = "TASK_NR"),
    @MetaOneToMany(
        property = "joinTaskTokens",
        toEntity = IBsiTaskToken.class,
        toColumn = "ITEM_NR",
        fromColumn = "TASK_NR")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiTask extends IPersistenceEntity<TaskKey> {

  // Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at 1000000000
  // and rising by 1. IBsiTaskChange names the same sequence, so task numbers and change numbers
  // are drawn from one series.
  @Id
  @Column(name = "TASK_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  TaskKey getKey();

  void setKey(TaskKey key);

  void setVersionId(long versionId);

  // VERSION_ID is mandatory, so every stored row needs a version number. As with every column
  // here, the annotation sits on the getter, which gives JPA property access.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // New rows default to the master partition code on the Java side and to 1 on the SQL side. The
  // Hibernate type named Uid_71063 converts between the Uid and the column.
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  // The display name is capped at 250 characters and also feeds the full-text index.
  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  // Both user columns, responsible and creator, are mandatory, and each one drives two joins, one
  // to a person and one to a user.
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  UserKey getResponsibleUserKey();

  void setResponsibleUserKey(UserKey responsibleUserKey);

  // Company, business, person, red flag and action keys are all non-nullable, so a task cannot be
  // stored without a value for each of them.
  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  void setBusinessKey(BusinessKey businessKey);

  @Column(name = "PERSON_NR", nullable = false)
  PersonKey getPersonKey();

  void setPersonKey(PersonKey personKey);

  @Column(name = "CREATE_USER_NR", nullable = false)
  UserKey getCreateUserKey();

  void setCreateUserKey(UserKey createUserKey);

  // Stored as a mandatory numeric column with precision 1 and scale 0 rather than as a native
  // boolean type.
  @Column(name = "IS_PRIORITY", nullable = false, scale = 0, precision = 1)
  boolean isPriority();

  void setPriority(boolean priority);

  // EVT_PLANNED, EVT_END and EVT_CHANGE are all nullable timestamps, so callers must expect null
  // dates.
  @Column(name = "EVT_PLANNED")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtPlanned();

  void setEvtPlanned(Date evtPlanned);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // The body is a lazily fetched LOB declared up to 2000000000 characters and marked for full-text
  // search. Reading it may trigger a separate load of that column.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  void setEvtChange(Date evtChange);

  @Column(name = "RED_FLAG_NR", nullable = false)
  TargetPlanRedFlagKey getRedFlagKey();

  void setRedFlagKey(TargetPlanRedFlagKey redFlagKey);

  @Column(name = "ACTION_NR", nullable = false)
  ActionKey getActionKey();

  void setActionKey(ActionKey actionKey);

}
