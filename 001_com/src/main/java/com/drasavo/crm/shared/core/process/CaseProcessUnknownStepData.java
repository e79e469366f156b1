package com.drasavo.crm.shared.core.process;

public class CaseProcessUnknownStepData {
}
