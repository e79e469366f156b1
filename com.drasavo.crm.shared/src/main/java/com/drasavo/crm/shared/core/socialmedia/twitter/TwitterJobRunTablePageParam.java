/*
 * Serializable param for the job-run table page; it carries one TwitterSearchKey, stored under the
 * name twitterJobKey and null until set.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import java.io.Serializable;

public class TwitterJobRunTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TwitterSearchKey m_twitterJobKey;

  public TwitterSearchKey getTwitterJobKey() {
    return m_twitterJobKey;
  }

  public void setTwitterJobKey(TwitterSearchKey twitterJobKey) {
    m_twitterJobKey = twitterJobKey;
  }
}
