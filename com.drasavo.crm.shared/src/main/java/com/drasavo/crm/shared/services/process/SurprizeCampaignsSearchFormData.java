/*
 * Search criteria for campaigns, made up of eight field-data entries that are each looked up by
 * class through getFieldByClass. Most of them are Strings, ValidFrom and ValidTo are Dates, and
 * the running-and-future flag is a Boolean. No check ties the two dates together, and no field is
 * required.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class SurprizeCampaignsSearchFormData extends AbstractFormData
{
  private static final long serialVersionUID = 1L;

  public CampaignNo getCampaignNo()
  {
    return getFieldByClass(CampaignNo.class);
  }

  public CampaignName getCampaignName()
  {
    return getFieldByClass(CampaignName.class);
  }

  public CampaignType getCampaignType()
  {
    return getFieldByClass(CampaignType.class);
  }

  public SurprizeRunningAndFutureCampaign getSurprizeRunningAndFutureCampaign()
  {
    return getFieldByClass(SurprizeRunningAndFutureCampaign.class);
  }

  public ValidFrom getValidFrom()
  {
    return getFieldByClass(ValidFrom.class);
  }

  public ValidTo getValidTo()
  {
    return getFieldByClass(ValidTo.class);
  }

  public LoyaltyPartner getLoyaltyPartner()
  {
    return getFieldByClass(LoyaltyPartner.class);
  }

  public CampaignParticipated getCampaignParticipated()
  {
    return getFieldByClass(CampaignParticipated.class);
  }

  /**
   * The campaign number is a String, so any leading zeros survive and no numeric range is
   * enforced.
   */
  public class CampaignNo extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class CampaignName extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  public class CampaignType extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean flag that can also be null, in which case it is neither set nor cleared.
   */
  public class SurprizeRunningAndFutureCampaign extends AbstractValueFieldData<Boolean>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * ValidFrom and ValidTo hold java.util.Date values; nothing in this class ensures that ValidFrom
   * comes on or before ValidTo.
   */
  public class ValidFrom extends AbstractValueFieldData<Date>
  {
    private static final long serialVersionUID = 1L;
  }

  public class ValidTo extends AbstractValueFieldData<Date>
  {
    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyPartner extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Although its name reads like a yes/no value, this field holds a String.
   */
  public class CampaignParticipated extends AbstractValueFieldData<String>
  {
    private static final long serialVersionUID = 1L;
  }
}
