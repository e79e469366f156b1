/*
 * Server side of the review-status form for one action recipient, meaning a person in an action
 * with an optional company and role. prepareCreate fills defaults from the form parameter and the
 * action, then create inserts the recipient through the support service. load reads the stored
 * recipient and its change history, and store writes the form back and records a history entry.
 * handleFieldChange recomputes action-derived values, quantity and address while the form is
 * edited. preselect chooses a preselection strategy by the action's target group type.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormData;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ReviewStatusBaseService extends AbstractService implements IReviewStatusBaseService {

  /* (non-Javadoc)
   * @see com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusBaseService#prepareCreate(com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormParam, org.eclipse.scout.rt.shared.data.form.AbstractFormData)
   */
  @Override
  public void prepareCreate(ReviewStatusFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ReviewStatusFormData formData = (ReviewStatusFormData) abstractFormData;

    // default values from param
    formData.getPerson().setValue(param.getPersonKey());
    formData.getAction().setValue(param.getActionKey());
    formData.getStatus().setValue(param.getStatusUid());
    // Company-role and company are alternatives: the plain company field is filled only when no
    // combined key results, and create, store and loadDefaultAddress read them in that same order.
    formData.getCompanyRole().setValue(CompanyPersonKey.createEx(param.getCompanyKey(), param.getPersonKey(), param.getRoleUid()));
    if (formData.getCompanyRole().getValue() == null) {
      // company has role null, use company field (when person is not in role current company)
      formData.getCompany().setValue(param.getCompanyKey());
    }

    // Without an action key, no action is read, so campaign, channel, quantity and address stay
    // unset.
    if (param.getActionKey() != null) {
      // default values from action
      BsiAction action = JPA.get(BsiAction.class, param.getActionKey());
      // Person and company are already set above, which loadDefaultAddress needs;
      // fromActionEntityBeanToFormData runs first so the target group and channel values are in
      // place.
      fromActionEntityBeanToFormData(action, formData);

      // compute qty and address
      loadDefaultQuantity(formData, action.getInterestUid());
      loadDefaultAddress(formData);
    }
  }

  /* (non-Javadoc)
   * @see com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusBaseService#create(org.eclipse.scout.rt.shared.data.form.AbstractFormData)
   */
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    ReviewStatusFormData formData = (ReviewStatusFormData) abstractFormData;
    CompanyPersonKey companyRole = formData.getCompanyRole().getValue();
    AbstractAddressBean address = formData.getAddress().getValue();

    ActionKey actionKey = formData.getAction().getValue();
    PersonKey personKey = formData.getPerson().getValue();
    // The role uid exists only through the company-role key; a company taken from that key
    // overrides the plain company field.
    Uid roleUid = (companyRole != null ? companyRole.getRoleUid() : null);
    CompanyKey companyKey = formData.getCompany().getValue();
    if (companyRole != null) {
      companyKey = companyRole.getCompanyKey();
    }
    ActionRecipientBean bean = new ActionRecipientBean(actionKey, personKey, companyKey, roleUid);

    // Add to action-recipient-list
    IReviewStatusSupportService svc = SERVICES.getService(IReviewStatusSupportService.class);
    // A missing address is passed on as a null address key.
    ActionRecipientKey actionRecipientKey = svc.insertActionRecipient(
        formData.getTargetGroupTypeUid(),
        bean,
        address != null ? address.getAddressKey() : null,
        formData.getStatus().getValue(),
        formData.getQuantity().getValue());

    // Keeps the new key on the form, so a later store can find the row and loadDefaultQuantity
    // stops overwriting the quantity.
    formData.setActionRecipient(actionRecipientKey);
  }

  /* (non-Javadoc)
   * @see com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusBaseService#load(com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReviewStatusFormParam, org.eclipse.scout.rt.shared.data.form.AbstractFormData)
   */
  @Override
  public void load(ReviewStatusFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ReviewStatusFormData formData = (ReviewStatusFormData) abstractFormData;
    ActionRecipientKey actionRecipientKey = param.getActionRecipientKey();
    BsiActionRecipient actionRecipient = JPA.get(BsiActionRecipient.class, actionRecipientKey);
    // An unknown recipient key leaves the form data as it came in, with no error.
    if (actionRecipient == null) {
      return;
    }
    BsiAction action = JPA.get(BsiAction.class, actionRecipient.getActionKey());
    // Action-derived values are filled before the recipient's own values, which are read from the
    // stored row.
    fromActionEntityBeanToFormData(action, formData);

    formData.getAction().setValue(actionRecipient.getActionKey());
    formData.getPerson().setValue(actionRecipient.getPersonKey());
    formData.getCompanyRole().setValue(CompanyPersonKey.createEx(actionRecipient.getCompanyKey(), actionRecipient.getPersonKey(), actionRecipient.getRoleUid()));
    if (formData.getCompanyRole().getValue() == null) {
      // company has role null, use company field (when person is not in role current company)
      formData.getCompany().setValue(actionRecipient.getCompanyKey());
    }
    // The address bean is loaded only when the recipient has an address key; otherwise the address
    // field is not set.
    if (actionRecipient.getAddressKey() != null) {
      formData.getAddress().setValue(SERVICES.getService(IAddressBaseService.class).loadAddressBean(actionRecipient.getAddressKey()));
    }
    formData.getStatus().setValue(actionRecipient.getStatusUid());
    formData.getQuantity().setValue(actionRecipient.getQuantity());

    CoreBinds binds = new CoreBinds();
    BsiActionRecipientHistory_aliased tableAt = new BsiActionRecipientHistory_aliased("h");
    // History rows of this recipient, ordered by change time descending, so the newest change
    // lands in the first table row.
    List<BsiActionRecipientHistory> historyEntries = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionRecipientHistory.class,
        QL.select(tableAt.ALIAS).from(tableAt.TABLE).where(QL.eq(tableAt.actionRecipientKey, binds.setActionRecipientKey(actionRecipient.getKey()))).orderBy(QL.desc(tableAt.evtChange)))).list();
    for (BsiActionRecipientHistory historyEntry : historyEntries) {
      ReviewStatusFormData.ChangeHistory.ChangeHistoryRowData row = formData.getChangeHistory().addRow();
      row.setStatus(historyEntry.getStatusUid());
      row.setModifiedBy(historyEntry.getChangeUserKey());
      row.setModifiedOn(historyEntry.getEvtChange());
    }

  }

  /* (non-Javadoc)
   * @see com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusBaseService#store(org.eclipse.scout.rt.shared.data.form.AbstractFormData)
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ReviewStatusFormData formData = (ReviewStatusFormData) abstractFormData;
    ActionRecipientKey actionRecipientKey = formData.getActionRecipient();

    BsiActionRecipient actionRecipient = JPA.get(BsiActionRecipient.class, actionRecipientKey);
    actionRecipient.setActionKey(formData.getAction().getValue());
    actionRecipient.setPersonKey(formData.getPerson().getValue());
    CompanyPersonKey companyRole = formData.getCompanyRole().getValue();
    // When there is no company-role key, the role uid is cleared so an earlier role does not stay
    // on the row next to the plain company.
    if (companyRole != null) {
      actionRecipient.setCompanyKey(companyRole.getCompanyKey());
      actionRecipient.setRoleUid(companyRole.getRoleUid());
    }
    else {
      actionRecipient.setCompanyKey(formData.getCompany().getValue());
      actionRecipient.setRoleUid(null);
    }
    AbstractAddressBean address = formData.getAddress().getValue();
    actionRecipient.setAddressKey(address != null ? address.getAddressKey() : null);
    actionRecipient.setStatusUid(formData.getStatus().getValue());
    actionRecipient.setQuantity(formData.getQuantity().getValue());
    // Change user and change time come from the current session and the server clock, not from the
    // form.
    actionRecipient.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    actionRecipient.setEvtChange(new Date());

    IReviewStatusSupportService svc = SERVICES.getService(IReviewStatusSupportService.class);
    // Every store adds a history entry with the current status, whether or not the status changed.
    svc.insertActionRecipientHistory(actionRecipientKey, formData.getStatus().getValue());
  }

  /* (non-Javadoc)
   * @see com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusBaseService#handleFieldChange(org.eclipse.scout.rt.shared.data.form.AbstractFormData, java.lang.Class)
   */
  @Override
  public void handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    ReviewStatusFormData formData = (ReviewStatusFormData) abstractFormData;
    // The action is read from the form's current action value on every call, whatever field
    // changed.
    BsiAction action = JPA.get(BsiAction.class, formData.getAction().getValue());

    // Action-derived fields are refreshed only when the action itself changed and exists.
    if (action != null && ReviewStatusFormData.Action.class.isAssignableFrom(changedField)) {
      fromActionEntityBeanToFormData(action, formData);
    }

    // Only a change of action or person leads to new defaults; changes to other fields do nothing
    // more.
    if (ReviewStatusFormData.Action.class.isAssignableFrom(changedField)
        || ReviewStatusFormData.Person.class.isAssignableFrom(changedField)) {
      if (action != null) {
        loadDefaultQuantity(formData, action.getInterestUid());
      }

      // The address is recomputed only for message channels that carry an address, using the
      // channel set from the action.
      if (MessageChannelCodeType.hasAddress(formData.getMessageChannelUid())) {
        loadDefaultAddress(formData);
      }
    }

  }

  /**
   * Load the formdata-fields with data from action-bean.
   */
  protected void fromActionEntityBeanToFormData(BsiAction action, ReviewStatusFormData formData) throws ProcessingException {
    formData.getCampaign().setValue(action.getCampaignKey());
    formData.setMessageChannelUid(action.getMessageChannelUid());
    formData.setAddressRequired(action.isRecipientWithAddressOnly());

    formData.setTargetGroupTypeUid(action.getTargetGroupTypeUid());
    formData.setTargetGroupRoleUid(action.getTargetGroupRoleUid());
    IReviewStatusSupportService service = SERVICES.getService(IReviewStatusSupportService.class);
    // The allowed company types come from the support service, based on the action's target group
    // company type.
    formData.setAllowedCompanyTypeUids(service.getAllowedCompanyTypeUids(action.getTargetGroupCompanyTypeUid()));
  }

  /**
   * Compute the quantity, when creating a new action-recipient.
   */
  protected void loadDefaultQuantity(ReviewStatusFormData formData, Uid interestUid) throws ProcessingException {
    // An existing recipient keeps its stored quantity; defaults apply only before create has set
    // the recipient key.
    if (formData.getActionRecipient() != null) {
      return;
    }
    // Default quantity is 1; for example, a person whose interest record for the action's interest
    // uid holds 3 gets 3, while without such a record or interest uid it stays 1.
    Integer qty = 1;

    if (interestUid != null && formData.getPerson().getValue() != null) {
      BsiPersonInterest personInterest = JPA.get(BsiPersonInterest.class, PersonInterestKey.createEx(formData.getPerson().getValue(), interestUid));
      if (personInterest != null) {
        qty = personInterest.getQuantity();
      }
    }

    formData.getQuantity().setValue(qty);
  }

  /**
   * Compute the default address for the action recipient.
   */
  protected void loadDefaultAddress(ReviewStatusFormData formData) throws ProcessingException {
    ActionKey actionKey = formData.getAction().getValue();
    PersonKey personKey = formData.getPerson().getValue();
    // The company comes from the company-role key when there is one, else from the plain company
    // field, as in create.
    CompanyKey companyKey = (formData.getCompanyRole().getValue() != null ? formData.getCompanyRole().getValue().getCompanyKey() : formData.getCompany().getValue());

    IReviewStatusSupportService svc = SERVICES.getService(IReviewStatusSupportService.class);
    // The field is overwritten with whatever address the support service computes for action,
    // person and company.
    formData.getAddress().setValue(svc.computeAddressForActionReceiver(actionKey, personKey, companyKey));
  }

  /* (non-Javadoc)
   * @see com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusBaseService#preselect(com.drasavo.crm.shared.core.marketing.action.ActionKey, com.drasavo.crm.shared.core.marketing.action.ActionSearchKey[])
   */
  @Override
  public void preselect(ActionKey actionKey, ActionSearchKey[] searchKey) throws ProcessingException {
    BsiAction action = JPA.get(BsiAction.class, actionKey);
    Uid targetGroupTypeUid = action.getTargetGroupTypeUid();
    AbstractActionRecipientPreselectStrategy<? extends ActionRecipientBean> preselectStrategy;
    // The target group type picks the strategy: person-in-company-reduced uses
    // ReduceOnPersonPreselectStrategy, company-personal-reduced uses
    // ReduceOnCompanyPreselectStrategy, and any other type uses the default strategy.
    if (targetGroupTypeUid == ActionTargetGroupTypeCodeType.PersonCode.PersonInCompanyReducedCode.UID) {
      preselectStrategy = new ReduceOnPersonPreselectStrategy(actionKey, targetGroupTypeUid);
    }
    else if (targetGroupTypeUid == ActionTargetGroupTypeCodeType.CompanyCode.CompanyPersonalReducedCode.UID) {
      preselectStrategy = new ReduceOnCompanyPreselectStrategy(actionKey, targetGroupTypeUid);
    }
    else {
      preselectStrategy = new DefaultActionRecipientPreselectStrategy(actionKey, targetGroupTypeUid);
    }

    // Each strategy gets the same action key, target group type and search keys, so only the
    // chosen class changes the outcome.
    preselectStrategy.preselect(searchKey);
  }

}
