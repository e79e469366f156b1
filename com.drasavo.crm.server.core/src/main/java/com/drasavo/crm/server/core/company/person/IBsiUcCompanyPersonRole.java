/*
 * Maps the role table whose rows are the roles allowed on a company-person link, each keyed by a
 * single Uid. The role key also joins to the general code table by UC_UID, which supplies the
 * role's text and active state. Beyond the key and version, a role only records whether it is used
 * for the display name.
 */
package com.drasavo.crm.server.core.company.person;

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

/**
 * Uses the same single-table inheritance layout as the link table, with an integer DTYPE column
 * and 0 for this base type.
 */
@Table(name = "BSI_UC_COMPANY_PERSON_ROLE")
@MetaJoins(
    manyToOne = @MetaManyToOne(fromColumn = "COMPANY_PERSON_ROLE_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc"),
    oneToMany = {}
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiUcCompanyPersonRole extends IPersistenceEntity<Uid> {
  // This key is the join target of ROLE_UID on the company-person link table.
  @Type(type = "Uid_71073")
  @Id
  @Column(name = "COMPANY_PERSON_ROLE_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Stored as a one-digit number with no scale and mapped to a boolean.
  @Column(name = "IS_USE_FOR_DISPLAY_NAME", nullable = false, precision = 1, scale = 0)
  boolean isUseForDisplayName();

  void setUseForDisplayName(boolean useForDisplayName);
}
