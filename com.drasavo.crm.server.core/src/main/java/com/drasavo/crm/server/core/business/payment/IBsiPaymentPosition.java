/*
 * Maps the link between a payment and a resource to BSI_PAYMENT_POSITION. The key is the pair of
 * payment and resource, so each resource appears at most once per payment. The only writable field
 * outside the key is an optional position. Joins to the payment and resource entities let queries
 * reach either side, and the index on RESOURCE_NR supports searches that start from a resource.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.resource.IBsiResource;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentPositionKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * Both key columns are joined to their owning entities, exposed as joinPayment and joinResource.
 */
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "PAYMENT_NR", toEntity = IBsiPayment.class, toColumn = "PAYMENT_NR", property = "joinPayment"),
    @MetaManyToOne(fromColumn = "RESOURCE_NR", toEntity = IBsiResource.class, toColumn = "RESOURCE_NR", property = "joinResource") }, oneToMany = {})
@MetaFinders({ @MetaFinder(name = "find", propertyNames = { "paymentKey", "resourceKey" }) })
@Table(name = "BSI_PAYMENT_POSITION")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_PAYMENT_POSITIONX1", columnNames = { "RESOURCE_NR" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)

public interface IBsiPaymentPosition extends IPersistenceEntity<PaymentPositionKey> {
  // The composite key is the only writable source of PAYMENT_NR and RESOURCE_NR.
  @Id
  @Columns(columns = {
    @Column(name = "PAYMENT_NR", nullable = false),
    @Column(name = "RESOURCE_NR", nullable = false) })
  PaymentPositionKey getCompositeKey();

  void setCompositeKey(PaymentPositionKey comKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only view of the first key column, so changing the payment requires a new composite key.
  @Column(name = "PAYMENT_NR", nullable = false, insertable = false, updatable = false)
  PaymentKey getPaymentKey();

  // Read-only view of the second key column, for the same reason as getPaymentKey.
  @Column(name = "RESOURCE_NR", nullable = false, insertable = false, updatable = false)
  ResourceKey getResourceKey();

  // A nullable whole number with no decimals, and precision 19 covers the full range of a Java
  // long, so a row may exist without any position.
  @Column(name = "POSITION", precision = 19, scale = 0)
  Long getPosition();

  void setPosition(Long l);
}
