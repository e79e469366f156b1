/*
 * Declares the target plan outline service. Six loaders fill single tables of a
 * TargetPlanOutlineFormData: next steps, key persons, red flags, planned visits, open issues and
 * analyses. There are also create, load, store and remove for the form, a lookup from target
 * number to company number, and report calls that return a header object and a list of detail
 * rows.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.List;

public interface ITargetPlanOutlineProcessService extends IService{
  TargetPlanOutlineFormData loadNextStepsTable(TargetPlanOutlineFormData formData) throws ProcessingException;
  TargetPlanOutlineFormData loadKeyPersonsTable(TargetPlanOutlineFormData formData) throws ProcessingException;
  TargetPlanOutlineFormData loadRedFlagTable(TargetPlanOutlineFormData formData) throws ProcessingException;
  TargetPlanOutlineFormData loadPlannedVisitsTable(TargetPlanOutlineFormData formData) throws ProcessingException;
  TargetPlanOutlineFormData loadOpenIssuesTable(TargetPlanOutlineFormData formData) throws ProcessingException;
  TargetPlanOutlineFormData loadAnalysesTable(TargetPlanOutlineFormData formData) throws ProcessingException;
  /**
   * Maps a target number to a company number and returns it as a Long instead of form data.
   */
  Long getCompanyNrByTargetNr(Long targetNr) throws ProcessingException;
  /**
   * Takes both the target number and the target plan number and returns one TargetPlanReportData.
   */
  TargetPlanReportData report(Long targetNr, Long targetPlanNr) throws ProcessingException;
  /**
   * Takes only the target plan number and returns the detail rows as a list of
   * TargetPlanReportDetailData.
   */
  List<TargetPlanReportDetailData>getReportDetail(Long targetPlanNr) throws ProcessingException;
  TargetPlanOutlineFormData create(TargetPlanOutlineFormData formData) throws ProcessingException;
  TargetPlanOutlineFormData load(TargetPlanOutlineFormData formData) throws ProcessingException;
  TargetPlanOutlineFormData store(TargetPlanOutlineFormData formData) throws ProcessingException;
  /**
   * Removal takes the form data and returns nothing.
   */
  void remove(TargetPlanOutlineFormData formData) throws ProcessingException;
}
