/*
 * Stand-in for the framework's device kind of a client, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.ui;

public enum UiDeviceType {
  DESKTOP, TABLET, MOBILE, UNKNOWN
}
