/*
 * Maps rows of BSI_USER_LIST to an entity identified by a composite key of item, attribute UID and
 * attribute value. The item, attribute and value getters read their parts from that key, and their
 * columns are mapped read-only, so identity changes only through setCompositeKey. getBsiItem
 * resolves the owning BsiUser from the item key. The static find queries the entity by those same
 * three parts.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserListKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator, where this base type stores 0; the
 * find meta finder lists the same three properties the static find method filters on.
 */
@Table(name = "BSI_USER_LIST")
@DatabaseIndexes(indexes = {
        @DatabaseIndex(name = "BSI_USER_LISTX1", columnNames = {"ATTRIBUTE_UID"}),
        @DatabaseIndex(name = "BSI_USER_LISTX2", columnNames = {"ATTRIBUTE_VALUE_NR"})})
@MetaFinders(value = {
        @MetaFinder(name = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUserList extends AbstractPersistenceEntityWithCompositeKey<UserListKey> implements IBsiUserList {

  private static final long serialVersionUID = 1L;

  // The @Id spans ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR; the part getters below map these
  // columns again with insertable and updatable false, so only this key writes them.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)})
  public UserListKey getCompositeKey() {
    return (UserListKey) getPropertyImpl(BsiUserList_.compositeKey);
  }

  @Override
  public void setCompositeKey(UserListKey compositeKey) {
    setPropertyImpl(BsiUserList_.compositeKey, compositeKey);
  }

  // BEGIN attributeUid
  @Override
  @Type(type = "Uid_111996")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    // Yields null instead of throwing while no composite key is set; the item and value getters
    // follow the same rule.
    return (getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null);
  }

  private void setAttributeUid(Uid key) {

  }
  // END attributeUid

  // BEGIN attributeValueKey
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return (getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null);
  }

  private void setAttributeValueKey(AttributeValueKey key) {

  }
  // END attributeValueKey

  // BEGIN itemKey
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getItemKey() {
    return (getCompositeKey() != null ? getCompositeKey().getItemKey() : null);
  }

  private void setItemKey(UserKey key) {

  }
  // END itemKey

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than failing to unbox null, so a new entity reports 0
    // until setVersionId is called.
    Long value = (Long) getPropertyImpl(BsiUserList_.versionId);
    return (value != null ? value : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiUserList_.versionId, versionId);
  }

  @Override
  @javax.persistence.Transient
  public BsiUser getBsiItem() {
    // No lookup is made without an item key; otherwise the UserKey is used directly as the BsiUser
    // primary key.
    if (getItemKey() == null) return null;
    return com.drasavo.crm.server.core.persistence.JPA.get(BsiUser.class, getItemKey());
  }

  // Read-only join from ITEM_NR to USER_NR with no database foreign key constraint; this getter
  // returns null, so code needing the user object calls getBsiItem.
  @ForeignKey(name = "none")
  @ManyToOne
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinItem() {

    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiUser key) {
  }

  // Adds one equality condition per non-null filter, each value registered in CoreBinds; for
  // example, find(user, null, null) produces a single condition on itemKey.
  public static java.util.List<BsiUserList> find(UserKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    com.drasavo.crm.server.core.persistence.CoreBinds binds = new com.drasavo.crm.server.core.persistence.CoreBinds();
    org.eclipse.scout.ql.IContribution contrib = org.eclipse.scout.ql.QL.select(org.eclipse.scout.ql.QL.col("*")).from(BsiUserList_.TABLE).toContribution();
    if (itemKeyFilter != null) contrib.where(org.eclipse.scout.ql.QL.eq(BsiUserList_.itemKey, binds.setUserKey(itemKeyFilter)));
    if (attributeUidFilter != null) contrib.where(org.eclipse.scout.ql.QL.eq(BsiUserList_.attributeUid, binds.setUid(attributeUidFilter)));
    if (attributeValueKeyFilter != null) contrib.where(org.eclipse.scout.ql.QL.eq(BsiUserList_.attributeValueKey, binds.setAttributeValueKey(attributeValueKeyFilter)));
    // With every filter null there are no conditions, so an empty list is returned instead of
    // reading the whole table.
    if (contrib.getWhereParts().isEmpty()) return java.util.Collections.emptyList();

    // The values collected in binds are applied to the SQL92 query built from the same
    // contribution text, so both must come from this one call.
    return binds.applyQueryParameters(com.drasavo.crm.server.core.persistence.JPA.createSQL92Query(BsiUserList.class, contrib.toString())).list();
  }
}
