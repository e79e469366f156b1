package com.drasavo.crm.shared.core.marketing.action;

public class StatusNotificationIntervalParameter {
}
