/*
 * Maps one row of BSI_COMPANY_CHANGE, a change record for a company that holds a change code, the
 * changing user, a timestamp, a version and optional serialized form data. Every column value is
 * kept in the inherited property store, read and written by name with the constants from
 * BsiCompanyChange_, so each getter casts the stored object back to its type. Foreign numbers are
 * held as plain key properties. The private join accessors only declare many-to-one mappings for
 * queries, and the public getBsi... methods load the referenced entity through JPA.get when
 * called.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.company.CompanyChangeKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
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
 * Single-table inheritance: this class and any subclass share BSI_COMPANY_CHANGE, and rows of this
 * class carry 0 in the integer DTYPE column. The declared index covers ITEM_NR, CHANGE_UID and
 * EVT_CHANGE together.
 */
@Table(name = "BSI_COMPANY_CHANGE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_COMPANY_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" })})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompanyChange extends AbstractPersistenceEntityWithSingleKey<CompanyChangeKey> implements IBsiCompanyChange {

  private static final long serialVersionUID = 1L;

  // The primary key is produced on insert by the generator class named here, which is given
  // BSI_SEQ as its sequence, the listed initial value and a step of one.
  @Override
  @Id
  @Column(name = "COMPANY_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
     })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CompanyChangeKey getKey() {
    return (CompanyChangeKey)getPropertyImpl(BsiCompanyChange_.key);
  }

  @Override
  public void setKey(CompanyChangeKey key) {
    setPropertyImpl(BsiCompanyChange_.key, key);
  }

  // The Hibernate type named in @Type converts between the Uid object and the CHANGE_UID column,
  // which may not be null.
  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid)getPropertyImpl(BsiCompanyChange_.changeUid);
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl(BsiCompanyChange_.changeUid, changeUid);
  }

  // CHANGE_USER_NR is also the join column of both the person and the user mappings below, but
  // only this property writes it, because those joins are read-only.
  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey)getPropertyImpl(BsiCompanyChange_.changeUserKey);
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl(BsiCompanyChange_.changeUserKey, changeUserKey);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata() {
    // An unset property yields false instead of failing on unboxing null, so a new entity reports
    // incomplete form data until the flag is set.
    Boolean tmp = (Boolean)getPropertyImpl(BsiCompanyChange_.completeFormdata);
    return (tmp != null ? tmp.booleanValue() : false);
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl(BsiCompanyChange_.completeFormdata, completeFormdata);
  }

  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date)getPropertyImpl(BsiCompanyChange_.evtChange);
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl(BsiCompanyChange_.evtChange, evtChange);
  }

  // Serialized form data is stored as a large object and marked for lazy fetching; the returned
  // array is whatever the property store holds.
  @Override
  @Column(name = "FORMDATA_SER", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[])getPropertyImpl(BsiCompanyChange_.formdataSer);
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl(BsiCompanyChange_.formdataSer, formdataSer);
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public CompanyKey getItemKey() {
    return (CompanyKey)getPropertyImpl(BsiCompanyChange_.itemKey);
  }

  @Override
  public void setItemKey(CompanyKey itemKey) {
    setPropertyImpl(BsiCompanyChange_.itemKey, itemKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A missing version reads as 0L, so a freshly built entity reports version 0.
    Long tmp = (Long)getPropertyImpl(BsiCompanyChange_.versionId);
    return (tmp != null ? tmp.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiCompanyChange_.versionId, versionId);
  }

  // Loads the person whose key is derived from the changing user's key via toPersonKey, or returns
  // null when no user key is set; @Transient keeps it out of the column mapping.
  @Override
  @Transient
  public com.drasavo.crm.server.core.person.BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) {return null;}
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.person.BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Mapping-only accessor that declares a read-only many-to-one join from CHANGE_USER_NR to
  // PERSON_NR. It always returns null, so code needing the person uses getBsiChangePerson.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private com.drasavo.crm.server.core.person.BsiPerson getJoinChangePerson() {return null;}

  // Setter paired with the mapped getter; it ignores its argument.
  @SuppressWarnings("unused")
  private void setJoinChangePerson(com.drasavo.crm.server.core.person.BsiPerson joinChangePerson) {
    // noop
  }

  // Loads the user by the stored user key itself, unlike getBsiChangePerson, which converts the
  // key first; null when no key is set.
  @Override
  @Transient
  public com.drasavo.crm.server.core.user.BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {return null;}
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.user.BsiUser.class, getChangeUserKey());
  }

  // Second read-only join over the same CHANGE_USER_NR column, this time to USER_NR; it returns
  // null and only carries the joinChangeUser mapping.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private com.drasavo.crm.server.core.user.BsiUser getJoinChangeUser() {return null;}

  @SuppressWarnings("unused")
  private void setJoinChangeUser(com.drasavo.crm.server.core.user.BsiUser joinChangeUser) {
    // noop
  }

  // Loads the company whose number is in ITEM_NR, or returns null when the item key is unset.
  @Override
  @Transient
  public com.drasavo.crm.server.core.company.BsiCompany getBsiItem() {
    if (getItemKey() == null) {return null;}
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.company.BsiCompany.class, getItemKey());
  }

  // Read-only join from ITEM_NR to the company's COMPANY_NR; like the other join getters it always
  // returns null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private com.drasavo.crm.server.core.company.BsiCompany getJoinItem() {return null;}

  @SuppressWarnings("unused")
  private void setJoinItem(com.drasavo.crm.server.core.company.BsiCompany joinItem) {
    // noop
  }
}
