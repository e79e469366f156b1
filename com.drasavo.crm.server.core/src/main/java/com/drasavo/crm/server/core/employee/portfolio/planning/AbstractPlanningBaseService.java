/*
 * Gives planning base services a shared helper that rewrites one numeric column of a row matrix as
 * formatted strings, in place.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import org.eclipse.scout.commons.MatrixUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.service.AbstractService;

public abstract class AbstractPlanningBaseService extends AbstractService {


  /**
   * This package-private shortcut always formats column index 4.
   */
  void adaptActivityMatrix(Object[][] activityMatrix) {
    adaptActivityMatrix(activityMatrix, 4);
  }

  @SuppressWarnings("boxing")
  protected void adaptActivityMatrix(Object[][] activityMatrix, int colIndex) {
    @SuppressWarnings("unchecked")
    Object[] col = MatrixUtility.getColumn(activityMatrix, colIndex);

    for(int i = 0; i < col.length; i++) {
      Object colValue = col[i];
      // Null cells are skipped and stay null, so empty values are not formatted.
      if(colValue == null) {
        continue;
      }

      // Each non-null cell is cast to Number and replaced by its formatted text, so that column
      // holds Strings afterwards.
      Number sumValue = TypeCastUtility.castValue(colValue, Number.class);
      String sumValueFormatted = NumberUtility.format(sumValue);
      activityMatrix[i][colIndex] = sumValueFormatted;
    }
  }
}
