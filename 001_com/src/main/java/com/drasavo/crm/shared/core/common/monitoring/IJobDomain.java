package com.drasavo.crm.shared.core.common.monitoring;

public interface IJobDomain {
}
