/*
 * Maps project-activity code rows in BSI_UC_PROJECT_ACTIVITY as a JPA entity, declared as an
 * interface whose MetaEntity settings name the base class, JPA wrapper and binds class used with
 * it. Each row is keyed by a Uid and carries a version, a currency, a type, a billable flag and
 * optional planned hours, planned costs and net price rate. The import service reads these
 * columns, joined to the code table, to seed a business's project activities.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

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
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: any subtypes share this table and are told apart by the integer DTYPE
 * column, where this type's rows hold 0.
 */
@Table(name = "BSI_UC_PROJECT_ACTIVITY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcProjectActivity extends IPersistenceEntity<com.drasavo.crm.shared.core.configuration.code.Uid> {

  /**
   * Primary key, not null, mapped through the custom Hibernate type Uid_109714; the import query
   * matches this key against the code table's key.
   */
  @Column(name = "PROJECT_ACTIVITY_UID", nullable = false)
  @Id
  @Type(type = "Uid_109714")
  com.drasavo.crm.shared.core.configuration.code.Uid getKey();

  void setKey(com.drasavo.crm.shared.core.configuration.code.Uid p0);

  void setVersionId(long p0);

  /**
   * Primitive long, so the version can never read as null.
   */
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "CURRENCY_UID", nullable = false)
  @Type(type = "Uid_71100")
  com.drasavo.crm.shared.core.configuration.code.Uid getCurrencyUid();

  void setCurrencyUid(com.drasavo.crm.shared.core.configuration.code.Uid p0);

  @Column(name = "TYPE_UID", nullable = false)
  @Type(type = "Uid_24770")
  com.drasavo.crm.shared.core.configuration.code.Uid getTypeUid();

  void setTypeUid(com.drasavo.crm.shared.core.configuration.code.Uid p0);

  /**
   * Stored as a one-digit numeric column (precision 1, scale 0) and read as a primitive boolean.
   */
  @Column(name = "IS_BILLABLE", nullable = false, precision = 1, scale = 0)
  boolean isBillable();

  void setBillable(boolean p0);

  /**
   * Nullable, unlike the columns above; on import, null costs stay null and a null net price rate
   * falls back to a default parameter.
   */
  @Column(name = "PLA_HOURS")
  java.math.BigDecimal getPlaHours();

  void setPlaHours(java.math.BigDecimal p0);

  @Column(name = "PLA_COSTS")
  java.math.BigDecimal getPlaCosts();

  void setPlaCosts(java.math.BigDecimal p0);

  @Column(name = "NET_PRICE_RATE")
  java.math.BigDecimal getNetPriceRate();

  void setNetPriceRate(java.math.BigDecimal p0);
}
