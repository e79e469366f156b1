/*
 * Maps one BSI_ACTION_ADDRESSING row to an entity whose values sit in the base class property map,
 * where they are read and written by property name. A row links an action, by its key, to a target
 * group type, a usage, a sort code and three flags. Java code reaches the action through
 * getBsiAction, which loads it from the stored key. The private join accessors only declare an
 * association on the same ACTION_NR column for queries.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionAddressingKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The third index is unique, so no two rows of one action can share both a target group type and a
 * sort code. Subclasses share this table and are told apart by the integer DTYPE column, where
 * this class writes 0.
 */
@Table(name = "BSI_ACTION_ADDRESSING")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_ACTION_ADDRESSINGX1", columnNames = {"ACTION_NR"}),
    @DatabaseIndex(name = "BSI_ACTION_ADDRESSINGX2", columnNames = {"TARGET_GROUP_TYPE_UID"}),
    @DatabaseIndex(name = "BSI_ACTION_ADDRESSINGX3", columnNames = {"ACTION_NR", "TARGET_GROUP_TYPE_UID", "SORTCODE"}, unique = true)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiActionAddressing extends AbstractPersistenceEntityWithSingleKey<ActionAddressingKey> implements IBsiActionAddressing {
  private static final long serialVersionUID = 1L;

  // Keys are drawn from the BSI_SEQ sequence through the domain key generator, starting at
  // 1000000000 and rising by one per row; BsiActionRecipient keys come from the same sequence.
  @Override
  @Id
  @Column(name = "ACTION_ADDRESSING_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ActionAddressingKey getKey() {
    return (ActionAddressingKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ActionAddressingKey value) {
    setPropertyImpl("key", value);
  }

  @Override
  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(ActionKey value) {
    setPropertyImpl("actionKey", value);
  }

  // An unset property yields false instead of failing while unboxing a null Boolean, so a new
  // entity reports the flag as false until it is set; the two flags below behave the same way.
  @Override
  @Column(name = "IS_DEFAULT_ADDRESS", nullable = false, precision = 1, scale = 0)
  public boolean isDefaultAddress() {
    Boolean value = (Boolean) getPropertyImpl("defaultAddress");
    return value == null ? false : value;
  }

  @Override
  public void setDefaultAddress(boolean value) {
    setPropertyImpl("defaultAddress", value);
  }

  @Override
  @Column(name = "IS_INTEREST_ADDRESS", nullable = false, precision = 1, scale = 0)
  public boolean isInterestAddress() {
    Boolean value = (Boolean) getPropertyImpl("interestAddress");
    return value == null ? false : value;
  }

  @Override
  public void setInterestAddress(boolean value) {
    setPropertyImpl("interestAddress", value);
  }

  @Override
  @Column(name = "IS_NO_USAGE", nullable = false, precision = 1, scale = 0)
  public boolean isNoUsage() {
    Boolean value = (Boolean) getPropertyImpl("noUsage");
    return value == null ? false : value;
  }

  @Override
  public void setNoUsage(boolean value) {
    setPropertyImpl("noUsage", value);
  }

  // Sort code is the only nullable mapped column here, and it forms the unique third index
  // together with the action and the target group type.
  @Override
  @Column(name = "SORTCODE")
  public Long getSortcode() {
    return (Long) getPropertyImpl("sortcode");
  }

  @Override
  public void setSortcode(Long value) {
    setPropertyImpl("sortcode", value);
  }

  @Override
  @Type(type = "Uid_114668")
  @Column(name = "TARGET_GROUP_TYPE_UID", nullable = false)
  public Uid getTargetGroupTypeUid() {
    return (Uid) getPropertyImpl("targetGroupTypeUid");
  }

  @Override
  public void setTargetGroupTypeUid(Uid value) {
    setPropertyImpl("targetGroupTypeUid", value);
  }

  @Override
  @Type(type = "Uid_113497")
  @Column(name = "USAGE_UID", nullable = false)
  public Uid getUsageUid() {
    return (Uid) getPropertyImpl("usageUid");
  }

  @Override
  public void setUsageUid(Uid value) {
    setPropertyImpl("usageUid", value);
  }

  // Returns 0 while no version has been set, for the same unboxing reason as the flags.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value == null ? 0L : value;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", value);
  }

  // Not persisted: each call looks the action up again from the current action key, so it follows
  // later changes to that key, and it returns null when no key is set.
  @Transient
  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }
    return JPA.get(BsiAction.class, getActionKey());
  }

  // Declares a read-only many-to-one mapping on ACTION_NR: with insertable and updatable false the
  // column is written only through actionKey, and because the getter returns null, Java code uses
  // getBsiAction.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getJoinAction() {
    return null;
  }

  // Left empty, so any value the persistence layer passes in is dropped and actionKey stays the
  // only source of the column.
  @SuppressWarnings("unused")
  private void setJoinAction(BsiAction joinAction) {
  }
}
