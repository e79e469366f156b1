/*
 * Maps one row of BSI_PAYMENT_STATUS: a status entry for a payment, holding its type UID, the user
 * who set it and a creation timestamp. Unlike the list and position entities, it has a single
 * generated key drawn from a sequence, and the payment key is an ordinary writable column. The
 * related payment, the user and that user's person record are loaded on demand through JPA.get.
 * The private join properties only declare relations for the mapping and never hold objects.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentStatusKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * PAYMENT_NR is not part of the key here and gets its own index. Rows of this class carry 0 in
 * DTYPE.
 */
@Table(name = "BSI_PAYMENT_STATUS")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = "PAYMENT_NR", name = "BSI_PAYMENT_STATUSX1"),
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPaymentStatus
         extends AbstractPersistenceEntityWithSingleKey<PaymentStatusKey>
         implements IBsiPaymentStatus {

    private static final long serialVersionUID = 1L;

    // Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, configured with the
    // listed initial value and an increment of 1. Because the value is generated, the key is
    // assigned when the entity is persisted rather than by callers.
    @Override
    @Id
    @Column(name = "PAYMENT_STATUS_NR", nullable = false)
    @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
        @Parameter(name = "sequence_name", value = "BSI_SEQ"),
        @Parameter(name = "initial_value", value = "1000000000"),
        @Parameter(name = "increment_size", value = "1")
    })
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
    public PaymentStatusKey getKey() {
        return (PaymentStatusKey) getPropertyImpl("key");
    }

    @Override
    public void setKey(PaymentStatusKey key) {
        setPropertyImpl("key", key);
    }

    @Override
    @Column(name = "EVT_CREATE")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getEvtCreate() {
        return ((Date) (getPropertyImpl("evtCreate")));
    }

    @Override
    public void setEvtCreate(Date evtCreate) {
        setPropertyImpl("evtCreate", evtCreate);
    }

    @Override
    @Column(name = "PAYMENT_NR", nullable = false)
    public PaymentKey getPaymentKey() {
        return ((PaymentKey) (getPropertyImpl("paymentKey")));
    }

    @Override
    public void setPaymentKey(PaymentKey paymentKey) {
        setPropertyImpl("paymentKey", paymentKey);
    }

    @Override
    @Type(type = "Uid_71096")
    @Column(name = "PAYMENT_TYPE_UID", nullable = false)
    public Uid getPaymentTypeUid() {
        return ((Uid) (getPropertyImpl("paymentTypeUid")));
    }

    @Override
    public void setPaymentTypeUid(Uid paymentTypeUid) {
        setPropertyImpl("paymentTypeUid", paymentTypeUid);
    }

    // The single USER_NR column backs both the person join and the user join below.
    @Override
    @Column(name = "USER_NR", nullable = false)
    public UserKey getUserKey() {
        return ((UserKey) (getPropertyImpl("userKey")));
    }

    @Override
    public void setUserKey(UserKey userKey) {
        setPropertyImpl("userKey", userKey);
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
        // Returns null rather than looking up a null payment key.
        if (getPaymentKey() == null) {
            return null;
        }
        return JPA.get(BsiPayment.class, getPaymentKey());
    }

    // A mapping-only payment relation: the getter returns null and the setter ignores its
    // argument.
    @ManyToOne
    @ForeignKey(name = "none")
    @JoinColumn(name = "PAYMENT_NR", referencedColumnName = "PAYMENT_NR", insertable = false, updatable = false)
    private BsiPayment getJoinPayment() {
        return null;
    }

    private void setJoinPayment(BsiPayment j) {
    }

    @Transient
    public BsiPerson getBsiPerson() {
        // The user key is converted with toPersonKey before the lookup, because the person entity
        // is loaded by a person key.
        if (getUserKey() == null) {
            return null;
        }
        return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
    }

    // Maps USER_NR onto PERSON_NR for the mapping only; getBsiPerson does the actual load.
    @ManyToOne
    @ForeignKey(name = "none")
    @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
    private BsiPerson getJoinPerson() {
        return null;
    }

    private void setJoinPerson(BsiPerson j) {
    }

    @Transient
    public BsiUser getBsiUser() {
        // Returns null rather than looking up a null user key.
        if (getUserKey() == null) {
            return null;
        }
        return JPA.get(BsiUser.class, getUserKey());
    }

    // Maps USER_NR onto the user table's USER_NR for the mapping only; getBsiUser does the actual
    // load.
    @ManyToOne
    @ForeignKey(name = "none")
    @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
    private BsiUser getJoinUser() {
        return null;
    }

    private void setJoinUser(BsiUser j) {
    }
}
