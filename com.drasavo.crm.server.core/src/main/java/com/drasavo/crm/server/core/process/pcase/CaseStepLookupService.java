/*
 * Resolves a single case-step key into a lookup row whose label names the step and its case. The
 * query joins the step to its case and, optionally, to the case's person. A result transformer
 * then turns the one tuple into a LookupRow, asking the process domain for both the step name and
 * the case text. Text search is not offered.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.ICaseStepLookupService;

import java.util.Date;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.hibernate.transform.BasicTransformerAdapter;

public class CaseStepLookupService extends AbstractCoreLookupService implements ICaseStepLookupService {

  /**
   * The aliases are shared static constants; each query uses every alias once, so the fixed names
   * do not collide.
   */
  private static final BsiCaseStep_aliased CASE_STEP = new BsiCaseStep_aliased("cs");
  private static final BsiCase_aliased CASE = new BsiCase_aliased("c");
  private static final BsiPerson_aliased PERSON = new BsiPerson_aliased("p");

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, or a key of another type, yields no rows instead of an exception.
    if (call == null || !(call.getKey() instanceof CaseStepKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds binds = new CoreBinds();
    // The person is joined outer and only when its key is not the null key, so cases without a
    // person still resolve, with a null name.
    LookupRow data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(LookupRow.class, QL.select(
        CASE_STEP.key,
        CASE_STEP.stepUid,
        CASE_STEP.stepDefinitionKey,
        PERSON.displayName,
        CASE.caseNo,
        CASE.evtStart,
        CASE.processUid
        )
        .from(CASE_STEP.TABLE)
        .joinImplicit(CASE_STEP.joinCase, CASE.ALIAS)
        .leftOuterJoinImplicit(CASE.joinPerson, PERSON.ALIAS, QL.ne(PERSON.key, QL.NULL_KEY))
        .where(
            QL.eq(CASE_STEP.key, binds.setCaseStepKey((CaseStepKey) call.getKey()))
        ))).setResultTransformer(new BasicTransformerAdapter() {
          private static final long serialVersionUID = 1L;

          @Override
          public LookupRow transformTuple(Object[] tuple, String[] aliases) {
            CaseStepKey key = (CaseStepKey) tuple[0];
            Uid stepUid = (Uid) tuple[1];
            ProcessStepDefinitionKey stepDefinitionKey = (ProcessStepDefinitionKey) tuple[2];
            // Converts the nullable name to a string; joining a single element adds no separator.
            String personName = StringUtility.join(", ", new Object[]{TypeCastUtility.castValue(tuple[3], String.class)});
            String caseNo = TypeCastUtility.castValue(tuple[4], String.class);
            Date startDate = TypeCastUtility.castValue(tuple[5], Date.class);
            Uid processUid = (Uid) tuple[6];

            String stepName = DomainRegistry.getDomain(IProcessDomain.class).getStepDisplayName(stepUid, stepDefinitionKey);
            String caseName = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().getDefaultCaseDisplayText(caseNo, personName, startDate, processUid);
            // The label is the step name followed by the case text in brackets, and each part is
            // dropped when empty. For example, step "Review" and case "C-7" give "Review [C-7]";
            // with no step name the label is " [C-7]".
            String label = new StringBuilder().append(StringUtility.isNullOrEmpty(stepName) ? "" : stepName).append(StringUtility.isNullOrEmpty(caseName) ? "" : new StringBuilder(" [").append(caseName).append("]").toString()).toString();

            return new LookupRow(key, label, "case", label, null, null, null, true, null);
          }
        }).uniqueResult();

    // uniqueResult gives null when nothing matches, which yields no rows.
    if (data == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    return new LookupRow[]{data};

  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only key lookups work; callers that search by text get a ProcessingException.
    throw new ProcessingException("not supported");
  }

}
