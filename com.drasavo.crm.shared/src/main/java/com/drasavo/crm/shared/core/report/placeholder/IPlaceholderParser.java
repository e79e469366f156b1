/*
 * Method-less marker interface that ReportingPlaceholderParser implements; it constrains nothing.
 */
package com.drasavo.crm.shared.core.report.placeholder;

public interface IPlaceholderParser {
}
