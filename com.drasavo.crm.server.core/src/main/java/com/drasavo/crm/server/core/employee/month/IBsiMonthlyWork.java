/*
 * Declares the persisted monthly work record of a company, stored in BSI_MONTHLY_WORK with one row
 * per month and company and holding the planned work hours. The composite key is mapped onto both
 * the MONTH and COMPANY_NR columns, and the separate month and company getters read those same
 * columns read-only, so those values change only through setCompositeKey. Single-table inheritance
 * with an integer DTYPE discriminator lets subtypes share the table, with this base type stored as
 * discriminator 0. The meta annotations declare a join to the company entity and a finder by month
 * and company key.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.employee.month.MonthlyWorkKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * The unique constraint on MONTH and COMPANY_NR repeats the composite key at table level, and the
 * extra index covers queries on COMPANY_NR alone.
 */
@Table(name = "BSI_MONTHLY_WORK", uniqueConstraints = {
    @UniqueConstraint(columnNames = {
        "MONTH",
        "COMPANY_NR"})})
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_MONTHLY_WORKX1", columnNames = {
        "COMPANY_NR"})})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany")}, oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {
    "month",
    "companyKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiMonthlyWork extends IPersistenceEntity<MonthlyWorkKey> {

  // The key spans two non-null columns, so every row needs both a month and a company.
  @Id
  @Columns(columns = {
      @Column(name = "MONTH", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false)})
  @Override
  MonthlyWorkKey getCompositeKey();

  @Override
  void setCompositeKey(MonthlyWorkKey compositeKey);

  @Override
  void setVersionId(long versionId);

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only second mapping of the MONTH column owned by the key, stored as a DATE without a time
  // part.
  @Column(name = "MONTH", nullable = false, insertable = false, updatable = false)
  @Temporal(TemporalType.DATE)
  Date getMonth();

  // Read-only like the month; it changes only when a new composite key is set.
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getCompanyKey();

  // The only column here that is both nullable and writable on its own.
  @Column(name = "PLA_WORK_HOURS")
  BigDecimal getPlaWorkHours();

  void setPlaWorkHours(BigDecimal plaWorkHours);

}
