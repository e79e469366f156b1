/*
 * Maps BSI_BUSINESS_PHAS_GROUP_ROLE as a JPA entity interface. Each row pairs a phase group with a
 * role, and the composite key is that pair, so each role appears at most once per group. The
 * entity declares no joins, and the finder find looks rows up by groupKey and roleUid. Apart from
 * the key and VERSION_ID, a row carries no data, so a role joins or leaves a group only when a row
 * is inserted or deleted.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupRoleKey;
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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_BUSINESS_PHAS_GROUP_ROLE")
@MetaJoins(manyToOne = {}, oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "groupKey", "roleUid" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiBusinessPhaseGroupRole extends IPersistenceEntity<BusinessPhaseGroupRoleKey> {

  // GROUP_NR comes first in the key, then ROLE_UID. Both are not null.
  @Id
  @Columns(columns = { @Column(name = "GROUP_NR", nullable = false), @Column(name = "ROLE_UID", nullable = false) })
  BusinessPhaseGroupRoleKey getCompositeKey();

  void setCompositeKey(BusinessPhaseGroupRoleKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This is a read-only copy of a key column; changing the group means setting a new composite
  // key.
  @Column(name = "GROUP_NR", nullable = false, insertable = false, updatable = false)
  BusinessPhaseGroupKey getGroupKey();

  // ROLE_UID uses the same named Uid type as ROLE_UID in the business role view.
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_71098")
  Uid getRoleUid();
}
