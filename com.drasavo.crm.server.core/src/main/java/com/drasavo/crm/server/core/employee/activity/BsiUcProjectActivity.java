/*
 * Maps a JPA entity onto table BSI_UC_PROJECT_ACTIVITY, keyed by a Uid, holding a billing flag,
 * currency, price rate, planned costs and hours, type and version. Each getter reads and each
 * setter writes the inherited property store under the matching BsiUcProjectActivity_ name, so the
 * class declares no fields of its own apart from serialVersionUID. Column metadata sits on the
 * getters, so the mapping is property-based.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on an integer DTYPE column, with rows of this class stored with
 * discriminator 0.
 */
@Table(name = "BSI_UC_PROJECT_ACTIVITY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcProjectActivity extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcProjectActivity {

  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_109714")
  @Id
  @Column(name = "PROJECT_ACTIVITY_UID", nullable = false)
  public Uid getKey() {
    return (Uid) this.getPropertyImpl(BsiUcProjectActivity_.key);
  }

  @Override
  public void setKey(Uid key) {
    this.setPropertyImpl(BsiUcProjectActivity_.key, key);
  }

  @Override
  @Column(name = "IS_BILLABLE", nullable = false, precision = 1, scale = 0)
  public boolean isBillable() {
    Boolean r = (Boolean) this.getPropertyImpl(BsiUcProjectActivity_.billable);
    // An unset property yields false instead of failing when null is unboxed, so a new entity
    // reports itself as not billable.
    return r == null ? false : r.booleanValue();
  }

  @Override
  public void setBillable(boolean billable) {
    // The primitive argument is boxed to Boolean, the type that the getter casts back to.
    this.setPropertyImpl(BsiUcProjectActivity_.billable, billable);
  }

  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid() {
    return (Uid) this.getPropertyImpl(BsiUcProjectActivity_.currencyUid);
  }

  @Override
  public void setCurrencyUid(Uid currencyUid) {
    this.setPropertyImpl(BsiUcProjectActivity_.currencyUid, currencyUid);
  }

  @Override
  @Column(name = "NET_PRICE_RATE")
  public BigDecimal getNetPriceRate() {
    // Nullable columns keep BigDecimal wrappers, so these getters return null when the value is
    // unset.
    return (BigDecimal) this.getPropertyImpl(BsiUcProjectActivity_.netPriceRate);
  }

  @Override
  public void setNetPriceRate(BigDecimal netPriceRate) {
    this.setPropertyImpl(BsiUcProjectActivity_.netPriceRate, netPriceRate);
  }

  @Override
  @Column(name = "PLA_COSTS")
  public BigDecimal getPlaCosts() {
    return (BigDecimal) this.getPropertyImpl(BsiUcProjectActivity_.plaCosts);
  }

  @Override
  public void setPlaCosts(BigDecimal plaCosts) {
    this.setPropertyImpl(BsiUcProjectActivity_.plaCosts, plaCosts);
  }

  @Override
  @Column(name = "PLA_HOURS")
  public BigDecimal getPlaHours() {
    return (BigDecimal) this.getPropertyImpl(BsiUcProjectActivity_.plaHours);
  }

  @Override
  public void setPlaHours(BigDecimal plaHours) {
    this.setPropertyImpl(BsiUcProjectActivity_.plaHours, plaHours);
  }

  @Override
  @Type(type = "Uid_24770")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) this.getPropertyImpl(BsiUcProjectActivity_.typeUid);
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    this.setPropertyImpl(BsiUcProjectActivity_.typeUid, typeUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long r = (Long) this.getPropertyImpl(BsiUcProjectActivity_.versionId);
    // Unset maps to 0L for the same reason as the billable flag; the stored value must be a Long,
    // or the cast fails.
    return r == null ? 0L : r.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    this.setPropertyImpl(BsiUcProjectActivity_.versionId, versionId);
  }
}
