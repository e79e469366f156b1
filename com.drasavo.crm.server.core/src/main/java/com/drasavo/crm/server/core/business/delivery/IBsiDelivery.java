/*
 * Declares the persistence mapping of the BSI_DELIVERY table as an entity interface keyed by
 * DeliveryKey. The annotations add an index on BUSINESS_NR and a many-to-one join from BUSINESS_NR
 * to the business entity. They also set single-table inheritance, in which this type carries
 * discriminator 0 in the integer DTYPE column. MetaEntity names the base class, JPA wrapper and
 * binds class used with the entity, and the lookup, page and count queries in this package read
 * its columns.
 */
package com.drasavo.crm.server.core.business.delivery;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Entity interface for db table BSI_DELIVERY
 */
@Table(name = "BSI_DELIVERY")
@DatabaseIndexes(
    indexes = @DatabaseIndex(name = "BSI_DELIVERYX1", columnNames = {"BUSINESS_NR"})
    )
// Metajoins
@MetaJoins(
  manyToOne = @MetaManyToOne(
      fromColumn = "BUSINESS_NR",
      toEntity = IBsiBusiness.class,
      toColumn = "BUSINESS_NR",
      property = "joinBusiness"),
  oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiDelivery extends IPersistenceEntity<DeliveryKey> {

  // Keys are drawn from sequence BSI_SEQ by a custom generator, starting at 1000000000 and rising
  // by one for each new delivery.
  @Id
  @Column(name = "DELIVERY_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1"), })
  DeliveryKey getKey();

  void setKey(DeliveryKey key);

  // The version id is a primitive long and its column is not nullable.
  void setVersionId(long versionId);
  
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();
  
  // Every delivery must belong to a business; this column is the one indexed, joined to the
  // business and filtered on by the queries.
  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  void setBusinessKey(BusinessKey businessKey);

  // Planned and actual dates are mapped as DATE, so no time of day is kept; the planned date
  // orders the lookups and appears in their labels.
  @Column(name = "EVT_PLANNED", nullable = true)
  @Temporal(value = TemporalType.DATE)
  Date getEvtPlanned();

  void setEvtPlanned(Date evtPlanned);

  // Up to 60 characters; the lookup labels and the page's subject column use it.
  @Column(name = "DISPLAY_NAME", nullable = true, length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  @Column(name = "EVT_ACTUAL", nullable = true)
  @Temporal(value = TemporalType.DATE)
  Date getEvtActual();

  void setEvtActual(Date evtActual);

  // Nullable; the page query divides it by the currency's exchange rate.
  @Column(name = "NET_PRICE", nullable = true)
  BigDecimal getNetPrice();

  void setNetPrice(BigDecimal netPrice);

  // Free text of up to 250 characters.
  @Column(name = "TEXT", nullable = true, length = 250)
  String getText();

  void setText(String text);
}
