/*
 * Stand-in for the framework's UI technology of a client, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.ui;

public enum UiLayer {
  SWING, SWT, RAP, UNKNOWN
}
