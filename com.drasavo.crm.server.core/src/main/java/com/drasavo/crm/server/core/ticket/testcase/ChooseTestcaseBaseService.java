/*
 * Fills the test case table of a ChooseTestcaseFormData with the test cases of one business. It
 * runs a SQL92 query over BsiTestcase filtered by the business key from the parameter and by
 * status. The table is cleared first, and then one row is added per result, copying key, name,
 * status, responsible person, business, test cycle, end date and topic.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ticket.testcase.ChooseTestcaseFormData;
import com.drasavo.crm.shared.core.ticket.testcase.ChooseTestcaseFormParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.InputValidation;
import org.eclipse.scout.service.AbstractService;

public class ChooseTestcaseBaseService extends AbstractService implements IChooseTestcaseBaseService {

  @Override
  @InputValidation(value=IValidationStrategy.NO_CHECK.class)
  public void load(ChooseTestcaseFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // The form data passed in must be a ChooseTestcaseFormData, or this cast throws a
    // ClassCastException.
    ChooseTestcaseFormData formData = (ChooseTestcaseFormData)abstractFormData;

    CoreBinds binds = new CoreBinds();
    // Selects test cases whose businessKey equals the parameter's key and whose statusUid is not
    // 104684. The business key is recorded in binds, which then applies it to the query.
    List<BsiTestcase> testcases = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiTestcase.class,
            QL.select(QL.col("*")).from("BsiTestcase").where(
                QL.eq("businessKey", binds.setBusinessKey(param.getBusinessKey())),
                QL.ne("statusUid", 104684L)
                )
            )).list();
    ChooseTestcaseFormData.Testcase tcTable = formData.getTestcase();
    // Clearing first keeps rows from an earlier load out of the result, so each call leaves
    // exactly one row per matching test case.
    tcTable.clearRows();
    for (BsiTestcase tc : testcases) {
      ChooseTestcaseFormData.Testcase.TestcaseRowData row = tcTable.addRow();
      row.setTestcaseKey(tc.getKey());
      row.setName(tc.getDisplayName());
      row.setStatus(tc.getStatusUid());
      row.setInChargeOf(tc.getResponsiblePersonKey());
      row.setBusiness(tc.getBusinessKey());
      row.setTestcycle(tc.getTestcycleKey());
      row.setDateCompleted(tc.getEvtEnd());
      row.setTopic(tc.getTopic());
    }
  }
}
