/*
 * Declares an empty interface with no constants and no methods.
 */
package com.drasavo.crm.shared.core;

public interface Colors {
}
