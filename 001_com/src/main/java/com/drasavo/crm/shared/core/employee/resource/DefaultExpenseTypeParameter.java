package com.drasavo.crm.shared.core.employee.resource;

public class DefaultExpenseTypeParameter {
}
