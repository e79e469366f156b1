/*
 * A String-keyed code type whose codes all come from IInxmailService's loadListCodeRows at load
 * time. It declares no inner codes, and its id is the simple class name.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.services.custom.newsletter.IInxmailService;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;

public class InxmailListCodeType extends AbstractCodeType<String> {

  private static final long serialVersionUID = 1L;

  @Override
  public String getId() {
    return InxmailListCodeType.class.getSimpleName();
  }

  /**
   * Looks the service up on each load and hands its rows back unchanged.
   */
  public CodeRow[] execLoadCodes() throws ProcessingException {
    return SERVICES.getService(IInxmailService.class).loadListCodeRows();
  }
}
