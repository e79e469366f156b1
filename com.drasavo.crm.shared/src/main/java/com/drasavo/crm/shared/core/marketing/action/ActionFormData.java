/*
 * Carries the values of an action form between client and server as a serializable data object.
 * Each form field is a nested class that holds one typed value and is fetched through
 * getFieldByClass, while keys, flags and the output type are plain bean properties next to them.
 * The reactions table, the address selection description and the document, email, letter, SMS and
 * lock boxes carry structured content besides single values. The two target-group setters both
 * rewrite the one DependentUid value of CompanyTypePersonRoleSmart, each keeping the part the
 * other one set, so they can be called in either order.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import java.math.BigDecimal;

import com.drasavo.crm.shared.core.configuration.code.dependent.DependentUid;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;

/**
 * Field data comes from the configurable base class, which resolves every nested field class to
 * the one instance this form data holds. The private members with plain getters and setters are
 * not form fields, so getFieldByClass does not reach them and they travel only as bean properties.
 */
public class ActionFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Bean-based table data whose rows are all ReactionsTableRowData. The overrides only narrow the
   * return types of the base methods, so callers need no casts of their own.
   */
  public static class ReactionsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReactionsTableRowData addRow() {
      // The cast relies on the base addRow building its row through createRow, which returns only
      // ReactionsTableRowData.
      return (ReactionsTableRowData) super.addRow();
    }

    @Override
    public ReactionsTableRowData addRow(int rowState) {
      // The row state is handed to the base unchanged; this override narrows only the returned
      // type.
      return (ReactionsTableRowData) super.addRow(rowState);
    }

    @Override
    public ReactionsTableRowData createRow() {
      // Factory the base uses for every new row, so changing the row class here must be matched in
      // getRowType.
      return new ReactionsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // Must name the same class that createRow instantiates, because the array cast in getRows
      // depends on the base building its array from this type.
      return ReactionsTableRowData.class;
    }

    @Override
    public ReactionsTableRowData[] getRows() {
      // Throws ClassCastException if getRowType ever names a class other than
      // ReactionsTableRowData.
      return (ReactionsTableRowData[]) super.getRows();
    }

    @Override
    public ReactionsTableRowData rowAt(int index) {
      // Returns the base's row at the given index, typed as the reactions row.
      return (ReactionsTableRowData) super.rowAt(index);
    }

    /**
     * One reaction: a count, the form data behind it and its costs.
     */
    public static class ReactionsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Long m_count;

      public void setCount(Long count) {
        m_count = count;
      }
      /**
       * Typed as the general AbstractFormData, so a row can hold form data of any form.
       */
      private AbstractFormData m_formData;

      public AbstractFormData getFormData() {
        return m_formData;
      }
      /**
       * Costs kept as BigDecimal so amounts keep their exact decimal value; null until set.
       */
      private BigDecimal m_costs;

      public BigDecimal getCosts() {
        return m_costs;
      }

      public void setFormData(AbstractFormData formData) {
        m_formData = formData;
      }

      public void setCosts(BigDecimal costs) {
        m_costs = costs;
      }
    }
  }

  public ReactionsTable getReactionsTable() {
    // Returns the table instance held by this form data, not a copy, so rows added through it stay
    // in the form data.
    return getFieldByClass(ReactionsTable.class);
  }

  /**
   * Status as a code uid; null when none is chosen.
   */
  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * Currency as a code uid, the same value type as BusinessCurrency below.
   */
  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  /**
   * Campaign the action belongs to, held as its domain key.
   */
  public static class Campaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  /**
   * Start date of the action.
   */
  public static class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  /**
   * Responsible user, held as a user key.
   */
  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  /**
   * Kind of target group as a code uid.
   */
  public static class TargetGroupType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TargetGroupType getTargetGroupType() {
    return getFieldByClass(TargetGroupType.class);
  }

  /**
   * Holds one DependentUid that pairs the target group's person role uid with the company type uid
   * it depends on. It is written through getValue and setValue or through the two target-group
   * setters below.
   */
  public static class CompanyTypePersonRoleSmart extends AbstractValueFieldData<DependentUid> {
    private static final long serialVersionUID = 1L;
  }

  public CompanyTypePersonRoleSmart getCompanyTypePersonRoleSmart() {
    return getFieldByClass(CompanyTypePersonRoleSmart.class);
  }

  /**
   * The company type of the target group as the action facade sets it: the uid the role of the
   * CompanyTypePersonRoleSmart value depends on.
   */
  public void setTargetGroupCompanyTypeUid(Uid companyTypeUid) {
    // Reads the current value first so that the role part survives; when no value is set yet the
    // role becomes null.
    DependentUid v = getCompanyTypePersonRoleSmart().getValue();
    // Example: value (role R, type T), call with T2, new value (R, T2); value null, call with T2,
    // new value (null, T2).
    getCompanyTypePersonRoleSmart().setValue(new DependentUid(v != null ? v.getUid() : null, companyTypeUid));
  }

  /**
   * The person role of the target group as the action facade sets it: the uid of the
   * CompanyTypePersonRoleSmart value.
   */
  public void setTargetGroupRoleUid(Uid roleUid) {
    // Reads the current value first so that the company type part survives; when no value is set
    // yet that part becomes null.
    DependentUid v = getCompanyTypePersonRoleSmart().getValue();
    // Example: value (R, T), call with R2, new value (R2, T); calling both setters in either order
    // ends with both parts set.
    getCompanyTypePersonRoleSmart().setValue(new DependentUid(roleUid, v != null ? v.getDependsOnUid() : null));
  }

  /**
   * Kind of address selection as a code uid.
   */
  public static class AddressSelectionType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public AddressSelectionType getAddressSelectionType() {
    return getFieldByClass(AddressSelectionType.class);
  }

  /**
   * Boolean rather than boolean, so null (not set) stays distinct from false.
   */
  public static class UseDirectOrganisationalAddresses extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public UseDirectOrganisationalAddresses getUseDirectOrganisationalAddresses() {
    return getFieldByClass(UseDirectOrganisationalAddresses.class);
  }
  /**
   * Returns the description field declared below; declaring it after its getter does not matter to
   * Java.
   */
  public AddressSelectionDescription getAddressSelectionDescription() {
    return getFieldByClass(AddressSelectionDescription.class);
  }

  /**
   * Has no value of its own; it carries only the array of presetting address selection segments.
   */
  public static class AddressSelectionDescription extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    private ActionAddressSelectionSegment[] m_presettingAddressSelectionSegments;

    public ActionAddressSelectionSegment[] getPresettingAddressSelectionSegments() {
      return m_presettingAddressSelectionSegments;
    }

    public void setPresettingAddressSelectionSegments(ActionAddressSelectionSegment[] presettingAddressSelectionSegments) {
      // Stores the array reference as given, so later changes to the caller's array show up here.
      m_presettingAddressSelectionSegments = presettingAddressSelectionSegments;
    }
  }

  /**
   * Returns the ExchangeDate field, whose class is declared further down.
   */
  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }
  /**
   * Key of the action this form data describes; null when none is set.
   */
  private ActionKey m_actionKey;

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  /**
   * Name of the action as free text.
   */
  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }
  private Long m_numberOfExecutedRecipients;

  public void setNumberOfExecutedRecipients(Long numberOfExecutedRecipients) {
    m_numberOfExecutedRecipients = numberOfExecutedRecipients;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }
  /**
   * Key of an action used as template; set through setTemplateActionKey further down.
   */
  private ActionKey m_templateActionKey;

  public ActionKey getTemplateActionKey() {
    return m_templateActionKey;
  }
  private boolean m_hasRecipients;

  public void setHasRecipients(boolean hasRecipients) {
    m_hasRecipients = hasRecipients;
  }
  private boolean m_hasSearchDefinitions;

  public void setHasSearchDefinitions(boolean hasSearchDefinitions) {
    m_hasSearchDefinitions = hasSearchDefinitions;
  }

  /**
   * Value is a whole array of address selection segments, the same element type as the presetting
   * segments of AddressSelectionDescription.
   */
  public static class ManualAddressSelectionPriority extends AbstractValueFieldData<ActionAddressSelectionSegment[]> {
    private static final long serialVersionUID = 1L;
  }

  public ManualAddressSelectionPriority getManualAddressSelectionPriority() {
    return getFieldByClass(ManualAddressSelectionPriority.class);
  }

  /**
   * Output type of the action, held as an ActionOutputType rather than a code uid.
   */
  public static class OutputType extends AbstractValueFieldData<ActionOutputType> {
    private static final long serialVersionUID = 1L;
  }

  public OutputType getOutputType() {
    return getFieldByClass(OutputType.class);
  }

  /**
   * Date until which the action is to be reviewed.
   */
  public static class ReviewUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ReviewUntil getReviewUntil() {
    return getFieldByClass(ReviewUntil.class);
  }

  /**
   * Closing date; also returned by getEndDate.
   */
  public static class ClosingDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosingDate getClosingDate() {
    return getFieldByClass(ClosingDate.class);
  }

  /**
   * The closing date as the action facade names it (EndDate).
   */
  public ClosingDate getEndDate() {
    // Returns the very same field object as getClosingDate, so a value set through either getter
    // is seen by both.
    return getClosingDate();
  }

  /**
   * Free-text notes.
   */
  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * Exchange date; its getter is declared further up.
   */
  public static class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Budget, Fixedcost and PerParticipant hold BigDecimal amounts; each is null until set.
   */
  public static class Budget extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Budget getBudget() {
    return getFieldByClass(Budget.class);
  }

  public static class Fixedcost extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Fixedcost getFixedcost() {
    return getFieldByClass(Fixedcost.class);
  }

  public static class PerParticipant extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public PerParticipant getPerParticipant() {
    return getFieldByClass(PerParticipant.class);
  }

  /**
   * Interest as a code uid.
   */
  public static class Interest extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  /**
   * This flag and the two below are Boolean, so each of them can be unset (null) as well as true
   * or false.
   */
  public static class AddressingWithoutAddress extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public AddressingWithoutAddress getAddressingWithoutAddress() {
    return getFieldByClass(AddressingWithoutAddress.class);
  }

  public static class UsePersonalAddressesIfNoOrganisational extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public UsePersonalAddressesIfNoOrganisational getUsePersonalAddressesIfNoOrganisational() {
    return getFieldByClass(UsePersonalAddressesIfNoOrganisational.class);
  }

  public static class UseOrganisationalAddressesIfNoPersonal extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public UseOrganisationalAddressesIfNoPersonal getUseOrganisationalAddressesIfNoPersonal() {
    return getFieldByClass(UseOrganisationalAddressesIfNoPersonal.class);
  }

  /**
   * Promotional item as a code uid.
   */
  public static class PromotionalItem extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public PromotionalItem getPromotionalItem() {
    return getFieldByClass(PromotionalItem.class);
  }

  /**
   * Contact settings: subject, date type, date, days after the run and a responsible given as
   * type, user or role.
   */
  public static class ContactSubject extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ContactSubject getContactSubject() {
    return getFieldByClass(ContactSubject.class);
  }

  public static class ContactDateType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ContactDateType getContactDateType() {
    return getFieldByClass(ContactDateType.class);
  }

  public static class ContactDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ContactDate getContactDate() {
    return getFieldByClass(ContactDate.class);
  }

  /**
   * Number of days held as a Long, so null means not set.
   */
  public static class ContactDaysAfterRun extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ContactDaysAfterRun getContactDaysAfterRun() {
    return getFieldByClass(ContactDaysAfterRun.class);
  }

  /**
   * Kind of responsible for the contact as a code uid; the user and role fields below hold the
   * concrete responsible.
   */
  public static class ContactResponsibleType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ContactResponsibleType getContactResponsibleType() {
    return getFieldByClass(ContactResponsibleType.class);
  }

  public static class ContactResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public ContactResponsibleUser getContactResponsibleUser() {
    return getFieldByClass(ContactResponsibleUser.class);
  }

  public static class ContactResponsibleRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ContactResponsibleRole getContactResponsibleRole() {
    return getFieldByClass(ContactResponsibleRole.class);
  }

  /**
   * Process as free text.
   */
  public static class Process extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  /**
   * Case settings: a responsible given as type, user, advisor, team or team role.
   */
  public static class CaseResponsibleType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleType getCaseResponsibleType() {
    return getFieldByClass(CaseResponsibleType.class);
  }

  public static class CaseResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleUser getCaseResponsibleUser() {
    return getFieldByClass(CaseResponsibleUser.class);
  }

  public static class CaseResponsibleAdvisor extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleAdvisor getCaseResponsibleAdvisor() {
    return getFieldByClass(CaseResponsibleAdvisor.class);
  }

  public static class CaseResponsibleTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleTeam getCaseResponsibleTeam() {
    return getFieldByClass(CaseResponsibleTeam.class);
  }

  public static class CaseResponsibleTeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public CaseResponsibleTeamRole getCaseResponsibleTeamRole() {
    return getFieldByClass(CaseResponsibleTeamRole.class);
  }

  /**
   * Business settings: name, order date type, date and days after the run, a sales manager given
   * as type, user or role, net price, currency, product and type.
   */
  public static class BusinessName extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessName getBusinessName() {
    return getFieldByClass(BusinessName.class);
  }

  public static class OrderDateType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public OrderDateType getOrderDateType() {
    return getFieldByClass(OrderDateType.class);
  }

  public static class OrderDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public OrderDate getOrderDate() {
    return getFieldByClass(OrderDate.class);
  }

  public static class OrderDaysAfterRun extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public OrderDaysAfterRun getOrderDaysAfterRun() {
    return getFieldByClass(OrderDaysAfterRun.class);
  }

  public static class BusinessSalesManagerType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessSalesManagerType getBusinessSalesManagerType() {
    return getFieldByClass(BusinessSalesManagerType.class);
  }

  public static class BusinessSalesManagerUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessSalesManagerUser getBusinessSalesManagerUser() {
    return getFieldByClass(BusinessSalesManagerUser.class);
  }

  public static class BusinessSalesManagerRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessSalesManagerRole getBusinessSalesManagerRole() {
    return getFieldByClass(BusinessSalesManagerRole.class);
  }

  /**
   * Net price as a BigDecimal amount; its currency is in BusinessCurrency.
   */
  public static class NetPrice extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public NetPrice getNetPrice() {
    return getFieldByClass(NetPrice.class);
  }

  public static class BusinessCurrency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessCurrency getBusinessCurrency() {
    return getFieldByClass(BusinessCurrency.class);
  }

  public static class Product extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public static class BusinessType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessType getBusinessType() {
    return getFieldByClass(BusinessType.class);
  }

  /**
   * Task settings: subject, date type, date, days after the run and a responsible given as type,
   * user or role.
   */
  public static class TaskSubject extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TaskSubject getTaskSubject() {
    return getFieldByClass(TaskSubject.class);
  }

  public static class TaskDateType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TaskDateType getTaskDateType() {
    return getFieldByClass(TaskDateType.class);
  }

  public static class TaskDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TaskDate getTaskDate() {
    return getFieldByClass(TaskDate.class);
  }

  /**
   * Number of days held as a Long, so null means not set.
   */
  public static class TaskDaysAfterRun extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public TaskDaysAfterRun getTaskDaysAfterRun() {
    return getFieldByClass(TaskDaysAfterRun.class);
  }

  public static class TaskResponsibleType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TaskResponsibleType getTaskResponsibleType() {
    return getFieldByClass(TaskResponsibleType.class);
  }

  public static class TaskResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public TaskResponsibleUser getTaskResponsibleUser() {
    return getFieldByClass(TaskResponsibleUser.class);
  }

  public static class TaskResponsibleRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TaskResponsibleRole getTaskResponsibleRole() {
    return getFieldByClass(TaskResponsibleRole.class);
  }
  /**
   * Output type kept beside the OutputType field, so both an old and a current output type travel
   * with the form data.
   */
  private ActionOutputType m_oldActionOutputType;

  public void setOldActionOutputType(ActionOutputType oldActionOutputType) {
    m_oldActionOutputType = oldActionOutputType;
  }

  /**
   * Address preview as text.
   */
  public static class AddressPreview extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public AddressPreview getAddressPreview() {
    return getFieldByClass(AddressPreview.class);
  }

  /**
   * Returns whatever setOldActionOutputType stored last; null if it was never called.
   */
  public ActionOutputType getOldActionOutputType() {
    return m_oldActionOutputType;
  }
  private SemaphoreToken m_semaphore;

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  /**
   * Setter for the template action key declared further up.
   */
  public void setTemplateActionKey(ActionKey templateActionKey) {
    m_templateActionKey = templateActionKey;
  }

  /**
   * Document table box; its content comes from the shared document box data class.
   */
  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  public static class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Email box, built on the email box data class.
   */
  public EmailBox getEmailBox() {
    return getFieldByClass(EmailBox.class);
  }

  public static class EmailBox extends AbstractEmailBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * LetterBox and SmsBox share AbstractActionLanguageBoxData, so both carry the same kind of
   * per-language data.
   */
  public LetterBox getLetterBox() {
    return getFieldByClass(LetterBox.class);
  }

  public static class LetterBox extends AbstractActionLanguageBoxData {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * Carries no value; the box exists here only as a field that getLockedByBox can find.
   */
  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public SmsBox getSmsBox() {
    return getFieldByClass(SmsBox.class);
  }

  public static class SmsBox extends AbstractActionLanguageBoxData {
    private static final long serialVersionUID = 1L;
  }
}
