/*
 * Maps the table BSI_UC_ADDRESS_USAGE, whose rows are identified by an item key descriptor, a
 * channel UID and a usage UID combined in a UcAddressUsageKey. The three key parts are exposed as
 * derived properties that are never written, each row also carries a version number, and the
 * static find method queries by any combination of the three parts.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.UcAddressUsageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_UC_ADDRESS_USAGE")
@MetaFinders({
    // The finder's property order matches the parameter order of find: item key descriptor, usage
    // UID, channel UID.
    @MetaFinder(name = "find", propertyNames = {
        BsiUcAddressUsage_.itemKeyDescriptor, BsiUcAddressUsage_.usageUid, BsiUcAddressUsage_.channelUid
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiUcAddressUsage extends AbstractPersistenceEntityWithCompositeKey<UcAddressUsageKey> implements IBsiUcAddressUsage {
  private static final long serialVersionUID = 1L;

  // The identity spans three columns; the getter for each part reads from this key and returns
  // null until the key is set.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false),
      @Column(name = "CHANNEL_UID", nullable = false),
      @Column(name = "USAGE_UID", nullable = false)
  })
  public UcAddressUsageKey getCompositeKey() {
    return (UcAddressUsageKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcAddressUsageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Mapped as non-insertable and non-updatable, so CHANNEL_UID is written only through the
  // composite key.
  @Override
  @Type(type = "Uid_113637")
  @Column(name = "CHANNEL_UID", nullable = false, insertable = false, updatable = false)
  public Uid getChannelUid() {
    return getCompositeKey() != null ? getCompositeKey().getChannelUid() : null;
  }

  // Discards its argument, because the channel is always read from the composite key; the other
  // two empty setters work the same way.
  private void setChannelUid(Uid channelUid) {
  }

  @Override
  @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false, insertable = false, updatable = false)
  public IDomainKeyDescriptor getItemKeyDescriptor() {
    return getCompositeKey() != null ? getCompositeKey().getItemKeyDescriptor() : null;
  }

  private void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor) {
  }

  @Override
  @Type(type = "Uid_113497")
  @Column(name = "USAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getUsageUid() {
    return getCompositeKey() != null ? getCompositeKey().getUsageUid() : null;
  }

  private void setUsageUid(Uid usageUid) {
  }

  // The property map holds a Long; when it has none yet, as on a new instance, 0 is returned
  // instead of failing on unboxing.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Adds an equality condition for each non-null filter, so find(descriptor, null, channel)
  // matches on item key descriptor and channel for every usage. When all three filters are null it
  // returns an empty list rather than reading the whole table.
  public static java.util.List<BsiUcAddressUsage> find(IDomainKeyDescriptor itemKeyDescriptorFilter, Uid usageUidFilter, Uid channelUidFilter) {
    CoreBinds binds = new CoreBinds();
    final org.eclipse.scout.ql.IContribution contrib = org.eclipse.scout.ql.QL.select(org.eclipse.scout.ql.QL.col("*")).from("BsiUcAddressUsage").toContribution();
    if (itemKeyDescriptorFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq(BsiUcAddressUsage_.itemKeyDescriptor, binds.setDomainKeyDescriptor(itemKeyDescriptorFilter)));
    }
    if (usageUidFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq(BsiUcAddressUsage_.usageUid, binds.setUid(usageUidFilter)));
    }
    if (channelUidFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq(BsiUcAddressUsage_.channelUid, binds.setUid(channelUidFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.emptyList();
    }
    // The bind values gathered while adding conditions are applied to the SQL92 query before it
    // runs.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcAddressUsage.class, contrib.toString())).list();
  }
}
