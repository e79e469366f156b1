/*
 * Maps one row of BSI_PERSON_INTEREST, which links a person to an interest code and carries an
 * address number and a quantity. The primary key combines the person number and the interest uid.
 * The person and interest getters read their parts from that key, and their columns are neither
 * inserted nor updated, so a row's person or interest changes only through setCompositeKey. Each
 * related object is offered twice: as a private ManyToOne mapping on the same column that returns
 * null when called, and as a transient getter that loads the target through JPA.get by key. The
 * static find turns the non-null filters it is given into a query.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Every row of this class carries discriminator value 0 in DTYPE of the single table. The extra
 * index on INTEREST_UID serves filters on the interest alone.
 */
@Table(name = "BSI_PERSON_INTEREST")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_PERSON_INTERESTX1", columnNames = {"INTEREST_UID"})})
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"personKey", "interestUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonInterest extends AbstractPersistenceEntityWithCompositeKey<PersonInterestKey> implements IBsiPersonInterest {

  private static final long serialVersionUID = 1L;

  // Both key columns are non-null, and the key object is stored as the property compositeKey.
  @Override
  @Id
  @Columns(columns = {@Column(name = "PERSON_NR", nullable = false), @Column(name = "INTEREST_UID", nullable = false)})
  public PersonInterestKey getCompositeKey() {
    return (PersonInterestKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(PersonInterestKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Derived from the composite key, so it is null while no key is set, and this mapping never
  // writes the column.
  @Override
  @Type(type = "Uid_71081")
  @Column(name = "INTEREST_UID", nullable = false, insertable = false, updatable = false)
  public Uid getInterestUid() {
    return (getCompositeKey() != null) ? getCompositeKey().getInterestUid() : null;
  }

  // Private no-op setter paired with the derived getter: values passed in are dropped, and the
  // interest uid comes only from the composite key.
  private void setInterestUid(Uid interestUid) {
    // nop
  }

  // Same pattern as the interest uid: read from the composite key, null without one, and never
  // written through this column.
  @Override
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    return (getCompositeKey() != null) ? getCompositeKey().getPersonKey() : null;
  }

  private void setPersonKey(PersonKey personKey) {
    // nop
  }

  @Override
  @Column(name = "ADDRESS_NR", nullable = false)
  public AddressKey getAddressKey() {
    return (AddressKey) getPropertyImpl("addressKey");
  }

  @Override
  public void setAddressKey(AddressKey addressKey) {
    setPropertyImpl("addressKey", addressKey);
  }

  @Override
  @Column(name = "QUANTITY", precision = 19, scale = 0)
  public Integer getQuantity() {
    return (Integer) getPropertyImpl("quantity");
  }

  @Override
  public void setQuantity(Integer quantity) {
    setPropertyImpl("quantity", quantity);
  }

  // An unset version reads as 0 instead of failing on unboxing a null Long.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null) ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Loads the address through JPA.get on every call. A null address key gives null without a
  // lookup.
  @Transient
  public BsiAddress getBsiAddress() {
    if (getAddressKey() == null) {
      return null;
    }
    return JPA.get(BsiAddress.class, getAddressKey());
  }

  // This mapping returns null and its setter ignores input, so Java code gets nothing from it;
  // getBsiAddress is the way to obtain the address object.
  @ManyToOne
  @JoinColumn(name = "ADDRESS_NR", referencedColumnName = "ADDRESS_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiAddress getJoinAddress() {
    return null;
  }

  private void setJoinAddress(BsiAddress joinAddress) {
    // nop
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  @ManyToOne
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
    // nop
  }

  // The interest uid is looked up in BsiUc, whose UC_UID column the join mapping below references.
  @Transient
  public BsiUc getBsiUc() {
    if (getInterestUid() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getInterestUid());
  }

  @ManyToOne
  @JoinColumn(name = "INTEREST_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiUc getJoinUc() {
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
    // nop
  }

  // Each non-null filter adds one where part. With both filters null, the method returns an empty
  // list without querying, so it never loads the whole table. For example, find(pk, null) adds
  // only the personKey condition, and find(pk, uid) adds both.
  public static List<BsiPersonInterest> find(PersonKey personKeyFilter, Uid interestUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiPersonInterest").toContribution();
    if (personKeyFilter != null) {
      contrib.where(
          QL.eq("personKey", binds.setPersonKey(personKeyFilter)));
    }
    if (interestUidFilter != null) {
      contrib.where(
          QL.eq("interestUid", binds.setUid(interestUidFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonInterest.class, contrib.toString()))
        .list();
  }
}
