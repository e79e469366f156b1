/*
 * Maps a read-only database view with one row per pair of address and usage, carrying the
 * address's item key and channel and a computed PRIORITY. The view's SQL sets PRIORITY to the sum
 * of BSI_UC.VALUE_DECIMAL over the other usages of the same address, or 0 when there are none.
 * Rows are identified by an AddressUsageKey whose two parts back the addressKey and usageUid
 * getters. The static find method queries the view by either key part or both, and getBsiAddress
 * loads the owning address on demand.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_ADDRESS_USAGE_PRIOR_VIEW")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Immutable
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaFinders({
  @MetaFinder(name = "find", propertyNames = {"addressKey", "usageUid"})
})
@DatabaseView(columns = {"DTYPE", "ADDRESS_NR", "USAGE_UID", "ITEM_KEY0_NR", "ITEM_TYPE_ID", "CHANNEL_UID", "PRIORITY"}, sqlSelect = ""
    + "SELECT  0 DTYPE, "
    + "        A.ADDRESS_NR ADDRESS_NR, "
    + "        AU.USAGE_UID USAGE_UID, "
    + "        A.ITEM_KEY0_NR ITEM_KEY0_NR, "
    + "        A.ITEM_TYPE_ID ITEM_TYPE_ID, "
    + "        A.CHANNEL_UID CHANNEL_UID, "
    + "        COALESCE(( "
    + "                SELECT  SUM(UC.VALUE_DECIMAL) "
    + "                FROM    BSI_UC UC, BSI_ADDRESS_USAGE AU2 "
    + "                WHERE   UC.UC_UID = AU2.USAGE_UID "
    + "                AND     A.ADDRESS_NR = AU2.ADDRESS_NR "
    + "                AND     AU2.USAGE_UID <> AU.USAGE_UID "
    + "), 0) PRIORITY "
    + "FROM    BSI_ADDRESS A "
    + "JOIN BSI_ADDRESS_USAGE AU ON A.ADDRESS_NR = AU.ADDRESS_NR "
    + "")
@Synchronize(value = {"BSI_ADDRESS", "BSI_ADDRESS_USAGE", "BSI_UC"})

public class BsiAddressUsagePriorityView extends AbstractPersistenceEntityWithCompositeKey<AddressUsageKey> implements IBsiAddressUsagePriorityView {

  private static final long serialVersionUID = 1L;

  public BsiAddressUsagePriorityView() {

  }

  // The composite key spans ADDRESS_NR and USAGE_UID, both read-only, and @ColumnPropertyNames
  // ties them to the key's addressKey and usageUid parts.
  @Override
  @Id
  @Columns(columns = {@Column(name = "ADDRESS_NR", nullable = false, insertable = false, updatable = false), @Column(name = "USAGE_UID", nullable = false, insertable = false, updatable = false)})
  @ColumnPropertyNames(value = {"addressKey", "usageUid"})
  public AddressUsageKey getCompositeKey() {
    return (AddressUsageKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(AddressUsageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Taken from the composite key rather than stored separately, so it is null until a key is set;
  // getUsageUid works the same way.
  @Override
  @Column(name = "ADDRESS_NR", nullable = false, insertable = false, updatable = false)
  public AddressKey getAddressKey() {
    return getCompositeKey() != null
        ? getCompositeKey().getAddressKey()
            : null;
  }

  // Does nothing: the address part changes only when a whole composite key is set.
  private void setAddressKey(AddressKey addressKey) {
  }

  @Override
  @Column(name = "USAGE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_113497")
  public Uid getUsageUid() {
    return getCompositeKey() != null
        ? getCompositeKey().getUsageUid()
            : null;
  }

  private void setUsageUid(Uid usageUid) {
  }

  @Override
  @Column(name = "CHANNEL_UID", nullable = false)
  @Type(type = "Uid_113637")
  public Uid getChannelUid() {
    return (Uid) getPropertyImpl("channelUid");
  }

  @Override
  public void setChannelUid(Uid channelUid) {
    setPropertyImpl("channelUid", channelUid);
  }

  // Built from two view columns, ITEM_TYPE_ID and ITEM_KEY0_NR, which the SELECT copies from the
  // address row.
  @Override
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "ITEM_KEY0_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  // For an address with usages U1 and U2 whose BSI_UC values are 2 and 5, the (address, U1) row
  // carries 5 and the (address, U2) row carries 2. An address with a single usage gets 0 through
  // the COALESCE.
  @Override
  @Column(name = "PRIORITY", nullable = false)
  public Long getPriority() {
    return (Long) getPropertyImpl("priority");
  }

  @Override
  public void setPriority(Long priority) {
    setPropertyImpl("priority", priority);
  }

  // Not mapped. It loads the address through JPA.get on each call and returns null when there is
  // no composite key.
  @Transient
  public BsiAddress getBsiAddress() {
    return getAddressKey() == null
        ? null
            : JPA.get(BsiAddress.class, getAddressKey());
  }
  //################################# Join Columns ##############################################

  /**
   * Join mapping, only usable as a join path in queries; the accessors hold no value.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ADDRESS_NR", referencedColumnName = "ADDRESS_NR", insertable = false, updatable = false)
  @SuppressWarnings("all")
  private BsiAddress getJoinAddress() {
    return null;
  }

  @SuppressWarnings("all")
  private void setJoinAddress(BsiAddress joinAddress) {
  }

  // Adds an equality condition for each non-null argument and registers its value in binds, so
  // when both arguments are given, both must match.
  public static List<BsiAddressUsagePriorityView> find(AddressKey addressKey, Uid uid) {
    final CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiAddressUsagePriorityView.class.getSimpleName()).toContribution();

    if (addressKey != null) {
      contrib.where(QL.eq(BsiAddressUsagePriorityView_.addressKey, binds.setAddressKey(addressKey)));
    }
    if (uid != null) {
      contrib.where(QL.eq(BsiAddressUsagePriorityView_.usageUid, binds.setUid(uid)));
    }
    // With both arguments null there is no condition, so an empty list is returned instead of
    // every row of the view.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The bind values collected above must be applied to the created query before list() runs.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiAddressUsagePriorityView.class, contrib.toString())).list();
  }
}
