/*
 * Maps rows of BSI_PORTFOLIO_EMPLOYEE_WEEK, a man-days amount per portfolio, week and employee,
 * onto an entity whose values sit in its base class's property store. The three-part composite key
 * is the only writable source of the portfolio, week and employee columns: the derived getters
 * read their parts from it and their setters do nothing. Transient getters load the related
 * employee, person, portfolio and portfolio week through JPA.get by those key parts. Private
 * null-returning join getters exist only as mappings that queries can navigate. The static find
 * turns its non-null arguments into equality conditions of a SQL query.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioEmployeeWeekKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioWeekKey;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * Single-table inheritance: rows of this base class carry DTYPE 0 in the shared table. The index
 * covers EMPLOYEE_NR, the one key column not led by PORTFOLIO_NR, and the finder named "find"
 * lists the four properties the static find filters on.
 */
@Entity
@Table(name = "BSI_PORTFOLIO_EMPLOYEE_WEEK")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_PORTFOLIO_EMPLOYEE_WEEKX1", columnNames = {
    "EMPLOYEE_NR" }) })
@MetaFinders({ @MetaFinder(name = "find", propertyNames = {
    BsiPortfolioEmployeeWeek_.portfolioKey, BsiPortfolioEmployeeWeek_.week, BsiPortfolioEmployeeWeek_.employeeKey,
    BsiPortfolioEmployeeWeek_.portfolioWeekKey }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiPortfolioEmployeeWeek extends AbstractPersistenceEntityWithCompositeKey<PortfolioEmployeeWeekKey> implements IBsiPortfolioEmployeeWeek
{
  private static final long serialVersionUID = 1L;

  // The key spans PORTFOLIO_NR, WEEK and EMPLOYEE_NR; all three columns are written only through
  // this property.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "PORTFOLIO_NR", nullable = false),
      @Column(name = "WEEK", nullable = false),
      @Column(name = "EMPLOYEE_NR", nullable = false) })
  public PortfolioEmployeeWeekKey getCompositeKey()
  {
    return (PortfolioEmployeeWeekKey) getPropertyImpl(BsiPortfolioEmployeeWeek_.compositeKey);
  }

  @Override
  public void setCompositeKey(PortfolioEmployeeWeekKey compositeKey)
  {
    setPropertyImpl(BsiPortfolioEmployeeWeek_.compositeKey, compositeKey);
  }

  // Null until a composite key is set; the column is marked neither insertable nor updatable
  // because the composite key already writes EMPLOYEE_NR.
  @Override
  @Column(name = "EMPLOYEE_NR", nullable = false, insertable = false, updatable = false)
  public EmployeeKey getEmployeeKey()
  {
    return getCompositeKey() != null ? getCompositeKey().getEmployeeKey() : null;
  }

  // Empty setter that pairs with the read-only getter; the value always comes from the composite
  // key, so calling it changes nothing.
  private void setEmployeeKey(EmployeeKey employeeKey)
  {
    // simple mapped: never call this
  }

  @Override
  @Column(name = "PORTFOLIO_NR", nullable = false, insertable = false, updatable = false)
  public PortfolioKey getPortfolioKey()
  {
    return getCompositeKey() != null ? getCompositeKey().getPortfolioKey() : null;
  }

  private void setPortfolioKey(PortfolioKey portfolioKey)
  {
    // simple mapped: never call this
  }

  // A second, two-column view of the same key, PORTFOLIO_NR plus WEEK, which is the key of
  // BsiPortfolioWeek; the property names tell the mapping which properties those columns
  // correspond to.
  @Override
  @Columns(columns = {
      @Column(name = "PORTFOLIO_NR", nullable = false, insertable = false, updatable = false),
      @Column(name = "WEEK", nullable = false, insertable = false, updatable = false) })
  @ColumnPropertyNames({
      BsiPortfolioEmployeeWeek_.portfolioKey,
      BsiPortfolioEmployeeWeek_.week })
  public PortfolioWeekKey getPortfolioWeekKey()
  {
    return getCompositeKey() != null ? getCompositeKey().getPortfolioWeekKey() : null;
  }

  private void setPortfolioWeekKey(PortfolioWeekKey portfolioWeekKey)
  {
    // simple mapped: never call this
  }

  // Stored as a date without time of day, so two Date values on the same day map to the same WEEK
  // column value.
  @Override
  @Column(name = "WEEK", nullable = false, insertable = false, updatable = false)
  @Temporal(TemporalType.DATE)
  public Date getWeek()
  {
    return getCompositeKey() != null ? getCompositeKey().getWeek() : null;
  }

  private void setWeek(Date week)
  {
    // simple mapped: never call this
  }

  @Override
  @Column(name = "MAN_DAYS")
  public BigDecimal getManDays()
  {
    return (BigDecimal) getPropertyImpl(BsiPortfolioEmployeeWeek_.manDays);
  }

  @Override
  public void setManDays(BigDecimal manDays)
  {
    setPropertyImpl(BsiPortfolioEmployeeWeek_.manDays, manDays);
  }

  // Returns 0 while no version has been stored, instead of failing on a null Long.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId()
  {
    Long value = (Long) getPropertyImpl(BsiPortfolioEmployeeWeek_.versionId);
    return (value != null) ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId)
  {
    setPropertyImpl(BsiPortfolioEmployeeWeek_.versionId, Long.valueOf(versionId));
  }

  // Returns null without a query when no key is set; otherwise one lookup by the employee key.
  @Transient
  public BsiEmployee getBsiEmployee()
  {
    if (getEmployeeKey() == null)
    {
      return null;
    }
    return JPA.get(BsiEmployee.class, getEmployeeKey());
  }

  // Mapping only, letting queries join BsiEmployee on EMPLOYEE_NR; it neither inserts nor updates
  // that column, and the method itself always returns null.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "EMPLOYEE_NR", insertable = false, updatable = false)
  private BsiEmployee getJoinEmployee()
  {
    // simple mapped: never call this
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEmployee(BsiEmployee joinEmployee)
  {
    // simple mapped: never call this
  }

  // Converts the employee key with toPersonKey, so the person row is looked up under the
  // employee's number.
  @Transient
  public BsiPerson getBsiPerson()
  {
    if (getEmployeeKey() == null)
    {
      return null;
    }
    return JPA.get(BsiPerson.class, getEmployeeKey().toPersonKey());
  }

  // Joins EMPLOYEE_NR against PERSON_NR, the same link getBsiPerson follows through toPersonKey.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMPLOYEE_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson()
  {
    // simple mapped: never call this
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson)
  {
    // simple mapped: never call this
  }

  @Transient
  public BsiPortfolio getBsiPortfolio()
  {
    if (getPortfolioKey() == null)
    {
      return null;
    }
    return JPA.get(BsiPortfolio.class, getPortfolioKey());
  }

  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PORTFOLIO_NR", referencedColumnName = "PORTFOLIO_NR", insertable = false, updatable = false)
  private BsiPortfolio getJoinPortfolio()
  {
    // simple mapped: never call this
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPortfolio(BsiPortfolio joinPortfolio)
  {
    // simple mapped: never call this
  }

  // Uses the two-part portfolio-week key, so the lookup needs both portfolio and week to be
  // present in the composite key.
  @Transient
  public BsiPortfolioWeek getBsiPortfolioWeek()
  {
    if (getPortfolioWeekKey() == null)
    {
      return null;
    }
    return JPA.get(BsiPortfolioWeek.class, getPortfolioWeekKey());
  }

  // Joins on both PORTFOLIO_NR and WEEK, matching the two-column key of BsiPortfolioWeek.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumns({
      @JoinColumn(name = "PORTFOLIO_NR", referencedColumnName = "PORTFOLIO_NR", insertable = false, updatable = false),
      @JoinColumn(name = "WEEK", referencedColumnName = "WEEK", insertable = false, updatable = false) })
  private BsiPortfolioWeek getJoinPortfolioWeek()
  {
    // simple mapped: never call this
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPortfolioWeek(BsiPortfolioWeek joinPortfolioWeek)
  {
    // simple mapped: never call this
  }

  // Any combination of filters may be null; each non-null one adds one equality condition. For
  // example find(p, null, e, null) yields conditions on portfolioKey and employeeKey only.
  public static List<BsiPortfolioEmployeeWeek> find(PortfolioKey portfolioKeyFilter, Date weekFilter, EmployeeKey employeeKeyFilter, PortfolioWeekKey portfolioWeekKeyFilter)
  {
    CoreBinds binds = new CoreBinds();
    // Starts from a select of all columns of this entity's table; conditions are added below.
    IContribution contrib = QL.select(QL.col("*")).from(BsiPortfolioEmployeeWeek_.TABLE).toContribution();
    if (portfolioKeyFilter != null)
    {
      // Each binds.set call registers the value in binds and returns what goes into the condition,
      // so binds must be applied to the same query later.
      contrib.where(QL.eq(BsiPortfolioEmployeeWeek_.portfolioKey, binds.setPortfolioKey(portfolioKeyFilter)));
    }
    if (weekFilter != null)
    {
      contrib.where(QL.eq(BsiPortfolioEmployeeWeek_.week, binds.setDate(weekFilter)));
    }
    if (employeeKeyFilter != null)
    {
      contrib.where(QL.eq(BsiPortfolioEmployeeWeek_.employeeKey, binds.setEmployeeKey(employeeKeyFilter)));
    }
    if (portfolioWeekKeyFilter != null)
    {
      contrib.where(QL.eq(BsiPortfolioEmployeeWeek_.portfolioWeekKey, binds.setPortfolioWeekKey(portfolioWeekKeyFilter)));
    }

    // With every filter null, returns an empty list instead of running a query over the whole
    // table.
    if (contrib.getWhereParts().isEmpty())
    {
      return Collections.emptyList();
    }
    // Parameter values registered in binds are applied to the query built from the collected
    // conditions, then all matching rows are returned as entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiPortfolioEmployeeWeek.class, contrib.toString())).list();
  }

}
