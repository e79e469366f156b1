package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.common.code.CODES;

/**
 * Story points of a ticket; the value of a code is its number of points.
 */
public class StoryPointsCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;

  public static final long ID = 555246065L;

  /**
   * @return the code with this number of points, null if none
   */
  public static Uid getUidForStoryPoints(Long storyPoints) {
    if (storyPoints == null) {
      return null;
    }
    // The first code whose value matches wins, and codes without a value are skipped. Both sides
    // compare as long, so a fractional code value is truncated first; 5.7 matches 5.
    for (ICoreCode code : CODES.getCodeType(StoryPointsCodeType.class).getCodes()) {
      if (code.getValue() != null && code.getValue().longValue() == storyPoints.longValue()) {
        return code.getId();
      }
    }
    return null;
  }

  /**
   * @return the number of points of the code, null if unknown
   */
  public static Long getStoryPointsForUid(Uid storyPointsUid) {
    if (storyPointsUid == null) {
      return null;
    }
    ICoreCode code = CODES.getCodeType(StoryPointsCodeType.class).getCode(storyPointsUid);
    // A Uid that is not in this code type and a code without a value both give null.
    return code != null && code.getValue() != null ? code.getValue().longValue() : null;
  }
}
