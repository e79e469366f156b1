/*
 * Maps one row of BSI_UC_COMPANY as a persistence entity keyed by a Uid. Each row carries the
 * COMPANY_UID key, a version id, seven required boolean flags and a required default person role
 * Uid. The @MetaJoins entry links COMPANY_UID to UC_UID of IBsiUc, so each row can reach its
 * matching IBsiUc entry through the joinUc property.
 */
package com.drasavo.crm.server.core.company;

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
 * The table uses single-table inheritance with an integer DTYPE discriminator. Rows of this base
 * type carry 0, so any subtype stored in the same table needs a different value of its own.
 */
@Table(name = "BSI_UC_COMPANY")
@MetaJoins(manyToOne = { @MetaManyToOne(toEntity = IBsiUc.class, fromColumn = "COMPANY_UID", toColumn = "UC_UID", property = "joinUc") }, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class, superClass = AbstractPersistenceEntityWithSingleKey.class)
public interface IBsiUcCompany extends IPersistenceEntity<Uid> {

  // COMPANY_UID is both the primary key and the join column toward IBsiUc. Changing the key
  // therefore also changes which IBsiUc entry joinUc resolves to. The Hibernate type name selects
  // the Uid mapping used for this column.
  @Column(name = "COMPANY_UID", nullable = false)
  @Id
  @Type(type = "Uid_111864")
  Uid getKey();

  void setKey(Uid key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Each IS_HAS_* flag is kept in a non-null numeric column with precision 1 and scale 0, so every
  // boolean is stored as a single-digit number.
  @Column(name = "IS_HAS_LOGO", nullable = false, precision = 1, scale = 0)
  boolean isHasLogo();

  void setHasLogo(boolean hasLogo);

  @Column(name = "IS_HAS_TARGET_PLAN", nullable = false, precision = 1, scale = 0)
  boolean isHasTargetPlan();

  void setHasTargetPlan(boolean hasTargetPlan);

  @Column(name = "IS_HAS_INSTALLED_BASE", nullable = false, precision = 1, scale = 0)
  boolean isHasInstalledBase();

  void setHasInstalledBase(boolean hasInstalledBase);

  @Column(name = "IS_HAS_GROUP_STRUCTURE", nullable = false, precision = 1, scale = 0)
  boolean isHasGroupStructure();

  void setHasGroupStructure(boolean hasGroupStructure);

  @Column(name = "IS_HAS_FINANCIAL_DATA", nullable = false, precision = 1, scale = 0)
  boolean isHasFinancialData();

  void setHasFinancialData(boolean hasFinancialData);

  @Column(name = "IS_HAS_MARKETING", nullable = false, precision = 1, scale = 0)
  boolean isHasMarketing();

  void setHasMarketing(boolean hasMarketing);

  @Column(name = "IS_HAS_BANK_CONNECTION", nullable = false, precision = 1, scale = 0)
  boolean isHasBankConnection();

  void setHasBankConnection(boolean hasBankConnection);

  // DEFAULT_PERSON_ROLE_UID is declared non-null, so a row needs a role Uid before it can be
  // stored. It uses a different Hibernate Uid type name than the key column.
  @Column(name = "DEFAULT_PERSON_ROLE_UID", nullable = false)
  @Type(type = "Uid_71073")
  Uid getDefaultPersonRoleUid();

  void setDefaultPersonRoleUid(Uid defaultPersonRoleUid);
}
