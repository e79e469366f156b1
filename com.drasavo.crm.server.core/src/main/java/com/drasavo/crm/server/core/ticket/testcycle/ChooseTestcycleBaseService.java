/*
 * Fills the test-cycle choice table from the database. The rows are cleared first; then every test
 * cycle whose business key matches the parameter is queried and copied into one row. The key value
 * goes through a bind object rather than into the query text.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ticket.testcycle.ChooseTestcycleFormData;
import com.drasavo.crm.shared.core.ticket.testcycle.ChooseTestcycleFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class ChooseTestcycleBaseService extends AbstractService implements IChooseTestcycleBaseService {

  @Override
  public void loadTestcyclesToChooseTable(ChooseTestcycleFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ChooseTestcycleFormData formData = (ChooseTestcycleFormData) abstractFormData;
    ChooseTestcycleFormData.Testzyklen tcTable = formData.getTestzyklen();

    // Clearing first keeps rows from an earlier load from mixing with the new result.
    tcTable.clearRows();

    BsiTestcycle_aliased ptc = new BsiTestcycle_aliased("ptc");
    CoreBinds binds = new CoreBinds();

    // The value returned by setBusinessKey is placed in the WHERE clause, and applyQueryParameters
    // applies the recorded key to the created query before list runs it.
    for (BsiTestcycle tc : binds.applyQueryParameters(JPA.createSQL92Query(BsiTestcycle.class,
        "FROM    " + ptc + "  "
        + "WHERE   " + ptc.businessKey + " = " + binds.setBusinessKey(param.getBusinessKey()) + " "
        )).list()) {
      ChooseTestcycleFormData.Testzyklen.TestzyklenRowData row = tcTable.addRow();
      row.setTestcycleKey(tc.getKey());
      row.setName(tc.getDisplayName());
      row.setBusiness(tc.getBusinessKey());
      row.setStartDate(tc.getEvtStart());
      row.setClosingDate(tc.getEvtEnd());
    }
  }

}
