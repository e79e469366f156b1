/*
 * Maps one row of BSI_USER_READ, keyed by a user together with an item's type and key, as a
 * persistent entity whose values live in the base class through getPropertyImpl and
 * setPropertyImpl. The user and item getters read their parts out of the composite key, and their
 * columns are mapped read-only, so setCompositeKey is the one way to change them. getBsiPerson and
 * getBsiUser load related rows by the user key. The static find builds a query from whichever
 * filters are non-null, using the property names held in BsiUserRead_.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserReadKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator; this class takes value 0. The
 * index on ITEM_TYPE_ID and ITEM_KEY0_NR covers lookups by item alone, which the key's leading
 * USER_NR column does not. The MetaFinder named find lists the same two properties as the static
 * find below.
 */
@Entity
@Table(name = "BSI_USER_READ")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@DatabaseIndexes(indexes = { //
    @DatabaseIndex(columnNames = { "ITEM_TYPE_ID", "ITEM_KEY0_NR" }, name = "BSI_USER_READX1") })
@MetaFinders(value = { //
    @MetaFinder(name = "find", propertyNames = {
        BsiUserRead_.userKey,
        BsiUserRead_.itemKey }) })
public class BsiUserRead extends AbstractPersistenceEntityWithCompositeKey<UserReadKey> implements IBsiUserRead {
  private static final long serialVersionUID = 1L;

  // The three key columns are mapped a second time, read-only, by getUserKey and getItemKey, so
  // inserts and updates write them only from this key.
  @Override
  @Id
  @Columns(columns = { @Column(name = "USER_NR", nullable = false), @Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "ITEM_KEY0_NR", nullable = false) })
  public UserReadKey getCompositeKey() {
    return (UserReadKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UserReadKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // One item key spans two columns, whose parts are named typeId and key0, matching the
  // itemKey_typeId and itemKey_key0 paths in BsiUserRead_.
  @Override
  @Columns(columns = { @Column(name = "ITEM_TYPE_ID", nullable = false, insertable = false, updatable = false), @Column(name = "ITEM_KEY0_NR", nullable = false, insertable = false, updatable = false) })
  @ColumnPropertyNames({ "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    // Null while no composite key is set, for example on a new entity before setCompositeKey is
    // called.
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  // value is part of the composite key, so nothing is stored here
  private void setItemKey(IDomainRootKey itemKey) {
  }

  @Override
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getUserKey() {
    return getCompositeKey() != null ? getCompositeKey().getUserKey() : null;
  }

  // Stores nothing, like setItemKey, because USER_NR is written through the composite key.
  private void setUserKey(UserKey userKey) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset property comes back as null; mapping it to 0 avoids a NullPointerException from
    // unboxing.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", Long.valueOf(versionId));
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // Without a user key there is nothing to look up, so null is returned instead of calling
    // JPA.get with a null key.
    if (getUserKey() == null) {
      return null;
    }

    // The user key is converted with toPersonKey, because the person entity is looked up by its
    // own key type.
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // Joins USER_NR to the person's PERSON_NR without a database foreign key; the getter returns
  // null, so code that needs the person calls getBsiPerson.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }

    return JPA.get(BsiUser.class, getUserKey());
  }

  // Same kind of join as joinPerson, but to the user's USER_NR; use getBsiUser to obtain the user.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  private void setJoinUser(BsiUser joinUser) {
  }

  // Each non-null filter adds one equality where part, with its value held in binds. For example,
  // find(null, itemKey) adds a single part and returns every user's read row for that item.
  public static List<BsiUserRead> find(UserKey userKeyFilter, IDomainRootKey itemKeyFilter) {
    CoreBinds binds = new CoreBinds();

    IContribution contrib = QL.select(QL.col("*")).from(BsiUserRead_.TABLE).toContribution();
    if (userKeyFilter != null) {
      contrib.where(QL.eq(BsiUserRead_.userKey, binds.setUserKey(userKeyFilter)));
    }

    if (itemKeyFilter != null) {
      contrib.where(QL.eq(BsiUserRead_.itemKey, binds.setDomainKey(itemKeyFilter)));
    }

    // without any filter nothing is returned
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The bind values collected above are applied to the query built from the contribution's text
    // before list runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUserRead.class, contrib.toString())).list();
  }
}
