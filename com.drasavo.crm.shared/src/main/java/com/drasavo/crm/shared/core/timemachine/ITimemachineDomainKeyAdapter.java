/*
 * Generic interface with no members; no method here uses its type parameter T.
 */
package com.drasavo.crm.shared.core.timemachine;

public interface ITimemachineDomainKeyAdapter<T> {
}
