/*
 * Maps the multi-valued attribute values of a payment to BSI_PAYMENT_LIST, with one row for each
 * pair of attribute and value on a payment. The key combines the payment, the attribute and the
 * value. The three matching getters are read-only views of those same columns, so rows are
 * identified and changed only through the composite key. It plugs into the generic IBsiList
 * contract that PaymentAttributeServerDomainAdapter points to.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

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
import org.hibernate.annotations.Type;

/**
 * ITEM_NR is joined to the payment's PAYMENT_NR and is exposed as the joinItem property.
 */
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiPayment.class, toColumn = "PAYMENT_NR", property = "joinItem"), oneToMany = {})
@MetaFinders({
    // Declares a finder named find over all three key properties, which amounts to a lookup of a
    // single row by its full key.
    @MetaFinder(name = "find", propertyNames = {
        "itemKey",
        "attributeUid",
        "attributeValueKey" }) })
@Table(name = "BSI_PAYMENT_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_PAYMENT_LISTX1", columnNames = { "ATTRIBUTE_UID" }),
    @DatabaseIndex(name = "BSI_PAYMENT_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiPaymentList extends IPersistenceEntity<PaymentListKey>, IBsiList<PaymentKey, BsiPayment, PaymentListKey> {
  // The primary key spans ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR, so the same value cannot
  // be stored twice for one attribute of one payment.
  @Id
  @Columns(columns = {
    @Column(name = "ITEM_NR", nullable = false),
    @Column(name = "ATTRIBUTE_UID", nullable = false),
    @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false) })
  PaymentListKey getCompositeKey();

  void setCompositeKey(PaymentListKey comKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Marked non-insertable and non-updatable because the composite key already writes ITEM_NR, and
  // the two mappings would otherwise write the same column.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  PaymentKey getItemKey();

  // Read-only for the same reason as getItemKey, and it is converted through the named custom
  // Hibernate type.
  @Override
  @Type(type = "Uid_108200")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  // Read-only because the composite key owns this column, so a different value means a different
  // row with a new key.
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
