package com.drasavo.crm.shared.core.itemsummary;

public class ItemSummaryDomainSupport {
}
