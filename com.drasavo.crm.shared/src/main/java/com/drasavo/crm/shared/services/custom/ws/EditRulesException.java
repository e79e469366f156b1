/*
 * Checked exception for edit rules processing, with the four usual Exception constructors.
 * IEditRulesDao.getCase declares it next to ProcessingException.
 */
package com.drasavo.crm.shared.services.custom.ws;

/**
 * Exception for edit rules processing.
 *
 */
public class EditRulesException extends Exception {

  private static final long serialVersionUID = 1L;

  public EditRulesException() {
  }

  public EditRulesException(String message, Throwable cause) {
    super(message, cause);
  }

  public EditRulesException(String message) {
    super(message);
  }

  public EditRulesException(Throwable cause) {
    super(cause);
  }

}
