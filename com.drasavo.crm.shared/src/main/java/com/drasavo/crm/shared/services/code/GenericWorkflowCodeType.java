/*
 * Defines a hierarchical code type of process groups, up to three levels deep, with five fixed
 * top-level codes and a lookup that finds a code by external key. getActiveCodeByExtKey starts
 * from all top-level codes, active or not, and recursively walks each code's children, returning
 * the first active code whose external key equals the argument.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class GenericWorkflowCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(GenericWorkflowCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 45831;

  @Override
  public Long getId() {
    return ID;
  }

  public ICode getActiveCodeByExtKey(String extKey) {
    // getCodes(false) supplies the top level without filtering; extKey must not be null, because
    // equals is called on it.
    return getActiveCodeByExtKey(extKey, getCodes(false));
  }

  // depth-first search through the code hierarchy, including inactive branches
  private ICode getActiveCodeByExtKey(String extKey, ICode[] codes) {
    for (ICode code : codes) {
      // A code is checked before its children, so if an active parent and its active child share
      // extKey "X", the parent is returned; an inactive match is skipped but its children are
      // still searched.
      if (extKey.equals(code.getExtKey()) && code.isActive()) {
        return code;
      }
      ICode resultCode = getActiveCodeByExtKey(extKey, code.getChildCodes(false));
      if (resultCode != null) {
        return resultCode;
      }
    }
    // Null means no active code in this subtree carries the key, which lets the caller's loop
    // continue to the next sibling.
    return null;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Processgroups");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  @Override
  public boolean getConfiguredIsHierarchy() {
    return true;
  }

  @Override
  public int getConfiguredMaxLevel() {
    return 3;
  }

  @Order(10.0)
  public class EmissionProcessGroupCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 700000;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class SubEmissionProcessGroupCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 700100;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class FraudProcessGroupCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 700500;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class RiskProcessGroupCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 700600;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class SystemProcessGroupCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 700300;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
