package com.drasavo.crm.shared.core;

public class ProcessingInstructionFactory {
}
