/*
 * Maps rows of BSI_TWITTER_JOB_RUN_CASE, each linking a job run to a case and holding a tweet
 * number and a version id. The composite key holds both links, and caseKey and jobRunKey read the
 * same two columns back from it as read-only properties whose setters do nothing. The case and the
 * job run are loaded through getBsiCase and getBsiJobRun, while the private join getters exist
 * only as mapped associations. The static find method queries rows by either key or by both.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.common.monitoring.BsiJobRun;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterJobRunCaseKey;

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

/**
 * Single-table inheritance with an integer DTYPE discriminator, where this class is value 0. The
 * MetaFinder declares a finder named find over jobRunKey and caseKey, matching the static find
 * method below.
 */
@Table(name = "BSI_TWITTER_JOB_RUN_CASE")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {BsiTwitterJobRunCase_.jobRunKey, BsiTwitterJobRunCase_.caseKey}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiTwitterJobRunCase extends AbstractPersistenceEntityWithCompositeKey<TwitterJobRunCaseKey> implements IBsiTwitterJobRunCase {
  private static final long serialVersionUID = 1L;

  // JOB_RUN_NR and CASE_NR together form the primary key, stored as a single TwitterJobRunCaseKey
  // property.
  @Override
  @Id
  @Columns(columns = {@Column(name = "JOB_RUN_NR", nullable = false), @Column(name = "CASE_NR", nullable = false)})
  public TwitterJobRunCaseKey getCompositeKey() {
    return (TwitterJobRunCaseKey) getPropertyImpl(BsiTwitterJobRunCase_.compositeKey);
  }

  @Override
  public void setCompositeKey(TwitterJobRunCaseKey compositeKey) {

    setPropertyImpl(BsiTwitterJobRunCase_.compositeKey, compositeKey);
  }

  // Read-only view of CASE_NR: insertable and updatable are false, so the column is written only
  // through the composite key.
  @Override
  @Column(name = "CASE_NR", nullable = false, insertable = false, updatable = false)
  @SuppressWarnings("unused")
  public CaseKey getCaseKey() {
    // Returns null while no composite key is set, for example on a new entity before
    // setCompositeKey is called.
    return getCompositeKey() != null ? getCompositeKey().getCaseKey() : null;
  }

  // Empty setter that completes the property pair; any value passed in is dropped, and the case
  // key changes only through setCompositeKey.
  @SuppressWarnings("unused")
  private void setCaseKey(CaseKey caseKey) {
  }

  @Override
  @Column(name = "JOB_RUN_NR", nullable = false, insertable = false, updatable = false)
  @SuppressWarnings("unused")
  public JobRunKey getJobRunKey() {
    return getCompositeKey() != null ? getCompositeKey().getJobRunKey() : null;
  }

  @SuppressWarnings("unused")
  private void setJobRunKey(JobRunKey jobRunKey) {
  }

  @Override
  @Column(name = "TWEET_NO", precision = 19, scale = 0)
  public Long getTweetNo() {
    return (Long) getPropertyImpl(BsiTwitterJobRunCase_.tweetNo);
  }

  @Override
  public void setTweetNo(Long tweetNo) {

    setPropertyImpl(BsiTwitterJobRunCase_.tweetNo, tweetNo);
  }

  // Reports 0 while the property is unset; the property itself stays null until setVersionId is
  // called.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiTwitterJobRunCase_.versionId);

    if (value != null) {
      return value.longValue();
    }
    else {
      return 0;
    }
  }

  @Override
  public void setVersionId(long versionId) {

    setPropertyImpl(BsiTwitterJobRunCase_.versionId, versionId);
  }

  /*
   * JPA Relations
   */

  @Transient
  @SuppressWarnings("unused")
  public BsiCase getBsiCase() {
    // Not mapped, because of @Transient: each call looks the case up through JPA.get by the case
    // key, and returns null when there is no key.
    if (getCaseKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiCase.class, getCaseKey());
    }
  }

  // Mapped many-to-one on CASE_NR so that queries can join by the joinCase property name; no
  // foreign key is named and the column is never written through it. The getter always returns
  // null and the setter ignores its input, so Java code uses getBsiCase instead.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiCase getJoinCase() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCase(BsiCase joinCase) {
  }

  @Transient
  @SuppressWarnings("unused")
  public BsiJobRun getBsiJobRun() {
    // Follows the same pattern as getBsiCase, but is keyed by the job run key.
    if (getJobRunKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiJobRun.class, getJobRunKey());
    }
  }

  // Read-only join on JOB_RUN_NR, the counterpart of getJoinCase; it always returns null in Java.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "JOB_RUN_NR", referencedColumnName = "JOB_RUN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiJobRun getJoinJobRun() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinJobRun(BsiJobRun joinJobRun) {
  }

  /**
   * Finds entities by a given search key and theirs sub classes and returns a list of matching entities.
   */
  public static List<BsiTwitterJobRunCase> find(JobRunKey jobRunKeyFilter, CaseKey caseKeyFilter) {
    // Filter values go into binds, and what each binds setter returns stands for its value in the
    // SQL text; applyQueryParameters then applies the stored values to the query.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiTwitterJobRunCase").toContribution();

    // Each non-null filter adds one where part, so find(k, null) filters on jobRunKey alone.
    if (jobRunKeyFilter != null) {
      contrib.where(QL.eq("jobRunKey", binds.setJobRunKey(jobRunKeyFilter)));
    }
    if (caseKeyFilter != null) {
      contrib.where(QL.eq("caseKey", binds.setCaseKey(caseKeyFilter)));
    }

    // With both filters null there is no where part, and an empty list is returned instead of
    // every row.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(BsiTwitterJobRunCase.class, contrib.toString())).list();
  }
}
