/*
 * Abstract and without members, so it is usable only as a base type.
 */
package com.drasavo.crm.shared.core.common.text;

public abstract class AbstractTextVariableService {
}
