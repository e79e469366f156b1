/*
 * Empty class with no members beyond the default constructor.
 */
package com.drasavo.crm.shared.core.report.placeholder;

public class PlaceholderFormatter {
}
