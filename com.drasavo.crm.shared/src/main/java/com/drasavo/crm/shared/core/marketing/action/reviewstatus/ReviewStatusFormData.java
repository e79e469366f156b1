/*
 * Form data for one review status record. Person, action, campaign, status, company, company role,
 * address, quantity and a change history table are field-data entries, each reached by
 * getFieldByClass with its nested class, so each nested class stands for exactly one field. The
 * action recipient key, message channel, target group type and role uids, allowed company types
 * and the address-required flag sit outside that field map as ordinary serialized members.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;

import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ReviewStatusFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public static class Action extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  /**
   * Holds the status as a Uid code value; each ChangeHistory row stores a Uid of the same kind for
   * every change.
   */
  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * Typed by CompanyPersonKey, a different key from the Person field's PersonKey, so the two are
   * set separately.
   */
  public static class CompanyRole extends AbstractValueFieldData<CompanyPersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyRole getCompanyRole() {
    return getFieldByClass(CompanyRole.class);
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * Its value is a whole AbstractAddressBean rather than a key.
   */
  public static class Address extends AbstractValueFieldData<AbstractAddressBean> {
    private static final long serialVersionUID = 1L;
  }

  public Address getAddress() {
    return getFieldByClass(Address.class);
  }
  /**
   * A plain property with no field-data entry; it is set through setTargetGroupTypeUid.
   */
  private Uid m_targetGroupTypeUid;

  public Uid getTargetGroupTypeUid() {
    return m_targetGroupTypeUid;
  }

  /**
   * A boxed Integer, so an unset quantity reads as null rather than 0.
   */
  public static class Quantity extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public Quantity getQuantity() {
    return getFieldByClass(Quantity.class);
  }
  /**
   * The recipient record this form edits; getActionRecipient is declared after ChangeHistory.
   */
  private ActionRecipientKey m_actionRecipient;

  public void setActionRecipient(ActionRecipientKey actionRecipient) {
    m_actionRecipient = actionRecipient;
  }

  /**
   * Table field bean for the status change history. Like the page data classes, it overrides
   * createRow and getRowType together so the narrowing casts in addRow, getRows and rowAt hold.
   */
  public static class ChangeHistory extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ChangeHistoryRowData addRow() {
      return (ChangeHistoryRowData) super.addRow();
    }

    @Override
    public ChangeHistoryRowData addRow(int rowState) {
      return (ChangeHistoryRowData) super.addRow(rowState);
    }

    @Override
    public ChangeHistoryRowData createRow() {
      return new ChangeHistoryRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ChangeHistoryRowData.class;
    }

    @Override
    public ChangeHistoryRowData[] getRows() {
      return (ChangeHistoryRowData[]) super.getRows();
    }

    @Override
    public ChangeHistoryRowData rowAt(int index) {
      return (ChangeHistoryRowData) super.rowAt(index);
    }

    /**
     * One history entry holds the status Uid, the user who changed it and the time; all three are
     * null until set.
     */
    public static class ChangeHistoryRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_status;

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }
      private UserKey m_modifiedBy;

      public UserKey getModifiedBy() {
        return m_modifiedBy;
      }

      public void setModifiedBy(UserKey modifiedBy) {
        m_modifiedBy = modifiedBy;
      }
      /**
       * java.util.Date is mutable and is stored and returned by reference, so a caller that
       * changes it alters the row.
       */
      private Date m_modifiedOn;

      public Date getModifiedOn() {
        return m_modifiedOn;
      }

      public void setModifiedOn(Date modifiedOn) {
        m_modifiedOn = modifiedOn;
      }
    }
  }

  public ChangeHistory getChangeHistory() {
    return getFieldByClass(ChangeHistory.class);
  }

  public ActionRecipientKey getActionRecipient() {
    return m_actionRecipient;
  }
  private Uid m_messageChannelUid;

  public Uid getMessageChannelUid() {
    return m_messageChannelUid;
  }

  /**
   * ReallocateFormData has its own nested class of the same name, and getFieldByClass tells the
   * two apart by class, not by simple name.
   */
  public static class Campaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  public void setMessageChannelUid(Uid messageChannelUid) {
    m_messageChannelUid = messageChannelUid;
  }
  /**
   * A primitive, so it is false until setAddressRequired is called.
   */
  private boolean m_addressRequired;

  public void setAddressRequired(boolean addressRequired) {
    m_addressRequired = addressRequired;
  }

  public void setTargetGroupTypeUid(Uid targetGroupTypeUid) {
    m_targetGroupTypeUid = targetGroupTypeUid;
  }
  private Uid m_targetGroupRoleUid;

  public void setTargetGroupRoleUid(Uid targetGroupRoleUid) {
    m_targetGroupRoleUid = targetGroupRoleUid;
  }
  /**
   * The array is stored as passed, so later writes to the caller's array show up here; null stays
   * null.
   */
  private Uid[] m_allowedCompanyTypeUids;

  public void setAllowedCompanyTypeUids(Uid[] allowedCompanyTypeUids) {
    m_allowedCompanyTypeUids = allowedCompanyTypeUids;
  }
}
