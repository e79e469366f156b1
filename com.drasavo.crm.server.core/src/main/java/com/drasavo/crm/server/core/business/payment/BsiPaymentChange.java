/*
 * Records one change made to a payment as a row of BSI_PAYMENT_CHANGE: which payment it belongs
 * to, the kind of change, who made it and when, and optionally a serialized snapshot of form data.
 * It uses the same property-access pattern as BsiPayment, storing values by property name in the
 * persistence base class. Person, user and payment are reached either through transient getters
 * that look them up by key or through read-only join mappings that exist only for queries.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.business.payment.PaymentChangeKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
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

/**
 * One index spans ITEM_NR, CHANGE_UID and EVT_CHANGE in that order. Single-table inheritance and
 * discriminator 0 work as in BsiPayment.
 */
@Table(name="BSI_PAYMENT_CHANGE")
@DatabaseIndexes(indexes={@DatabaseIndex(name="BSI_PAYMENT_CHANGEX1", columnNames={"ITEM_NR", "CHANGE_UID", "EVT_CHANGE"}) })@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPaymentChange extends AbstractPersistenceEntityWithSingleKey<PaymentChangeKey>  implements IBsiPaymentChange {
 private static final long serialVersionUID = 1L;

 public BsiPaymentChange() {
 }

  // Keys come from the same BSI_SEQ sequence name that is configured for BsiPayment.
  @Override
  @Id
  @Column(name = "PAYMENT_CHANGE_NR", nullable = false)
  @GenericGenerator(
    name="DomainKeySequence",
    strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters={@Parameter(name="sequence_name", value="BSI_SEQ"),@Parameter(name="initial_value", value="1000000000"),@Parameter(name="increment_size", value="1")}
  )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")

  public PaymentChangeKey getKey() {
    return (PaymentChangeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(PaymentChangeKey key) {
   setPropertyImpl("key", key);
 }

 
  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID" , nullable = false)
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl("changeUid");
  }

  @Override
  public void setChangeUid(Uid changeUid) {
   setPropertyImpl("changeUid", changeUid);
 }

 
  @Override
  @Column(name = "CHANGE_USER_NR" , nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
   setPropertyImpl("changeUserKey", changeUserKey);
 }

 
  // The flag is held in a one-digit numeric column. An unset property reads as false, and
  // setCompleteFormdata boxes the value into a Boolean.
  @Override
  @Column(name = "IS_COMPLETE_FORMDATA" , nullable = false, precision=1, scale=0)
  public boolean isCompleteFormdata() {
    Boolean value = (Boolean) getPropertyImpl("completeFormdata");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
   setPropertyImpl("completeFormdata", completeFormdata);
 }

 
  // Unlike the payment dates, TIMESTAMP keeps the time of day, so several changes made on one day
  // stay distinguishable by time.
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

 
  // Serialized form data, mapped as a large object with lazy fetching requested.
  @Override
  @Column(name = "FORMDATA_SER" , length = 2000000000)
  @Lob
  @Basic(fetch=FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl("formdataSer");
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
   setPropertyImpl("formdataSer", formdataSer);
 }

 
  // Number of the owning payment; BsiPayment's change join and getBsiItem both match on this
  // ITEM_NR column.
  @Override
  @Column(name = "ITEM_NR" , nullable = false)
  public PaymentKey getItemKey() {
    return (PaymentKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(PaymentKey itemKey) {
   setPropertyImpl("itemKey", itemKey);
 }

 
  @Override
  @Column(name = "VERSION_ID" , nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
   setPropertyImpl("versionId", versionId);
 }

 

  // toPersonKey turns the change user key into a person key, so the same CHANGE_USER_NR value
  // resolves to a person here and to a user in getBsiChangeUser. A null key returns null with no
  // lookup.
  @Override
  @Transient
  public BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }
 // This join and the user join below both map CHANGE_USER_NR, once against PERSON_NR and once
 // against USER_NR. Neither is insertable or updatable, so the column is written only through
 // setChangeUserKey.
 @ManyToOne
 @ForeignKey(name="none")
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
    return JPA.get(BsiUser.class, getChangeUserKey());
  }
 @ManyToOne
 @ForeignKey(name="none")
 @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
 private BsiUser getJoinChangeUser() {
    return null;
  }

  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  // Loads the owning payment by itemKey, or returns null when none is set.
  @Override
  @Transient
  public BsiPayment getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiPayment.class, getItemKey());
  }
 // Read-only query path from ITEM_NR to the payment; the getter always returns null.
 @ManyToOne
 @ForeignKey(name="none")
 @JoinColumn(name = "ITEM_NR", referencedColumnName = "PAYMENT_NR", insertable = false, updatable = false)
 private BsiPayment getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiPayment joinItem) {
  }

  
  
 
}
