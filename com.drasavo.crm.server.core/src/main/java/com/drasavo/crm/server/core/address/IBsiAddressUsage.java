/*
 * Maps each row of BSI_ADDRESS_USAGE, which pairs an address number with a usage UID, as a
 * persistence entity keyed by both values together. Only the composite key writes ADDRESS_NR and
 * USAGE_UID. The separate getters read the same two columns back so that the find finder can
 * filter on them by property name, and joinAddress follows ADDRESS_NR to IBsiAddress.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaFinders({
    // The find finder filters on both key properties, so it matches at most one row, because
    // together they form the primary key.
    @MetaFinder(name = "find", propertyNames={"addressKey", "usageUid"})
  })
@MetaJoins(manyToOne = {
    @MetaManyToOne(property = "joinAddress", toEntity = IBsiAddress.class, fromColumn = "ADDRESS_NR", toColumn = "ADDRESS_NR")
    })
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name="BSI_ADDRESS_USAGE")
public interface IBsiAddressUsage extends IPersistenceEntity<AddressUsageKey>
{
  @Id
  @Columns(columns = {
      @Column(name="ADDRESS_NR", nullable = false),
      @Column(name="USAGE_UID", nullable = false)
      })
  AddressUsageKey getCompositeKey();
  void setCompositeKey(AddressUsageKey compositeKey);

  void setVersionId(long versionId);

  @Column(name="VERSION_ID", nullable = false)
  long getVersionId();

  // Maps ADDRESS_NR a second time with insertable and updatable switched off, so the column is
  // written only once, through setCompositeKey, and this getter only reads it; USAGE_UID below is
  // handled the same way.
  @Column(name="ADDRESS_NR", nullable = false, insertable = false, updatable = false)
  AddressKey getAddressKey();

  @Column(name="USAGE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type="Uid_113497")
  Uid getUsageUid();
  
}
