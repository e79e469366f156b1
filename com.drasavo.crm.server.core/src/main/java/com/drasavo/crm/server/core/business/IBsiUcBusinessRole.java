/*
 * Maps BSI_UC_BUSINESS_ROLE, one row per business role Uid carrying three flags: whether the role
 * is required, whether its value must be unique, and whether it counts as an access-check role.
 * The key joins to IBsiUc through UC_UID as joinUc.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

@Table(name = "BSI_UC_BUSINESS_ROLE")
@MetaJoins(manyToOne = {
  @MetaManyToOne(
      fromColumn = "BUSINESS_ROLE_UID",
      toEntity = IBsiUc.class,
      toColumn = "UC_UID",
      property = "joinUc")
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiUcBusinessRole extends IPersistenceEntity<Uid> {

  // Key converted through the "Uid_71098" type and used as the source column of the joinUc join.
  @Type(type = "Uid_71098")
  @Id
  @Column(name = "BUSINESS_ROLE_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Each flag is a non-null one-digit numeric column with scale 0; as primitive booleans they read
  // false on a fresh instance until set.
  @Column(name = "IS_REQUIRED", nullable = false, precision = 1, scale = 0)
  boolean isRequired();

  void setRequired(boolean required);

  @Column(name = "IS_UNIQUE_VALUE", nullable = false, precision = 1, scale = 0)
  boolean isUniqueValue();

  void setUniqueValue(boolean uniqueValue);

  @Column(name = "IS_ACCESS_CHECK_ROLE", nullable = false, precision = 1, scale = 0)
  boolean isAccessCheckRole();

  void setAccessCheckRole(boolean accessCheckRole);
}
