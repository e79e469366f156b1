/*
 * Preselection strategy whose candidate beans carry a company key and a relevance, and whose
 * ordering and reduction key are built from those. It fills the hooks of
 * AbstractActionRecipientPreselectStrategy: it creates the list, turns each row into a bean, names
 * the company as the key to reduce on, and ranks beans.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.List;

public class ReduceOnCompanyPreselectStrategy extends AbstractActionRecipientPreselectStrategy<ReduceOnCompanyPreselectStrategy.ActionRecipientReduceOnCompanyBean> {

  public ReduceOnCompanyPreselectStrategy(ActionKey actionKey, Uid searchStrategy) {
    super(actionKey, searchStrategy);
  }

  @Override
  protected List<ActionRecipientReduceOnCompanyBean> createActionRecipientBeansList() {
    return new ArrayList<>();
  }

  @Override
  protected void addRowToList(List<ActionRecipientReduceOnCompanyBean> list, Object[] row) {
    // Rows are read by position: person key, company key, role uid, then an Integer relevance; a
    // row in another order fails with ClassCastException.
    list.add(new ActionRecipientReduceOnCompanyBean(getActionKey(), (PersonKey) row[0], (CompanyKey) row[1], (Uid) row[2], (Integer) row[3]));
  }

  @Override
  protected ILegalEntityKey getReduceOnKey(ActionRecipientReduceOnCompanyBean bean) {
    return bean.getCompanyKey();
  }

  @Override
  protected int compareTo(ActionRecipientReduceOnCompanyBean o1, ActionRecipientReduceOnCompanyBean o2) {
    // Beans are ordered by relevance, then by the unwrapped person key, then by the unwrapped role
    // uid. Two beans that differ only in company compare as equal.
    int tmp = super.compareTo(o1.getRelevance(), o2.getRelevance());
    if (tmp == 0) {
      tmp = super.compareTo(o1.getPersonKey().unwrap(), o2.getPersonKey().unwrap());
      if (tmp == 0) {
        tmp = super.compareTo(o1.getRoleUid().unwrap(), o2.getRoleUid().unwrap());
      }
    }
    return tmp;
  }

  protected static class ActionRecipientReduceOnCompanyBean extends ActionRecipientBean {
    private static final long serialVersionUID = 1L;

    private final Integer m_relevance;

    public ActionRecipientReduceOnCompanyBean(ActionKey actionKey, PersonKey personKey, CompanyKey companyKey, Uid roleUid, Integer relevance) {
      super(actionKey, personKey, companyKey, roleUid);
      m_relevance = relevance;
    }

    public Integer getRelevance() {
      return m_relevance;
    }

  }
}
