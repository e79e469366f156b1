package com.drasavo.crm.shared.core.process.pcase;

public class DefaultCaseAnonymisationDaysParameter {
}
