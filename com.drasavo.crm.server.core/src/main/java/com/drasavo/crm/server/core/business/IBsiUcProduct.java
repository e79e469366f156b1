/*
 * Maps BSI_UC_PRODUCT, one row per product Uid holding an optional image and an optional net
 * price.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PRODUCT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiUcProduct extends IPersistenceEntity<Uid> {

  @Type(type = "Uid_71094")
  @Id
  @Column(name = "PRODUCT_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * Large object marked for lazy fetch, so the provider may defer reading the bytes until they are
   * used; the declared length of 2000000000 sets the column size, and ColumnContent tags the
   * content as OTHER.
   */
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "IMAGE", nullable = true, length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  byte[] getImage();

  void setImage(byte[] image);

  /**
   * Nullable, and with no precision or scale declared, the column takes the provider's defaults.
   */
  @Column(name = "NET_PRICE", nullable = true)
  BigDecimal getNetPrice();

  void setNetPrice(BigDecimal netPrice);
}
