package com.drasavo.crm.shared.core.configuration.textsubstitution;

public class TextSubstitutionUtility {
}
