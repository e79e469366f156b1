/*
 * Stand-in for the framework's input validation strategy of a service operation, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.validate;

public interface IValidationStrategy {

  /**
   * The arguments are not checked.
   */
  class NO_CHECK implements IValidationStrategy {
  }

  /**
   * The arguments of a read operation are checked.
   */
  class QUERY implements IValidationStrategy {
  }

  /**
   * The arguments of a write operation are checked.
   */
  class PROCESS implements IValidationStrategy {
  }
}
