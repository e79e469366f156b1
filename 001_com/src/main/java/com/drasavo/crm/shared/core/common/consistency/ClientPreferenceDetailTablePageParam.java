package com.drasavo.crm.shared.core.common.consistency;

public class ClientPreferenceDetailTablePageParam {
}
