package com.drasavo.crm.shared.core.process;

public abstract class AbstractNonlinearFlowStepData {
}
