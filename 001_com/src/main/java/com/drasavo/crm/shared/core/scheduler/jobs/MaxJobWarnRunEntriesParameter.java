package com.drasavo.crm.shared.core.scheduler.jobs;

public class MaxJobWarnRunEntriesParameter {
}
