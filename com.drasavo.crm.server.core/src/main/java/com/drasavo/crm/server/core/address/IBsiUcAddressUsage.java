/*
 * Maps the table BSI_UC_ADDRESS_USAGE, whose rows are identified by an item key descriptor, a
 * channel UID and a usage UID together. These three columns form the UcAddressUsageKey identifier
 * and are also exposed as read-only properties, while VERSION_ID holds a required long version
 * number.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.UcAddressUsageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

@javax.persistence.Table(
    name = "BSI_UC_ADDRESS_USAGE"
)
@javax.persistence.Inheritance(
    strategy = javax.persistence.InheritanceType.SINGLE_TABLE
)
@javax.persistence.DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = javax.persistence.DiscriminatorType.INTEGER
)
@javax.persistence.DiscriminatorValue(
    value = "0"
)
@org.eclipse.scout.rt.persistence.annotation.MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
@org.eclipse.scout.rt.persistence.annotation.MetaFinders(
    {
        // The "find" finder takes all three key parts, so each lookup names a full identifier.
        @org.eclipse.scout.rt.persistence.annotation.MetaFinder(
            name = "find",
            propertyNames =
            {
                "itemKeyDescriptor",
                "usageUid",
                "channelUid"
            }
        )
    }
)
public interface IBsiUcAddressUsage extends IPersistenceEntity<UcAddressUsageKey> {
  // The identifier columns are, in order, descriptor, channel and usage, and none of them may be
  // null.
  @org.hibernate.annotations.Columns(columns = {
      @javax.persistence.Column(
          name = "ITEM_KEY_DESCRIPTOR",
          insertable = true,
          updatable = true,
          nullable = false
      ),
      @javax.persistence.Column(
          name = "CHANNEL_UID",
          insertable = true,
          updatable = true,
          nullable = false
      ),
      @javax.persistence.Column(
          name = "USAGE_UID",
          insertable = true,
          updatable = true,
          nullable = false
      )
  })
  @javax.persistence.Id
  public UcAddressUsageKey getCompositeKey();

  public void setCompositeKey(UcAddressUsageKey itemKeyDescriptor);

  @Override
  void setVersionId(long versionId);

  // VERSION_ID is non-null and both insertable and updatable, so every insert must carry a version
  // value.
  @javax.persistence.Column(
      name = "VERSION_ID",
      updatable = true,
      insertable = true,
      nullable = false
  )
  long getVersionId();

  // A read-only copy of ITEM_KEY_DESCRIPTOR; writes go through setCompositeKey, since JPA accepts
  // only one writable mapping per column.
  @javax.persistence.Column(
      name = "ITEM_KEY_DESCRIPTOR",
      insertable = false,
      updatable = false,
      nullable = false
  )
  IDomainKeyDescriptor getItemKeyDescriptor();

  // The usage UID is read through the Hibernate type Uid_113497, the same type the address usage
  // view uses for its USAGE_UID.
  @org.hibernate.annotations.Type(
      type = "Uid_113497"
  )
  @javax.persistence.Column(
      name = "USAGE_UID",
      insertable = false,
      updatable = false,
      nullable = false
  )
  Uid getUsageUid();

  // The channel UID is read through the type Uid_113637; like the other key copies, it is never
  // written through this property.
  @org.hibernate.annotations.Type(
      type = "Uid_113637"
  )
  @javax.persistence.Column(
      name = "CHANNEL_UID",
      insertable = false,
      updatable = false,
      nullable = false
  )
  Uid getChannelUid();
}
