package com.drasavo.crm.shared.core.configuration.currency;

public class ExchangeDateLookupCall {
}
