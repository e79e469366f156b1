package com.drasavo.crm.shared.core.common.consistency;

public abstract class AbstractClientPreferencePageService {
}
