package com.drasavo.crm.shared.core.process.pcasestat;

public class CaseStatisticsMatrixData {
}
