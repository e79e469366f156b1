/*
 * Maps one BSI_BUSINESS_PERSON row, linking a business to a person under a role, as an entity
 * identified by a three-part composite key. Property values are held by the base class under
 * string names. The business, person and role getters take their parts from the composite key and
 * are never stored separately. Linked rows are fetched on demand with JPA.get, and the static find
 * turns the non-null filters into a query whose values travel through one CoreBinds instance.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.role.BusinessPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import org.hibernate.annotations.Type;

/**
 * Single-table mapping with an integer DTYPE column, where 0 marks rows of this class itself; the
 * finder's properties match the parameters of find in order.
 */
@Entity
@Table(name = "BSI_BUSINESS_PERSON")
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = { BsiBusinessPerson_.businessKey, BsiBusinessPerson_.personKey, BsiBusinessPerson_.roleUid })})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BUSINESS_PERSONX1", columnNames = { "ROLE_UID" }),
    @DatabaseIndex(name = "BSI_BUSINESS_PERSONX2", columnNames = { "PERSON_NR" })})
public class BsiBusinessPerson extends AbstractPersistenceEntityWithCompositeKey<BusinessPersonKey> implements IBsiBusinessPerson {
  private static final long serialVersionUID = 1L;

  // The row is identified by business, person and role together, so one business and person pair
  // can appear once per role.
  @Id
  @Columns(columns = {
      @Column(name = "BUSINESS_NR", nullable = false),
      @Column(name = "PERSON_NR", nullable = false),
      @Column(name = "ROLE_UID", nullable = false)})
  @Override
  public BusinessPersonKey getCompositeKey() {
    return (BusinessPersonKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(BusinessPersonKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Reads the business part of the composite key, or null without one. BUSINESS_NR is written only
  // through the key, so it is read-only here.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public BusinessKey getBusinessKey() {
    return getCompositeKey() != null ? getCompositeKey().getBusinessKey() : null;
  }

  // Intentionally empty, since the value is derived from the composite key.
  @SuppressWarnings("unused")
  private void setBusinessKey(BusinessKey businessKey) {
  }

  // Derives the person part from the composite key, so a row with no key yields null here.
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  @SuppressWarnings("unused")
  private void setPersonKey(PersonKey personKey) {
  }

  // Takes the role from the composite key; the named Hibernate type handles the Uid column.
  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getRoleUid() {
    return getCompositeKey() != null ? getCompositeKey().getRoleUid() : null;
  }

  @SuppressWarnings("unused")
  private void setRoleUid(Uid roleUid) {
  }

  // Unset reads as 0.
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Each call performs a new lookup; a missing key or business part short-circuits to null.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Exists only as a join path on BUSINESS_NR for queries; the getter always returns null, so load
  // the business through getBsiBusiness.
  @ManyToOne
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  // Fetches the person the same way, keyed by the person part of the composite key.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  // Join path on PERSON_NR for queries only; getBsiPerson is the way to load the person.
  @ManyToOne
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // Filters left null are ignored and each other filter adds one equality part; for example
  // find(null, p, null) adds a single part on personKey. If every filter is null, an empty list is
  // returned and no query runs.
  public static List<BsiBusinessPerson> find(BusinessKey businessKeyFilter, PersonKey personKeyFilter, Uid roleUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select((CharSequence) QL.col("*")).from("BsiBusinessPerson").toContribution();
    if (businessKeyFilter != null) {
      // The binds object keeps the value for later and returns what the condition refers to.
      contrib.where(QL.eq(BsiBusinessPerson_.businessKey, binds.setBusinessKey(businessKeyFilter)));
    }
    if (personKeyFilter != null) {
      contrib.where(QL.eq(BsiBusinessPerson_.personKey, binds.setPersonKey(personKeyFilter)));
    }
    if (roleUidFilter != null) {
      contrib.where(QL.eq(BsiBusinessPerson_.roleUid, binds.setUid(roleUidFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // Renders the where parts into the query, applies the kept values from the same binds, and
    // lists the rows as this entity.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessPerson.class, contrib.toString())).list();
  }
}
