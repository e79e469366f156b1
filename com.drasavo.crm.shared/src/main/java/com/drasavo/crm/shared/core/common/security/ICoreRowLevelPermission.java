package com.drasavo.crm.shared.core.common.security;

/**
 * Permission on single items: it carries the keys of the items (as bean properties) and is decided
 * by the row level check registered for its class.
 */
public interface ICoreRowLevelPermission {
}
