/*
 * Maps one row of BSI_BUSINESS_PHASE, identified by a business number and three phase uids, as a
 * persistence entity whose values live in the base class's property store under the names from
 * BsiBusinessPhase_. The four key parts are held only in a BusinessPhaseKey. The per-part getters
 * read from that key and their columns are mapped read-only, so changing a part means setting a
 * new composite key. Besides two group keys and a version number, the entity offers a lookup of
 * its business and a static finder that builds a query from whichever key parts are given.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
 * Single-table mapping with an integer DTYPE discriminator, where this class takes value 0; the
 * meta finder entry names the same four properties that find takes as filters.
 */
@Table(name = "BSI_BUSINESS_PHASE")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {BsiBusinessPhase_.businessKey, BsiBusinessPhase_.rootTicketPhaseUid, BsiBusinessPhase_.previousPhaseUid, BsiBusinessPhase_.phaseUid}),})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity()
public class BsiBusinessPhase extends AbstractPersistenceEntityWithCompositeKey<BusinessPhaseKey> implements IBsiBusinessPhase {

  private static final long serialVersionUID = 1L;

  /**
   * composite key columns
   **/
  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "BUSINESS_NR", nullable = false),
          @Column(name = "ROOT_TICKET_PHASE_UID", nullable = false),
          @Column(name = "PREVIOUS_PHASE_UID", nullable = false),
          @Column(name = "PHASE_UID", nullable = false) })
  public BusinessPhaseKey getCompositeKey() {
    // The key spans four non-null columns in the order listed above; this returns null until
    // setCompositeKey has stored a key.
    return (BusinessPhaseKey) getPropertyImpl(BsiBusinessPhase_.compositeKey);
  }

  @Override
  public void setCompositeKey(BusinessPhaseKey compositeKey) {
    setPropertyImpl(BsiBusinessPhase_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  public BusinessKey getBusinessKey() {
    // Null-safe: with no composite key yet set, this and the other key-part getters return null
    // rather than failing.
    return (getCompositeKey() != null ? getCompositeKey().getBusinessKey() : null);
  }

  // Has no body, so a value passed here is dropped; the column is read-only and this part changes
  // only through setCompositeKey.
  private void setBusinessKey(BusinessKey businessKey) {
    //set using composite key implementation
  }

  @Override
  @Type(type = "Uid_71088")
  @Column(name = "PHASE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPhaseUid() {
    return (getCompositeKey() != null ? getCompositeKey().getPhaseUid() : null);
  }

  private void setPhaseUid(Uid phaseUid) {
    //set using composite key implementation
  }

  @Override
  @Type(type = "Uid_71088")
  @Column(name = "PREVIOUS_PHASE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPreviousPhaseUid() {
    return (getCompositeKey() != null ? getCompositeKey().getPreviousPhaseUid() : null);
  }

  private void setPreviousPhaseUid(Uid previousPhaseUid) {
    //set using composite key implementation
  }

  @Override
  @Type(type = "Uid_71088")
  @Column(name = "ROOT_TICKET_PHASE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getRootTicketPhaseUid() {
    return (getCompositeKey() != null ? getCompositeKey().getRootTicketPhaseUid() : null);
  }

  private void setRootTicketPhaseUid(Uid rootTicketPhaseUid) {
    //set using composite key implementation
  }

  /**
   * property getters/setters
   **/
  @Override
  @Column(name = "ASSIGNABLE_GROUP_NR", nullable = false)
  public BusinessPhaseGroupKey getAssignableGroupKey() {
    // Both group keys are plain non-null columns, stored and read like any other property, unlike
    // the key parts above.
    return (BusinessPhaseGroupKey) getPropertyImpl(BsiBusinessPhase_.assignableGroupKey);
  }

  @Override
  public void setAssignableGroupKey(BusinessPhaseGroupKey assignableGroupKey) {
    setPropertyImpl(BsiBusinessPhase_.assignableGroupKey, assignableGroupKey);
  }

  @Override
  @Column(name = "RESPONSIBLE_GROUP_NR", nullable = false)
  public BusinessPhaseGroupKey getResponsibleGroupKey() {
    return (BusinessPhaseGroupKey) getPropertyImpl(BsiBusinessPhase_.responsibleGroupKey);
  }

  @Override
  public void setResponsibleGroupKey(BusinessPhaseGroupKey responsibleGroupKey) {
    setPropertyImpl(BsiBusinessPhase_.responsibleGroupKey, responsibleGroupKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiBusinessPhase_.versionId);
    // An unset property yields 0, so an entity with no stored version reads as version 0.
    return (value != null ? value : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiBusinessPhase_.versionId, versionId);
  }

  /**
   * joins
   **/
  @Transient
  public BsiBusiness getBsiBusiness() {
    // Looks up the business through JPA.get by this row's business key, and returns null without a
    // lookup when no key is set.
    return getBusinessKey() == null ? null : JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Maps a read-only joinBusiness association over BUSINESS_NR, named by
  // BsiBusinessPhase_.joinBusiness; in Java the getter returns null, so loading the business goes
  // through getBsiBusiness.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinBusiness(BsiBusiness business) {
  }

  /**
   * meta finders
   **/
  public static List<BsiBusinessPhase> find(final BusinessKey businessKeyFilter, final Uid rootTicketPhaseUidFilter, final Uid previousPhaseUidFilter, final Uid phaseUidFilter) {
    // Each non-null filter registers its value in binds and adds one equality condition on the
    // matching property; binds then supplies those values to the query built from the
    // contribution's text.
    final CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiBusinessPhase").toContribution();
    if (businessKeyFilter != null) {
      contrib.where(QL.eq("businessKey", binds.setBusinessKey(businessKeyFilter)));
    }
    if (rootTicketPhaseUidFilter != null) {
      contrib.where(QL.eq("rootTicketPhaseUid", binds.setUid(rootTicketPhaseUidFilter)));
    }
    if (previousPhaseUidFilter != null) {
      contrib.where(QL.eq("previousPhaseUid", binds.setUid(previousPhaseUidFilter)));
    }
    if (phaseUidFilter != null) {
      contrib.where(QL.eq("phaseUid", binds.setUid(phaseUidFilter)));
    }
    // With all four filters null no condition exists, so an empty list is returned instead of
    // selecting every row; find(key, null, null, phaseUid), for example, runs with two conditions,
    // on businessKey and phaseUid.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessPhase.class, contrib.toString())).list();
  }
}
