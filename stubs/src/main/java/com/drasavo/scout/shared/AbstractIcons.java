/*
 * Stand-in for the framework's base of an icon name constants class, written from the project's callers.
 */
package com.drasavo.scout.shared;

import java.io.Serializable;

public abstract class AbstractIcons implements Serializable {
  private static final long serialVersionUID = 1L;
}
