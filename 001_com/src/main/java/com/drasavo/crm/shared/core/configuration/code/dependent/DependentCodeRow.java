package com.drasavo.crm.shared.core.configuration.code.dependent;

public class DependentCodeRow {
}
