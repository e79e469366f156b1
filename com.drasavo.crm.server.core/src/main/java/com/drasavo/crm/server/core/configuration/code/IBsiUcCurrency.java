/*
 * Maps one row of BSI_UC_CURRENCY, an exchange rate keyed by currency and date, as a Scout
 * persistence entity interface. The composite UcCurrencyKey owns both key columns, and the
 * currency and date getters read those same columns read-only, so a row's key changes only through
 * setCompositeKey. The finder named find looks rows up by currencyUid and currencyDate. A
 * many-to-one join exposes the IBsiUc row whose UC_UID equals CURRENCY_UID as joinUc.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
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

@Table(name = "BSI_UC_CURRENCY")
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "CURRENCY_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc"), oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"currencyUid", "currencyDate"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcCurrency extends IPersistenceEntity<UcCurrencyKey> {

	@Override
	@Columns(columns = {@Column(name = "CURRENCY_UID", nullable = false), @Column(name = "CURRENCY_DATE", nullable = false)})
	@Id
	UcCurrencyKey getCompositeKey();

	@Override
	void setCompositeKey(UcCurrencyKey compositeKey);

	@Override
	void setVersionId(long versionId);

	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	// Mirrors the first key column. Insertable and updatable are false so that Hibernate writes
	// CURRENCY_UID only through the composite key and not a second time through this property.
	@Column(name = "CURRENCY_UID", nullable = false, insertable = false, updatable = false)
	@Type(type = "Uid_71100")
	Uid getCurrencyUid();

	// The DATE temporal type stores only the calendar day, without a time part, and the column is
	// read-only like the currency column.
	@Column(name = "CURRENCY_DATE", nullable = false, insertable = false, updatable = false)
	@Temporal(TemporalType.DATE)
	Date getCurrencyDate();

	// The column is nullable and has no default, so a row may exist with no rate set.
	@Column(name = "EXCHANGE_RATE")
	BigDecimal getExchangeRate();

	void setExchangeRate(BigDecimal exchangeRate);

}
