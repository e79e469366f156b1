/*
 * Maps one row of BSI_PAYMENT_LIST. Each row is keyed by the three-part PaymentListKey of item,
 * attribute UID and attribute value, and a static finder searches over those three columns. The
 * three key parts are read back from the composite key rather than stored on their own, so their
 * getters return null until setCompositeKey has been called. The payment behind the item key is
 * loaded on demand through JPA.get. find builds its query from the property-name constants in
 * BsiPaymentList_ and collects the bind values in a CoreBinds.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import java.util.Collections;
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
 * Under single-table inheritance, rows of this class carry 0 in the integer DTYPE column. The
 * MetaFinder entry names the three properties that find filters on.
 */
@Table(name = "BSI_PAYMENT_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = "ATTRIBUTE_UID", name = "BSI_PAYMENT_LISTX1"),
    @DatabaseIndex(columnNames = "ATTRIBUTE_VALUE_NR", name = "BSI_PAYMENT_LISTX2"),
})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        "itemKey",
        "attributeUid",
        "attributeValueKey"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPaymentList
         extends AbstractPersistenceEntityWithCompositeKey<PaymentListKey>
         implements IBsiPaymentList {

    private static final long serialVersionUID = 1L;

    // The key parts map to ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR in that order, and each
    // of these columns is mapped again below as a read-only property.
    @Override
    @Id
    @Columns(columns = {
        @Column(name = "ITEM_NR", nullable = false),
        @Column(name = "ATTRIBUTE_UID", nullable = false),
        @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
    })
    public PaymentListKey getCompositeKey() {
        return (PaymentListKey) getPropertyImpl("compositeKey");
    }

    @Override
    public void setCompositeKey(PaymentListKey compositeKey) {
        setPropertyImpl("compositeKey", compositeKey);
    }

    @Override
    @Type(type = "Uid_108200")
    @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
    public Uid getAttributeUid() {
        // Returns null until a composite key is set. The column is mapped read-only, so the value
        // written to ATTRIBUTE_UID comes from the key alone.
        return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
    }

    // This empty setter only pairs with the read-only getter for property access. Calling it
    // changes nothing; to change the value, replace the composite key.
    private void setAttributeUid(Uid attributeUid) {
        //nop
    }

    @Override
    @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
    public AttributeValueKey getAttributeValueKey() {
        return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
    }

    private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
        //nop
    }

    @Override
    @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
    public PaymentKey getItemKey() {
        return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
    }

    private void setItemKey(PaymentKey itemKey) {
        //nop
    }

    @Column(name = "VERSION_ID", nullable = false)
    @Override
    public long getVersionId() {
        // Falls back to 0 when no version has been set yet, so unboxing into the primitive long
        // cannot throw on a fresh entity.
        Long v = ((Long) (getPropertyImpl("versionId")));
        return v != null ? v : 0;
    }

    @Override
    public void setVersionId(long versionId) {
        setPropertyImpl("versionId", versionId);
    }

    @Override
    @Transient
    public BsiPayment getBsiItem() {
        // Without an item key there is nothing to look up, so null is returned instead of calling
        // JPA.get with null.
        if (getItemKey() == null) {
            return null;
        }
        return JPA.get(BsiPayment.class, getItemKey());
    }

    // Declares the ITEM_NR to PAYMENT_NR relation for the mapping only, with no database foreign
    // key. The getter returns null and the setter ignores its argument, so callers reach the
    // payment through getBsiItem.
    @ManyToOne
    @ForeignKey(name = "none")
    @JoinColumn(name = "ITEM_NR", referencedColumnName = "PAYMENT_NR", insertable = false, updatable = false)
    private BsiPayment getJoinItem() {
        return null;
    }

    private void setJoinItem(BsiPayment j) {
    }

    // Each non-null filter adds one equality condition on its property and registers its value in
    // binds. For example, find(k, null, v) yields two conditions, one on itemKey and one on
    // attributeValueKey.
    public static List<BsiPaymentList> find(final PaymentKey itemKeyFilter, final Uid attributeUidFilter, final AttributeValueKey attributeValueKeyFilter) {
      final CoreBinds binds = new CoreBinds();
      final IContribution contrib = QL.select(QL.col("*")).from(BsiPaymentList_.TABLE.toString()).toContribution();
      if (null != itemKeyFilter) {
        contrib.where(QL.eq(BsiPaymentList_.itemKey, binds.setPaymentKey(itemKeyFilter)));
      }
      if (null != attributeUidFilter) {
        contrib.where(QL.eq(BsiPaymentList_.attributeUid, binds.setUid(attributeUidFilter)));
      }
      if (null != attributeValueKeyFilter) {
        contrib.where(QL.eq(BsiPaymentList_.attributeValueKey, binds.setAttributeValueKey(attributeValueKeyFilter)));
      }
      // When every filter is null no condition exists, and an empty list is returned rather than
      // querying the whole table.
      if (contrib.getWhereParts().isEmpty()) {
        return Collections.emptyList();
      }
      // The collected bind values are applied to the query built from the finished SQL text, and
      // only then does list() run it.
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiPaymentList.class, contrib.toString())).list();
    }
}
