/*
 * Maps BSI_UC_COMMERCIAL rows as a JPA entity keyed by COMMERCIAL_UID, with values kept in the
 * base class's named property store and mapped through annotated getters. The constructor sets the
 * partition before anything else, so a new instance starts in the master partition. JPA's
 * no-argument construction runs the same code and then overwrites the partition with the loaded
 * value. The versionId getter reports 0 while the value is unset.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_COMMERCIAL")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcCommercial extends AbstractPersistenceEntityWithSingleKey<Uid>
    implements IBsiUcCommercial {

  private static final long serialVersionUID = 1L;

  /**
   * Going through the setter puts the default into the property store like any other value, so
   * callers that create instances need not set the partition themselves.
   */
  public BsiUcCommercial() {
    this.setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  @Override
  @Id
  @Column(name = "COMMERCIAL_UID", nullable = false)
  @Type(type = "Uid_315143")
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "AVAILABLE_ITEMS", precision = 19, scale = 0)
  public Long getAvailableItems() {
    return (Long) getPropertyImpl("availableItems");
  }

  @Override
  public void setAvailableItems(Long availableItems) {
    setPropertyImpl("availableItems", availableItems);
  }

  /**
   * MetaDefaultValue records a Java default expression, naming the same constant the constructor
   * uses, plus a separate SQL default for code that reads this annotation.
   */
  @Override
  @Column(name = "PARTITION_UID", nullable = false)
  @Type(type = "Uid_71063")
  @MetaDefaultValue(
      java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID",
      sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "PRICE")
  public BigDecimal getPrice() {
    return (BigDecimal) getPropertyImpl("price");
  }

  @Override
  public void setPrice(BigDecimal price) {
    setPropertyImpl("price", price);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Null until set or loaded, so a new instance reports version 0 instead of failing on
    // unboxing.
    Long value = (Long) getPropertyImpl("versionId");
    if (value == null) {
      return 0;
    }
    else {
      return value.longValue();
    }
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

}
