package com.drasavo.crm.shared.core.marketing.channel;

public class DefaultOptInChannelsParameter {
}
