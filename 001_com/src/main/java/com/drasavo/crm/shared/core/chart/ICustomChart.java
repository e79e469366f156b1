package com.drasavo.crm.shared.core.chart;

public interface ICustomChart {
}
