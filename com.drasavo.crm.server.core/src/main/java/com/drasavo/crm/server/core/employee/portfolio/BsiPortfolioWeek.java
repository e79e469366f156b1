/*
 * Maps rows of BSI_PORTFOLIO_WEEK, a man-days amount per portfolio and week, onto an entity whose
 * values sit in its base class's property store. The two-part composite key is the only writable
 * source of the portfolio and week columns: the derived getters read from it and their setters do
 * nothing. A lazy collection mapping links to the employee-week rows sharing both key columns, and
 * a transient getter loads the owning portfolio by its key. The static find builds a filtered
 * query from its non-null arguments and returns nothing when all are null.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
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
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * Single-table inheritance: rows of this base class carry DTYPE 0 in the shared table. The finder
 * named "find" lists the two properties the static find filters on.
 */
@Entity
@Table(name = "BSI_PORTFOLIO_WEEK")
@MetaFinders({ @MetaFinder(name = "find", propertyNames = {
    BsiPortfolioWeek_.portfolioKey, BsiPortfolioWeek_.week }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiPortfolioWeek extends AbstractPersistenceEntityWithCompositeKey<PortfolioWeekKey> implements IBsiPortfolioWeek
{
  private static final long serialVersionUID = 1L;

  // The key spans PORTFOLIO_NR and WEEK, the same pair BsiPortfolioEmployeeWeek exposes as its
  // portfolio-week key.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "PORTFOLIO_NR", nullable = false),
      @Column(name = "WEEK", nullable = false) })
  public PortfolioWeekKey getCompositeKey()
  {
    return (PortfolioWeekKey) getPropertyImpl(BsiPortfolioWeek_.compositeKey);
  }

  @Override
  public void setCompositeKey(PortfolioWeekKey compositeKey)
  {
    setPropertyImpl(BsiPortfolioWeek_.compositeKey, compositeKey);
  }

  // Null until a composite key is set; the column is neither inserted nor updated here because the
  // composite key already writes PORTFOLIO_NR.
  @Override
  @Column(name = "PORTFOLIO_NR", nullable = false, insertable = false, updatable = false)
  public PortfolioKey getPortfolioKey()
  {
    return getCompositeKey() != null ? getCompositeKey().getPortfolioKey() : null;
  }

  // Empty setter that pairs with the read-only getter; the portfolio key always comes from the
  // composite key.
  private void setPortfolioKey(PortfolioKey portfolioKey)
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
    return (BigDecimal) getPropertyImpl(BsiPortfolioWeek_.manDays);
  }

  @Override
  public void setManDays(BigDecimal manDays)
  {
    setPropertyImpl(BsiPortfolioWeek_.manDays, manDays);
  }

  // Returns 0 while no version has been stored, instead of failing on a null Long.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId()
  {
    Long value = (Long) getPropertyImpl(BsiPortfolioWeek_.versionId);
    return (value != null) ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId)
  {
    setPropertyImpl(BsiPortfolioWeek_.versionId, Long.valueOf(versionId));
  }

  // Mapping only, a lazily loaded collection of the employee-week rows matching both PORTFOLIO_NR
  // and WEEK, so queries can join from a week to its employee entries; the method itself always
  // returns null.
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumns({
      @JoinColumn(name = "PORTFOLIO_NR", referencedColumnName = "PORTFOLIO_NR", insertable = false, updatable = false),
      @JoinColumn(name = "WEEK", referencedColumnName = "WEEK", insertable = false, updatable = false) })
  private List<BsiPortfolioEmployeeWeek> getJoinPortfolioEmployeeWeeks()
  {
    // collection: never call this
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPortfolioEmployeeWeeks(List<BsiPortfolioEmployeeWeek> joinPortfolioEmployeeWeeks)
  {
    // collection: never call this
  }

  // Returns null without a query when no key is set; otherwise one lookup by the portfolio key.
  @Transient
  public BsiPortfolio getBsiPortfolio()
  {
    if (getPortfolioKey() == null)
    {
      return null;
    }
    return JPA.get(BsiPortfolio.class, getPortfolioKey());
  }

  // Mapping only, letting queries join BsiPortfolio on PORTFOLIO_NR; the method itself always
  // returns null.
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

  // Either filter may be null; each non-null one adds one equality condition, so find(p, null)
  // matches every week of portfolio p.
  public static List<BsiPortfolioWeek> find(PortfolioKey portfolioKeyFilter, Date weekFilter)
  {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiPortfolioWeek_.TABLE).toContribution();
    if (portfolioKeyFilter != null)
    {
      // Each binds.set call registers the value in binds, which must be applied to the same query
      // before it runs.
      contrib.where(QL.eq(BsiPortfolioWeek_.portfolioKey, binds.setPortfolioKey(portfolioKeyFilter)));
    }
    if (weekFilter != null)
    {
      contrib.where(QL.eq(BsiPortfolioWeek_.week, binds.setDate(weekFilter)));
    }

    // With both filters null, returns an empty list instead of running a query over the whole
    // table.
    if (contrib.getWhereParts().isEmpty())
    {
      return Collections.emptyList();
    }
    // Parameter values registered in binds are applied to the query built from the collected
    // conditions, then all matching rows are returned as entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiPortfolioWeek.class, contrib.toString())).list();
  }

}
