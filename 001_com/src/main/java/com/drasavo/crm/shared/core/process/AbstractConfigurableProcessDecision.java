package com.drasavo.crm.shared.core.process;

public abstract class AbstractConfigurableProcessDecision<T extends IDecisionSettings> extends AbstractProcessDecision {
}
