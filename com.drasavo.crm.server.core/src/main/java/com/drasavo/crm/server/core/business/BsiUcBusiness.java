/*
 * Maps the BSI_UC_BUSINESS table as a JPA entity keyed by the Uid in BUSINESS_UID, with one
 * non-null column per accessor pair. Each accessor keeps its value in the store inherited from
 * AbstractPersistenceEntityWithSingleKey, through getPropertyImpl and setPropertyImpl under a
 * fixed name, and the getters cast the result back. Primitive getters turn a null entry into false
 * or 0. getBsiUc loads the BsiUc that shares this key, while the private joinUc mapping describes
 * the same link for queries without ever holding data.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keeps any subclass rows in BSI_UC_BUSINESS as well, told apart by the
 * integer DTYPE column; rows of this class itself carry the value 0.
 */
@Table(name = "BSI_UC_BUSINESS")

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiUcBusiness extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcBusiness {

  /**
   * Fixed serial version, so a changed class shape is not flagged when serialized instances are
   * read back.
   */
  private static final long serialVersionUID = 1L;

  /**
   * references BSI_UC.UC_UID
   */
  @Override
  @Type(type = "Uid_107813")
  @Id
  @Column(name = "BUSINESS_UID", nullable = false)
  public Uid getKey() {
    // Because the mapping annotations sit on the getters, JPA uses property access and reads and
    // writes state through these accessors, so the column value lives in the inherited store under
    // the literal "key", and getter and setter must use the same string.
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    // The name has to match the getter's string exactly; a mismatch would save one entry and read
    // another, and the getter would return null.
    setPropertyImpl("key", key);
  }

  @Override
  @Type(type = "Uid_108055")
  @Column(name = "CUSTOMER_ROLE_TYPE_UID", nullable = false)
  public Uid getCustomerRoleTypeUid() {
    return (Uid) getPropertyImpl("customerRoleTypeUid");
  }

  @Override
  public void setCustomerRoleTypeUid(Uid customerRoleTypeUid) {
    setPropertyImpl("customerRoleTypeUid", customerRoleTypeUid);
  }

  @Override
  @Type(type = "Uid_107827")
  @Column(name = "DELIVERY_CONFIGURATION_UID", nullable = false)
  public Uid getDeliveryConfigurationUid() {
    return (Uid) getPropertyImpl("deliveryConfigurationUid");
  }

  @Override
  public void setDeliveryConfigurationUid(Uid deliveryConfigurationUid) {
    setPropertyImpl("deliveryConfigurationUid", deliveryConfigurationUid);
  }

  @Override
  @Type(type = "Uid_108022")
  @Column(name = "END_DATE_UID", nullable = false)
  public Uid getEndDateUid() {
    return (Uid) getPropertyImpl("endDateUid");
  }

  @Override
  public void setEndDateUid(Uid endDateUid) {
    setPropertyImpl("endDateUid", endDateUid);
  }

  @Override
  @Column(name = "IS_HAS_CAPTURE_PLAN", nullable = false, precision = 1, scale = 0)
  public boolean isHasCapturePlan() {
    Boolean value = (Boolean) getPropertyImpl("hasCapturePlan");
    // The stored value is a Boolean object; a null entry is reported as false instead of failing
    // on unboxing.
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setHasCapturePlan(boolean hasCapturePlan) {
    // The primitive is boxed to a Boolean before it is stored, which is why the getter casts to
    // Boolean.
    setPropertyImpl("hasCapturePlan", hasCapturePlan);
  }

  @Override
  @Type(type = "Uid_107821")
  @Column(name = "PRICE_UID", nullable = false)
  public Uid getPriceUid() {
    return (Uid) getPropertyImpl("priceUid");
  }

  @Override
  public void setPriceUid(Uid priceUid) {
    setPropertyImpl("priceUid", priceUid);
  }

  @Override
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false)
  public Uid getProcessUid() {
    return (Uid) getPropertyImpl("processUid");
  }

  @Override
  public void setProcessUid(Uid processUid) {
    setPropertyImpl("processUid", processUid);
  }

  @Override
  @Type(type = "Uid_107827")
  @Column(name = "PRODUCT_CONFIGURATION_UID", nullable = false)
  public Uid getProductConfigurationUid() {
    return (Uid) getPropertyImpl("productConfigurationUid");
  }

  @Override
  public void setProductConfigurationUid(Uid productConfigurationUid) {
    setPropertyImpl("productConfigurationUid", productConfigurationUid);
  }

  @Override
  @Type(type = "Uid_109714")
  @Column(name = "PROJECT_ACTIVITY_UID", nullable = false)
  public Uid getProjectActivityUid() {
    return (Uid) getPropertyImpl("projectActivityUid");
  }

  @Override
  public void setProjectActivityUid(Uid projectActivityUid) {
    setPropertyImpl("projectActivityUid", projectActivityUid);
  }

  @Override
  @Type(type = "Uid_107831")
  @Column(name = "PROJECT_MANAGEMENT_UID", nullable = false)
  public Uid getProjectManagementUid() {
    return (Uid) getPropertyImpl("projectManagementUid");
  }

  @Override
  public void setProjectManagementUid(Uid projectManagementUid) {
    setPropertyImpl("projectManagementUid", projectManagementUid);
  }

  @Override
  @Type(type = "Uid_108087")
  @Column(name = "RELATION_UID", nullable = false)
  public Uid getRelationUid() {
    return (Uid) getPropertyImpl("relationUid");
  }

  @Override
  public void setRelationUid(Uid relationUid) {
    setPropertyImpl("relationUid", relationUid);
  }

  @Override
  @Type(type = "Uid_71087")
  @Column(name = "TICKET_CLASSIFICATION_UID", nullable = false)
  public Uid getTicketClassificationUid() {
    return (Uid) getPropertyImpl("ticketClassificationUid");
  }

  @Override
  public void setTicketClassificationUid(Uid ticketClassificationUid) {
    setPropertyImpl("ticketClassificationUid", ticketClassificationUid);
  }

  @Override
  @Type(type = "Uid_107831")
  @Column(name = "TICKET_MANAGEMENT_UID", nullable = false)
  public Uid getTicketManagementUid() {
    return (Uid) getPropertyImpl("ticketManagementUid");
  }

  @Override
  public void setTicketManagementUid(Uid ticketManagementUid) {
    setPropertyImpl("ticketManagementUid", ticketManagementUid);
  }

  @Override
  @Type(type = "Uid_71088")
  @Column(name = "TICKET_PHASE_UID", nullable = false)
  public Uid getTicketPhaseUid() {
    return (Uid) getPropertyImpl("ticketPhaseUid");
  }

  @Override
  public void setTicketPhaseUid(Uid ticketPhaseUid) {
    setPropertyImpl("ticketPhaseUid", ticketPhaseUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // Same null handling as the flags: a null stored version reads as 0.
    return (value != null ? value.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiUc getBsiUc() {
    // With no key the lookup is skipped and null returned, so no query is made without an id.
    if (getKey() == null) {
      return null;
    }
    // Fetches the BsiUc whose key equals this entity's key; the joinUc mapping pairs BUSINESS_UID
    // with UC_UID, which is the same link.
    return JPA.get(BsiUc.class, this.getKey());
  }

  // mapping-only join for queries; the entity itself is loaded via getBsiUc()
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    // Always null: the association exists only as mapping metadata, and insertable=false,
    // updatable=false keep this null from ever writing to or clearing BUSINESS_UID, which the key
    // property already owns.
    return null;
  }

  /**
   * Discards any value handed in, so a joined BsiUc is never kept on the instance; code goes
   * through getBsiUc instead.
   */
  private void setJoinUc(BsiUc joinUc) {
  }
}
