/*
 * Service contract for a target plan as a whole. prepareCreate and create make a plan, loadDetail
 * and storeDetail handle its detail form, loadAnalysis and storeAnalysis handle its analysis form,
 * and loadPage fetches form data by key. Competitors are added or removed as a target plan key and
 * company key pair, the same pair TargetPlanCompetitorKey holds. remove takes many plan keys and
 * returns an int.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.company.CompanyKey;
import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;
import org.eclipse.scout.service.IService;

public interface ITargetPlanProcessService extends IService {
  AbstractFormData prepareCreate(TargetPlanFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData loadDetail(TargetPlanDetailFormParam param) throws ProcessingException;

  void storeDetail(AbstractFormData formData0) throws ProcessingException;

  void createCompetitor(TargetPlanKey targetKey, CompanyKey companyKey) throws ProcessingException;

  void removeCompetitor(TargetPlanKey targetKey, CompanyKey companyKey) throws ProcessingException;

  AbstractFormData loadAnalysis(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData storeAnalysis(AbstractFormData formData0) throws ProcessingException;

  int remove(TargetPlanKey[] targetKeys) throws ProcessingException;

  AbstractFormData loadPage(TargetPlanKey targetKey) throws ProcessingException;

  /**
   * Takes form data and a minimum and maximum date and returns task items; the communication
   * method below has the same shape.
   */
  ICalendarItem[] getCalendarTaskItems(AbstractFormData formData0, Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarCommunicationItems(AbstractFormData formData0, Date minDate, Date maxDate) throws ProcessingException;
}
