package com.drasavo.crm.shared.core.scheduler;

public class SchedulerClientNotification {
}
