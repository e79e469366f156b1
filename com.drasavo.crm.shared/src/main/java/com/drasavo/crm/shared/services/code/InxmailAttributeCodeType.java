/*
 * A String-keyed code type that declares no inner codes. All of its codes come from
 * IInxmailService's loadAttributeCodeRows each time the type loads, and its id is the simple class
 * name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.custom.newsletter.IInxmailService;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

public class InxmailAttributeCodeType extends AbstractCodeType<String> {

  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    return InxmailAttributeCodeType.class.getSimpleName();
  }

  /**
   * Looks the service up on each load and returns its rows unchanged, so the service alone decides
   * which codes exist.
   */
  public CodeRow[] execLoadCodes() throws ProcessingException {
    return SERVICES.getService(IInxmailService.class).loadAttributeCodeRows();
  }
}
