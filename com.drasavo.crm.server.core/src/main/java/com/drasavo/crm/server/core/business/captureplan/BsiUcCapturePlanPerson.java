/*
 * Maps one row of the capture plan person table, keyed by a role, influence and rating UID, with a
 * SWOT UID and a version number as its other columns. The key values are held only in a composite
 * key object, and their getters read through it, so they return null until setCompositeKey has
 * been called. The static find method selects rows by any combination of the three key values and
 * matches the finder declared in the meta-finder annotation.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanPersonKey;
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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on an integer DTYPE column with this class as discriminator 0; SWOT_UID
 * is indexed separately.
 */
@Table(name = "BSI_UC_CAPTURE_PLAN_PERSON")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_UC_CAPTURE_PLAN_PERSONX1", columnNames = {"SWOT_UID"})
})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {BsiUcCapturePlanPerson_.roleUid, BsiUcCapturePlanPerson_.influenceUid, BsiUcCapturePlanPerson_.ratingUid})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcCapturePlanPerson extends AbstractPersistenceEntityWithCompositeKey<UcCapturePlanPersonKey> implements IBsiUcCapturePlanPerson {
  private static final long serialVersionUID = 1L;

  // The key covers ROLE_UID, INFLUENCE_UID and RATING_UID, all non-null; the getters below map
  // those columns again only as read-only copies.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "ROLE_UID", nullable = false),
      @Column(name = "INFLUENCE_UID", nullable = false),
      @Column(name = "RATING_UID", nullable = false)
  })
  public UcCapturePlanPersonKey getCompositeKey() {
    return (UcCapturePlanPersonKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcCapturePlanPersonKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Null until a composite key exists; the column is excluded from inserts and updates here, so it
  // is written only through the key.
  @Type(type = "Uid_336792")
  @Column(name = "INFLUENCE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getInfluenceUid() {
    return getCompositeKey() != null ? getCompositeKey().getInfluenceUid() : null;
  }

  // The argument is discarded; a different influence requires a new composite key. The rating and
  // role setters follow the same pattern.
  @SuppressWarnings("unused")
  private void setInfluenceUid(Uid influenceUid) {
  }

  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getRatingUid() {
    return getCompositeKey() != null ? getCompositeKey().getRatingUid() : null;
  }

  @SuppressWarnings("unused")
  private void setRatingUid(Uid ratingUid) {
  }

  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getRoleUid() {
    return getCompositeKey() != null ? getCompositeKey().getRoleUid() : null;
  }

  @SuppressWarnings("unused")
  private void setRoleUid(Uid roleUid) {
  }

  @Type(type = "Uid_336782")
  @Column(name = "SWOT_UID", nullable = false)
  @Override
  public Uid getSwotUid() {
    return (Uid) getPropertyImpl("swotUid");
  }

  @Override
  public void setSwotUid(Uid swotUid) {
    setPropertyImpl("swotUid", swotUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // When no version has been stored, the missing Long becomes 0 rather than throwing on
    // unboxing.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Every filter that is not null contributes an equality condition on its property, bound as a
  // parameter; find(null, i, null), for instance, filters on influenceUid alone.
  public static List<BsiUcCapturePlanPerson> find(Uid roleUidFilter, Uid influenceUidFilter, Uid ratingUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from("BsiUcCapturePlanPerson")
        .toContribution();
    if (roleUidFilter != null) {
      contrib.where(QL.eq("roleUid", binds.setUid(roleUidFilter)));
    }
    if (influenceUidFilter != null) {
      contrib.where(QL.eq("influenceUid", binds.setUid(influenceUidFilter)));
    }
    if (ratingUidFilter != null) {
      contrib.where(QL.eq("ratingUid", binds.setUid(ratingUidFilter)));
    }
    // No filters means no conditions, and the method returns an empty list rather than querying
    // the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcCapturePlanPerson.class, contrib.toString())).list();
  }
}
