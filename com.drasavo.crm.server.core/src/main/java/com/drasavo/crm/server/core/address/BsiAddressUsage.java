/*
 * Maps BSI_ADDRESS_USAGE rows to a persistent entity identified by the pair of address key and
 * usage uid. The pair is held as one composite key; the address and usage getters only read its
 * parts, so the pair changes through setCompositeKey alone. getBsiAddress resolves the address
 * through JPA.get, and find queries usages by address, usage or both.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

@Table(name = "BSI_ADDRESS_USAGE")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        "addressKey",
        "usageUid"
      })
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiAddressUsage extends AbstractPersistenceEntityWithCompositeKey<AddressUsageKey> implements IBsiAddressUsage {
  private static final long serialVersionUID = 1L;

  // Both key columns are mapped here as the identifier; the address and usage getters map the same
  // columns with insert and update turned off so each column is written once.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "ADDRESS_NR", nullable = false),
      @Column(name = "USAGE_UID", nullable = false)
    })
  public AddressUsageKey getCompositeKey() {
    return (AddressUsageKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(AddressUsageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Returns null while no composite key is set instead of failing on the dereference.
  @Override
  @Column(name = "ADDRESS_NR", nullable = false, insertable=false, updatable=false)
  public AddressKey getAddressKey() {
    return getCompositeKey() != null ? getCompositeKey().getAddressKey() : null;
  }

  // Empty: the column is written only from the composite key, so a value passed here is discarded;
  // setUsageUid behaves the same.
  private void setAddressKey(AddressKey addressKey) {
  }

  @Override
  @Type(type = "Uid_113497")
  @Column(name = "USAGE_UID", nullable = false, insertable=false, updatable=false)
  public Uid getUsageUid() {
    return getCompositeKey() != null ? getCompositeKey().getUsageUid() : null;
  }

  private void setUsageUid(Uid usageUid) {
  }

  // An unset version slot reads as 0 because unboxing null into the primitive would throw.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Looks the address up by the key part on each call and returns null when no composite key is
  // set.
  @Transient
  public BsiAddress getBsiAddress() {
    if (getAddressKey() == null) {
      return null;
    }
    return JPA.get(BsiAddress.class, getAddressKey());
  }

  // Declares the link to BsiAddress for the mapping only; the getter always returns null and the
  // column is never written through it.
  @ManyToOne(cascade={})
  @ForeignKey(name="none")
  @JoinColumn(name="ADDRESS_NR",referencedColumnName="ADDRESS_NR",insertable=false,updatable=false)
  private BsiAddress getJoinAddress() {return null;}
  private void setJoinAddress(BsiAddress joinAddress) {}

  // Each non-null filter adds a bound equality condition; with both null an empty list is returned
  // without a query, so find(key, null) lists all usages of one address.
  public static List<BsiAddressUsage> find(AddressKey addressKeyFilter, Uid usageUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiAddressUsage").toContribution();
    if (addressKeyFilter != null) contrib.where(QL.eq("addressKey", binds.setAddressKey(addressKeyFilter)));
    if (usageUidFilter != null) contrib.where(QL.eq("usageUid", binds.setUid(usageUidFilter)));
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.<BsiAddressUsage>emptyList();
    }
    List<BsiAddressUsage> result = binds.applyQueryParameters(
      JPA.createSQL92Query(BsiAddressUsage.class, contrib.toString())
    ).list();
    return result;
  }
}
