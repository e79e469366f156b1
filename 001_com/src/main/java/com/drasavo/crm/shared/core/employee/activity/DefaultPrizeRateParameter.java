package com.drasavo.crm.shared.core.employee.activity;

public class DefaultPrizeRateParameter {
}
