/*
 * JPA entity for the BSI_COMMUNICATION_CHANGE table, recording one change to a communication item:
 * the change Uid, the changing user, its time, a version id and optional serialized form data.
 * Values are kept in the inherited property store through getPropertyImpl/setPropertyImpl, keyed
 * by property names that match the constants in BsiCommunicationChange_. The person, user and
 * communication behind the stored keys are loaded on demand with JPA.get. The private join getters
 * carry the many-to-one mappings over CHANGE_USER_NR and ITEM_NR but always return null.
 * Single-table inheritance is used, and this class writes discriminator value 0 into DTYPE.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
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

//CHECKSTYLE:OFF
@Table(name = "BSI_COMMUNICATION_CHANGE")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_COMMUNICATION_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" }) })

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")

@Entity
public class BsiCommunicationChange extends AbstractPersistenceEntityWithSingleKey<CommunicationChangeKey> implements IBsiCommunicationChange {

  private static final long serialVersionUID = 1L;

  // The key comes from DomainKeySequenceGenerator, configured with sequence BSI_SEQ, an initial
  // value of 1000000000 and an increment of 1.
  @Id
  @Column(name = "COMMUNICATION_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public CommunicationChangeKey getKey() {
    // The property name "key" must stay equal to BsiCommunicationChange_.key, or string-based
    // queries and the stored value drift apart.
    return (CommunicationChangeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CommunicationChangeKey key) {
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

  @Column(name = "CHANGE_USER_NR", nullable = false)
  @Override
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  // The boolean is stored in a one-digit numeric column with no decimals.
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isCompleteFormdata() {
    // An unset property is read as false instead of failing on unboxing a null Boolean.
    Boolean rc = (Boolean) getPropertyImpl("completeFormdata");
    return rc != null ? rc.booleanValue() : false;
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

  // The form data is a lazily fetched LOB of up to 2000000000 bytes, so reading the entity does
  // not load it until this getter is called.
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

  @Column(name = "ITEM_NR", nullable = false)
  @Override
  public CommunicationKey getItemKey() {
    return (CommunicationKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(CommunicationKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long rc = (Long) getPropertyImpl("versionId");
    // An unset version is read as 0 instead of failing on unboxing a null Long.
    return rc != null ? rc.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  @Override
  public BsiPerson getBsiChangePerson() {
    // Without a user key there is nothing to convert, so null is returned before toPersonKey is
    // called.
    if (getChangeUserKey() == null) {
      return null;
    }
    // The person is found by converting the user key, so this works only where that conversion
    // maps to an existing PERSON_NR.
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Joins CHANGE_USER_NR to PERSON_NR read-only; insertable and updatable false leave writes of
  // that column to changeUserKey, and the name none keeps Hibernate from generating a foreign-key
  // constraint.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {
    // Always null: the getter holds no value, only the join mapping.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  @Transient
  @Override
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    // Unlike getBsiChangePerson, the user key is passed to JPA.get unconverted.
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // The same CHANGE_USER_NR column is joined a second time, this time to USER_NR, also read-only.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  @Transient
  @Override
  public BsiCommunication getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiCommunication.class, getItemKey());
  }

  // ITEM_NR is joined read-only to COMMUNICATION_NR; the value itself is written only through
  // setItemKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private BsiCommunication getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiCommunication joinItem) {
  }
}
//CHECK:ON
