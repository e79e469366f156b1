/*
 * Scout service contract for case table rows, with three calls: a broad query whose rows are
 * chosen by a presentation type and many filter arguments, a query driven by quality-control
 * search form data, and a lookup by id.
 */
package com.drasavo.crm.shared.services.custom.tablepage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.QualityControlSearchFormData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface ICaseTablePageService extends IService {

  /**
   * The ids are primitive long, so callers cannot pass null for them, unlike the nullable payment,
   * visit-date and level bounds.
   */
  public Object[][] getCaseTableData(CaseTablePagePresentationType presentationType, SearchFilter filter, long selectedCaseId, long companyId, long personId, long userId, long teamId, long responsibleUserId, String companyName, String cardNr, Long paymentMinimum, Long paymentMaximum, String lastVisitStart, String lastVisitEnd, Long maxLevel) throws ProcessingException;

  public Object[][] getQualityControlCaseSelectionTableData(QualityControlSearchFormData formData) throws ProcessingException;

  public Object[][] getEntity(Long caseIds) throws ProcessingException;

  public enum CaseTablePagePresentationType {
    ALL_NOT_ASSIGNED,
    RESPONSIBLE_USER,
    ESCALATED,
    INCOMING,
    PERSON,
    COMPANY,
    ACCOUNT,
    CARD,
    ALL,
    TEAM_MEMBERS,
    EMISSION_MONITORING,
    ALL_CUSTOM_FILTER,
    CONTACT,
    RELATED,
    QUALITY_CONTROL_SELECTION,
    QUALITY_CONTROL_RESPONSIBLE_USER,
    RESPONSIBLE_USER_CLOSED,
  }
}
