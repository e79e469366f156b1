/*
 * Maps one delivery row of table BSI_DELIVERY to a JPA entity whose mapped getters and setters
 * keep every value in the base class's property store under a string name, not in fields. The key
 * comes from a custom sequence generator. The link to the business is stored as a plain
 * BUSINESS_NR column, and getBsiBusiness resolves it to the business entity when asked. A
 * read-only many-to-one mapping declares a join to the business over that same column without
 * making it writable a second time.
 */
package com.drasavo.crm.server.core.business.delivery;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;

import java.math.BigDecimal;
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

/**
 * Single-table inheritance: subclasses share BSI_DELIVERY and are told apart by the integer DTYPE
 * column, in which rows of this class carry 0. The index BSI_DELIVERYX1 covers BUSINESS_NR.
 */
@Table(name = "BSI_DELIVERY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name="BSI_DELIVERYX1", columnNames={"BUSINESS_NR"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiDelivery extends AbstractPersistenceEntityWithSingleKey<DeliveryKey> implements  IBsiDelivery {

  private static final long serialVersionUID = 1L;

  public BsiDelivery() {
  }

  // Keys are drawn from sequence BSI_SEQ through DomainKeySequenceGenerator, starting at
  // 1000000000 and stepping by 1. The property name "key" read here must match the one setKey
  // writes.
  @Override
  @Id
  @Column(name = "DELIVERY_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
              })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public DeliveryKey getKey() {
    return (DeliveryKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(DeliveryKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getBusinessKey() {
    return (BusinessKey) getPropertyImpl("businessKey");
  }

  @Override
  public void setBusinessKey(BusinessKey businessKey) {
    setPropertyImpl("businessKey", businessKey);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 60)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(name = "EVT_ACTUAL")
  @Temporal(TemporalType.DATE)
  public Date getEvtActual() {
    return (Date) getPropertyImpl("evtActual");
  }

  @Override
  public void setEvtActual(Date evtActual) {
    setPropertyImpl("evtActual", evtActual);
  }

  @Override
  @Column(name = "EVT_PLANNED")
  @Temporal(TemporalType.DATE)
  public Date getEvtPlanned() {
    return (Date) getPropertyImpl("evtPlanned");
  }

  @Override
  public void setEvtPlanned(Date evtPlanned) {
    setPropertyImpl("evtPlanned", evtPlanned);
  }

  @Override
  @Column(name = "NET_PRICE")
  public BigDecimal getNetPrice() {
    return (BigDecimal) getPropertyImpl("netPrice");
  }

  @Override
  public void setNetPrice(BigDecimal netPrice) {
    setPropertyImpl("netPrice", netPrice);
  }

  @Override
  @Column(name = "TEXT", length = 250)
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing when a null Long is unboxed, for example on
    // an entity whose version was never set.
    Long tmp = (Long) getPropertyImpl("versionId");
    return tmp == null ? 0 : tmp.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
  
  // Not mapped to a column. Returns null when no business key is set; otherwise it loads the
  // business by that key on each call.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }
  
  // The relation shares BUSINESS_NR with getBusinessKey. Setting insertable and updatable to false
  // leaves that column to be written only through the business key. The accessor pair keeps no
  // state: the getter always returns null and the setter drops its argument.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }
  private void setJoinBusiness(BsiBusiness bsiBusiness) {
  }

}
