/*
 * Loads and stores the target plan settings: the next-step rows and the frequencies of the four
 * matrix codes. Each next-step row carries a uid in just one of the attribute, role or analysis
 * columns, with 0 in the other two. load reads each column, filtering out zeros, into one list per
 * kind. store deletes every row and writes one row per selected uid, then writes the frequencies
 * into the decimal value of each code row.
 */
package com.drasavo.crm.server.core.company.targetplan;

import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCodeFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanCodeFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanMatrixCodeType;
import com.drasavo.crm.shared.core.company.targetplan.UcTargetPlanNextStepKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class TargetPlanCodeBaseService extends AbstractService implements ITargetPlanCodeBaseService {

  @Override
  public void load(TargetPlanCodeFormParam param, AbstractFormData abstractFormData) {
    TargetPlanCodeFormData formData = (TargetPlanCodeFormData) abstractFormData;

    // The binds are reused for all three queries and cleared before each new one.
    CoreBinds binds = new CoreBinds();

    // TODO change smartfield(s) to composite or multi-value
    Uid[] missingAttributes = binds.applyQueryParameters(
      JPA.createSQL92Query(
        Uid.class,
        select("attributeUid")
          .from("BsiUcTargetPlanNextStep")
          .where(ne("attributeUid", 0L)))) // 0 are filled by the missingAnanlysis and missingRole
      .arrayResult();
    // For example, a row with attribute 5, role 0 and analysis 0 appears only in this list,
    // because the zero filters drop it from the other two queries.
    formData.getMissingAttribute().setValue(missingAttributes);

    binds.clear();
    Uid[] missingRoles = binds.applyQueryParameters(
      JPA.createSQL92Query(
        Uid.class,
        select("roleUid")
          .from("BsiUcTargetPlanNextStep")
          .where(ne("roleUid", 0L)))) // 0 are filled by the missingAnanlysis and missingAttribute
      .arrayResult();
    formData.getMissingRole().setValue(missingRoles);

    binds.clear();
    Uid[] missingAnalysis = binds.applyQueryParameters(
      JPA.createSQL92Query(
        Uid.class,
        select("analysisUid")
          .from("BsiUcTargetPlanNextStep")
          .where(ne("analysisUid", 0L)))) // 0 are filled by the missingRole and missingAttribute
      .arrayResult();
    formData.getMissingAnalysis().setValue(missingAnalysis);

    // Each frequency is stored as a decimal on its code row and is cast to Integer for the form
    // field.
    BsiUc bsiUc = JPA.get(BsiUc.class, TargetPlanMatrixCodeType.CashCowsCode.UID);
    formData.getCashCowFrequency().setValue(TypeCastUtility.castValue(bsiUc.getValueDecimal(), Integer.class));

    bsiUc = JPA.get(BsiUc.class, TargetPlanMatrixCodeType.PoorDogsCode.UID);
    formData.getPoorDogFrequency().setValue(TypeCastUtility.castValue(bsiUc.getValueDecimal(), Integer.class));

    bsiUc = JPA.get(BsiUc.class, TargetPlanMatrixCodeType.QuestionMarksCode.UID);
    formData.getQuestionMarkFrequency().setValue(TypeCastUtility.castValue(bsiUc.getValueDecimal(), Integer.class));

    bsiUc = JPA.get(BsiUc.class, TargetPlanMatrixCodeType.StarsCode.UID);
    formData.getStarFrequency().setValue(TypeCastUtility.castValue(bsiUc.getValueDecimal(), Integer.class));
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    TargetPlanCodeFormData formData = (TargetPlanCodeFormData) abstractFormData;

    // remove all next steps
    JPA.createSQL92Query(Object[].class, "delete from   BsiUcTargetPlanNextStep ")
      .executeUpdate();

    // A null list is skipped, which leaves no rows of that kind after the delete above.
    if (formData.getMissingAttribute().getValue() != null) {
      for (Uid attributeUid : formData.getMissingAttribute().getValue()) {
        storeNextStep(attributeUid, null, null);
      }
    }
    if (formData.getMissingRole().getValue() != null) {
      for (Uid roleUid : formData.getMissingRole().getValue()) {
        storeNextStep(null, roleUid, null);
      }
    }
    if (formData.getMissingAnalysis().getValue() != null) {
      for (Uid analysisUid : formData.getMissingAnalysis().getValue()) {
        storeNextStep(null, null, analysisUid);
      }
    }

    // fill with frequencies

    storeFrequency(TargetPlanMatrixCodeType.CashCowsCode.UID, formData.getCashCowFrequency().getValue());
    storeFrequency(TargetPlanMatrixCodeType.PoorDogsCode.UID, formData.getPoorDogFrequency().getValue());
    storeFrequency(TargetPlanMatrixCodeType.QuestionMarksCode.UID, formData.getQuestionMarkFrequency().getValue());
    storeFrequency(TargetPlanMatrixCodeType.StarsCode.UID, formData.getStarFrequency().getValue());

  }

  /**
   * A code whose row is not found is skipped without an error.
   */
  protected void storeFrequency(Uid codeUid, Integer value) throws ProcessingException {
    BsiUc uc = JPA.get(BsiUc.class, codeUid);
    if (uc != null) {
      uc.setValueDecimal(DECIMAL.create(value));
    }
  }

  protected void storeNextStep(Uid attributeUid, Uid roleUid, Uid analysisUid) throws ProcessingException {
    BsiUcTargetPlanNextStep tns = ServerDomainRegistry.newJPAEntity(BsiUcTargetPlanNextStep.class);
    // createEx takes attribute, analysis and role in that order, which differs from the parameter
    // order of this method.
    tns.setCompositeKey(UcTargetPlanNextStepKey.createEx(attributeUid, analysisUid, roleUid));

    // Each call persists one row, so a selection of three uids produces three rows.
    JPA.persist(tns);
  }

}
