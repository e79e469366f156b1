/*
 * Persistent link between one distributor and one person, stored in BSI_DISTRIBUTOR_PERSON with a
 * composite key made of DISTRIBUTOR_NR and PERSON_NR. Every value is kept in the inherited
 * property store through getPropertyImpl and setPropertyImpl, keyed by the names in
 * BsiDistributorPerson_. The distributor and person keys are only read out of the composite key.
 * The linked entities are loaded on demand with JPA.get. The static find method builds a QL query
 * from optional key filters and runs it as SQL.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.communication.DistributorKey;
import com.drasavo.crm.shared.core.communication.DistributorPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;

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

@Table(name = "BSI_DISTRIBUTOR_PERSON")
@MetaFinders(@MetaFinder(name = "find", propertyNames = { BsiDistributorPerson_.distributorKey, BsiDistributorPerson_.personKey }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiDistributorPerson extends AbstractPersistenceEntityWithCompositeKey<DistributorPersonKey> implements IBsiDistributorPerson {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "DISTRIBUTOR_NR", nullable = false), @Column(name = "PERSON_NR", nullable = false)})
  public DistributorPersonKey getCompositeKey() {
    // This key is the only writable source of DISTRIBUTOR_NR and PERSON_NR, because the
    // single-column getters below are mapped insertable = false and updatable = false.
    return (DistributorPersonKey) getPropertyImpl(BsiDistributorPerson_.compositeKey);
  }

  @Override
  public void setCompositeKey(DistributorPersonKey compositeKey) {
    setPropertyImpl(BsiDistributorPerson_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "DISTRIBUTOR_NR", nullable = false, insertable = false, updatable = false)
  public DistributorKey getDistributorKey() {
    // Reads the key out of the composite key and gives null while no composite key is set, so a
    // new row reports null here until setCompositeKey is called.
    return (this.getCompositeKey() != null ? this.getCompositeKey().getDistributorKey() : null);
  }

  // Stores nothing; the distributor part changes only through setCompositeKey.
  private void setDistributorKey(DistributorKey distributorKey) {

  }

  @Override
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    return (this.getCompositeKey() != null ? this.getCompositeKey().getPersonKey() : null);
  }

  private void setPersonKey(PersonKey personKey) {

  }

  @Override
  @Column(name = "IS_PARTICIPANT", nullable = false, precision = 1, scale = 0)
  public boolean isParticipant() {
    Boolean b = (Boolean) getPropertyImpl(BsiDistributorPerson_.participant);
    // An unset property reads as false instead of failing while unboxing a null Boolean.
    return (b != null ? b.booleanValue() : false);
  }

  @Override
  public void setParticipant(boolean participant) {
    setPropertyImpl(BsiDistributorPerson_.participant, participant);
  }

  @Override
  @Column(name = "IS_TO_BE_INFORMED", nullable = false, precision = 1, scale = 0)
  public boolean isToBeInformed() {
    Boolean b = (Boolean) getPropertyImpl(BsiDistributorPerson_.toBeInformed);
    return (b != null ? b.booleanValue() : false);
  }

  @Override
  public void setToBeInformed(boolean toBeInformed) {
    setPropertyImpl(BsiDistributorPerson_.toBeInformed, toBeInformed);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long v = (Long) getPropertyImpl(BsiDistributorPerson_.versionId);
    // An unset version reads as 0.
    return (v != null ? v.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiDistributorPerson_.versionId, versionId);
  }

  @Transient
  public BsiDistributor getBsiDistributor() {
    // Without a distributor key no lookup is made and null is returned.
    if (this.getDistributorKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiDistributor.class, this.getDistributorKey());
    }
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "DISTRIBUTOR_NR", referencedColumnName = "DISTRIBUTOR_NR", insertable = false, updatable = false)
  private BsiDistributor getJoinDistributor() {
    // Returns null; the related distributor is reached through getBsiDistributor, which loads it
    // by key.
    return null;
  }

  private void setJoinDistributor(BsiDistributor joinDistributor) {

  }

  @Transient
  public BsiPerson getBsiPerson() {
    // Mirrors getBsiDistributor: null without a person key, otherwise a load by the person key.
    if (this.getPersonKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiPerson.class, this.getPersonKey());
    }
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {

  }

  // Each non-null filter adds one where part on the matching key column. For example, find(d,
  // null) selects every row of distributor d, and find(null, null) returns an empty list without
  // running any query.
  public static List<BsiDistributorPerson> find(DistributorKey distributorKeyFilter, PersonKey personKeyFilter) {
    // Collects the bind values; each setter returns the reference placed into the condition, so
    // the same binds object must later be applied to the query.
    final CoreBinds binds = new CoreBinds();
    final IContribution contrib = QL.select(QL.col("*")).from(BsiDistributorPerson_.TABLE).toContribution();
    if (distributorKeyFilter != null) {
      contrib.where(QL.eq(BsiDistributorPerson_.distributorKey, binds.setDistributorKey(distributorKeyFilter)));
    }
    if (personKeyFilter != null) {
      contrib.where(QL.eq(BsiDistributorPerson_.personKey, binds.setPersonKey(personKeyFilter)));
    }
    // Guard that stops an unfiltered call from reading the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The contribution is rendered to SQL text first, and then the collected bind values are
    // applied to the query built from that text.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiDistributorPerson.class, contrib.toString())).list();
  }
}
