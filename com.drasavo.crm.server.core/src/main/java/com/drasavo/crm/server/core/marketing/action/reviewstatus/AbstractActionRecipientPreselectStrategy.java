/*
 * Preselects recipients for a marketing action by rerunning each saved action search as a
 * recipient selection query and turning the rows into beans. The beans are reduced to one per
 * legal entity key, and the survivors go to the review status service to be inserted with the
 * preselected status. Subclasses supply the bean list, the mapping from a result row to a bean,
 * the reduce key and the ranking of two beans. The nested decorator shapes the query so each
 * branch returns person key, company key and role uid, and it excludes anyone already recorded as
 * a recipient of the action.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.marketing.action.AbstractActionRecipientSelectionQueryContributionDecorator;
import com.drasavo.crm.server.core.marketing.action.BsiActionSearch;
import com.drasavo.crm.server.core.marketing.action.CoreActionRecipientSelectionQuery;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractActionRecipientPreselectStrategy<T extends ActionRecipientBean> {

  private final ActionKey m_actionKey;
  private final Uid m_targetGroupTypeUid;

  /**
   * @param actionKey
   */
  public AbstractActionRecipientPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    m_actionKey = actionKey;
    m_targetGroupTypeUid = targetGroupTypeUid;
  }

  /**
   * @return the targetGroupTypeUid
   */
  public Uid getTargetGroupTypeUid() {
    return m_targetGroupTypeUid;
  }

  /**
   * @return the actionKey
   */
  public ActionKey getActionKey() {
    return m_actionKey;
  }

  protected abstract List<T> createActionRecipientBeansList();

  protected abstract void addRowToList(List<T> result, Object[] row);

  /**
   * Runs collect, reduce and insert in that order; the reduce step removes the duplicates that
   * overlapping searches produce before anything is inserted.
   */
  public void preselect(ActionSearchKey[] actionSearchKeys) throws ProcessingException {
    //collect candidates
    List<T> candidates = collectAllCandidates(actionSearchKeys);
    //reduce preselected candidates
    Collection<T> beans = reducePreselectedCandidates(candidates);

    //complete data and insert
    IReviewStatusSupportService service = SERVICES.getService(IReviewStatusSupportService.class);
    service.computeAddressesAndInsertActionRecipient(false, ActionReviewStatusCodeType.PreselectedCode.UID, beans.toArray(new ActionRecipientBean[beans.size()]));
  }

  /**
   * A search is skipped when its stored condition form data does not convert to an
   * AbstractFormData. Rows from the remaining searches are all appended to one list through
   * addRowToList, duplicates included.
   */
  protected List<T> collectAllCandidates(ActionSearchKey[] actionSearchKeys) throws ProcessingException {
    List<T> result = createActionRecipientBeansList();
    for (ActionSearchKey actionSearchKey : actionSearchKeys) {
      //prepare search
      BsiActionSearch actionSearch = JPA.get(BsiActionSearch.class, actionSearchKey);
      AbstractFormData actionAssignSearchFormData = (AbstractFormData) CoreUtility.convertToObject(actionSearch.getConditionFormData(), AbstractFormData.class);

      //	run query
      if (actionAssignSearchFormData != null) {
        HQuery<Object[]> query = createPreselectQuery(actionAssignSearchFormData);
        for (Object[] row : query.list()) {
          addRowToList(result, row);
        }
      }
    }
    return result;
  }

  protected HQuery<Object[]> createPreselectQuery(AbstractFormData actionAssignSearchFormData) throws ProcessingException {
    return new CoreActionRecipientSelectionQuery(getActionKey(), getTargetGroupTypeUid(), new PreselectActionRecipientSelectionQueryDecorator()).createQuery(actionAssignSearchFormData);
  }

  /**
   * For each reduce key, keeps the bean that compares lowest. For example, with beans A then B on
   * the same key, B replaces A only when compareTo(B, A) is negative, so on a tie the earlier bean
   * stays. With the default hooks every bean maps to the null key, which HashMap accepts, and all
   * beans compare equal, so only the first candidate is kept.
   */
  protected Collection<T> reducePreselectedCandidates(List<T> preselectCandidates) throws ProcessingException {
    Map<ILegalEntityKey, T> map = new HashMap<ILegalEntityKey, T>();
    for (T bean : preselectCandidates) {
      T otherBean = map.get(getReduceOnKey(bean));
      if (otherBean == null) {
        map.put(getReduceOnKey(bean), bean);
      }
      else {
        if (compareTo(bean, otherBean) < 0) {
          //override
          map.put(getReduceOnKey(bean), bean);
        }
      }
    }

    return map.values();
  }

  /**
   * Hook for the key that candidates are grouped by; the default null puts every bean into a
   * single group.
   */
  protected ILegalEntityKey getReduceOnKey(T bean) {
    return null;
  }

  /**
   * Hook ranking two beans for the reduce step; a negative result lets the first argument replace
   * the second.
   */
  protected int compareTo(T o1, T o2) {
    return 0;
  }

  /**
   * Null-tolerant comparison for use in compareTo overrides, where nulls sort after any value. For
   * example, compareTo(null, 5) is 1 and compareTo(5, null) is -1, so a bean with a value wins the
   * reduce step over one without.
   */
  protected <S extends Comparable<S>> int compareTo(S v1, S v2) {
    if (v1 == null && v2 == null) {
      return 0;
    }
    if (v1 == null) {
      return 1;
    }
    if (v2 == null) {
      return -1;
    }
    return v1.compareTo(v2);
  }

  /**
   * Adds the preselect columns and recipient exclusions to each branch of the selection query.
   * Every NOT EXISTS check gets its own alias from the builder and binds the strategy's action
   * key.
   */
  protected static class PreselectActionRecipientSelectionQueryDecorator extends AbstractActionRecipientSelectionQueryContributionDecorator {

    @Override
    protected void decoratePersonContribution(IContribution contrib) throws ProcessingException {
      BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
      contrib
          .select(QL.col(getPerson().key));
      // The null placeholders for company and role keep this branch's columns in the same order as
      // the company and company-person branches.
      contrib
          .select(QL.col(QL.NULL_STRING));// get company
      contrib
          .select(QL.col(QL.NULL_STRING));//get role uid
      // Drops persons who already have a recipient row for this action.
      contrib
          .where(
              QL.notExistsInTable(actionRecipient.TABLE)
                  .where(
                      QL.eq(actionRecipient.actionKey, getBinds().setActionKey(getActionKey())),
                      QL.eq(actionRecipient.personKey, getPerson().key)));
    }

    @Override
    protected void decorateCompanyContribution(IContribution contrib) throws ProcessingException {
      BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
      contrib
          .select(QL.col(QL.NULL_STRING));// get person
      contrib
          .select(QL.col(getCompany().key));
      contrib
          .select(QL.col(QL.NULL_STRING));//get role uid
      contrib
          .where(
              QL.notExistsInTable(actionRecipient.TABLE)
                  .where(
                      QL.eq(actionRecipient.actionKey, getBinds().setActionKey(getActionKey())),
                      QL.eq(actionRecipient.companyKey, getCompany().key)));
    }

    @Override
    protected void decorateCommonPersonCompanyContribution(IContribution contrib) throws ProcessingException {
      // In company-reduced mode the person match is dropped, so any recipient row for the company
      // excludes the pair. In person-in-company-reduced mode the company match is dropped. The
      // role is compared only when neither mode applies, and a null is passed in place of each
      // dropped condition.
      final boolean reduceOnCompany = ActionTargetGroupTypeCodeType.CompanyCode.CompanyPersonalReducedCode.UID == getActionTargetGroupTypeUid();
      final boolean reduceOnPerson = ActionTargetGroupTypeCodeType.PersonCode.PersonInCompanyReducedCode.UID == getActionTargetGroupTypeUid();

      BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
      contrib
          .select(QL.col(getPerson().key));
      contrib
          .select(QL.col(getCompany().key));
      contrib
          .select(QL.col(getCompanyPerson().roleUid));

      contrib
          .where(
              QL.notExistsInTable(actionRecipient.TABLE)
                  .where(
                      QL.eq(actionRecipient.actionKey, getBinds().setActionKey(getActionKey())),
                      reduceOnCompany ? null : QL.eq(actionRecipient.personKey, getPerson().key),
                      reduceOnPerson ? null : QL.eq(actionRecipient.companyKey, getCompany().key),
                      reduceOnPerson | reduceOnCompany ? null : QL.eq(actionRecipient.roleUid, getCompanyPerson().roleUid)
                      ));
    }

    @Override
    protected void decorateCompanyPersonContribution(IContribution contrib) throws ProcessingException {
      BsiUc_aliased uc = new BsiUc_aliased("uc");
      // Appends the sortcode of the person's function level code; the left outer join keeps
      // persons that have none, with a null sortcode.
      contrib.select(QL.col(uc.sortcode));
      contrib.leftOuterJoin(uc.TABLE, QL.eq(getPerson().functionLevelUid, uc.key));
    }

    @Override
    protected void decoratePersonCompanyContribution(IContribution contrib) throws ProcessingException {
      BsiUc_aliased uc = new BsiUc_aliased("uc");
      // Appends the sortcode of the company's rating code, keeping companies without a rating
      // through the left outer join.
      contrib.select(QL.col(uc.sortcode));
      contrib.leftOuterJoin(uc.TABLE, QL.eq(getCompany().ratingUid, uc.key));
    }

  }//END CLASS INNER

}
