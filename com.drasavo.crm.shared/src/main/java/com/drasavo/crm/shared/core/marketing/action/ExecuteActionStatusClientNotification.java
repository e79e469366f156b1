/*
 * Client notification about an action run. Its three public constructors each fill one kind of
 * content: a message, an exception, or a count of output items with document keys. All three
 * delegate to one private constructor that sets every field, so the fields not given stay null, or
 * zero for the count. A receiver can tell the kinds apart by which field is set. A message-only or
 * exception-only notification also reports zero items.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.common.text.TranslatableText;
import com.drasavo.crm.shared.core.document.DocumentKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells the user who started an action run how it went: a progress message, the error it failed with,
 * or the number of created output items and the created documents.
 */
public class ExecuteActionStatusClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  /**
   * All fields are final and set only in the private constructor, so a notification never changes
   * after it is built.
   */
  private final ActionKey m_actionKey;
  private final TranslatableText m_message;
  private final ProcessingException m_exception;
  /**
   * Zero in both the message and the exception case, so zero here alone does not mean a run
   * finished without output.
   */
  private final int m_numberOfCreatedOutputItems;
  /**
   * List stored by reference as passed, not copied; it is null for the message and exception kinds
   * and may be null in the result kind if the caller passes null.
   */
  private final List<DocumentKey> m_documentKeys;

  /**
   * Progress kind: only the message is set, and the exception and document keys are null.
   */
  public ExecuteActionStatusClientNotification(ActionKey actionKey, TranslatableText message) {
    this(actionKey, message, null, 0, null);
  }

  /**
   * Failure kind: only the exception is set, and the message is null.
   */
  public ExecuteActionStatusClientNotification(ActionKey actionKey, ProcessingException exception) {
    this(actionKey, null, exception, 0, null);
  }

  /**
   * Result kind: for example, a call with 5 and two document keys gives null message, null
   * exception, count 5 and that list.
   */
  public ExecuteActionStatusClientNotification(ActionKey actionKey, int numberOfCreatedOutputItems, List<DocumentKey> documentKeys) {
    this(actionKey, null, null, numberOfCreatedOutputItems, documentKeys);
  }

  /**
   * Single place where the fields are assigned; the public constructors choose which arguments are
   * null or zero.
   */
  private ExecuteActionStatusClientNotification(ActionKey actionKey, TranslatableText message, ProcessingException exception, int numberOfCreatedOutputItems, List<DocumentKey> documentKeys) {
    m_actionKey = actionKey;
    m_message = message;
    m_exception = exception;
    m_numberOfCreatedOutputItems = numberOfCreatedOutputItems;
    m_documentKeys = documentKeys;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public TranslatableText getMessage() {
    return m_message;
  }

  public ProcessingException getException() {
    return m_exception;
  }

  public int getNumberOfCreatedOutputItems() {
    return m_numberOfCreatedOutputItems;
  }

  public List<DocumentKey> getDocumentKeys() {
    return m_documentKeys;
  }
}
