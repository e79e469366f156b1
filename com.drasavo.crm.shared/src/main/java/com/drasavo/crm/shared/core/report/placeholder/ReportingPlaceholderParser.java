package com.drasavo.crm.shared.core.report.placeholder;

/**
 * The placeholder parser of the reporting (documents and texts).
 */
public class ReportingPlaceholderParser implements IPlaceholderParser {
}
