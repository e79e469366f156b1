/*
 * Maps BSI_COMPANY_FIGURE, yearly figures for a company such as budget and potential turnover in a
 * given currency, keyed by company number and year together. The composite key object is the only
 * stored identity; companyKey and yearId are read back from it and mapped as read-only copies of
 * the same columns. Values live in the inherited property store under the names in
 * BsiCompanyFigure_. The static find method builds a QL select from its non-null filters and runs
 * it through JPA.createSQL92Query.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyFigureKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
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
import javax.persistence.ManyToOne;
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
import org.hibernate.annotations.Type;

/**
 * The MetaFinder entry names the find method and the two properties it filters on, in parameter
 * order; rows of this class carry 0 in DTYPE.
 */
@Table(name = "BSI_COMPANY_FIGURE")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {BsiCompanyFigure_.companyKey, BsiCompanyFigure_.yearId}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompanyFigure extends AbstractPersistenceEntityWithCompositeKey<CompanyFigureKey> implements IBsiCompanyFigure {

  private static final long serialVersionUID = 1L;

  // The embedded CompanyFigureKey supplies both COMPANY_NR and YEAR_ID.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "COMPANY_NR", nullable = false),
      @Column(name = "YEAR_ID", nullable = false, precision = 19, scale = 0) })
  public CompanyFigureKey getCompositeKey() {
    return (CompanyFigureKey)getPropertyImpl(BsiCompanyFigure_.compositeKey);
  }

  @Override
  public void setCompositeKey(CompanyFigureKey compositeKey) {
    setPropertyImpl(BsiCompanyFigure_.compositeKey, compositeKey);
  }

  // Read-only view of the company part of the composite key; insertable and updatable false keep
  // COMPANY_NR from being written through this property as well as the key. Null when no key is
  // set.
  @Override
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    return (getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null);
  }

  // Private no-op setter giving the property an accessor pair; the value only changes through
  // setCompositeKey.
  @SuppressWarnings("unused")
  private void setCompanyKey(CompanyKey companyKey) {
    // noop
  }

  // Year taken from the composite key, or 0 when no key is set, so 0 cannot be told apart from a
  // missing key.
  @Override
  @Column(name = "YEAR_ID", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public int getYearId() {
    return (getCompositeKey() != null ? getCompositeKey().getYearId() : 0);
  }

  @SuppressWarnings("unused")
  private void setYearId(int yearId) {
    // noop
  }

  @Override
  @Column(name = "BUDGET")
  public BigDecimal getBudget() {
    return (BigDecimal)getPropertyImpl(BsiCompanyFigure_.budget);
  }

  @Override
  public void setBudget(BigDecimal budget) {
    setPropertyImpl(BsiCompanyFigure_.budget, budget);
  }

  // Mapped as DATE, so any time of day in the Date is not kept in the column.
  @Override
  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  public Date getCurrencyDate() {
    return (Date)getPropertyImpl(BsiCompanyFigure_.currencyDate);
  }

  @Override
  public void setCurrencyDate(Date currencyDate) {
    setPropertyImpl(BsiCompanyFigure_.currencyDate, currencyDate);
  }

  // CURRENCY_UID is converted by the named Hibernate type and is not nullable, so a currency must
  // be set before the row is saved.
  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid() {
    return (Uid)getPropertyImpl(BsiCompanyFigure_.currencyUid);
  }

  @Override
  public void setCurrencyUid(Uid currencyUid) {
    setPropertyImpl(BsiCompanyFigure_.currencyUid, currencyUid);
  }

  @Override
  @Column(name = "POTENTIAL_TURNOVER")
  public BigDecimal getPotentialTurnover() {
    return (BigDecimal)getPropertyImpl(BsiCompanyFigure_.potentialTurnover);
  }

  @Override
  public void setPotentialTurnover(BigDecimal potentialTurnover) {
    setPropertyImpl(BsiCompanyFigure_.potentialTurnover, potentialTurnover);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A null version reads as 0L.
    Long tmp = (Long)getPropertyImpl(BsiCompanyFigure_.versionId);
    return (tmp != null ? tmp.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiCompanyFigure_.versionId, versionId);
  }

  // Loads the owning company by the key part, or null without a key; not a mapped column.
  @Transient
  public com.drasavo.crm.server.core.company.BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {return null;}
    return com.drasavo.crm.server.core.persistence.JPA.get(com.drasavo.crm.server.core.company.BsiCompany.class, getCompanyKey());
  }

  // Read-only join on COMPANY_NR for queries; the getter always returns null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private com.drasavo.crm.server.core.company.BsiCompany getJoinCompany() {return null;}

  @SuppressWarnings("unused")
  private void setJoinCompany(com.drasavo.crm.server.core.company.BsiCompany joinCompany) {
    // noop
  }

  // Each non-null filter adds one where part whose value is bound through CoreBinds, e.g. find(k,
  // null) filters on companyKey only and find(k, y) on both.
  public static List<BsiCompanyFigure> find(CompanyKey companyKeyFilter, Integer yearIdFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiCompanyFigure_.TABLE).toContribution();
    if (companyKeyFilter != null) {contrib.where(QL.eq(BsiCompanyFigure_.companyKey, binds.setCompanyKey(companyKeyFilter)));}
    if (yearIdFilter != null) {contrib.where(QL.eq(BsiCompanyFigure_.yearId, binds.setInteger(yearIdFilter)));}
    // With both filters null there are no where parts, and the method returns an empty list rather
    // than selecting the whole table.
    if (contrib.getWhereParts().isEmpty()) {return java.util.Collections.emptyList();}
    String query = contrib.toString();
    // The collected bind values are applied to the query before list() runs it, giving
    // BsiCompanyFigure results.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyFigure.class, query)).list();
  }
}
