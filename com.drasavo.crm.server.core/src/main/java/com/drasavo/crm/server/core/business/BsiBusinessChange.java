/*
 * Persists one recorded change to a business in BSI_BUSINESS_CHANGE: which business changed
 * (ITEM_NR), what kind of change it was (CHANGE_UID), which user made it and when, plus optional
 * serialized form data with a flag saying whether it is complete. Each getter and setter reads or
 * writes a named property through getPropertyImpl and setPropertyImpl, using the names in
 * BsiBusinessChange_ as keys. The transient getBsi* methods load the related user, person or
 * business by key through JPA.get. The private join getters only carry many-to-one mappings for
 * queries and never hold a value.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.business.BusinessChangeKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The single index leads with ITEM_NR, followed by CHANGE_UID and EVT_CHANGE, so queries that
 * filter on the business first can use it.
 */
@Entity
@Table(name = "BSI_BUSINESS_CHANGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_BUSINESS_CHANGEX1", columnNames = {"ITEM_NR", "CHANGE_UID", "EVT_CHANGE"})
})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiBusinessChange extends AbstractPersistenceEntityWithSingleKey<BusinessChangeKey> implements IBsiBusinessChange {
  
  private static final long serialVersionUID = 1L;

  // JPA needs this public no-argument constructor to create instances when it loads rows.
  public BsiBusinessChange() {
  }

  // GeneratedValue refers to the generator declared just above by its name, DomainKeySequence, so
  // the two names must stay equal.
  @Override
  @Id
  @Column(name = "BUSINESS_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
            parameters = {
                @Parameter(name = "sequence_name", value = "BSI_SEQ"), 
                @Parameter(name = "initial_value", value = "1000000000"),
                @Parameter(name = "increment_size", value = "1")
            })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public BusinessChangeKey getKey() {
    return (BusinessChangeKey) getPropertyImpl(BsiBusinessChange_.key);
  }
  
  @Override
  public void setKey(BusinessChangeKey key) {
    setPropertyImpl(BsiBusinessChange_.key, key);
  }

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl(BsiBusinessChange_.changeUid);
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl(BsiBusinessChange_.changeUid, changeUid);
  }

  /**
  * the key of the user that did the change
  */
  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl(BsiBusinessChange_.changeUserKey);
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl(BsiBusinessChange_.changeUserKey, changeUserKey);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata() {
    // A property that was never set reads as null, and this is reported as false, so callers never
    // see a null flag.
    Boolean temp = ((Boolean) getPropertyImpl(BsiBusinessChange_.completeFormdata));
    return (temp != null ? temp.booleanValue() : false);
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl(BsiBusinessChange_.completeFormdata, completeFormdata);
  }

  /**
  * when the change was done
  */
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date) getPropertyImpl(BsiBusinessChange_.evtChange);
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl(BsiBusinessChange_.evtChange, evtChange);
  }

  // Marked for lazy fetching so the potentially large LOB need not be read with the rest of the
  // row. ColumnContent tags its bytes as serialized data.
  @Override
  @Column(name = "FORMDATA_SER", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl(BsiBusinessChange_.formdataSer);
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl(BsiBusinessChange_.formdataSer, formdataSer);
  }

  /**
  * the key of the changed business
  */
  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public BusinessKey getItemKey() {
    return (BusinessKey) getPropertyImpl(BsiBusinessChange_.itemKey);
  }

  @Override
  public void setItemKey(BusinessKey itemKey) {
    setPropertyImpl(BsiBusinessChange_.itemKey, itemKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than null, in the same way as the boolean flag above.
    Long temp = ((Long) getPropertyImpl(BsiBusinessChange_.versionId));
    return (temp != null ? temp.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiBusinessChange_.versionId, versionId);
  }

  /**
  * the person of the user that did the change
  */
  @javax.persistence.Transient
  @Override
  public BsiPerson getBsiChangePerson() {
    // Without a change user there is nothing to look up, so null is returned instead of calling
    // JPA.get with a null key.
    if (getChangeUserKey() == null) {
      return null;
    }
    // The person is found under the same number as the user: the key is converted with
    // toPersonKey, which matches the join below that compares CHANGE_USER_NR with PERSON_NR.
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Mapping-only association: the getter always returns null and the setter ignores its argument,
  // so the join can be used in queries but never navigated. Being neither insertable nor
  // updatable, it leaves CHANGE_USER_NR written only through getChangeUserKey's mapping.
  @javax.persistence.ManyToOne
  @javax.persistence.JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  /**
  * the user that did the change
  */
  @javax.persistence.Transient
  @Override
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // Same mapping-only pattern on CHANGE_USER_NR, here matched against USER_NR of BsiUser.
  @javax.persistence.ManyToOne
  @javax.persistence.JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private BsiUser getJoinChangeUser() {
    return null;
  }

  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  /**
  * the changed business
  */
  @javax.persistence.Transient
  @Override
  public BsiBusiness getBsiItem() {
    // A null item key gives null without a lookup, as for the change user.
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getItemKey());
  }

  // Mapping-only join from ITEM_NR to BUSINESS_NR; getBsiItem is the way to load the business
  // itself.
  @javax.persistence.ManyToOne
  @javax.persistence.JoinColumn(name = "ITEM_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  @org.hibernate.annotations.ForeignKey(name = "none")
  private BsiBusiness getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiBusiness joinItem) {
  }
}
