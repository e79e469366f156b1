package com.drasavo.crm.shared.core.process.pcasestat;

public abstract class AbstractStatisticsMatrixData {
}
