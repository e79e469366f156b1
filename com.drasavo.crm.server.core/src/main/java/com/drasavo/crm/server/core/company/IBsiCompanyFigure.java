/*
 * Maps one row of BSI_COMPANY_FIGURE: per company and per year, it stores a budget, a potential
 * turnover, a required currency Uid and a currency date. Company number and year together form the
 * primary key, held in a CompanyFigureKey. The separate company and year getters read those same
 * two columns but cannot write them, so a row's company or year changes only through
 * setCompositeKey. The join links COMPANY_NR to the company entity, and the finder looks rows up
 * by companyKey and yearId. Those two properties cover the whole key, so the finder selects at
 * most one row.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyFigureKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table mapping with an integer DTYPE discriminator; this type writes 0, so any subtype
 * stored in the same table needs a different value.
 */
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name  = "BSI_COMPANY_FIGURE")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "COMPANY_NR", property = "joinCompany", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR")
}, oneToMany = {})
@MetaFinders({
  @MetaFinder(name  = "find", propertyNames = {"companyKey", "yearId"})
})
public interface IBsiCompanyFigure extends IPersistenceEntity<CompanyFigureKey> {

	@Id
	@Columns(columns = {
	@Column(name = "COMPANY_NR", nullable = false),
	@Column(name = "YEAR_ID", nullable = false, precision = 19, scale = 0)
	})
	public CompanyFigureKey getCompositeKey();
	public void setCompositeKey(CompanyFigureKey compositeKey);
	
	public void setVersionId(long versionId);
	
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();
	
	@Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
	public CompanyKey getCompanyKey();

	@Column(name = "YEAR_ID", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
	public int getYearId();

  @Column(name = "BUDGET")
	public BigDecimal getBudget();	
	public void setBudget(BigDecimal budget);

	// The named custom Hibernate type converts this column to a Uid, and unlike the two nullable
	// amount columns it must hold a value before the row is written.
	@Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid();
  public void setCurrencyUid(Uid currencyUid);

	@Column(name = "POTENTIAL_TURNOVER")
	public BigDecimal getPotentialTurnover();	
	public void setPotentialTurnover(BigDecimal potentialTurnover);
	
	// TemporalType.DATE keeps only the calendar date, so any time of day in the Date passed to the
	// setter is not stored.
	@Column(name = "CURRENCY_DATE")
	@Temporal(TemporalType.DATE)
	public Date getCurrencyDate();
	public void setCurrencyDate(Date currencyDate);
	
}
