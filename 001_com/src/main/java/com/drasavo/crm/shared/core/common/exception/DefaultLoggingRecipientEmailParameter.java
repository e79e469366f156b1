package com.drasavo.crm.shared.core.common.exception;

public class DefaultLoggingRecipientEmailParameter {
}
