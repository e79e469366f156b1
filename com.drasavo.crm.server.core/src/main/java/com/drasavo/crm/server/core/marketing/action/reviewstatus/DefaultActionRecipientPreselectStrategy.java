/*
 * Builds ActionRecipientBean candidates for one action from query rows and keeps all of them. It
 * overrides the hooks of AbstractActionRecipientPreselectStrategy with three pieces: a plain list,
 * a mapping from row to bean, and a reduction step that returns its input unchanged.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

public class DefaultActionRecipientPreselectStrategy extends AbstractActionRecipientPreselectStrategy<ActionRecipientBean> {

  public DefaultActionRecipientPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    super(actionKey, targetGroupTypeUid);
  }

  @Override
  protected List<ActionRecipientBean> createActionRecipientBeansList() {
    return new ArrayList<>();
  }

  @Override
  protected void addRowToList(List<ActionRecipientBean> list, Object[] row) {
    // Rows must hold a PersonKey, a CompanyKey and a Uid at positions 0, 1 and 2, or the casts
    // throw ClassCastException. Every bean gets this strategy's action key.
    list.add(new ActionRecipientBean(getActionKey(), ((PersonKey)row[0]), ((CompanyKey)row[1]), ((Uid)row[2])));

  }

  @Override
  protected Collection<ActionRecipientBean> reducePreselectedCandidates(List<ActionRecipientBean> preselectCandidates) throws ProcessingException {
    // Returns the same list, so every candidate, duplicates included, passes through as given.
    return preselectCandidates;
  }
}
