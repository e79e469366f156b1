package com.drasavo.crm.shared.core.task;

public class TaskDomainSupport {
}
