/*
 * Maps BSI_UC_BUSINESS, one configuration row per business Uid, holding the Uid chosen for
 * customer role type, price, relation, end date, product and delivery configuration, project
 * management and activity, the next management setting with its phase and classification, and
 * process, plus a capture-plan flag. The key also joins to IBsiUc through UC_UID as joinUc,
 * linking the row to its general code entry. Every column is declared non-null, so a new row needs
 * a value for each setting.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_BUSINESS")
@MetaJoins(manyToOne = {
  @MetaManyToOne(
      fromColumn = "BUSINESS_UID",
      toEntity = IBsiUc.class,
      toColumn = "UC_UID",
      property = "joinUc")
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiUcBusiness extends IPersistenceEntity<Uid> {

  // Key converted through the "Uid_107813" type; the same column is the source of the joinUc join.
  @Type(type = "Uid_107813")
  @Id
  @Column(name = "BUSINESS_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Each Uid column names the registered Hibernate type that converts its value, so a column
  // mapping copied elsewhere must keep its own type name.
  @Type(type = "Uid_108055")
  @Column(name = "CUSTOMER_ROLE_TYPE_UID", nullable = false)
  Uid getCustomerRoleTypeUid();

  void setCustomerRoleTypeUid(Uid customerRoleTypeUid);

  @Type(type = "Uid_107821")
  @Column(name = "PRICE_UID", nullable = false)
  Uid getPriceUid();

  void setPriceUid(Uid priceUid);

  @Type(type = "Uid_108087")
  @Column(name = "RELATION_UID", nullable = false)
  Uid getRelationUid();

  void setRelationUid(Uid relationUid);

  @Type(type = "Uid_108022")
  @Column(name = "END_DATE_UID", nullable = false)
  Uid getEndDateUid();

  void setEndDateUid(Uid endDateUid);

  // Product and delivery configuration are both converted by the "Uid_107827" type.
  @Type(type = "Uid_107827")
  @Column(name = "PRODUCT_CONFIGURATION_UID", nullable = false)
  Uid getProductConfigurationUid();

  void setProductConfigurationUid(Uid productConfigurationUid);

  @Type(type = "Uid_107827")
  @Column(name = "DELIVERY_CONFIGURATION_UID", nullable = false)
  Uid getDeliveryConfigurationUid();

  void setDeliveryConfigurationUid(Uid deliveryConfigurationUid);

  // Stored as a one-digit numeric column with scale 0; the getter is isHasCapturePlan and the
  // setter setHasCapturePlan.
  @Column(name = "IS_HAS_CAPTURE_PLAN", nullable = false, precision = 1, scale = 0)
  boolean isHasCapturePlan();

  void setHasCapturePlan(boolean hasCapturePlan);

  // This column and the later management column both use the "Uid_107831" type.
  @Type(type = "Uid_107831")
  @Column(name = "PROJECT_MANAGEMENT_UID", nullable = false)
  Uid getProjectManagementUid();

  void setProjectManagementUid(Uid projectManagementUid);

  @Type(type = "Uid_109714")
  @Column(name = "PROJECT_ACTIVITY_UID", nullable = false)
  Uid getProjectActivityUid();

  void setProjectActivityUid(Uid projectActivityUid);

  @Type(type = "Uid_107831")
  @Column(name = "TICKET_MANAGEMENT_UID", nullable = false)
  Uid getTicketManagementUid();

  void setTicketManagementUid(Uid ticketManagementUid);

  @Type(type = "Uid_71088")
  @Column(name = "TICKET_PHASE_UID", nullable = false)
  Uid getTicketPhaseUid();

  void setTicketPhaseUid(Uid ticketPhaseUid);

  @Type(type = "Uid_71087")
  @Column(name = "TICKET_CLASSIFICATION_UID", nullable = false)
  Uid getTicketClassificationUid();

  void setTicketClassificationUid(Uid ticketClassificationUid);

  // Converted through the "Uid_45831" type; the last of the non-null settings in this row.
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false)
  Uid getProcessUid();

  void setProcessUid(Uid processUid);
}
