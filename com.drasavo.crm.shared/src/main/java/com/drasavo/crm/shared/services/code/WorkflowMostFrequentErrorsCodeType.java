/*
 * SQL-backed code type with id 700010, labeled through Texts and shown with the gears icon;
 * getConfiguredIsHierarchy returns true, so its codes are treated as a tree of parent and child
 * codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

/**
 * most frequent errors of processes
 */
public class WorkflowMostFrequentErrorsCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(WorkflowMostFrequentErrorsCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 700010L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("ProcessMostFrequentErrors");
  }

  @Override
  public String getConfiguredIconId() {
    return "gears";
  }

  public boolean getConfiguredIsHierarchy() {
    return true;
  }

}
