/*
 * Maps one row of BSI_CAPTURE_PLAN_INFLUENCE, which links a business and a person through a
 * composite key and stores an influence UID and a rating UID for that pair. Values live in the
 * base class's property store under their property names. The business and person keys are
 * read-only views of the composite key, so they change only when a new key is set. Both related
 * entities are loaded on demand by key through JPA.get, and a static finder filters on either or
 * both key parts.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanInfluenceKey;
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
 * Rows are typed by an integer DTYPE column in one shared table, and this class maps value 0. The
 * finder annotation lists businessKey and personKey in the same order as the find parameters.
 */
@Table(name = "BSI_CAPTURE_PLAN_INFLUENCE")
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {
        "businessKey",
        "personKey"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCapturePlanInfluence extends AbstractPersistenceEntityWithCompositeKey<CapturePlanInfluenceKey> implements IBsiCapturePlanInfluence {

  private static final long serialVersionUID = 1L;

  // The id spans BUSINESS_NR and PERSON_NR. The key object is stored whole under compositeKey and
  // is null until set.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "BUSINESS_NR", nullable = false),
      @Column(name = "PERSON_NR", nullable = false) })
  public CapturePlanInfluenceKey getCompositeKey() {
    return (CapturePlanInfluenceKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CapturePlanInfluenceKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // BUSINESS_NR is mapped again but neither inserted nor updated, so it is written only through
  // the composite key. Returns null while no key is set.
  @Override
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  public BusinessKey getBusinessKey() {
    return getCompositeKey() != null ? getCompositeKey().getBusinessKey() : null;
  }

  // Ignores its argument, so the business key changes only through setCompositeKey.
  private void setBusinessKey(BusinessKey businessKey) {
  }

  // Uses the same derived, read-only pattern as getBusinessKey, for the PERSON_NR part of the key.
  @Override
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  // Ignores its argument, so the person key changes only through setCompositeKey.
  private void setPersonKey(PersonKey personKey) {
  }

  @Override
  @Type(type = "Uid_336792")
  @Column(name = "INFLUENCE_UID", nullable = false)
  public Uid getInfluenceUid() {
    return (Uid) getPropertyImpl("influenceUid");
  }

  @Override
  public void setInfluenceUid(Uid influenceUid) {
    setPropertyImpl("influenceUid", influenceUid);
  }

  @Override
  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", nullable = false)
  public Uid getRatingUid() {
    return (Uid) getPropertyImpl("ratingUid");
  }

  @Override
  public void setRatingUid(Uid ratingUid) {
    setPropertyImpl("ratingUid", ratingUid);
  }

  // A stored null, as on an entity whose version was never set, reads as 0 instead of failing when
  // unboxed.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // The business is not mapped. Each call looks it up by key, and returns null without a lookup
  // when the business part is missing.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return (BsiBusiness) JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Declares a read-only join on BUSINESS_NR under the property name joinBusiness. The getter
  // always returns null, so getBsiBusiness is the way to reach the business.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  // Works like getBsiBusiness, using the person part of the key.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return (BsiPerson) JPA.get(BsiPerson.class, getPersonKey());
  }

  // Declares a read-only join on PERSON_NR under the name joinPerson. As with joinBusiness, the
  // getter always returns null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // Builds SELECT * over the entity and adds one equality where part per non-null filter,
  // registering each value in binds. For example, find(null, personKey) returns every influence
  // row for that person across businesses.
  public static List<BsiCapturePlanInfluence> find(BusinessKey businessKeyFilter, PersonKey personKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from("BsiCapturePlanInfluence")
        .toContribution();

    if (businessKeyFilter != null) {
      contrib.where(QL.eq("businessKey", binds.setBusinessKey(businessKeyFilter)));
    }
    if (personKeyFilter != null) {
      contrib.where(QL.eq("personKey", binds.setPersonKey(personKeyFilter)));
    }

    // With both filters null there is no condition, so an empty list is returned rather than the
    // whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The binds filled above supply the values behind the where parts of this query text.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCapturePlanInfluence.class, contrib.toString())).list();
  }
}
