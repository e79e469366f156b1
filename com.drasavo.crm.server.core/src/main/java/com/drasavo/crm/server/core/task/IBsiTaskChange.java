/*
 * Maps BSI_TASK_CHANGE, whose rows record changes to a task. Each row holds the task number in
 * ITEM_NR, a change Uid, the user who made the change, a change time, and form data serialized as
 * bytes with a flag stored beside it. By overriding the IBsiChange<TaskKey> accessors, the type
 * ties these columns to the shared change contract, so code written against IBsiChange can read
 * and write task changes. A task reaches its rows through its joinTaskChanges join, and each row
 * points back to its task through joinItem.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.task.TaskChangeKey;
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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The composite index on ITEM_NR, CHANGE_UID and EVT_CHANGE supports lookups that filter by task,
 * then by change Uid, then by time. CHANGE_USER_NR is joined both to PERSON_NR and to USER_NR with
 * the same value.
 */
@DatabaseIndexes(indexes = {
	@DatabaseIndex(name = "BSI_TASK_CHANGEX1", columnNames = {
		"ITEM_NR",
		"CHANGE_UID",
		"EVT_CHANGE"
	})
})
@Table(name = "BSI_TASK_CHANGE")
@MetaJoins(manyToOne = {
    @MetaManyToOne(
        property = "joinItem",
        toEntity = IBsiTask.class,
        fromColumn = "ITEM_NR",
        toColumn = "TASK_NR"),
    @MetaManyToOne(
        property = "joinChangePerson",
        toEntity = IBsiPerson.class,
        fromColumn = "CHANGE_USER_NR",
        toColumn = "PERSON_NR",
        requiresReverseJoin = false),
    @MetaManyToOne(
        property = "joinChangeUser",
        toEntity = IBsiUser.class,
        fromColumn = "CHANGE_USER_NR",
        toColumn = "USER_NR",
        requiresReverseJoin = false)
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiTaskChange extends IPersistenceEntity<TaskChangeKey>, IBsiChange<TaskKey> {

  // Uses the same BSI_SEQ sequence as IBsiTask, so change numbers and task numbers come from one
  // series.
  @Id
  @Column(name = "TASK_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  TaskChangeKey getKey();

  void setKey(TaskChangeKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // ITEM_NR is mandatory, so every change must name its task through setItemKey before it is
  // stored.
  @Column(name = "ITEM_NR", nullable = false)
  TaskKey getItemKey();

  void setItemKey(TaskKey taskKey);

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  Uid getChangeUid();

  @Override
  void setChangeUid(Uid changeUid);

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  @Override
  void setChangeUserKey(UserKey changeUserKey);

  // EVT_CHANGE may be null even though it takes part in the composite index.
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  @Override
  void setEvtChange(Date evtChange);

  // The serialized form data is a lazily fetched LOB marked as serialized content, so its bytes
  // are loaded only when they are requested.
  @Override
  @Column(name = "FORMDATA_SER", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getFormdataSer();

  @Override
  void setFormdataSer(byte[] formdataSer);

  // Stored as a mandatory numeric column with precision 1 and scale 0, next to the serialized
  // bytes.
  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, scale = 0, precision = 1)
  boolean isCompleteFormdata();

  @Override
  void setCompleteFormdata(boolean isCompleteFormdata);

}
