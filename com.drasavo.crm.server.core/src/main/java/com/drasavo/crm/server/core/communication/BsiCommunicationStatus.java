/*
 * Maps one row of BSI_COMMUNICATION_STATUS, holding a status UID, a user and a creation time for
 * one communication. Each row has its own generated single key, and its data columns are plain,
 * writable properties. The communication, person and user are loaded on demand through JPA.get.
 * The private join getters always return null and only declare the relations named in
 * BsiCommunicationStatus_ for queries.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationStatusKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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
 * The index on COMMUNICATION_NR serves lookups by communication; DTYPE 0 marks this base class
 * within the single shared table.
 */
@Table(name = "BSI_COMMUNICATION_STATUS")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_COMMUNICATION_STATUSX1", columnNames = {
    "COMMUNICATION_NR"
}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiCommunicationStatus extends AbstractPersistenceEntityWithSingleKey<CommunicationStatusKey> implements IBsiCommunicationStatus {
  private static final long serialVersionUID = 1L;

  public BsiCommunicationStatus() {
    super();
  }

  // New keys come from the DomainKeySequence generator, configured with sequence BSI_SEQ, initial
  // value 1000000000 and increment 1, so the key stays null until persisting unless setKey assigns
  // one.
  @Id
  @Column(name = "COMMUNICATION_STATUS_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public CommunicationStatusKey getKey() {
    return (CommunicationStatusKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CommunicationStatusKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "COMMUNICATION_NR", nullable = false)
  @Override
  public CommunicationKey getCommunicationKey() {
    return (CommunicationKey) getPropertyImpl("communicationKey");
  }

  @Override
  public void setCommunicationKey(CommunicationKey communicationKey) {
    setPropertyImpl("communicationKey", communicationKey);
  }

  // Unlike the other data columns, which are declared not null, this timestamp may be null.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Type(type = "Uid_75955")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Column(name = "USER_NR", nullable = false)
  @Override
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  // Returns 0 when no version is stored, since a nullable Long property backs a primitive getter.
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long val = (Long) getPropertyImpl("versionId");
    return val != null ? val : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Loads the communication on every call and returns null without a lookup when no communication
  // key is set.
  @Transient
  public BsiCommunication getBsiCommunication() {
    if (getCommunicationKey() == null) {
      return null;
    }
    return JPA.get(BsiCommunication.class, getCommunicationKey());
  }

  // Declares the relation over COMMUNICATION_NR for queries that join through joinCommunication;
  // it always returns null, so callers load the entity with getBsiCommunication.
  @JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  @ManyToOne
  private BsiCommunication getJoinCommunication() {
    return null;
  }

  private void setJoinCommunication(BsiCommunication joinCommunication) {
  }

  // USER_NR also serves as a person key: the user key is converted with toPersonKey before the
  // lookup, which matches the join below that points USER_NR at PERSON_NR.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  @ManyToOne
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // Looks up the same USER_NR value as a BsiUser and returns null when no user key is set.
  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  // Second relation over USER_NR, this time to the user table; it always returns null and serves
  // only queries through joinUser.
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  @ManyToOne
  private BsiUser getJoinUser() {
    return null;
  }

  private void setJoinUser(BsiUser joinUser) {
  }
}
