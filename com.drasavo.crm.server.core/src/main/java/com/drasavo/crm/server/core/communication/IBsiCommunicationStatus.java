/*
 * Describes the persisted row for one status entry of a communication, stored in
 * BSI_COMMUNICATION_STATUS and read and written through the JPA-annotated getter and setter pairs
 * below. Each row refers to its communication through COMMUNICATION_NR and to a user through
 * USER_NR, and both are mandatory. The meta annotations declare the joins that generated query
 * code can follow. The key is drawn from a shared sequence when the row is first persisted, so
 * callers normally leave it unset on new rows.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationStatusKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * COMMUNICATION_NR is indexed because status rows are looked up by their communication. USER_NR is
 * joined twice, once to the person table's PERSON_NR and once to the user table's USER_NR, so a
 * user number is matched against person numbers as well. Single-table inheritance with the integer
 * DTYPE discriminator means any subtype shares this table, and this base type writes 0.
 */
@Table(name = "BSI_COMMUNICATION_STATUS")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_COMMUNICATION_STATUSX1", columnNames = { "COMMUNICATION_NR" }), })
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunication.class, toColumn = "COMMUNICATION_NR", property = "joinCommunication"), @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false), @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false) }, oneToMany = { })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunicationStatus extends IPersistenceEntity<CommunicationStatusKey> {
  // The key comes from the DomainKeySequence generator, configured on BSI_SEQ with an initial
  // value of 1000000000 and a step of 1.
  @Id
  @Column(name = "COMMUNICATION_STATUS_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  CommunicationStatusKey getKey();

  void setKey(CommunicationStatusKey key);

  void setVersionId(long versionId);

  // The column is non-null, so every row must carry a version number.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "COMMUNICATION_NR", nullable = false)
  CommunicationKey getCommunicationKey();

  void setCommunicationKey(CommunicationKey communicationKey);

  // STATUS_UID is mapped through the named Hibernate custom type rather than as a plain number,
  // and it must always be set.
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_75955")
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // Because USER_NR is non-null, a status row cannot be stored without the user it belongs to.
  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // This is the only nullable column here. TIMESTAMP keeps both the date and the time of day.
  @Column(name = "EVT_CREATE", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);
}
