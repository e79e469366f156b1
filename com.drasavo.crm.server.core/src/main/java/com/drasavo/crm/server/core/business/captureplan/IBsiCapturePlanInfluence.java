/*
 * Maps rows of BSI_CAPTURE_PLAN_INFLUENCE, one per business and person, keyed by
 * CapturePlanInfluenceKey. Business and person can be set only through the composite key, because
 * their separate getters are read-only. Influence and rating are non-null values, each with its
 * own setter. The entity uses a single-table layout with discriminator DTYPE set to 0 for this
 * type.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanInfluenceKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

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

/**
 * Only the person join sets requiresReverseJoin to false; the business join keeps its default.
 */
@Table(name = "BSI_CAPTURE_PLAN_INFLUENCE")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinBusiness"),
    @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false)
}, oneToMany = {})
@MetaFinders({
    // The finder uses both key properties, so it matches at most one row.
    @MetaFinder(name = "find", propertyNames = { "businessKey", "personKey" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiCapturePlanInfluence extends IPersistenceEntity<CapturePlanInfluenceKey> {

  // Both BUSINESS_NR and PERSON_NR are non-null and must be set before persisting.
  @Id
  @Columns(columns = {
    @Column(name = "BUSINESS_NR", nullable = false),
    @Column(name = "PERSON_NR", nullable = false)
  })
  @Override
  CapturePlanInfluenceKey getCompositeKey();

  @Override
  void setCompositeKey(CapturePlanInfluenceKey key);

  @Override
  void setVersionId(long version);

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  long getVersionId();

  // Read-only through insertable=false and updatable=false; the value comes from the composite
  // key.
  @Column(name = "BUSINESS_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getBusinessKey();

  // Read-only like getBusinessKey, filled from the key's PERSON_NR part.
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

  // Uses the same Hibernate type name as INFLUENCE_UID in the red flag entity.
  @Type(type = "Uid_336792")
  @Column(name = "INFLUENCE_UID", nullable = false)
  Uid getInfluenceUid();

  void setInfluenceUid(Uid influenceUid);

  // Non-null, so a rating must be set before the entity is persisted.
  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", nullable = false)
  Uid getRatingUid();

  void setRatingUid(Uid ratingUid);
}
