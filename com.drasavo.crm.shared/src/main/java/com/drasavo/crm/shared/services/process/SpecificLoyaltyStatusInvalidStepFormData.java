/*
 * Form data with a single String field, Message, which is looked up by its class through
 * getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class SpecificLoyaltyStatusInvalidStepFormData extends AbstractZalvovioFormData
{
  private static final long serialVersionUID = 1L;

  public Message getMessage()
  {
    return getFieldByClass(Message.class);
  }

  public class Message extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }
}
