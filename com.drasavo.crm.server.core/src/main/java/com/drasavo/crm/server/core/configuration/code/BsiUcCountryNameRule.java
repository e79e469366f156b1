/*
 * Maps a naming rule between an ordered pair of countries, stored in BSI_UC_COUNTRY_NAME_RULE
 * under a composite key of FROM_COUNTRY_UID and TO_COUNTRY_UID, with a name and a version number.
 * The two country Uids are read from the composite key, so setCompositeKey is the only way to set
 * them. Both the country lookups and the static find method build on those Uids. find assembles a
 * QL query with one equality condition per given filter and runs it through JPA as SQL92.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcCountryNameRuleKey;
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
 * The MetaFinder named find lists the two key properties, matching the parameters of the static
 * find method below.
 */
@Table(name = "BSI_UC_COUNTRY_NAME_RULE")
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "fromCountryUid", "toCountryUid" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcCountryNameRule extends AbstractPersistenceEntityWithCompositeKey<UcCountryNameRuleKey> implements IBsiUcCountryNameRule {

  private static final long serialVersionUID = 1L;

  /* begin properties */

  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "FROM_COUNTRY_UID", nullable = false),
          @Column(name = "TO_COUNTRY_UID", nullable = false)
      })
  public UcCountryNameRuleKey getCompositeKey() {
    return (UcCountryNameRuleKey) getPropertyImpl(BsiUcCountryNameRule_.compositeKey);
  }

  @Override
  public void setCompositeKey(final UcCountryNameRuleKey compositeKey) {
    setPropertyImpl(BsiUcCountryNameRule_.compositeKey, compositeKey);
  }

  @Override
  @Type(type = "Uid_71078")
  @Column(name = "FROM_COUNTRY_UID", nullable = false, insertable = false, updatable = false)
  public Uid getFromCountryUid() {
    // Derived from the composite key; a null key gives null, which getBsiFromUcCountry treats as
    // no country.
    return getCompositeKey() != null ? getCompositeKey().getFromCountryUid() : null;
  }

  // The private empty setter fits the read-only column mapping, since the composite key already
  // writes FROM_COUNTRY_UID; change the pair through setCompositeKey.
  private void setFromCountryUid(Uid fromCountryUid) {
  }

  @Override
  @Type(type = "Uid_71078")
  @Column(name = "TO_COUNTRY_UID", nullable = false, insertable = false, updatable = false)
  public Uid getToCountryUid() {
    // Same derivation for the target country; null key gives null.
    return getCompositeKey() != null ? getCompositeKey().getToCountryUid() : null;
  }

  // Empty for the same reason as setFromCountryUid: TO_COUNTRY_UID is written only through the
  // composite key.
  private void setToCountryUid(Uid toCountryUid) {
  }

  @Override
  @Column(name = "NAME", length = 250)
  public String getName() {
    return (String) getPropertyImpl(BsiUcCountryNameRule_.name);
  }

  @Override
  public void setName(final String name) {
    setPropertyImpl(BsiUcCountryNameRule_.name, name);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiUcCountryNameRule_.versionId);
    // An unset version reads as 0 instead of failing on unboxing null.
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl(BsiUcCountryNameRule_.versionId, versionId);
  }

  /* end properties */
  /* begin sql joins */

  /**
   * Safe call for property joinFromUcCountry
   *
   * @see #getJoinFromUcCountry()
   */
  @Transient
  public BsiUcCountry getBsiFromUcCountry() {
    // check for null key
    if (getFromCountryUid() == null) {
      return null;
    }
    // call get
    return JPA.get(BsiUcCountry.class, getFromCountryUid());
  }

  // Mapping-only join from FROM_COUNTRY_UID to the country table; the getter returns null and
  // exists for queries.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "FROM_COUNTRY_UID", referencedColumnName = "COUNTRY_UID", insertable = false, updatable = false)
  private BsiUcCountry getJoinFromUcCountry() {
    return null;
  }

  private void setJoinFromUcCountry(BsiUcCountry joinFromUcCountry) {
  }

  /**
   * Safe call for property joinToUcCountry
   *
   * @see #getJoinToUcCountry()
   */
  @Transient
  public BsiUcCountry getBsiToUcCountry() {
    // check for null key
    if (getToCountryUid() == null) {
      return null;
    }
    // call get
    return JPA.get(BsiUcCountry.class, getToCountryUid());
  }

  // Same mapping-only join for TO_COUNTRY_UID.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "TO_COUNTRY_UID", referencedColumnName = "COUNTRY_UID", insertable = false, updatable = false)
  private BsiUcCountry getJoinToUcCountry() {
    return null;
  }

  private void setJoinToUcCountry(BsiUcCountry joinToUcCountry) {
  }

  /* end sql joins */

  public static List<BsiUcCountryNameRule> find(Uid fromCountryUidFilter, Uid toCountryUidFilter) {
    // Bind values are collected here and applied after the query is created, so the where parts
    // hold what binds.setUid returns rather than the raw Uid.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL
      .select(QL.col("*"))
      .from("BsiUcCountryNameRule").toContribution();
    // Each non-null filter adds one equality where part on the matching property name; a null
    // filter adds none.
    if (fromCountryUidFilter != null) {
      contrib.where(QL.eq(BsiUcCountryNameRule_.fromCountryUid, binds.setUid(fromCountryUidFilter)));
    }
    if (toCountryUidFilter != null) {
      contrib.where(QL.eq(BsiUcCountryNameRule_.toCountryUid, binds.setUid(toCountryUidFilter)));
    }
    // With both filters null there is no where part, and an empty list comes back instead of every
    // row. For example, find(u, null) adds one part and runs, while find(null, null) returns
    // empty.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The rendered QL text becomes an SQL92 query for BsiUcCountryNameRule, the collected
    // parameters are applied, and list() returns the matched entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcCountryNameRule.class, contrib.toString())).list();
  }
}
