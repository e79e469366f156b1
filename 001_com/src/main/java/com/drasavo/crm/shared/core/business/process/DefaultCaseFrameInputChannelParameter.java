package com.drasavo.crm.shared.core.business.process;

public class DefaultCaseFrameInputChannelParameter {
}
