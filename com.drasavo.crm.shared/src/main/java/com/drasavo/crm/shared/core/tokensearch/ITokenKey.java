/*
 * Marker interface with a type parameter T and no methods.
 */
package com.drasavo.crm.shared.core.tokensearch;

public interface ITokenKey<T> {
}
