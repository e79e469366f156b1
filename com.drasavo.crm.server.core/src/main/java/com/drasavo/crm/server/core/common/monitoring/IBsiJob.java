/*
 * Declares the persistence mapping of a job definition in table BSI_JOB as an annotated interface,
 * tied by MetaEntity to the superclass, JPA wrapper and binds class named there. Each getter
 * carries its column mapping and pairs with the setter after it. MetaJoins link a job to many
 * IBsiJobChange rows through JOB_NR equals ITEM_NR, and to one IBsiSeriesPattern through
 * SERIES_PATTERN_NR, under the property names that BsiJob_ lists. Single-table inheritance with an
 * integer DTYPE column, set to 0 for this base type, lets subtypes share the table.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.common.seriespattern.IBsiSeriesPattern;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Job-Serie:
 * Abstrakte Beschreibung (Daten fur die definition des Jobs)
 */
@Table(name = "BSI_JOB")
@MetaJoins(
    oneToMany = {
        @MetaOneToMany(fromColumn = "JOB_NR",
            toEntity = IBsiJobChange.class,
            toColumn = "ITEM_NR",
            property = "joinJobChanges")
    },
    manyToOne = {
        @MetaManyToOne(fromColumn = "SERIES_PATTERN_NR",
            toEntity = IBsiSeriesPattern.class,
            toColumn = "SERIES_PATTERN_NR",
            property = "joinSeriesPattern",
            requiresReverseJoin = false)
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiJob extends IPersistenceEntity<JobKey> {

  // Keys come from the custom DomainKeySequenceGenerator with sequence BSI_SEQ, initial value
  // 1000000000 and step 1; the change, lock and notification entities in this package name the
  // same sequence and settings.
  @Id
  @Column(name = "JOB_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1"),
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public JobKey getKey();

  public void setKey(JobKey key);

  public void setVersionId(long versionId);

  // Required version number, held as a primitive long so it cannot be null on the Java side.
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Optional, at most 250 characters.
  @Column(name = "NAME", nullable = true, length = 250)
  public String getName();

  public void setName(String name);

  // Required code value, converted by the named Hibernate type.
  @Column(name = "JOB_TYPE_UID", nullable = false)
  @Type(type = "Uid_113883")
  public Uid getJobTypeUid();

  public void setJobTypeUid(Uid jobTypeUid);

  // Stored as a required one-digit numeric column.
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  public boolean getActive();

  public void setActive(boolean active);

  @Column(name = "JOB_STATUS_UID", nullable = false)
  @Type(type = "Uid_113887")
  public Uid getJobStatusUid();

  public void setJobStatusUid(Uid jobStatusUid);

  // Required; also the source column of joinSeriesPattern.
  @Column(name = "SERIES_PATTERN_NR", nullable = false)
  public SeriesPatternKey getSeriesPatternKey();

  public void setSeriesPatternKey(SeriesPatternKey seriesPatternKey);

  // The item key spans two required columns, matched in order to the properties typeId and key0,
  // which BsiJob_ exposes as itemKey.typeId and itemKey.key0; the DynamicDomainRootKey type
  // combines them into one IDomainRootKey.
  @Columns(
      columns = {
          @Column(name = "ITEM_TYPE_ID", nullable = false),
          @Column(name = "ITEM_KEY0_NR", nullable = false)
      })
  @ColumnPropertyNames(
      {
          "typeId",
          "key0"
      })
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey();

  public void setItemKey(IDomainRootKey itemKey);

  // Defaults to MasterPartitionCode.UID on the Java side and to 1 in SQL.
  @Column(name = "PARTITION_UID", nullable = false)
  @Type(type = "Uid_71063")
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid();

  public void setPartitionUid(Uid partitionUid);

}
