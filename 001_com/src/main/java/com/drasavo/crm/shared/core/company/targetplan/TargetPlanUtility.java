package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TargetPlanUtility {
  public static Object getTypeText(Uid arg0, Uid arg1, Uid arg2) {
    // TODO H9
    return null;
  }

  public static String verboseMatrix(Uid arg0, Uid arg1, Uid arg2) {
    // TODO H9
    return null;
  }
}
