/*
 * Exposes the read-only BSI_ADDRESS_USAGE_PRIOR_VIEW, which gives one row for each address and
 * usage pair from the join of BSI_ADDRESS with BSI_ADDRESS_USAGE. Each row copies the address's
 * owning item key and channel and adds a computed PRIORITY. Rows use the same AddressUsageKey as
 * IBsiAddressUsage, and the find finder looks them up by address key and usage UID. The entity is
 * immutable and none of its key columns is insertable or updatable, so it is only read, and values
 * passed to its setters are not persisted.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@DatabaseView(columns={"DTYPE", "ADDRESS_NR", "USAGE_UID", "ITEM_KEY0_NR", "ITEM_TYPE_ID", "CHANNEL_UID", "PRIORITY"}, sqlSelect=""
    + "SELECT  0 DTYPE,"
    + "         A.ADDRESS_NR ADDRESS_NR," 
    + "         AU.USAGE_UID USAGE_UID,"
    + "         A.ITEM_KEY0_NR ITEM_KEY0_NR,"
    + "         A.ITEM_TYPE_ID ITEM_TYPE_ID,"
    + "         A.CHANNEL_UID CHANNEL_UID,"
    + "         COALESCE((" 
    + "                 SELECT  SUM(UC.VALUE_DECIMAL)" 
    + "                 FROM    BSI_UC UC, BSI_ADDRESS_USAGE AU2"
    + "                 WHERE   UC.UC_UID = AU2.USAGE_UID"
    + "                 AND     A.ADDRESS_NR = AU2.ADDRESS_NR"
    + "                 AND     AU2.USAGE_UID <> AU.USAGE_UID" 
    + " ), 0) PRIORITY"
    + " FROM    BSI_ADDRESS A JOIN BSI_ADDRESS_USAGE AU"
    + " ON A.ADDRESS_NR = AU.ADDRESS_NR ")
@Synchronize({"BSI_ADDRESS", "BSI_ADDRESS_USAGE", "BSI_UC"})
@MetaJoins(manyToOne={
    @MetaManyToOne(property="joinAddress", fromColumn="ADDRESS_NR", toEntity=IBsiAddress.class, toColumn="ADDRESS_NR", requiresReverseJoin = false)
    })
@MetaFinders({
    @MetaFinder(name = "find", propertyNames={"addressKey", "usageUid"})
  })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name="BSI_ADDRESS_USAGE_PRIOR_VIEW")
@Immutable
public interface IBsiAddressUsagePriorityView extends IPersistenceEntity<AddressUsageKey> {
  @Id
  @Columns(columns = {
      @Column(name = "ADDRESS_NR", nullable = false, insertable = false, updatable = false),
      @Column(name = "USAGE_UID", nullable = false, insertable = false, updatable = false)})
  @ColumnPropertyNames({"addressKey", "usageUid"})
  AddressUsageKey getCompositeKey();

  @Column(name = "ADDRESS_NR", nullable = false, insertable = false, updatable = false)
  AddressKey getAddressKey();

  @Column(name = "USAGE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type="Uid_113497")
  Uid getUsageUid();

  // Builds the owning item's key from ITEM_TYPE_ID and ITEM_KEY0_NR through the
  // DynamicDomainRootKey type, with typeId and key0 as its property names.
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getItemKey();
  void setItemKey(IDomainRootKey itemKey);

  @Column(name="CHANNEL_UID", nullable = false)
  @Type(type="Uid_113637")
  Uid getChannelUid();
  void setChannelUid(Uid channelUid);

  @Column(name="PRIORITY", nullable = false)
  Long getPriority();
  void setPriority(Long priority);

}
