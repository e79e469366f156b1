package com.drasavo.crm.server.core.dwh;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

/**
 * Definition of a DWH index, keyed by its Uid; its key uses the same "Uid_105343" type as
 * DWH_INDEX_UID in BSI_DWH_INDEX.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_UC_DWH_INDEX")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")

public interface IBsiUcDwhIndex extends IPersistenceEntity<Uid> {

  /**
   * @return Returns key
   */
  @Type(type = "Uid_105343")
  @Id
  @javax.persistence.Column(name = "DWH_INDEX_UID", nullable = false)
  Uid getKey();

  /**
   * @param key
   *          key to set
   */
  void setKey(Uid key);

  /**
   * @param versionId
   *          The version-id to set.
   */
  void setVersionId(long versionId);

  /**
   * @return Returns the version-id
   */
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * @return Returns pointInTime
   */
  @javax.persistence.Column(name = "IS_POINT_IN_TIME", nullable = false, precision = 1, scale = 0)
  boolean isPointInTime();

  /**
   * @param pointInTime
   *          pointInTime to set
   */
  void setPointInTime(boolean pointInTime);

  /**
   * @return Returns unitUid
   */
  @Type(type = "Uid_106341")
  @javax.persistence.Column(name = "UNIT_UID", nullable = false)
  Uid getUnitUid();

  /**
   * @param unitUid
   *          unitUid to set
   */
  void setUnitUid(Uid unitUid);

  /**
   * @return Returns valueDomainUid
   */
  @Type(type = "Uid_106217")
  @javax.persistence.Column(name = "VALUE_DOMAIN_UID", nullable = false)
  Uid getValueDomainUid();

  /**
   * @param valueDomainUid
   *          valueDomainUid to set
   */
  void setValueDomainUid(Uid valueDomainUid);

  /**
   * @return Returns attributeMappingNr
   */
  @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false)
  AttributeMappingKey getAttributeMappingKey();

  /**
   * @param attributeMappingNr
   *          attributeMappingNr to set
   */
  void setAttributeMappingKey(AttributeMappingKey attributeMappingNr);

  /**
   * @return Returns scoreWeight
   */
  @Column(name = "SCORE_WEIGHT", precision = 30, scale = 10)
  BigDecimal getScoreWeight();

  /**
   * @param scoreWeight
   *          scoreWeight to set
   */
  void setScoreWeight(BigDecimal scoreWeight);

  /**
   * @return Returns statusUid
   */
  @Type(type = "Uid_106231")
  @javax.persistence.Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  /**
   * @param statusUid
   *          statusUid to set
   */
  void setStatusUid(Uid statusUid);

  /**
   * @return Returns targetYearProfile
   */
  @javax.persistence.Column(name = "TARGET_YEAR_PROFILE", length = 250)
  String getTargetYearProfile();

  /**
   * @param value
   *          value to set
   */
  void setTargetYearProfile(String value);

  /**
   * @return Returns query
   */
  @ColumnContent(contentType = ColumnContentType.SPECIAL)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "QUERY", length = 2000000000)
  String getQuery();

  /**
   * @param query
   *          query to set
   */
  void setQuery(String query);

  /**
   * @return Returns futureValues
   */
  @javax.persistence.Column(name = "IS_FUTURE_VALUES", nullable = false, precision = 1, scale = 0)
  boolean isFutureValues();

  /**
   * @param futureValues
   *          futureValues to set
   */
  void setFutureValues(boolean futureValues);

  /**
   * @return Returns minValue
   */
  @Column(name = "MIN_VALUE")
  BigDecimal getMinValue();

  /**
   * @param minValue
   *          minValue to set
   */
  void setMinValue(BigDecimal minValue);

  /**
   * @return Returns maxValue
   */
  @Column(name = "MAX_VALUE")
  BigDecimal getMaxValue();

  /**
   * @param maxValue
   *          maxValue to set
   */
  void setMaxValue(BigDecimal maxValue);

  /**
   * @return Returns queryType
   */
  @javax.persistence.Column(name = "QUERY_TYPE", length = 60)
  String getQueryType();

  /**
   * @param value
   *          value to set
   */
  void setQueryType(String value);
}
