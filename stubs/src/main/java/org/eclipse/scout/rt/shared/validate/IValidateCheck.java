/*
 * Stand-in for the framework's single input check, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.validate;

public interface IValidateCheck {

  /**
   * @throws Exception
   *           when obj is not acceptable
   */
  void check(Object obj) throws Exception;
}
