/*
 * Maps BSI_PORTFOLIO_BUSINESS, whose rows pair a portfolio with a business under a composite key
 * of PORTFOLIO_NR and BUSINESS_NR. The two key parts are also exposed as read-only column getters
 * derived from the composite key, so they change only through setCompositeKey. getBsiBusiness and
 * getBsiPortfolio load the linked entities by those parts. The private join accessors carry only
 * mapping annotations and return null. The static find method, declared as a MetaFinder on
 * portfolioKey and businessKey, queries rows by either key or both.
 */
package com.drasavo.crm.server.core.employee.portfolio;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioBusinessKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;

import java.util.Collections;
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * Single-table inheritance as in BsiPortfolio: rows of this base type carry 0 in DTYPE.
 */
@Table(name = "BSI_PORTFOLIO_BUSINESS")
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {"portfolioKey", "businessKey"})
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPortfolioBusiness extends AbstractPersistenceEntityWithCompositeKey<PortfolioBusinessKey> implements IBsiPortfolioBusiness {

  private static final long serialVersionUID = 1L;

  // Both key parts are mapped as one identifier spanning the two columns, so a row is identified
  // only by the pair.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "PORTFOLIO_NR", nullable = false),
      @Column(name = "BUSINESS_NR", nullable = false)
  })
  public PortfolioBusinessKey getCompositeKey() {
    return (PortfolioBusinessKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(PortfolioBusinessKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  public BusinessKey getBusinessKey() {
    // Reads through the composite key, so it returns null until a composite key is set.
    // getBsiBusiness then returns null as well.
    return getCompositeKey() != null ? getCompositeKey().getBusinessKey() : null;
  }

  @SuppressWarnings("unused")
  private void setBusinessKey(BusinessKey businessKey) {
  }

  @Override
  @Column(name = "PORTFOLIO_NR", nullable = false, insertable = false, updatable = false)
  public PortfolioKey getPortfolioKey() {
    return getCompositeKey() != null ? getCompositeKey().getPortfolioKey() : null;
  }

  @SuppressWarnings("unused")
  private void setPortfolioKey(PortfolioKey portfolioKey) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Transient lookup by the business part of the key, repeated on every call.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (this.getBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, this.getBusinessKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  // Transient lookup of the owning portfolio by the portfolio part of the key.
  @Transient
  public BsiPortfolio getBsiPortfolio() {
    if (this.getPortfolioKey() == null) {
      return null;
    }
    return JPA.get(BsiPortfolio.class, this.getPortfolioKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PORTFOLIO_NR", referencedColumnName = "PORTFOLIO_NR", insertable = false, updatable = false)
  private BsiPortfolio getJoinPortfolio() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPortfolio(BsiPortfolio joinPortfolio) {
  }

  @SuppressWarnings("unchecked")
  public static List<BsiPortfolioBusiness> find(PortfolioKey portfolioKeyFilter, BusinessKey businessKeyFilter) {
    CoreBinds binds = new CoreBinds();
    // The query names the entity, and its filters use entity property names rather than column
    // names.
    IContribution contrib = QL.select(QL.col("*")).from("BsiPortfolioBusiness").toContribution();
    if (portfolioKeyFilter != null) {
      contrib.where(QL.eq("portfolioKey", binds.setPortfolioKey(portfolioKeyFilter)));
    }
    if (businessKeyFilter != null) {
      contrib.where(QL.eq("businessKey", binds.setBusinessKey(businessKeyFilter)));
    }

    // With neither filter set, an immutable empty list is returned instead of every row in the
    // table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // When both filters are set, both where parts apply, so only the row with that exact key pair
    // can match.
    return (List<BsiPortfolioBusiness>) binds.applyQueryParameters(
        JPA.createSQL92Query(
            BsiPortfolioBusiness.class,
            contrib.toString()
            )
        ).list();

  }
}
