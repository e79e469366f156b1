/*
 * Maps BSI_PORTFOLIO_EMPLOYEE_WEEK, which holds an optional man-days figure for one employee in
 * one portfolio for one week. The three-column composite key is the only writable mapping of
 * PORTFOLIO_NR, WEEK and EMPLOYEE_NR. The separate getters, including the two-column
 * portfolio-week key, read those columns back read-only. Joins reach the person, the employee, the
 * portfolio and the IBsiPortfolioWeek row with the same portfolio and week.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.IBsiEmployee;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioEmployeeWeekKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioWeekKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * The index covers EMPLOYEE_NR, which is only the third column of the composite key and also the
 * source column of the person and employee joins.
 */
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_PORTFOLIO_EMPLOYEE_WEEKX1", columnNames = {"EMPLOYEE_NR"})})
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {@MetaManyToOne(property = "joinPerson", fromColumn = "EMPLOYEE_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
    @MetaManyToOne(property = "joinEmployee", fromColumn = "EMPLOYEE_NR", toEntity = IBsiEmployee.class, toColumn = "EMPLOYEE_NR"),
    @MetaManyToOne(property = "joinPortfolio", fromColumn = "PORTFOLIO_NR", toEntity = IBsiPortfolio.class, toColumn = "PORTFOLIO_NR"),
    @MetaManyToOne(property = "joinPortfolioWeek", fromColumn = {"PORTFOLIO_NR", "WEEK"}, toEntity = IBsiPortfolioWeek.class, toColumn = {"PORTFOLIO_NR", "WEEK"})}, oneToMany = {})
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"portfolioKey", "week", "employeeKey", "portfolioWeekKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Table(name = "BSI_PORTFOLIO_EMPLOYEE_WEEK")
public interface IBsiPortfolioEmployeeWeek extends IPersistenceEntity<PortfolioEmployeeWeekKey> {
  
  // Key column order is portfolio, week, employee; it is the only mapping that inserts or updates
  // these three columns.
  @Columns(columns = {@Column(name = "PORTFOLIO_NR", nullable = false), @Column(name = "WEEK", nullable = false),
      @Column(name = "EMPLOYEE_NR", nullable = false)})
  @Id
  public abstract PortfolioEmployeeWeekKey getCompositeKey();
  
  public abstract void setCompositeKey(PortfolioEmployeeWeekKey v);
  
  public abstract void setVersionId(long id);
  
  @Column(name = "VERSION_ID", nullable = false)
  public abstract long getVersionId();
  
  // Read-only copy of the employee part of the key; with no setter, it changes only through
  // setCompositeKey.
  @Column(name = "EMPLOYEE_NR", nullable = false, insertable = false, updatable = false)
  public abstract EmployeeKey getEmployeeKey();
  
  // Nullable; as a BigDecimal a fractional value such as 2.5 days is kept exactly.
  @Column(name = "MAN_DAYS")
  public abstract BigDecimal getManDays();
  
  public abstract void setManDays(BigDecimal v);
  
  @Column(name = "PORTFOLIO_NR", nullable = false, insertable = false, updatable = false)
  public abstract PortfolioKey getPortfolioKey();
  
  // TemporalType.DATE keeps only the date part, so two Date values on the same day but at
  // different times store the same WEEK.
  @Temporal(TemporalType.DATE)
  @Column(name = "WEEK", nullable = false, insertable = false, updatable = false)
  public abstract Date getWeek();
  
  // Read-only view of the first two key columns. ColumnPropertyNames binds them to portfolioKey
  // and week in that order, matching the key of IBsiPortfolioWeek and the column order of
  // joinPortfolioWeek.
  @Columns(columns = {@Column(name = "PORTFOLIO_NR", nullable = false, insertable = false, updatable = false),
      @Column(name = "WEEK", nullable = false, insertable = false, updatable = false)})
  @ColumnPropertyNames({"portfolioKey", "week"})
  public abstract PortfolioWeekKey getPortfolioWeekKey();
}
