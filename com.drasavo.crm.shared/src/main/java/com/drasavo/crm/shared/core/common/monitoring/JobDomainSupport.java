/*
 * Registers the job domain with DomainRegistry when initialize runs: seven key descriptors, six
 * code types and four permissions, in that order. getId reports a fixed domain number, and
 * getDisplayName gives no name for any key. The class keeps no state of its own; all it does is
 * hand static descriptors and class objects to the registry.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.scheduler.JobLogLevelCodeType;
import com.drasavo.crm.shared.core.scheduler.JobNotificationTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.JobRunTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.RestartSchedulerPermission;
import com.drasavo.crm.shared.core.scheduler.jobs.BackendUserJobCodeType;

/**
 * Shared support of the job domain: registers its keys, code types and permissions.
 */
public class JobDomainSupport implements IJobDomain {
  /**
   * Fixed number that getId returns as this domain's identity.
   */
  public static final int ID = 71007;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Each key class exposes a static DESCRIPTOR, so no key instance is needed to register it. A
    // key type left out here is never handed to the registry by this method.
    DomainRegistry.registerDomainKeyDescriptor(JobChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(JobKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(JobLockKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(JobLogKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(JobNotificationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(JobRunFileKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(JobRunKey.DESCRIPTOR);
    // Code types and permissions are registered as classes, not instances. The three job
    // permissions in this package need a partition Uid in their constructors, so no instance could
    // be built here without one.
    DomainRegistry.registerCodeType(JobLogLevelCodeType.class);
    DomainRegistry.registerCodeType(JobNotificationTypeCodeType.class);
    DomainRegistry.registerCodeType(JobRunTypeCodeType.class);
    DomainRegistry.registerCodeType(JobStatusCodeType.class);
    DomainRegistry.registerCodeType(JobTypeCodeType.class);
    DomainRegistry.registerCodeType(BackendUserJobCodeType.class);
    DomainRegistry.registerPermission(ReadJobPermission.class);
    DomainRegistry.registerPermission(RunJobPermission.class);
    DomainRegistry.registerPermission(UpdateJobPermission.class);
    DomainRegistry.registerPermission(RestartSchedulerPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Returns null for every key, so this domain supplies no display name of its own.
    return null;
  }
}
