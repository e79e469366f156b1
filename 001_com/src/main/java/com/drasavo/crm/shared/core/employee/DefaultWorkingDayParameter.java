package com.drasavo.crm.shared.core.employee;

public class DefaultWorkingDayParameter {
}
