/*
 * Maps BSI_UC_COMMERCIAL rows, keyed by COMMERCIAL_UID, that carry a partition, an available item
 * count and a price. No joins are declared here, and the code table's join list has none to this
 * entity either. Nothing in these mappings links a commercial row to a code.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@Table(name="BSI_UC_COMMERCIAL")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
  name="DTYPE",
  discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
        superClass = AbstractPersistenceEntityWithSingleKey.class,
        jpaWrapperClass = JPA.class,
        bindsClass = CoreBinds.class)
public interface IBsiUcCommercial extends IPersistenceEntity<Uid> {

    /**
     * The key uses its own Uid type name, not the one on UC_UID.
     */
    @Id
    @Column(name="COMMERCIAL_UID", nullable=false)
    @Type(type="Uid_315143")
    public Uid getKey();

    public void setKey(Uid key);

    public void setVersionId(long value);

    @Column(name="VERSION_ID", nullable=false)
    public long getVersionId();

    /**
     * Has the same paired defaults as the code table's partition: SQL 1 and the
     * MasterPartitionCode UID constant. Keep both in step.
     */
    @Column(name="PARTITION_UID", nullable=false)
    @Type(type="Uid_71063")
    @MetaDefaultValue(
        sql = "1",
        java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID")
    public Uid getPartitionUid();
    public void setPartitionUid(Uid partitionUid);

    /**
     * Both values are nullable. The item count is a Long with 19 digits and no fraction, and the
     * price is a BigDecimal with no precision set.
     */
    @Column(name="AVAILABLE_ITEMS", precision=19, scale=0)
    public Long getAvailableItems();
    public void setAvailableItems(Long availableItems);

    @Column(name="PRICE")
    public BigDecimal getPrice();
    public void setPrice(BigDecimal price);

}
