/*
 * Maps one dated currency entry of BSI_UC_CURRENCY, keyed by the pair of currency Uid and date,
 * with an exchange rate and a version number. Uid and date are read from the composite key, so one
 * currency holds one row per date. getBsiUc resolves the currency's BsiUc row from the Uid. The
 * static find runs a QL query filtered by whichever of Uid and date is given.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * The MetaFinder find names the two key properties, matching the parameters of the static find
 * method below.
 */
@Table(name = "BSI_UC_CURRENCY")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"currencyUid", "currencyDate"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcCurrency extends AbstractPersistenceEntityWithCompositeKey<UcCurrencyKey> implements IBsiUcCurrency {

  private static final long serialVersionUID = 1L;

  /* begin properties */

  @Override
  @Id
  @Columns(columns = {
      @Column(name = "CURRENCY_UID", nullable = false),
      @Column(name = "CURRENCY_DATE", nullable = false)
  })
  public UcCurrencyKey getCompositeKey() {
    return (UcCurrencyKey) getPropertyImpl(BsiUcCurrency_.compositeKey);
  }

  @Override
  public void setCompositeKey(final UcCurrencyKey compositeKey) {
    setPropertyImpl(BsiUcCurrency_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "CURRENCY_DATE", nullable = false, insertable = false, updatable = false)
  @Temporal(TemporalType.DATE)
  public Date getCurrencyDate() {
    // The date comes from the composite key; the DATE temporal type maps only the calendar date,
    // with no time of day.
    return getCompositeKey() != null ? getCompositeKey().getCurrencyDate() : null;
  }

  // The empty private setter matches the read-only mapping, since CURRENCY_DATE is written through
  // the composite key.
  private void setCurrencyDate(Date currencyDate) {
  }

  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false, insertable = false, updatable = false)
  public Uid getCurrencyUid() {
    // A null composite key gives a null Uid, which getBsiUc turns into a null result.
    return getCompositeKey() != null ? getCompositeKey().getCurrencyUid() : null;
  }

  private void setCurrencyUid(Uid currencyUid) {
  }

  @Override
  @Column(name = "EXCHANGE_RATE")
  public BigDecimal getExchangeRate() {
    return (BigDecimal) getPropertyImpl(BsiUcCurrency_.exchangeRate);
  }

  @Override
  public void setExchangeRate(final BigDecimal exchangeRate) {
    setPropertyImpl(BsiUcCurrency_.exchangeRate, exchangeRate);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiUcCurrency_.versionId);
    // An unset version reads as 0 rather than failing on unboxing null.
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl(BsiUcCurrency_.versionId, versionId);
  }

  /* end properties */
  /* begin sql joins */

  /**
   * Safe call for property joinUc
   *
   * @see #getJoinUc()
   */
  @Transient
  public BsiUc getBsiUc() {
    // check for null key
    if (getCurrencyUid() == null) {
      return null;
    }
    // call get
    return JPA.get(BsiUc.class, getCurrencyUid());
  }

  // Mapping-only join from CURRENCY_UID to UC_UID of BsiUc; the getter returns null, and lookups
  // go through getBsiUc.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CURRENCY_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
  }

  /* end sql joins */

  public static List<BsiUcCurrency> find(Uid currencyUidFilter, Date currencyDateFilter) {
    // Collects bind values that are applied once the query has been created.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL
        .select(QL.col("*"))
        .from("BsiUcCurrency").toContribution();
    // Each given filter adds one equality where part: the Uid bound through setUid here, the date
    // through setDate below.
    if (currencyUidFilter != null) {
      contrib.where(QL.eq(BsiUcCurrency_.currencyUid, binds.setUid(currencyUidFilter)));
    }
    if (currencyDateFilter != null) {
      contrib.where(QL.eq(BsiUcCurrency_.currencyDate, binds.setDate(currencyDateFilter)));
    }
    // find(null, null) has no where part and returns an empty list without querying; find(u, null)
    // queries by Uid alone.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // Runs the rendered text as an SQL92 query for BsiUcCurrency with the collected parameters
    // applied.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcCurrency.class, contrib.toString())).list();
  }
}
