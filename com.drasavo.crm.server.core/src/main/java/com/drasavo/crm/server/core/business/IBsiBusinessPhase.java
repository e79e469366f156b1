/*
 * Maps BSI_BUSINESS_PHASE as a JPA entity interface. For one business, each row records a phase
 * step given by a root ticket phase, a previous phase and a phase, and it carries two phase group
 * keys. The four-part composite key makes each business, root, previous and phase combination
 * unique. The same phase reached from two different previous phases therefore needs two rows. The
 * key parts are repeated as read-only getters, the finder find accepts all four, and only the two
 * group keys can be written outside the key.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

@Table(name = "BSI_BUSINESS_PHASE")
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinBusiness"), oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "businessKey", "rootTicketPhaseUid", "previousPhaseUid", "phaseUid" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiBusinessPhase extends IPersistenceEntity<BusinessPhaseKey> {

  // The column order here sets the order of the parts in BusinessPhaseKey. All four parts are not
  // null, so a first phase still needs some value in PREVIOUS_PHASE_UID.
  @Id
  @Columns(columns = { @Column(name = "BUSINESS_NR", nullable = false), @Column(name = "ROOT_TICKET_PHASE_UID", nullable = false), @Column(name = "PREVIOUS_PHASE_UID", nullable = false), @Column(name = "PHASE_UID", nullable = false) })
  BusinessPhaseKey getCompositeKey();

  void setCompositeKey(BusinessPhaseKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // These are read-only repeats of the key columns; writes must go through setCompositeKey, or
  // Hibernate would see the columns mapped twice for writing.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getBusinessKey();

  // All three phase columns use the same named Uid type, so root, previous and current phase
  // values are converted alike.
  @Type(type = "Uid_71088")
  @Column(name = "ROOT_TICKET_PHASE_UID", nullable = false, insertable = false, updatable = false)
  Uid getRootTicketPhaseUid();

  @Type(type = "Uid_71088")
  @Column(name = "PREVIOUS_PHASE_UID", nullable = false, insertable = false, updatable = false)
  Uid getPreviousPhaseUid();

  @Type(type = "Uid_71088")
  @Column(name = "PHASE_UID", nullable = false, insertable = false, updatable = false)
  Uid getPhaseUid();

  // Both group keys are not null, so every phase row must name an assignable group and a
  // responsible group.
  @Column(name = "ASSIGNABLE_GROUP_NR", nullable = false)
  BusinessPhaseGroupKey getAssignableGroupKey();

  void setAssignableGroupKey(BusinessPhaseGroupKey assignableGroupKey);

  @Column(name = "RESPONSIBLE_GROUP_NR", nullable = false)
  BusinessPhaseGroupKey getResponsibleGroupKey();

  void setResponsibleGroupKey(BusinessPhaseGroupKey responsibleGroupKey);
}
