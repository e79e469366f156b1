/*
 * JPA entity for one row of BSI_JOB_NOTIFICATION, holding a job key, a log level, a type and
 * optional email and phone values. Every property is kept in the base class's property store under
 * a string name. Each getter casts what getPropertyImpl returns, and each setter passes the value
 * through setPropertyImpl. These names must match the constants in BsiJobNotification_. The owning
 * BsiJob is reached by looking it up from jobKey in getBsiJob, while the private joinJob mapping
 * only declares the JOB_NR relation for the mapper.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobNotificationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * All rows share one table; rows written by this class carry 0 in the integer DTYPE column.
 */
@Table(name = "BSI_JOB_NOTIFICATION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiJobNotification extends AbstractPersistenceEntityWithSingleKey<JobNotificationKey> implements IBsiJobNotification {

  private static final long serialVersionUID = 1L;

  public BsiJobNotification() {
  }

  /**
   * New keys come from the BSI_SEQ sequence through the domain key generator, starting at
   * 1000000000 and stepping by 1.
   */
  @Override
  @Id
  @Column(name = "JOB_NOTIFICATION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public JobNotificationKey getKey() {
    return (JobNotificationKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(JobNotificationKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "EMAIL_ADDRESS", nullable = true) /* ormType = String */
  public String getEmailAddress() {
    return (String) getPropertyImpl("emailAddress");
  }

  @Override
  public void setEmailAddress(String value) {
    setPropertyImpl("emailAddress", value);
  }

  @Override
  @Column(name = "JOB_NR", nullable = false)
  public JobKey getJobKey() {
    return (JobKey) getPropertyImpl("jobKey");
  }

  @Override
  public void setJobKey(JobKey value) {
    setPropertyImpl("jobKey", value);
  }

  @Override
  @Type(type = "Uid_113896")
  @Column(name = "LOG_LEVEL_UID", nullable = false)
  public Uid getLogLevelUid() {
    return (Uid) getPropertyImpl("logLevelUid");
  }

  @Override
  public void setLogLevelUid(Uid value) {
    setPropertyImpl("logLevelUid", value);
  }

  @Override
  @Column(name = "PHONE_NO", nullable = true) /* ormType = String */
  public String getPhoneNo() {
    return (String) getPropertyImpl("phoneNo");
  }

  @Override
  public void setPhoneNo(String value) {
    setPropertyImpl("phoneNo", value);
  }

  @Override
  @Type(type = "Uid_114506")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid value) {
    setPropertyImpl("typeUid", value);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false) /* ormType = long */
  public long getVersionId() {
    // The store may hold no value yet, for example on a fresh entity, and the primitive return
    // type needs a value, so null becomes 0 instead of failing on unboxing.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", value);
  }

  @Transient
  public BsiJob getBsiJob() {
    // Each call looks the job up again through JPA.get using the current jobKey; a null key
    // short-circuits to null rather than passing null to the lookup.
    return getJobKey() == null ? null : JPA.get(BsiJob.class, getJobKey());
  }

  /**
   * For internal use only. Use {@link #getBsiJob()} instead whenever possible.
   */
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(
      name = "JOB_NR",
      referencedColumnName = "JOB_NR",
      insertable = false,
      updatable = false)
  private BsiJob getJoinJob() {
    // JOB_NR is mapped read-only here (not insertable or updatable), so the column is written only
    // through jobKey; this getter returns null and the matching setter discards its argument.
    return null;
  }

  /**
   * For internal use only.
   */
  @SuppressWarnings("unused")
  private void setJoinJob(BsiJob value) {
  }
}
