/*
 * Runs one Twitter search, given the search definition's key and a job run key.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import org.eclipse.scout.service.IService;

public interface ITwitterService extends IService {
  void searchTwitter(TwitterSearchKey twitterSearchKey0, JobRunKey jobRunKey1) throws ProcessingException;
}
