/*
 * Entity for BSI_UC_REACTION rows, keyed by REACTION_UID, that tie an action, an attribute mapping
 * and a group uid to a reaction. Values live in the inherited property store under the names in
 * BsiUcReaction_. The related action and the BsiUc are loaded on demand by key with JPA.get. The
 * reaction's own key is also used as the BsiUc key.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_REACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcReaction extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcReaction {

  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_108225")
  @Id
  @Column(name = "REACTION_UID", nullable = false)
  public Uid getKey() {
    // The @Type annotation selects a custom mapping for this Uid column; it differs from the one
    // used for GROUP_UID, so these two Uid columns are not mapped the same way.
    return (Uid) getPropertyImpl(BsiUcReaction_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcReaction_.key, key);
  }

  @Override
  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl(BsiUcReaction_.actionKey);
  }

  @Override
  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl(BsiUcReaction_.actionKey, actionKey);
  }

  @Override
  @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false)
  public AttributeMappingKey getAttributeMappingKey() {
    return (AttributeMappingKey) getPropertyImpl(BsiUcReaction_.attributeMappingKey);
  }

  @Override
  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    setPropertyImpl(BsiUcReaction_.attributeMappingKey, attributeMappingKey);
  }

  @Override
  @Type(type = "Uid_71080")
  @Column(name = "GROUP_UID", nullable = false)
  public Uid getGroupUid() {
    return (Uid) getPropertyImpl(BsiUcReaction_.groupUid);
  }

  @Override
  public void setGroupUid(Uid groupUid) {
    setPropertyImpl(BsiUcReaction_.groupUid, groupUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long v = (Long) getPropertyImpl(BsiUcReaction_.versionId);
    // An unset version reads as 0 rather than failing on a null Long.
    return (v != null ? v.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiUcReaction_.versionId, versionId);
  }

  @Transient
  public BsiAction getBsiAction() {
    // Returns null without querying when no action key is set.
    if (this.getActionKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiAction.class, this.getActionKey());
    }
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getJoinAction() {
    // Returns null; the action is reached through getBsiAction.
    return null;
  }

  private void setJoinAction(BsiAction joinAction) {

  }

  @Transient
  public BsiUc getBsiUc() {
    // Uses the reaction's own key as the BsiUc key, which matches the join below from REACTION_UID
    // to UC_UID.
    if (this.getKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiUc.class, this.getKey());
    }
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "REACTION_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    // Returns null; the BsiUc is reached through getBsiUc.
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {

  }
}
