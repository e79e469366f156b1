/*
 * Maps one row of BSI_MONTHLY_WORK, one per month and company number, to a persistence entity
 * whose values sit in the base class's property store under string keys. The composite key carries
 * month and company number. The separate company-key and month getters derive from it and are
 * mapped read-only, so those columns are set only through setCompositeKey. getBsiCompany loads the
 * company row by key on each call, and the static find builds a QL query from the BsiMonthlyWork_
 * constants with values bound through CoreBinds.
 */
package com.drasavo.crm.server.core.employee.month;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.employee.month.MonthlyWorkKey;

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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * The unique constraint allows at most one row per month and company; the index is on COMPANY_NR
 * alone, and rows of this class carry discriminator value 0.
 */
@MetaFinders(@MetaFinder(name = "find", propertyNames = {BsiMonthlyWork_.month, BsiMonthlyWork_.companyKey}))
@Entity
@Table(name = "BSI_MONTHLY_WORK", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"MONTH", "COMPANY_NR"})
})
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_MONTHLY_WORKX1", columnNames = {"COMPANY_NR"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiMonthlyWork extends AbstractPersistenceEntityWithCompositeKey<MonthlyWorkKey> implements IBsiMonthlyWork {

  private static final long serialVersionUID = 1L;

  public BsiMonthlyWork() {
    super();
  }

  @Override
  @Id
  @Columns(columns = {
      @Column(name = "MONTH", nullable = false),
      @Column(name = "COMPANY_NR", nullable = false)
  })
  public MonthlyWorkKey getCompositeKey() {
    // The key columns are listed MONTH first, then COMPANY_NR, the reverse of the employee-month
    // entity's order. Before a key is set, this returns null.
    return (MonthlyWorkKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(MonthlyWorkKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Read-only part of the composite key.
   */
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public CompanyKey getCompanyKey() {
    // Returns null while no composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null;
  }

  // The setter ignores its argument; the company number changes only through setCompositeKey, as
  // the column is neither insertable nor updatable here.
  private void setCompanyKey(CompanyKey key) {
  }

  /**
   * Read-only part of the composite key.
   */
  @Column(name = "MONTH", nullable = false, insertable = false, updatable = false)
  @Temporal(TemporalType.DATE)
  @Override
  public Date getMonth() {
    return getCompositeKey() != null ? getCompositeKey().getMonth() : null;
  }

  // Ignores its argument, because the month column takes its value from the composite key.
  private void setMonth(Date key) {
  }

  @Column(name = "PLA_WORK_HOURS")
  @Override
  public BigDecimal getPlaWorkHours() {
    return (BigDecimal) getPropertyImpl("plaWorkHours");
  }

  @Override
  public void setPlaWorkHours(BigDecimal amount) {
    setPropertyImpl("plaWorkHours", amount);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long returnValue = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 instead of failing on unboxing null.
    return returnValue != null ? returnValue : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiCompany getBsiCompany() {
    // Transient and not mapped; without a company key there is nothing to look up, and null is
    // returned.
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  // Maps COMPANY_NR for query joins under the joinCompany name. The getter returns null and the
  // setter discards its argument, so getBsiCompany is how to reach the row.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  private void setJoinCompany(BsiCompany bsiCompany) {
  }

  /**
   * Returns an empty list if no filter is given.
   */
  public static List<BsiMonthlyWork> find(Date monthFilter, CompanyKey companyKeyFilter) {
    // Fresh binds per call keep the rendered query and its parameter values together.
    final CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from(BsiMonthlyWork_.TABLE)
        .toContribution();
    if (monthFilter != null) {
      contrib.where(QL.eq(BsiMonthlyWork_.month, binds.setDate(monthFilter)));
    }
    if (companyKeyFilter != null) {
      contrib.where(QL.eq(BsiMonthlyWork_.companyKey, binds.setCompanyKey(companyKeyFilter)));
    }
    // With neither filter set, an empty immutable list is returned without querying; for example,
    // find(null, null) never reaches the database.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The rendered SQL92 text is run as a query mapped to BsiMonthlyWork, with the bound month and
    // company values applied first.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiMonthlyWork.class, contrib.toString())).list();
  }

}
