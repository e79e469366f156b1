/*
 * A package-private interface that holds a single constant, version 3.
 */
package com.drasavo.crm.server.core.interfaces.annotation;

interface InterfacesTableAptVersion {
  static final int version = 3;
}
