/*
 * Persists one recorded change of a person as a row in BSI_PERSON_CHANGE, with the acting user,
 * the kind of change, a timestamp, a version number and optionally the serialized form data. Every
 * property is read and written through getPropertyImpl and setPropertyImpl under a string name,
 * and these names are the ones listed in BsiPersonChange_, so queries built from those constants
 * address the same properties. Related rows are not held in fields: the transient getters load
 * them on demand with JPA.get, while the private join accessors only declare read-only many-to-one
 * mappings that queries can navigate.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonChangeKey;
import com.drasavo.crm.shared.core.person.PersonKey;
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
 * Komponente: Persistent, DataBean
 */
@Table(name = "BSI_PERSON_CHANGE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_PERSON_CHANGEX1", columnNames = {
        "ITEM_NR",
        "CHANGE_UID",
        "EVT_CHANGE"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@SuppressWarnings("CPD-START")
public class BsiPersonChange extends AbstractPersistenceEntityWithSingleKey<PersonChangeKey> implements IBsiPersonChange {

  private static final long serialVersionUID = 1L;

  // The key comes from sequence BSI_SEQ through the custom DomainKeySequenceGenerator, starting at
  // the configured initial value and stepping by one per new row, so callers need not set it
  // before persisting.
  @Id
  @Column(name = "PERSON_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public PersonChangeKey getKey() {
    return (PersonChangeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(PersonChangeKey key) {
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

  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isCompleteFormdata() {
    // A new entity whose flag was never set has no stored value, so the getter reports false
    // instead of failing when it unboxes null.
    Boolean value = (Boolean) getPropertyImpl("completeFormdata");
    return value != null ? value : false;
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

  // Mapped as a lazily fetched LOB marked as serialized data, so loading a change does not read
  // the form bytes until this getter is called; the column is nullable, so the result can be null.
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

  // ITEM_NR is the person the change belongs to; it leads index BSI_PERSON_CHANGEX1, followed by
  // CHANGE_UID and EVT_CHANGE, which suits lookups by person, then kind, then time.
  @Column(name = "ITEM_NR", nullable = false)
  @Override
  public PersonKey getItemKey() {
    return (PersonKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(PersonKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 rather than null, for example on a freshly constructed entity.
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Verknüpfter Kontakt
   */
  @Transient
  @Override
  public BsiPerson getBsiChangePerson() {
    // CHANGE_USER_NR holds a user key, which toPersonKey converts before the lookup, so this
    // returns the person record behind the acting user, or null when no user key is set.
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Mapping-only accessor that declares a join from CHANGE_USER_NR to PERSON_NR. It is not
  // insertable or updatable, so the column stays owned by changeUserKey. It always returns null,
  // so Java code loads the person through getBsiChangePerson.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  /**
   * Verknüpfter Benutzer
   */
  @Transient
  @Override
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    // Unlike getBsiChangePerson, the key is passed unchanged because BsiUser is keyed by UserKey.
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // A second read-only join on the same CHANGE_USER_NR column, this time to USER_NR, so queries
  // can reach the user as joinChangeUser; like the other join accessors it returns null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiUser getJoinChangeUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  /**
   * Verknüpfter Kontakt
   */
  @Transient
  @Override
  public BsiPerson getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getItemKey());
  }

  // Read-only join from ITEM_NR to PERSON_NR that queries can use as joinItem; getBsiItem is the
  // way to load that person in code.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiPerson joinItem) {
  }

}
