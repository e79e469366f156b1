/*
 * Plugs the job monitoring domain into the server. Each initialize method overrides a hook of
 * AbstractServerDomain and registers one kind of item with ServerDomainRegistry or DomainRegistry.
 * These items are JPA entities with their access check and partition settings, the timemachine
 * adapter, scheduled jobs, job factories keyed by job type uids, and query-builder parts. No hook
 * calls another, so each can be changed on its own.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.common.security.PublishUserMapJob;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.dwh.DwhJob;
import com.drasavo.crm.server.core.emailimport.ProcessEmailJob;
import com.drasavo.crm.server.core.ldap.LdapJob;
import com.drasavo.crm.server.core.process.pcase.AnonymiseCaseJob;
import com.drasavo.crm.server.core.scheduler.jobs.BackendUserJobFactory;
import com.drasavo.crm.server.core.scheduler.jobs.JobLogCleanupJob;
import com.drasavo.crm.server.core.scheduler.jobs.SystemJobFactory;
import com.drasavo.crm.server.core.user.external.ExternalUserRemoveInactiveSessionLockJob;
import com.drasavo.crm.shared.core.common.monitoring.IJobDomain;
import com.drasavo.crm.shared.core.common.monitoring.JobDomainSupport;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;

public class JobServerDomain extends AbstractServerDomain implements IJobServerDomain {

  public JobServerDomain() {
    // The public constructor uses JobDomainSupport. The protected one lets a subclass pass another
    // IJobDomain, which getDomainSupport casts back to that type.
    this(new JobDomainSupport());
  }

  protected JobServerDomain(IJobDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IJobDomain getDomainSupport() {
    return (IJobDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Only BsiJob and BsiJobChange are partitioned: BsiJob by its partitionUid property and
    // BsiJobChange by the person key in itemKey. The other five entities use noPartition.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiJob>(BsiJob.class).accessCheckDefault().partitionByProperty("partitionUid").build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiJobLock>(BsiJobLock.class).accessCheckDefault().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiJobRun>(BsiJobRun.class).accessCheckDefault().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiJobRunFile>(BsiJobRunFile.class).accessCheckDefault().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiJobNotification>(BsiJobNotification.class).accessCheckDefault().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiJobLog>(BsiJobLog.class).accessCheckDefault().noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiJobChange>(BsiJobChange.class).accessCheckDefault().partitionByPersonKey("itemKey").build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
  }

  @Override
  protected void initializeAdapters() {
    // Registers the adapter class that stores and loads job change history through BsiJobChange
    // rows.
    DomainRegistry.registerAdapter(JobTimemachineServerDomainAdapter.class);
  }

  @Override
  protected void initializeJobs() {
    ServerDomainRegistry.registerJob(new PublishUserMapJob());
    ServerDomainRegistry.registerJob(new LdapJob());
    ServerDomainRegistry.registerJob(new DwhJob());
    ServerDomainRegistry.registerJob(new AnonymiseCaseJob());
    ServerDomainRegistry.registerJob(new ExternalUserRemoveInactiveSessionLockJob());
    ServerDomainRegistry.registerJob(new ProcessEmailJob());
    ServerDomainRegistry.registerJob(new JobLogCleanupJob());
  }

  @Override
  protected void initializeJobFactories() {
    ServerDomainRegistry.registerJobFactory(BackendUserJobFactory.class, JobTypeCodeType.BackendUserJobCode.UID);
    // SystemJobFactory is registered for two job type uids, so it creates both system and
    // interface jobs; backend user jobs get their own factory.
    ServerDomainRegistry.registerJobFactory(SystemJobFactory.class, JobTypeCodeType.SystemJobCode.UID, JobTypeCodeType.InterfacesJobCode.UID);
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses returns every member type of each holder class, including interfaces and
    // abstract classes. A new nested part added to one of these four classes is therefore
    // registered without touching this method.
    ServerDomainRegistry.registerBuilderParts(JobBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(JobRunBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(JobLogBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(JobRunFileBuilderParts.class.getDeclaredClasses());
  }
}
