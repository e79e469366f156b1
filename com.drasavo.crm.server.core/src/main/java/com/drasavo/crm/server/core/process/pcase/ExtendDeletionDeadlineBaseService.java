/*
 * Extends the stored deletion deadline (anonymousSec) of finished cases by an amount and unit
 * taken from the form. For each case key, unfinished cases are skipped. For finished cases the
 * current value is read and the extension is checked against a 3650-day cap; if the check passes,
 * an SQL update adds the extension and stores the unit. A case that fails the check does not stop
 * the loop: the other cases are still updated, and a single VetoException is thrown at the end.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.ExtendDeletionDeadlineFormData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ExtendDeletionDeadlineBaseService extends AbstractService implements IExtendDeletionDeadlineBaseService {

  /**
   * 3650 days in seconds, which is 315,360,000; the existing seconds plus the added seconds may
   * not exceed this.
   */
  private static final Long MAX_EXTENSION_DURATION_SEC = 3650L * 24L * 60L * 60L;

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ExtendDeletionDeadlineFormData formData = (ExtendDeletionDeadlineFormData) abstractFormData;

    boolean error = false;
    IProcessWizardSupportService caseService = SERVICES.getService(IProcessWizardSupportService.class);

    for (CaseKey caseKey : formData.getCaseKeys()) {
      CoreBinds binds = new CoreBinds();

      if (caseService.isCaseFinished(caseKey)) {
        binds.clear();
        // A missing column value is read as 0. Only a missing case row gives null, and null then
        // fails validation.
        Long deletionSec = binds.applyQueryParameters(JPA.<Long> createSQL92Query(Long.class, QL.select(
            QL.coalesce("anonymousSec", "0"))
            .from("BsiCase")
            .where(
                QL.eq("key", binds.setCaseKey(caseKey)))))
            .uniqueResult();

        if (!isValidExtensionDuration(formData.getExtendDeletionDeadlineBy().getValue(), deletionSec, formData.getTimeUnit().getValue())) {
          error = true;
        }
        else {
          binds.clear();
          // The added seconds are computed in SQL as the amount times a multiplier picked from the
          // time-unit uid: 1, 60, 3600 or 86400, with 1 for any other uid. For example, amount 2
          // with the 60 multiplier adds 120 to the coalesced old value.
          binds.applyQueryParameters((JPA.createSQL92Query(QL.update("BsiCase")
              .set("anonymousSec",
                  new StringBuilder().append("(").append(QL.coalesce("anonymousSec", "0"))
                      .append(" + ").append(binds.setInteger(formData.getExtendDeletionDeadlineBy()))
                      .append(" * ").append(
                          QL.caseWhen(binds.setUid(formData.getTimeUnit()))
                              .when(71407L, 1L)
                              .when(71408L, 60L)
                              .when(71409L, 3600L)
                              .when(71410L, 86400L)
                              .otherwise(1L))
                      .append(")").toString())
              .set("anonymousUnitUid",
                  QL.coalesce(binds.setUid(formData.getTimeUnit()), "0"))
              .where(
                  QL.eq("key", binds.setCaseKey(caseKey)))))).executeUpdate();

        }
      }
    }
    if (error) {
      throw new VetoException(TEXTS.get("InvalidExtensionDuration"));
    }
  }

  protected boolean isValidExtensionDuration(Integer duration, Long existingValue, Uid timeUnit) {
    // A null amount, a missing existing value, or a unit that getSeconds cannot convert all count
    // as invalid.
    if (duration == null || existingValue == null) {
      return false;
    }

    Long durationSec = CoreUtility.getSeconds(duration.longValue(), timeUnit);

    if (durationSec == null) {
      return false;
    }

    // Example: existing 86400 plus 600 gives 87000, well under the cap. A value already near the
    // cap rejects even a small extension.
    Long totalSec = durationSec + existingValue;

    if (totalSec <= MAX_EXTENSION_DURATION_SEC) {
      return true;
    }
    return false;
  }
}
