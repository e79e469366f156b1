/*
 * Empty marker interface; implementing it adds a type and no methods.
 */
package com.drasavo.crm.shared.core.common;

public interface IDataModelProxyEntityMarker {
}
