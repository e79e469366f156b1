/*
 * Maps one row of BSI_BANK_CONNECTION_CHANGE to a JPA entity that records a change to a bank
 * connection: the connection's key, a change kind Uid, the changing user, a timestamp and optional
 * serialized form data. Values live in the base entity's property map through getPropertyImpl and
 * setPropertyImpl, as in BsiBankConnection. Three transient getters turn the stored keys into
 * loaded BsiPerson, BsiUser and BsiBankConnection entities through JPA.get. The private join
 * getters declare read-only many-to-one mappings on the same columns but return null and ignore
 * what is set.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionChangeKey;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;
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

@Table(name = "BSI_BANK_CONNECTION_CHANGE")

@DatabaseIndexes(

{
    // The index is ordered ITEM_NR, CHANGE_UID, EVT_CHANGE, so it serves lookups by connection
    // alone, by connection and change kind, or by all three, but not by change kind or time alone.
    @DatabaseIndex(name = "BSI_BANK_CONNECTION_CHANGEX1", columnNames =

    {
        "ITEM_NR", "CHANGE_UID", "EVT_CHANGE"
    }

    )

}

)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiBankConnectionChange extends AbstractPersistenceEntityWithSingleKey<BankConnectionChangeKey> implements IBsiBankConnectionChange {

  private static final long serialVersionUID = 1L;

  // Names the same BSI_SEQ sequence and settings as BsiBankConnection, so keys of both entities
  // are drawn from one sequence.
  @Override
  @Id
  @Column(name = "BANK_CONNECTION_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public BankConnectionChangeKey getKey() {
    return (BankConnectionChangeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(BankConnectionChangeKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl("changeUid");
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl("changeUid", changeUid);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata() {
    Boolean value = (Boolean) getPropertyImpl("completeFormdata");
    // An unset flag reads as false instead of failing on unboxing.
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl("completeFormdata", completeFormdata);
  }

  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  // The serialized form data is a lazily fetched LOB, so it is loaded only when read, and it may
  // be null.
  @Override
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl("formdataSer");
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl("formdataSer", formdataSer);
  }

  // ITEM_NR holds the BANK_CONNECTION_NR of the changed connection, the same column that the joins
  // here and in BsiBankConnection use.
  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public BankConnectionKey getItemKey() {
    return (BankConnectionKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(BankConnectionKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Transient
  public BsiPerson getBsiChangePerson() {
    // Without a user key, there is nothing to convert or load.
    if (getChangeUserKey() == null) {
      return null;
    }
    // The person is found by turning the user key into a person key, so it depends on user and
    // person sharing the CHANGE_USER_NR value.
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // CHANGE_USER_NR is joined read-only to PERSON_NR here and to USER_NR below; both joins read the
  // same column.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  @Override
  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    // Loads the user directly by the stored key and returns whatever JPA.get gives for that key.
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  @Override
  @Transient
  public BsiBankConnection getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    // Loads the changed bank connection by ITEM_NR, and returns null when no item key is set.
    return JPA.get(BsiBankConnection.class, getItemKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "BANK_CONNECTION_NR", insertable = false, updatable = false)
  private BsiBankConnection getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiBankConnection joinItem) {
  }
}
