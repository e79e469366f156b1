/*
 * Maps the link table BSI_PORTFOLIO_BUSINESS, which assigns businesses to portfolios with one row
 * per pair. Its key is composite over PORTFOLIO_NR and BUSINESS_NR. The two single-column getters
 * read those same columns back without writing them. Joins lead to the business and to the
 * portfolio, and a finder named find works over portfolioKey and businessKey.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioBusinessKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {@MetaManyToOne(property = "joinBusiness", fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR"),
    @MetaManyToOne(property = "joinPortfolio", fromColumn = "PORTFOLIO_NR", toEntity = IBsiPortfolio.class, toColumn = "PORTFOLIO_NR")}, oneToMany = {})
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"portfolioKey", "businessKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Table(name = "BSI_PORTFOLIO_BUSINESS")
public interface IBsiPortfolioBusiness extends IPersistenceEntity<PortfolioBusinessKey> {
  
  // The composite key is the only mapping here that writes PORTFOLIO_NR and BUSINESS_NR.
  @Columns(columns = {@Column(name = "PORTFOLIO_NR", nullable = false),
      @Column(name = "BUSINESS_NR", nullable = false)})
  @Id
  public abstract PortfolioBusinessKey getCompositeKey();
  
  public abstract void setCompositeKey(PortfolioBusinessKey v);
  
  public abstract void setVersionId(long id);
  
  @Column(name = "VERSION_ID", nullable = false)
  public abstract long getVersionId();
  
  // Marked not insertable and not updatable because the composite key already writes BUSINESS_NR.
  // With no setter, a row's business changes only through setCompositeKey.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  public abstract BusinessKey getBusinessKey();
  
  // Read-only view of the portfolio half of the key, for the same reason as getBusinessKey.
  @Column(name = "PORTFOLIO_NR", nullable = false, insertable = false, updatable = false)
  public abstract PortfolioKey getPortfolioKey();
}
