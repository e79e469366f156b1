/*
 * Composite domain key pairing a job run key with a case key. Instances come only from the static
 * factories, keep their parts in final fields, and compare, hash and print through unwrap, so two
 * keys are equal exactly when both parts unwrap to equal values.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import java.util.Arrays;

/**
 * Key made of jobRunKey, caseKey.
 */
public final class TwitterJobRunCaseKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TwitterJobRunCaseKey.class, 726020842L, "TwitterJobRunCase", "TwitterJobRunCases");

  private final JobRunKey m_jobRunKey;
  private final CaseKey m_caseKey;

  private TwitterJobRunCaseKey(JobRunKey jobRunKey, CaseKey caseKey) {
    m_jobRunKey = jobRunKey;
    m_caseKey = caseKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static TwitterJobRunCaseKey create(Long jobRunKey, Long caseKey) {
    // The raw Longs are first wrapped by JobRunKey.create and CaseKey.create, and createEx then
    // decides on their results.
    return createEx(JobRunKey.create(jobRunKey), CaseKey.create(caseKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static TwitterJobRunCaseKey createEx(JobRunKey jobRunKey, CaseKey caseKey) {
    // Only both parts missing gives null; a key with one missing part is still built, and that
    // part's getter returns null.
    if (jobRunKey == null && caseKey == null) {
      return null;
    }
    return new TwitterJobRunCaseKey(jobRunKey, caseKey);
  }

  public JobRunKey getJobRunKey() {
    return m_jobRunKey;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Missing parts become null entries, so a key whose job run part unwraps to 7 and that has no
    // case unwraps to {7, null} and prints as TwitterJobRunCaseKey[7, null].
    return new Object[]{m_jobRunKey != null ? m_jobRunKey.unwrap() : null, m_caseKey != null ? m_caseKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Arrays.equals compares entries with equals while hashCode uses Arrays.hashCode on the same
    // array, so equal keys hash alike.
    return obj instanceof TwitterJobRunCaseKey && Arrays.equals(unwrap(), ((TwitterJobRunCaseKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "TwitterJobRunCaseKey" + Arrays.toString(unwrap());
  }
}
