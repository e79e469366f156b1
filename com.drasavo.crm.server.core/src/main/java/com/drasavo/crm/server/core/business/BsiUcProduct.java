/*
 * Maps one row of the BSI_UC_PRODUCT table to a JPA entity keyed by a Uid, carrying an optional
 * image, an optional net price and a mandatory version id. The getters hold the column mappings,
 * and each value lives in the inherited property store under a name matching the constants in
 * BsiUcProduct_.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

/**
 * With single-table inheritance, subtypes share BSI_UC_PRODUCT and the integer DTYPE column picks
 * the class, with 0 meaning this one.
 */
@Table(name = "BSI_UC_PRODUCT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcProduct extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcProduct {

  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_71094")
  @Id
  @Column(name = "PRODUCT_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  /**
   * The image is a large object whose fetch is requested to be lazy, so loading a product need not
   * pull in its bytes unless this getter is used.
   */
  @Override
  @Column(name = "IMAGE", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  public byte[] getImage() {
    return (byte[]) getPropertyImpl("image");
  }

  @Override
  public void setImage(byte[] image) {
    setPropertyImpl("image", image);
  }

  @Override
  @Column(name = "NET_PRICE")
  public BigDecimal getNetPrice() {
    // No column constraint makes the price mandatory, so callers must allow null.
    return (BigDecimal) getPropertyImpl("netPrice");
  }

  @Override
  public void setNetPrice(BigDecimal netPrice) {
    setPropertyImpl("netPrice", netPrice);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset slot returns 0 instead of failing when a null Long is unboxed.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
