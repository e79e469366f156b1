/*
 * Maps one recorded change of a communication onto table BSI_COMMUNICATION_CHANGE. The mapping is
 * a JPA-annotated interface, and its MetaEntity annotation names
 * AbstractPersistenceEntityWithSingleKey as the superclass and JPA and CoreBinds as helper
 * classes. Each row has a generated single key and points to its communication through ITEM_NR. It
 * records the kind of change, the user who made it, the time and serialized form data. The change
 * accessors override those of IBsiChange, whose item key type is CommunicationKey here.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.communication.CommunicationChangeKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
 * The index leads with ITEM_NR, then CHANGE_UID and EVT_CHANGE, so it serves lookups by
 * communication, optionally narrowed by change kind and then time. The person join and the user
 * join both start from CHANGE_USER_NR, matching it against PERSON_NR and USER_NR respectively.
 * Single-table inheritance keeps subtypes in this table, told apart by the integer DTYPE column,
 * where this base type writes 0.
 */
@Table(name = "BSI_COMMUNICATION_CHANGE")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_COMMUNICATION_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" }) })
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiCommunication.class, toColumn = "COMMUNICATION_NR", property = "joinItem"),
  @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false)
}, oneToMany = {
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunicationChange extends IPersistenceEntity<CommunicationChangeKey>, IBsiChange<CommunicationKey> {
  // GeneratedValue hands key assignment to the DomainKeySequence generator when the entity is
  // persisted. It receives the sequence name BSI_SEQ, initial value 1000000000 and increment size
  // 1 as parameters.
  @Id
  @Column(name = "COMMUNICATION_CHANGE_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(
      strategy = GenerationType.SEQUENCE,
      generator = "DomainKeySequence")
  CommunicationChangeKey getKey();

  void setKey(CommunicationChangeKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // ITEM_NR must not be null, so a change cannot be stored before the communication it belongs to
  // has a key; joinItem reads the same column.
  @Column(name = "ITEM_NR", nullable = false)
  CommunicationKey getItemKey();

  void setItemKey(CommunicationKey itemKey);

  // Stored through a custom Hibernate type and must be set before insert, since the column is
  // non-null.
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

  // Unlike the user and change kind, EVT_CHANGE has no nullable = false, so a change row may carry
  // no timestamp.
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  @Override
  void setEvtChange(Date evtChange);

  // The serialized form data sits in a LOB marked for lazy fetching, so reading the other change
  // columns need not load these bytes. The column may be null.
  @Override
  @Column(name = "FORMDATA_SER", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getFormdataSer();

  @Override
  void setFormdataSer(byte[] formdataSer);

  // Kept as a one-digit numeric column with scale 0; being non-null, it maps onto a primitive
  // boolean with no null case.
  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  boolean isCompleteFormdata();

  @Override
  void setCompleteFormdata(boolean completeFormdata);
}
