/*
 * Declares the persistent shape of an action addressing row in BSI_ACTION_ADDRESSING as annotated
 * getters and setters. Each row ties an action to a target group type, with an optional sort code,
 * a usage code and three flags. @MetaEntity names AbstractPersistenceEntityWithSingleKey, JPA and
 * CoreBinds as the superclass, JPA wrapper and binds classes for this entity. @MetaJoins declares
 * a single many-to-one, from ACTION_NR to IBsiAction as joinAction, without a reverse join, and no
 * one-to-many joins.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionAddressingKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * X1 and X2 serve lookups by action or by target group type alone. X3 is unique, so two
 * addressings of the same action and target group type cannot share a sort code value.
 * Single-table inheritance with an integer DTYPE column gives rows of this type the value 0.
 */
@Table(name = "BSI_ACTION_ADDRESSING")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_ACTION_ADDRESSINGX1", columnNames = {
        "ACTION_NR",
    }),
    @DatabaseIndex(name = "BSI_ACTION_ADDRESSINGX2", columnNames = {
        "TARGET_GROUP_TYPE_UID",
    }),
    @DatabaseIndex(name = "BSI_ACTION_ADDRESSINGX3", columnNames = {
        "ACTION_NR",
        "TARGET_GROUP_TYPE_UID",
        "SORTCODE",
    }, unique = true),
})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "ACTION_NR", toEntity = IBsiAction.class, toColumn = "ACTION_NR", property = "joinAction", requiresReverseJoin = false), oneToMany = {

})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public interface IBsiActionAddressing extends IPersistenceEntity<ActionAddressingKey> {

  // Keys come from the BSI_SEQ sequence through the domain key generator, one value per insert.
  // This is the same sequence that BsiActionRecipientHistory uses.
  @Id
  @Column(name = "ACTION_ADDRESSING_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1"),
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  ActionAddressingKey getKey();

  void setKey(ActionAddressingKey key);

  // VERSION_ID is required, and the getter returns a primitive long.
  void setVersionId(long versionId);
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();
  // ACTION_NR is required, and it is the column that the joinAction many-to-one to IBsiAction
  // resolves against.
  @Column(name = "ACTION_NR", nullable = false)
  ActionKey getActionKey();
  void setActionKey(ActionKey actionKey);
  // The target group type is stored through its own custom type and, together with the action,
  // forms part of the unique X3 key.
  @Type(type = "Uid_114668")
  @Column(name = "TARGET_GROUP_TYPE_UID", nullable = false)
  Uid getTargetGroupTypeUid();
  void setTargetGroupTypeUid(Uid targetGroupTypeUid);
  // SORTCODE is the only nullable column. The boxed Long lets it stay unset, and it completes the
  // unique X3 key.
  @Column(name = "SORTCODE")
  Long getSortcode();
  void setSortcode(Long sortcode);
  // The usage code uses a different custom type from the target group type and is required.
  @Type(type = "Uid_113497")
  @Column(name = "USAGE_UID", nullable = false)
  Uid getUsageUid();
  void setUsageUid(Uid usageUid);
  // All three flags are required and stored as one-digit numeric columns with scale 0, and they
  // map to primitive booleans.
  @Column(name = "IS_DEFAULT_ADDRESS", nullable = false, precision = 1, scale = 0)
  boolean isDefaultAddress();

  void setDefaultAddress(boolean defaultAddress);

  // Stored the same way as the default-address flag.
  @Column(name = "IS_INTEREST_ADDRESS", nullable = false, precision = 1, scale = 0)
  boolean isInterestAddress();

  void setInterestAddress(boolean interestAddress);

  // Stored the same way as the other two flags.
  @Column(name = "IS_NO_USAGE", nullable = false, precision = 1, scale = 0)
  boolean isNoUsage();

  void setNoUsage(boolean noUsage);
}
