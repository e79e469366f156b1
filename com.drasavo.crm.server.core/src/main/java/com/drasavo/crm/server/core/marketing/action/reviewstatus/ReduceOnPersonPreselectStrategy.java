/*
 * Preselection strategy that turns raw query rows into recipient beans carrying a relevance value,
 * and plugs into the generic preselect strategy through its hooks: a fresh list, row-to-bean
 * mapping, the key to reduce on and a comparator. The person is the reduce-on key, and beans are
 * ordered by relevance, then company key, then role uid.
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

public class ReduceOnPersonPreselectStrategy extends AbstractActionRecipientPreselectStrategy<ReduceOnPersonPreselectStrategy.ActionRecipientReduceOnPersonBean> {

  public ReduceOnPersonPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    super(actionKey, targetGroupTypeUid);
  }

  @Override
  protected List<ActionRecipientReduceOnPersonBean> createActionRecipientBeansList() {
    return new ArrayList<ActionRecipientReduceOnPersonBean>();
  }

  @Override
  protected void addRowToList(List<ActionRecipientReduceOnPersonBean> list, Object[] row) {
    // Each row must hold person key, company key, role uid and relevance at indexes 0 to 3; a
    // column of another type fails the cast with a ClassCastException.
    list.add(new ActionRecipientReduceOnPersonBean(getActionKey(), (PersonKey) row[0], (CompanyKey) row[1], (Uid) row[2], (Integer) row[3]));
  }

  @Override
  protected ILegalEntityKey getReduceOnKey(ActionRecipientReduceOnPersonBean bean) {
    return bean.getPersonKey();
  }

  @Override
  protected int compareTo(ActionRecipientReduceOnPersonBean o1, ActionRecipientReduceOnPersonBean o2) {
    // Relevance decides first; for example, two beans that both have relevance 2 fall through to
    // the company key, and only when that matches too does the role uid decide.
    int c = compareTo(o1.getRelevance(), o2.getRelevance());
    if (c == 0) { // if sort field is equal, compare by Company-Key
      c = compareTo(o1.getCompanyKey().unwrap(), o2.getCompanyKey().unwrap());
      if (c == 0) { // if sort field is equal, compare by Role-Uid
        c = compareTo(o1.getRoleUid().unwrap(), o2.getRoleUid().unwrap());
      }
    }

    return c;
  }

  protected static class ActionRecipientReduceOnPersonBean extends ActionRecipientBean {
    private static final long serialVersionUID = 1L;

    /**
     * Relevance taken from the fourth row column; it is the first sort criterion in compareTo.
     */
    private final Integer m_relevance;

    public ActionRecipientReduceOnPersonBean(ActionKey actionKey, PersonKey personKey, CompanyKey companyKey, Uid roleUid, Integer relevance) {
      super(actionKey, personKey, companyKey, roleUid);
      m_relevance = relevance;
    }

    public Integer getRelevance() {
      return m_relevance;
    }

  }
}
