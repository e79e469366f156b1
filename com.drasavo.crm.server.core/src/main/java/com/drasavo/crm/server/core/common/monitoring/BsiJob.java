/*
 * JPA entity for rows of BSI_JOB, the root of a single-table hierarchy told apart by an integer
 * DTYPE column. Every property is stored through getPropertyImpl and setPropertyImpl under its own
 * name, with the mapping annotations on the getters; primitive getters turn an unset value into
 * false or 0. The item key is a root key spread over a type column and a key column. Two private
 * getters returning null only declare joins, to BsiJobChange and BsiSeriesPattern, that are
 * neither inserted nor updated.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.common.seriespattern.BsiSeriesPattern;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Rows of this base class carry discriminator 0; subclasses stored in the same table need DTYPE
 * values of their own.
 */
@Table(name = "BSI_JOB")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiJob extends AbstractPersistenceEntityWithSingleKey<JobKey> implements IBsiJob {
  private static final long serialVersionUID = 1L;

  public BsiJob() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * Keys come from DomainKeySequenceGenerator over sequence BSI_SEQ, starting at 1000000000 and
   * stepping by 1.
   */
  @Id
  @Column(name = "JOB_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public JobKey getKey() {
    return (JobKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(JobKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean getActive() {
    // An unset property reads as false instead of failing on unboxing.
    Boolean value = (Boolean) getPropertyImpl("active");
    return value != null ? value : false;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  /**
   * The item key spans two columns, mapped in order to the typeId and key0 parts; since the
   * declared type is IDomainRootKey, it can hold a key of any root key type.
   */
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  @Type(type = "Uid_113887")
  @Column(name = "JOB_STATUS_UID", nullable = false)
  @Override
  public Uid getJobStatusUid() {
    return (Uid) getPropertyImpl("jobStatusUid");
  }

  @Override
  public void setJobStatusUid(Uid jobStatusUid) {
    setPropertyImpl("jobStatusUid", jobStatusUid);
  }

  @Type(type = "Uid_113883")
  @Column(name = "JOB_TYPE_UID", nullable = false)
  @Override
  public Uid getJobTypeUid() {
    return (Uid) getPropertyImpl("jobTypeUid");
  }

  @Override
  public void setJobTypeUid(Uid jobTypeUid) {
    setPropertyImpl("jobTypeUid", jobTypeUid);
  }

  @Column(name = "NAME", nullable = true, length = 250)
  @Override
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  @Override
  public void setName(String name) {
    setPropertyImpl("name", name);
  }

  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  @Override
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  /**
   * The join to BsiSeriesPattern below also uses SERIES_PATTERN_NR but is not insertable or
   * updatable, so only this property writes the column.
   */
  @Column(name = "SERIES_PATTERN_NR", nullable = false)
  @Override
  public SeriesPatternKey getSeriesPatternKey() {
    return (SeriesPatternKey) getPropertyImpl("seriesPatternKey");
  }

  @Override
  public void setSeriesPatternKey(SeriesPatternKey seriesPatternKey) {
    setPropertyImpl("seriesPatternKey", seriesPatternKey);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // Reads as 0 when unset.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Declares a lazy one-to-many join from JOB_NR to ITEM_NR of BsiJobChange; the getter returns
   * null, the setter drops its value, and the join is neither inserted nor updated.
   */
  @SuppressWarnings("unused")
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "JOB_NR", insertable = false, updatable = false)
  private List<BsiJobChange> getJoinJobChanges() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinJobChanges(List<BsiJobChange> joinJobChanges) {
  }

  /**
   * Not mapped; loads the pattern through JPA.get on every call, and returns null without a lookup
   * when no key is set.
   */
  @Transient
  public BsiSeriesPattern getBsiSeriesPattern() {
    if (getSeriesPatternKey() == null) {
      return null;
    }
    return JPA.get(BsiSeriesPattern.class, getSeriesPatternKey());
  }

  /**
   * Read-only many-to-one join on SERIES_PATTERN_NR; the seriesPatternKey property is what writes
   * that column.
   */
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERIES_PATTERN_NR", referencedColumnName = "SERIES_PATTERN_NR", insertable = false, updatable = false)
  private BsiSeriesPattern getJoinSeriesPattern() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinSeriesPattern(BsiSeriesPattern joinSeriesPattern) {
  }
}
