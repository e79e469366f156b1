/*
 * Maps one row of BSI_UC_DWH_INDEX as a JPA entity keyed by a single Uid in DWH_INDEX_UID, with
 * the same column name and Hibernate type as the index uid inside BsiDwhIndex's composite key.
 * Each property is read and written through the property accessors under its BsiUcDwhIndex_ name,
 * and the primitive getters turn a stored null into false or 0. Rows share one table with any
 * subclasses, which are told apart by the integer DTYPE discriminator; this class has value 0.
 */
package com.drasavo.crm.server.core.dwh;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_DWH_INDEX")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcDwhIndex extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcDwhIndex {

  private static final long serialVersionUID = 1L;

  /**
   * Uses the same Hibernate type name as BsiDwhIndex.getDwhIndexUid on a column of the same name.
   */
  @Override
  @Id
  @Column(name = "DWH_INDEX_UID", nullable = false)
  @Type(type = "Uid_105343")
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcDwhIndex_.key);
  }
  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcDwhIndex_.key, key);
  }

  @Override
  @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false)
  public AttributeMappingKey getAttributeMappingKey() {
    return (AttributeMappingKey) getPropertyImpl(BsiUcDwhIndex_.attributeMappingKey);
  }
  @Override
  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    setPropertyImpl(BsiUcDwhIndex_.attributeMappingKey, attributeMappingKey);
  }

  /**
   * Stored as a one-digit numeric column; a property that was never set reads as false.
   */
  @Override
  @Column(name = "IS_FUTURE_VALUES", precision = 1, scale = 0, nullable = false)
  public boolean isFutureValues() {
    Boolean value = (Boolean) getPropertyImpl(BsiUcDwhIndex_.futureValues);
    return value == null ? false : value.booleanValue();
  }

  @Override
  public void setFutureValues(boolean futureValues) {
    setPropertyImpl(BsiUcDwhIndex_.futureValues, futureValues);
  }

  /**
   * The minimum and maximum bounds are optional decimals with no declared precision.
   */
  @Override
  @Column(name = "MAX_VALUE")
  public BigDecimal getMaxValue() {
    return (BigDecimal) getPropertyImpl(BsiUcDwhIndex_.maxValue);
  }
  @Override
  public void setMaxValue(BigDecimal maxValue) {
    setPropertyImpl(BsiUcDwhIndex_.maxValue, maxValue);
  }

  @Override
  @Column(name = "MIN_VALUE")
  public BigDecimal getMinValue() {
    return (BigDecimal) getPropertyImpl(BsiUcDwhIndex_.minValue);
  }
  @Override
  public void setMinValue(BigDecimal minValue) {
    setPropertyImpl(BsiUcDwhIndex_.minValue, minValue);
  }

  /**
   * Uses the same one-digit flag mapping as isFutureValues, and an unset value likewise reads as
   * false.
   */
  @Override
  @Column(name = "IS_POINT_IN_TIME", precision = 1, scale = 0, nullable = false)
  public boolean isPointInTime() {
    Boolean value = (Boolean) getPropertyImpl(BsiUcDwhIndex_.pointInTime);
    return value == null ? false : value.booleanValue();
  }

  @Override
  public void setPointInTime(boolean pointInTime) {
    setPropertyImpl(BsiUcDwhIndex_.pointInTime, pointInTime);
  }

  @Override
  @Column(name = "QUERY_TYPE", length = 60)
  public String getQueryType() {
    return (String) getPropertyImpl(BsiUcDwhIndex_.queryType);
  }
  @Override
  public void setQueryType(String queryType) {
    setPropertyImpl(BsiUcDwhIndex_.queryType, queryType);
  }

  /**
   * Maps large text as a LOB with lazy fetching, so reading the query text may be put off until
   * getQuery is called.
   */
  @Override
  @Column(name = "QUERY", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.SPECIAL)
  public String getQuery() {
    return (String) getPropertyImpl(BsiUcDwhIndex_.query);
  }
  @Override
  public void setQuery(String query) {
    setPropertyImpl(BsiUcDwhIndex_.query, query);
  }

  /**
   * Decimal with 30 digits in total, 10 of them after the point.
   */
  @Override
  @Column(name = "SCORE_WEIGHT", precision = 30, scale = 10)
  public BigDecimal getScoreWeight() {
    return (BigDecimal) getPropertyImpl(BsiUcDwhIndex_.scoreWeight);
  }
  @Override
  public void setScoreWeight(BigDecimal scoreWeight) {
    setPropertyImpl(BsiUcDwhIndex_.scoreWeight, scoreWeight);
  }

  /**
   * Each of the three Uid columns from here on declares its own Hibernate type, different from the
   * type of the key.
   */
  @Override
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_106231")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl(BsiUcDwhIndex_.statusUid);
  }
  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl(BsiUcDwhIndex_.statusUid, statusUid);
  }

  @Override
  @Column(name = "TARGET_YEAR_PROFILE", length = 250)
  public String getTargetYearProfile() {
    return (String) getPropertyImpl(BsiUcDwhIndex_.targetYearProfile);
  }
  @Override
  public void setTargetYearProfile(String targetYearProfile) {
    setPropertyImpl(BsiUcDwhIndex_.targetYearProfile, targetYearProfile);
  }

  @Override
  @Column(name = "UNIT_UID", nullable = false)
  @Type(type = "Uid_106341")
  public Uid getUnitUid() {
    return (Uid) getPropertyImpl(BsiUcDwhIndex_.unitUid);
  }
  @Override
  public void setUnitUid(Uid unitUid) {
    setPropertyImpl(BsiUcDwhIndex_.unitUid, unitUid);
  }

  @Override
  @Column(name = "VALUE_DOMAIN_UID", nullable = false)
  @Type(type = "Uid_106217")
  public Uid getValueDomainUid() {
    return (Uid) getPropertyImpl(BsiUcDwhIndex_.valueDomainUid);
  }
  @Override
  public void setValueDomainUid(Uid valueDomainUid) {
    setPropertyImpl(BsiUcDwhIndex_.valueDomainUid, valueDomainUid);
  }

  /**
   * Primitive getter over a stored Long that may be null: an unset version reads as 0.
   */
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiUcDwhIndex_.versionId);
    return value == null ? 0 : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiUcDwhIndex_.versionId, versionId);
  }

}
