/*
 * Maps one row of BSI_PAYMENT_POSITION, keyed by a payment and a resource, with an optional
 * numeric position and a version counter. The payment and resource keys are read from the
 * composite PaymentPositionKey, so they stay null until that key is set. The related payment and
 * resource are loaded on demand through JPA.get. The static find queries rows by either key part,
 * using names from BsiPaymentPosition_ and bind values held in a CoreBinds.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.employee.resource.BsiResource;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentPositionKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;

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

/**
 * Only RESOURCE_NR gets a separate index here. Rows of this class carry 0 in the integer DTYPE
 * column.
 */
@Table(name = "BSI_PAYMENT_POSITION")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = "RESOURCE_NR", name = "BSI_PAYMENT_POSITIONX1"),
})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        "paymentKey",
        "resourceKey"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPaymentPosition
         extends AbstractPersistenceEntityWithCompositeKey<PaymentPositionKey>
         implements IBsiPaymentPosition {

    private static final long serialVersionUID = 1L;

    // The composite key spans PAYMENT_NR and RESOURCE_NR, so a given resource can appear at most
    // once per payment.
    @Override
    @Id
    @Columns(columns = {
        @Column(name = "PAYMENT_NR", nullable = false),
        @Column(name = "RESOURCE_NR", nullable = false)
    })
    public PaymentPositionKey getCompositeKey() {
        return (PaymentPositionKey) getPropertyImpl("compositeKey");
    }

    @Override
    public void setCompositeKey(PaymentPositionKey compositeKey) {
        setPropertyImpl("compositeKey", compositeKey);
    }

    @Override
    @Column(name = "PAYMENT_NR", nullable = false, insertable = false, updatable = false)
    public PaymentKey getPaymentKey() {
        // Derived from the composite key. The column is mapped read-only, so inserts take
        // PAYMENT_NR from the key alone.
        return getCompositeKey() != null ? getCompositeKey().getPaymentKey() : null;
    }

    // A no-op setter paired with the read-only getter; to change the payment, replace the
    // composite key.
    private void setPaymentKey(PaymentKey paymentKey) {
        //nop
    }

    @Override
    @Column(name = "RESOURCE_NR", nullable = false, insertable = false, updatable = false)
    public ResourceKey getResourceKey() {
        return getCompositeKey() != null ? getCompositeKey().getResourceKey() : null;
    }

    private void setResourceKey(ResourceKey resourceKey) {
        //nop
    }

    // Position is a boxed, nullable Long with precision 19, which covers every long value. Unlike
    // versionId, it is returned as null when unset.
    @Override
    @Column(name = "POSITION", precision = 19, scale = 0)
    public Long getPosition() {
        return ((Long) (getPropertyImpl("position")));
    }

    @Override
    public void setPosition(Long position) {
        setPropertyImpl("position", position);
    }

    @Column(name = "VERSION_ID", nullable = false)
    @Override
    public long getVersionId() {
        // Returns 0 when no version is stored yet, so unboxing into the primitive long cannot
        // throw.
        Long v = ((Long) (getPropertyImpl("versionId")));
        return v != null ? v : 0;
    }

    @Override
    public void setVersionId(long versionId) {
        setPropertyImpl("versionId", versionId);
    }

    @Transient
    public BsiPayment getBsiPayment() {
        // Returns null rather than looking up a null key.
        if (getPaymentKey() == null) {
            return null;
        }
        return JPA.get(BsiPayment.class, getPaymentKey());
    }

    // Declares the PAYMENT_NR relation for the mapping only. The getter returns null and the
    // setter discards its argument, so use getBsiPayment to load the payment.
    @ManyToOne
    @ForeignKey(name = "none")
    @JoinColumn(name = "PAYMENT_NR", referencedColumnName = "PAYMENT_NR", insertable = false, updatable = false)
    private BsiPayment getJoinPayment() {
        return null;
    }

    private void setJoinPayment(BsiPayment j) {
    }

    @Transient
    public BsiResource getBsiResource() {
        // As with the payment, a missing resource key yields null without a lookup.
        if (getResourceKey() == null) {
            return null;
        }
        return JPA.get(BsiResource.class, getResourceKey());
    }

    // A mapping-only declaration of the RESOURCE_NR relation; getBsiResource does the actual load.
    @ManyToOne
    @ForeignKey(name = "none")
    @JoinColumn(name = "RESOURCE_NR", referencedColumnName = "RESOURCE_NR", insertable = false, updatable = false)
    private BsiResource getJoinResource() {
        return null;
    }

    private void setJoinResource(BsiResource j) {
    }

    // Each non-null filter adds one equality condition and one bind value. For example, find(p,
    // null) filters on paymentKey alone and returns every position of that payment.
    public static List<BsiPaymentPosition> find(final PaymentKey paymentKeyFilter, final ResourceKey resourceKeyFilter) {
      final CoreBinds binds = new CoreBinds();
      final IContribution contrib = QL.select(QL.col("*")).from(BsiPaymentPosition_.TABLE.toString()).toContribution();
      if (null != paymentKeyFilter) {
        contrib.where(QL.eq(BsiPaymentPosition_.paymentKey, binds.setPaymentKey(paymentKeyFilter)));
      }
      if (null != resourceKeyFilter) {
        contrib.where(QL.eq(BsiPaymentPosition_.resourceKey, binds.setResourceKey(resourceKeyFilter)));
      }
      // With both filters null an empty list is returned, never the whole table.
      if (contrib.getWhereParts().isEmpty()) {
        return Collections.emptyList();
      }
      // Bind values go onto the query built from the finished SQL before list() executes it.
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiPaymentPosition.class, contrib.toString())).list();
    }
}
