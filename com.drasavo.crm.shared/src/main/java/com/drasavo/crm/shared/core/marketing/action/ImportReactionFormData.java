/*
 * Holds the fields of the reaction import form: the action and campaign keys, a source system Uid
 * and a reaction Uid, each in a nested field data class and fetched by getFieldByClass. It also
 * holds an array of person numbers.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ImportReactionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Action extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  public static class Campaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }
  /**
   * A plain property rather than field data, so getFieldByClass does not find it; it is null until
   * setPersonNoArray is called.
   */
  private String[] m_personNoArray;

  public String[] getPersonNoArray() {
    return m_personNoArray;
  }

  public static class SourceSystem extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public SourceSystem getSourceSystem() {
    return getFieldByClass(SourceSystem.class);
  }

  public Reaction getReaction() {
    return getFieldByClass(Reaction.class);
  }

  public static class Reaction extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Stores the array reference itself, so later changes to the caller's array show through
   * getPersonNoArray.
   */
  public void setPersonNoArray(String[] personNoArray) {
    m_personNoArray = personNoArray;
  }
}
