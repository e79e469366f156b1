/*
 * Maps BSI_PORTFOLIO_WEEK, with one row per portfolio and week holding an optional man-days value.
 * The composite key over PORTFOLIO_NR and WEEK writes both columns, while getPortfolioKey and
 * getWeek read them back read-only. Joins lead up to the portfolio and down to the employee-week
 * rows that share both columns.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(oneToMany = {@MetaOneToMany(property = "joinPortfolioEmployeeWeeks", fromColumn = {"PORTFOLIO_NR", "WEEK"}, toEntity = IBsiPortfolioEmployeeWeek.class, toColumn = {"PORTFOLIO_NR", "WEEK"})},
    manyToOne = {@MetaManyToOne(property = "joinPortfolio", fromColumn = "PORTFOLIO_NR", toEntity = IBsiPortfolio.class, toColumn = "PORTFOLIO_NR")})
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"portfolioKey", "week"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Table(name = "BSI_PORTFOLIO_WEEK")
public interface IBsiPortfolioWeek extends IPersistenceEntity<PortfolioWeekKey> {
  
  // The only writable mapping of PORTFOLIO_NR and WEEK; changing either means setting a new
  // composite key.
  @Columns(columns = {@Column(name = "PORTFOLIO_NR", nullable = false), @Column(name = "WEEK", nullable = false)})
  @Id
  public abstract PortfolioWeekKey getCompositeKey();
  
  public abstract void setCompositeKey(PortfolioWeekKey v);
  
  public abstract void setVersionId(long id);
  
  @Column(name = "VERSION_ID", nullable = false)
  public abstract long getVersionId();
  
  // Nullable and stored as BigDecimal, so fractional days such as 0.5 stay exact.
  @Column(name = "MAN_DAYS")
  public abstract BigDecimal getManDays();
  
  public abstract void setManDays(BigDecimal v);
  
  @Column(name = "PORTFOLIO_NR", nullable = false, insertable = false, updatable = false)
  public abstract PortfolioKey getPortfolioKey();
  
  // DATE precision drops the time of day, so the week is identified by its date alone.
  @Temporal(TemporalType.DATE)
  @Column(name = "WEEK", nullable = false, insertable = false, updatable = false)
  public abstract Date getWeek();
}
