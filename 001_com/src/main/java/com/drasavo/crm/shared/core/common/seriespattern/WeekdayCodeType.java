package com.drasavo.crm.shared.core.common.seriespattern;

public class WeekdayCodeType {
}
