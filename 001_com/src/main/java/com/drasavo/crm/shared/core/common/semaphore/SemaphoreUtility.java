package com.drasavo.crm.shared.core.common.semaphore;

public class SemaphoreUtility {
}
