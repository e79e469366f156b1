/*
 * Turns scheduled job rows into FetchEmailJob instances and decides for each account whether its
 * mail is processed asynchronously. At initialisation it queries the keys of all email accounts
 * with processAsync set and a non-null key, and caches them. Each later job creation looks up the
 * job's item key in that set. Initialisation must therefore run before any job is created, or
 * every job is built with async false.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.AbstractJobFactory;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class FetchEmailJobFactory extends AbstractJobFactory {

  /**
   * Filled only in execInitJobFactory and never cleared here. Accounts switched to async after
   * initialisation are not seen by this factory instance.
   */
  private final Set<EmailAccountKey> m_emailAccountsWithAsyncProcessing = new HashSet<>();

  @Override
  protected void execInitJobFactory() {

    BsiEmailAccount_aliased emailAccount = new BsiEmailAccount_aliased("ea");
    List<EmailAccountKey> emailAccountKeys = JPA
        .createSQL92Query(EmailAccountKey.class, QL.select(emailAccount.key)
            .from(emailAccount.TABLE)
            .where(QL.ne(emailAccount.key, QL.NULL_KEY),
                QL.eq(emailAccount.processAsync, QL.TRUE)))
        .list();
    m_emailAccountsWithAsyncProcessing.addAll(emailAccountKeys);
  }

  @Override
  protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
    SeriesPattern seriesPattern = loadSeriesPattern(bsiJob);
    // The job row's item key must be an EmailAccountKey; any other key type fails this cast with a
    // ClassCastException.
    EmailAccountKey emailAccountKey = (EmailAccountKey) bsiJob.getItemKey();
    boolean async = m_emailAccountsWithAsyncProcessing.contains(emailAccountKey);
    FetchEmailJob job = new FetchEmailJob(bsiJob.getKey(), bsiJob.getName(), seriesPattern, emailAccountKey, async);
    return job;
  }
}
