/*
 * Maps a reaction code row in BSI_UC_REACTION to the marketing action and attribute mapping it
 * belongs to, within a code group. The primary key is a code Uid rather than a generated number,
 * so callers must set it themselves. The same REACTION_UID also joins to the code table's UC_UID,
 * and ACTION_NR joins to the action.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

/**
 * Because REACTION_UID serves both as this table's key and as the join to UC_UID, each reaction
 * row corresponds to at most one code row. Single-table inheritance writes DTYPE 0 for this base
 * type.
 */
@Table(name = "BSI_UC_REACTION")
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "ACTION_NR", toEntity = IBsiAction.class, toColumn = "ACTION_NR", property = "joinAction"), @MetaManyToOne(fromColumn = "REACTION_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc") }, oneToMany = { })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcReaction extends IPersistenceEntity<Uid> {
  // The key has no generator annotation, so it is not generated on persist. It is mapped through
  // the named Hibernate custom type.
  @Type(type = "Uid_108225")
  @Id
  @Column(name = "REACTION_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The group Uid uses a different named custom type from the key and may not be null.
  @Column(name = "GROUP_UID", nullable = false)
  @Type(type = "Uid_71080")
  Uid getGroupUid();

  void setGroupUid(Uid groupUid);

  @Column(name = "ACTION_NR", nullable = false)
  ActionKey getActionKey();

  void setActionKey(ActionKey actionKey);

  // The attribute mapping number is mandatory, so a reaction cannot be stored without one.
  @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false)
  AttributeMappingKey getAttributeMappingKey();

  void setAttributeMappingKey(AttributeMappingKey attributeMappingKey);
}
