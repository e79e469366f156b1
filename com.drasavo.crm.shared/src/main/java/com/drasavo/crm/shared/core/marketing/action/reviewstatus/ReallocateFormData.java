/*
 * Form data for moving action recipients from one action to another. OldAction, Campaign and
 * NewAction are field-data entries reached through getFieldByClass, while the recipient key list
 * is a plain property. OldAction and Campaign mirror ReallocateFormParam; NewAction has no
 * counterpart there.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import java.util.List;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ReallocateFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class OldAction extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public OldAction getOldAction() {
    return getFieldByClass(OldAction.class);
  }

  public static class Campaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }
  /**
   * Not a field-data entry, so getFieldByClass cannot find it. It stays null until
   * setActionRecipientKeys is called, and the list is kept as the reference passed in.
   */
  private List<ActionRecipientKey> m_actionRecipientKeys;

  public List<ActionRecipientKey> getActionRecipientKeys() {
    return m_actionRecipientKeys;
  }

  public static class NewAction extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public NewAction getNewAction() {
    return getFieldByClass(NewAction.class);
  }

  public void setActionRecipientKeys(List<ActionRecipientKey> actionRecipientKeys) {
    m_actionRecipientKeys = actionRecipientKeys;
  }
}
