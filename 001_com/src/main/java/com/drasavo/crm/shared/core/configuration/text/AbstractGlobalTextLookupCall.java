package com.drasavo.crm.shared.core.configuration.text;

public abstract class AbstractGlobalTextLookupCall {
}
