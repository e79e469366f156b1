/*
 * Maps one change record of a task in BSI_TASK_CHANGE, using the same property-access pattern as
 * the task entity: each getter and setter reads or writes a value by property name in the
 * inherited store. A record ties a change code, the changing user and a time to the task whose
 * number sits in ITEM_NR, and may carry serialized form data with a flag for whether it is
 * complete. Public getBsi... loaders fetch the related person, user or task through JPA.get, while
 * the private join accessors only declare relations for queries.
 */
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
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
 * The composite index orders ITEM_NR, CHANGE_UID, EVT_CHANGE, so it helps lookups that filter on
 * the task first and then narrow by change code and time. Plain change rows get DTYPE 0 in the
 * shared table.
 */
@Table(name = "BSI_TASK_CHANGE")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_TASK_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" } ) } )

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")

@Entity
public class BsiTaskChange extends AbstractPersistenceEntityWithSingleKey<TaskChangeKey> implements IBsiTaskChange {

  private static final long serialVersionUID = 1L;

  // Keys come from the same BSI_SEQ sequence setup as tasks, starting at 1000000000.
  @Id
  @Column(name = "TASK_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")

  @Override
  public TaskChangeKey getKey() {
    return (TaskChangeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(TaskChangeKey key) {
    setPropertyImpl("key", key);
  }

  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)

  @Override
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl("changeUid");
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl("changeUid", changeUid);
  }

  // Non-null in the table and joined below onto both a person and a user.
  @Column(name = "CHANGE_USER_NR", nullable = false)

  @Override
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  // A flag that was never set reads as false instead of failing on null unboxing.
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)

  @Override
  public boolean isCompleteFormdata() {
    Boolean value = (Boolean) getPropertyImpl("completeFormdata");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl("completeFormdata", completeFormdata);
  }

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

  // Serialized form data can be large, so it is a lazily fetched LOB loaded only when this getter
  // is read.
  @Column(name = "FORMDATA_SER", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)

  @Override
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl("formdataSer");
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl("formdataSer", formdataSer);
  }

  // ITEM_NR holds the owning task's number; the task entity's one-to-many join for changes uses
  // this column.
  @Column(name = "ITEM_NR", nullable = false)

  @Override
  public TaskKey getItemKey() {
    return (TaskKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(TaskKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  // An unset version reads as 0.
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

  // Converts the change user key to a person key, since CHANGE_USER_NR is joined onto both
  // PERSON_NR and USER_NR; returns null without a lookup when no user is set.
  @Override
  @Transient

  public BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // join mappings only describe relations for queries; their accessors hold no data
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)

  private BsiPerson getJoinChangePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  @Override
  @Transient

  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // Second read-only mapping of CHANGE_USER_NR, this time onto BsiUser's USER_NR.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)

  private BsiUser getJoinChangeUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  // Loads the owning task by ITEM_NR, or returns null if no task key is set.
  @Override
  @Transient

  public BsiTask getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiTask.class, getItemKey());
  }

  // Read-only many-to-one back to BsiTask by TASK_NR.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "TASK_NR", insertable = false, updatable = false)

  private BsiTask getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiTask joinItem) {
  }

}
