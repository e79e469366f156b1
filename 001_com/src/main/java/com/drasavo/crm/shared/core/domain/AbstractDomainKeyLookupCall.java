package com.drasavo.crm.shared.core.domain;

public abstract class AbstractDomainKeyLookupCall {
}
