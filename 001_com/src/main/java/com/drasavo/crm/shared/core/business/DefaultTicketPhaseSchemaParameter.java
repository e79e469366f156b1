package com.drasavo.crm.shared.core.business;

public class DefaultTicketPhaseSchemaParameter {
}
